/*
 * Binds the item_file_v_menu_type layout, a LinearLayout root, to nine typed views. It has no
 * progress bar or type text. One field, llBg, is not a child: it is the root itself. Both inflate
 * overloads funnel into bind, which checks each required id in order and returns a complete object
 * or throws naming the first absent id.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.belbeto.maya.R;

public final class ItemFileVMenuTypeBinding implements ViewBinding {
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
  public final ShapeLinearLayout sllType;

  @NonNull
  public final ShapeRelativeLayout srlBg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  /**
   * Receives the root twice, once as rootView and once as llBg, so both fields hold the same
   * object.
   */
  private ItemFileVMenuTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btType,
      @NonNull ImageView ivTp, @NonNull ImageView ivVip, @NonNull LinearLayout llBg,
      @NonNull ShapeLinearLayout sllType, @NonNull ShapeRelativeLayout srlBg,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.btType = btType;
    this.ivTp = ivTp;
    this.ivVip = ivVip;
    this.llBg = llBg;
    this.sllType = sllType;
    this.srlBg = srlBg;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileVMenuTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileVMenuTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens manually below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_file_v_menu_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileVMenuTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_type;
      ImageView btType = rootView.findViewById(id);
      if (btType == null) {
        break missingId;
      }

      // Each lookup searches the whole tree under rootView, including rootView itself, so these
      // views may sit at any depth in the layout.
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

      // llBg needs no id lookup, so this step can never leave the block. Because the cast runs
      // before sll_type is looked up, a root that is not a LinearLayout throws ClassCastException
      // here, even if later views are also missing.
      LinearLayout llBg = (LinearLayout) rootView;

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

      // By this point the root has already passed the cast at the llBg step, so this second cast
      // cannot fail.
      return new ItemFileVMenuTypeBinding((LinearLayout) rootView, btType, ivTp, ivVip, llBg,
          sllType, srlBg, tvDate, tvName, tvSize);
    }
    // Reached only through a break, so id always holds the last id assigned, which is the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
