/*
 * Binds the item_file_v_type layout, a LinearLayout root, to eleven typed fields, including a
 * ProgressBar and a type label. As in the other bindings, the inflate overloads delegate to bind.
 * bind looks each view up by id in a fixed order and throws on the first absent one, so a
 * constructed object never holds a null field. llBg is the root view itself rather than a child.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.belbeto.maya.R;

public final class ItemFileVTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btType;

  @NonNull
  public final ImageView ivTp;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llBg;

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
   * Only bind calls this private constructor; llBg and rootView arrive as the same reference.
   */
  private ItemFileVTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btType,
      @NonNull ImageView ivTp, @NonNull ImageView ivVip, @NonNull LinearLayout llBg,
      @NonNull ProgressBar pbType, @NonNull ShapeLinearLayout sllType,
      @NonNull ShapeRelativeLayout srlBg, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvSize, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btType = btType;
    this.ivTp = ivTp;
    this.ivVip = ivVip;
    this.llBg = llBg;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileVTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's layout_ attributes then have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileVTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps produce layout params but is not attached to by the inflater. The manual
    // addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_file_v_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileVTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If several ids are missing, only the earliest in this sequence is reported. For example,
      // with iv_vip and tv_type both absent, the message names iv_vip.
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

      // llBg takes the root directly, with no lookup that could fail. A root that is not a
      // LinearLayout throws ClassCastException here, before pb_type and the views after it are
      // checked.
      LinearLayout llBg = (LinearLayout) rootView;

      // The result is cast to ProgressBar, so a view under this id of another class raises
      // ClassCastException rather than the missing-view error.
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

      // This cast repeats the one done for llBg and cannot fail once the root has passed it.
      return new ItemFileVTypeBinding((LinearLayout) rootView, btType, ivTp, ivVip, llBg, pbType,
          sllType, srlBg, tvDate, tvName, tvSize, tvType);
    }
    // getResourceName yields the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
