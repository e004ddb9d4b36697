/*
 * Binds the item_video layout, a LinearLayout root, to one ImageView and two TextViews. Both
 * inflate overloads delegate to bind. bind finds the three ids in order and builds the object only
 * when all are present.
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
import androidx.viewbinding.ViewBinding;

import com.belbeto.maya.R;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTp;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvName;

  private ItemVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTp,
      @NonNull TextView tvData, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivTp = ivTp;
    this.tvData = tvData;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The manual addView below fails if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: with iv_tp and tv_name both missing, id still holds iv_tp
      // when the block exits, so that is the id named.
      id = R.id.iv_tp;
      ImageView ivTp = rootView.findViewById(id);
      if (ivTp == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout, even with all three
      // children present.
      return new ItemVideoBinding((LinearLayout) rootView, ivTp, tvData, tvName);
    }
    // Uses the package:type/entry name of the failing id so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
