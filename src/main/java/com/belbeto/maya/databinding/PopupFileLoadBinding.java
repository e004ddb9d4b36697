/*
 * Binds the popup_file_load layout to typed fields: inflate builds the view tree and hands its
 * root to bind, and bind finds the dismiss control and the name text inside it. Both inflate
 * overloads end in bind, so a root inflated elsewhere passes the same checks when given to bind
 * directly.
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
import com.hjq.shape.view.ShapeTextView;
import com.belbeto.maya.R;

public final class PopupFileLoadBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView btDismiss;

  @NonNull
  public final TextView tvName;

  private PopupFileLoadBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView btDismiss, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btDismiss = btDismiss;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFileLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFileLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it, and attaching is done
    // by hand below. With attachToParent true and a null parent, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_file_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFileLoadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view not found, in field order.
    missingId: {
      id = R.id.bt_dismiss;
      ShapeTextView btDismiss = rootView.findViewById(id);
      if (btDismiss == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ShapeLinearLayout.
      return new PopupFileLoadBinding((ShapeLinearLayout) rootView, btDismiss, tvName);
    }
    // getResourceName turns the failing int id into its full resource name, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
