/*
 * Binds the popup_pc_up layout, a ShapeLinearLayout root holding two TextView controls, to typed
 * fields. inflate builds the tree and calls bind, and bind returns a binding only when both views
 * are found, otherwise it throws NullPointerException naming the first one missing.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbeto.maya.R;

public final class PopupPcUpBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * A plain TextView here, while the bt_dismiss field in PopupFileLoadBinding is a ShapeTextView.
   * The same id maps to different view types per layout.
   */
  @NonNull
  public final TextView btDismiss;

  @NonNull
  public final TextView btPc;

  private PopupPcUpBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView btDismiss,
      @NonNull TextView btPc) {
    this.rootView = rootView;
    this.btDismiss = btDismiss;
    this.btPc = btPc;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPcUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPcUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.popup_pc_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPcUpBinding bind(@NonNull View rootView) {
    int id;
    // Checks bt_dismiss before bt_pc, so if both are absent the error names bt_dismiss.
    missingId: {
      id = R.id.bt_dismiss;
      TextView btDismiss = rootView.findViewById(id);
      if (btDismiss == null) {
        break missingId;
      }

      id = R.id.bt_pc;
      TextView btPc = rootView.findViewById(id);
      if (btPc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ShapeLinearLayout.
      return new PopupPcUpBinding((ShapeLinearLayout) rootView, btDismiss, btPc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
