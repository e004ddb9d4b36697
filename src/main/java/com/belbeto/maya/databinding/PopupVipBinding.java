/*
 * Binds the popup_vip layout to typed fields: two RelativeLayout controls for dismiss and submit,
 * and a content text view, under a ShapeLinearLayout root. inflate builds the tree and passes its
 * root to bind. bind returns the binding only when all three views are present and throws
 * NullPointerException otherwise.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbeto.maya.R;

public final class PopupVipBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * A RelativeLayout rather than a text view, so any label shown in it belongs to the layout, not
   * to this field.
   */
  @NonNull
  public final RelativeLayout btDismiss;

  @NonNull
  public final RelativeLayout btSubmit;

  @NonNull
  public final TextView tvContent;

  private PopupVipBinding(@NonNull ShapeLinearLayout rootView, @NonNull RelativeLayout btDismiss,
      @NonNull RelativeLayout btSubmit, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btDismiss = btDismiss;
    this.btSubmit = btSubmit;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.popup_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVipBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById, so a break leaves it naming the first absent view.
    // For example, a missing bt_submit stops the search before tv_content is checked.
    missingId: {
      id = R.id.bt_dismiss;
      RelativeLayout btDismiss = rootView.findViewById(id);
      if (btDismiss == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      RelativeLayout btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ShapeLinearLayout.
      return new PopupVipBinding((ShapeLinearLayout) rootView, btDismiss, btSubmit, tvContent);
    }
    // Resolves the failing id into its resource name so the exception text shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
