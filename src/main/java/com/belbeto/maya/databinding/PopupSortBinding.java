/*
 * Binds the popup_sort layout to seven TextView controls: ascending and descending choices for
 * date, name and size, plus a dismiss control. inflate builds the tree and ends in bind. bind
 * finds each view in field order and returns a binding holding all seven, or throws
 * NullPointerException naming the first absent id. The root must be a ShapeLinearLayout, or the
 * cast in bind fails.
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

public final class PopupSortBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * The six sort fields form up and down pairs for date, name and size. Each is a separate view
   * with its own id.
   */
  @NonNull
  public final TextView btDateDown;

  @NonNull
  public final TextView btDateUp;

  @NonNull
  public final TextView btDismiss;

  @NonNull
  public final TextView btNameDown;

  @NonNull
  public final TextView btNameUp;

  @NonNull
  public final TextView btSizeDown;

  @NonNull
  public final TextView btSizeUp;

  private PopupSortBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView btDateDown,
      @NonNull TextView btDateUp, @NonNull TextView btDismiss, @NonNull TextView btNameDown,
      @NonNull TextView btNameUp, @NonNull TextView btSizeDown, @NonNull TextView btSizeUp) {
    this.rootView = rootView;
    this.btDateDown = btDateDown;
    this.btDateUp = btDateUp;
    this.btDismiss = btDismiss;
    this.btNameDown = btNameDown;
    this.btNameUp = btNameUp;
    this.btSizeDown = btSizeDown;
    this.btSizeUp = btSizeUp;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView below throw NullPointerException. A
    // non-null parent passed with false only supplies layout params.
    View root = inflater.inflate(R.layout.popup_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSortBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go date, dismiss, name, size, matching the field order, and id is set before each
    // one. For example, if bt_name_up is missing but the rest exist, four lookups succeed, the
    // fifth breaks, and the message names bt_name_up, even if a later view is also absent.
    missingId: {
      id = R.id.bt_date_down;
      TextView btDateDown = rootView.findViewById(id);
      if (btDateDown == null) {
        break missingId;
      }

      id = R.id.bt_date_up;
      TextView btDateUp = rootView.findViewById(id);
      if (btDateUp == null) {
        break missingId;
      }

      id = R.id.bt_dismiss;
      TextView btDismiss = rootView.findViewById(id);
      if (btDismiss == null) {
        break missingId;
      }

      id = R.id.bt_name_down;
      TextView btNameDown = rootView.findViewById(id);
      if (btNameDown == null) {
        break missingId;
      }

      id = R.id.bt_name_up;
      TextView btNameUp = rootView.findViewById(id);
      if (btNameUp == null) {
        break missingId;
      }

      id = R.id.bt_size_down;
      TextView btSizeDown = rootView.findViewById(id);
      if (btSizeDown == null) {
        break missingId;
      }

      id = R.id.bt_size_up;
      TextView btSizeUp = rootView.findViewById(id);
      if (btSizeUp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShapeLinearLayout.
      return new PopupSortBinding((ShapeLinearLayout) rootView, btDateDown, btDateUp, btDismiss,
          btNameDown, btNameUp, btSizeDown, btSizeUp);
    }
    // The message carries the full resource name of the id that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
