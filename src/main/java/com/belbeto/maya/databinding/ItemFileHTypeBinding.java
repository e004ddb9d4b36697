/*
 * Binds the item_file_h_type layout, whose root is a ShapeLinearLayout, to ten typed child views:
 * three ImageViews, a ProgressBar, two shape layouts and four TextViews. Both inflate overloads
 * end in bind. bind resolves the ids in a fixed order and either returns a fully populated object
 * or throws with the first id it could not find. All state is the final fields, set once by the
 * private constructor.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.belbeto.maya.R;

public final class ItemFileHTypeBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView btType;

  @NonNull
  public final ImageView ivTp;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ProgressBar pbType;

  @NonNull
  public final ShapeLinearLayout sllType;

  @NonNull
  public final ShapeRelativeLayout srlBg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind; the constructor only stores references and performs
   * no null checks of its own.
   */
  private ItemFileHTypeBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView btType,
      @NonNull ImageView ivTp, @NonNull ImageView ivVip, @NonNull ProgressBar pbType,
      @NonNull ShapeLinearLayout sllType, @NonNull ShapeRelativeLayout srlBg,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvSize,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btType = btType;
    this.ivTp = ivTp;
    this.ivVip = ivVip;
    this.pbType = pbType;
    this.sllType = sllType;
    this.srlBg = srlBg;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileHTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. With no parent, the root's layout_ attributes from
    // the XML have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileHTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // done manually below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_file_h_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileHTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both bt_type and tv_size are absent, id
      // still holds bt_type when the block is left, so the message names bt_type.
      id = R.id.bt_type;
      ImageView btType = rootView.findViewById(id);
      if (btType == null) {
        break missingId;
      }

      id = R.id.iv_tp;
      ImageView ivTp = rootView.findViewById(id);
      if (ivTp == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      // findViewById is generic and cast to the declared type, so a view with this id that is not
      // a ProgressBar causes a ClassCastException rather than the missing-view exception.
      id = R.id.pb_type;
      ProgressBar pbType = rootView.findViewById(id);
      if (pbType == null) {
        break missingId;
      }

      id = R.id.sll_type;
      ShapeLinearLayout sllType = rootView.findViewById(id);
      if (sllType == null) {
        break missingId;
      }

      id = R.id.srl_bg;
      ShapeRelativeLayout srlBg = rootView.findViewById(id);
      if (srlBg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException if bind received a view that is not a ShapeLinearLayout, even
      // after all ten children were found.
      return new ItemFileHTypeBinding((ShapeLinearLayout) rootView, btType, ivTp, ivVip, pbType,
          sllType, srlBg, tvDate, tvName, tvSize, tvType);
    }
    // getResourceName returns the full package:type/entry name, so the message shows a readable id
    // rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
