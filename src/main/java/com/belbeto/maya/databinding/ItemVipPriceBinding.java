/*
 * Binds the item_vip_price layout, a RelativeLayout root, to seven typed fields. One of them,
 * parent, is the root itself rather than a looked-up child. The inflate overloads end in bind,
 * which resolves the ids in a fixed order and throws naming the first absent one. The result is an
 * object whose fields are all non-null.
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
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.belbeto.maya.R;

public final class ItemVipPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llVipPrice;

  /**
   * Holds the same object as rootView. It is unrelated to the ViewGroup parameter named parent in
   * inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView tvVipBottomMsg;

  @NonNull
  public final ShapeTextView tvVipOldPrice;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final ImageView tvVipTag;

  @NonNull
  public final TextView tvVipTime;

  private ItemVipPriceBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llVipPrice,
      @NonNull RelativeLayout parent, @NonNull TextView tvVipBottomMsg,
      @NonNull ShapeTextView tvVipOldPrice, @NonNull TextView tvVipPrice,
      @NonNull ImageView tvVipTag, @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.llVipPrice = llVipPrice;
    this.parent = parent;
    this.tvVipBottomMsg = tvVipBottomMsg;
    this.tvVipOldPrice = tvVipOldPrice;
    this.tvVipPrice = tvVipPrice;
    this.tvVipTag = tvVipTag;
    this.tvVipTime = tvVipTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the container argument, not the field: it only supplies layout params, and
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_vip_price;
      LinearLayout llVipPrice = rootView.findViewById(id);
      if (llVipPrice == null) {
        break missingId;
      }

      // No lookup is needed, so this step cannot leave the block. The cast runs before
      // tv_vip_bottom_msg is looked up, so a root that is not a RelativeLayout throws
      // ClassCastException even if later views are also missing.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.tv_vip_bottom_msg;
      TextView tvVipBottomMsg = rootView.findViewById(id);
      if (tvVipBottomMsg == null) {
        break missingId;
      }

      id = R.id.tv_vip_old_price;
      ShapeTextView tvVipOldPrice = rootView.findViewById(id);
      if (tvVipOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = rootView.findViewById(id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_tag;
      // Declared as ImageView, so the view under tv_vip_tag must be an ImageView or the cast from
      // findViewById throws ClassCastException.
      ImageView tvVipTag = rootView.findViewById(id);
      if (tvVipTag == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = rootView.findViewById(id);
      if (tvVipTime == null) {
        break missingId;
      }

      // The root already passed the cast when parent was assigned, so this cast cannot fail.
      return new ItemVipPriceBinding((RelativeLayout) rootView, llVipPrice, parent,
          tvVipBottomMsg, tvVipOldPrice, tvVipPrice, tvVipTag, tvVipTime);
    }
    // getResourceName gives the package:type/entry form of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
