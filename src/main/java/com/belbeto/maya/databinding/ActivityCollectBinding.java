/*
 * Gives typed references to the children of the activity_collect layout: a delete button shown as
 * text, a back image, a RecyclerView and a title. An inflate overload creates the layout, or a
 * caller supplies an existing root. bind checks each required child, then builds the object. Any
 * missing id becomes an exception naming that id.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belbeto.maya.R;

public final class ActivityCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btDelete;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private. bind calls it only after all four lookups return non-null views.
   */
  private ActivityCollectBinding(@NonNull LinearLayout rootView, @NonNull TextView btDelete,
      @NonNull ImageView imgBtnBack, @NonNull RecyclerView rvCollect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.imgBtnBack = imgBtnBack;
    this.rvCollect = rvCollect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so the inflater never attaches. The parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in order, and the first absent id ends the block. A view of the wrong
    // class under a listed id throws ClassCastException at its assignment.
    missingId: {
      id = R.id.bt_delete;
      TextView btDelete = rootView.findViewById(id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.img_btn_back;
      ImageView imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.rv_collect;
      RecyclerView rvCollect = rootView.findViewById(id);
      if (rvCollect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityCollectBinding((LinearLayout) rootView, btDelete, imgBtnBack, rvCollect,
          tvTitle);
    }
    // Uses the id left by the failed step to name the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
