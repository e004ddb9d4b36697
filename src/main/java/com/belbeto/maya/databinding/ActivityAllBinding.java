/*
 * Gives typed references to the children of the activity_all layout. These are five image buttons,
 * a back image, a title bar, a RecyclerView and two text views. Either inflate overload inflates
 * the layout and delegates to bind. bind checks the ten required children one by one and builds
 * the object only when every lookup succeeds. The final fields and getRoot then refer to the one
 * tree rooted at the view bind received.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belbeto.maya.R;

public final class ActivityAllBinding implements ViewBinding {
  /**
   * This is the root passed to bind, held as a LinearLayout. Callers get it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btPcUp;

  @NonNull
  public final ImageView btQx;

  @NonNull
  public final ImageView btSearch;

  @NonNull
  public final ImageView btSort;

  @NonNull
  public final ImageView btType;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private. bind is the only caller, and it passes all ten views only after
   * each has passed a null check.
   */
  private ActivityAllBinding(@NonNull LinearLayout rootView, @NonNull ImageView btPcUp,
      @NonNull ImageView btQx, @NonNull ImageView btSearch, @NonNull ImageView btSort,
      @NonNull ImageView btType, @NonNull ImageView imgBtnBack, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvFile, @NonNull TextView tvFileSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btPcUp = btPcUp;
    this.btQx = btQx;
    this.btSearch = btSearch;
    this.btSort = btSort;
    this.btType = btType;
    this.imgBtnBack = imgBtnBack;
    this.rlTitle = rlTitle;
    this.rvFile = rvFile;
    this.tvFileSize = tvFileSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, sets up layout params only. Attaching is always left to the branch
    // below.
    View root = inflater.inflate(R.layout.activity_all, parent, false);
    if (attachToParent) {
      // True here with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. If both bt_sort and rv_file are
    // absent, only bt_sort is reported. A view found under the right id but of a different class
    // fails at its assignment with ClassCastException.
    missingId: {
      id = R.id.bt_pc_up;
      ImageView btPcUp = rootView.findViewById(id);
      if (btPcUp == null) {
        break missingId;
      }

      id = R.id.bt_qx;
      ImageView btQx = rootView.findViewById(id);
      if (btQx == null) {
        break missingId;
      }

      id = R.id.bt_search;
      ImageView btSearch = rootView.findViewById(id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.bt_sort;
      ImageView btSort = rootView.findViewById(id);
      if (btSort == null) {
        break missingId;
      }

      id = R.id.bt_type;
      ImageView btType = rootView.findViewById(id);
      if (btType == null) {
        break missingId;
      }

      id = R.id.img_btn_back;
      ImageView imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = rootView.findViewById(id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAllBinding((LinearLayout) rootView, btPcUp, btQx, btSearch, btSort, btType,
          imgBtnBack, rlTitle, rvFile, tvFileSize, tvTitle);
    }
    // id holds the first failed lookup. Its resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
