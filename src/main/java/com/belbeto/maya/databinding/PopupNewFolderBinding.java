/*
 * Binds the popup_new_folder layout to typed fields: a close image, two RelativeLayout controls
 * for dismiss and submit, a ShapeEditText and two text views. inflate builds the tree and then
 * calls bind, and bind returns a binding only when all six views are found under the root. Callers
 * read and write the views through these final fields. The same bind can also be used on a root
 * inflated elsewhere.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.belbeto.maya.R;

public final class PopupNewFolderBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView btClose;

  /**
   * Bound from R.id.bt_dimiss, spelled the same way, so the field and the layout id must change
   * together.
   */
  @NonNull
  public final RelativeLayout btDimiss;

  @NonNull
  public final RelativeLayout btSubmit;

  /**
   * The only editable view here; its text is reached through this ShapeEditText field.
   */
  @NonNull
  public final ShapeEditText etCmm;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private PopupNewFolderBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView btClose, @NonNull RelativeLayout btDimiss,
      @NonNull RelativeLayout btSubmit, @NonNull ShapeEditText etCmm, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btDimiss = btDimiss;
    this.btSubmit = btSubmit;
    this.etCmm = etCmm;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNewFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attaching happens below, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_new_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNewFolderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each findViewById, so a break leaves it naming the first absent view.
    // findViewById also checks the root itself, not just its children.
    missingId: {
      id = R.id.bt_close;
      ImageView btClose = rootView.findViewById(id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_dimiss;
      RelativeLayout btDimiss = rootView.findViewById(id);
      if (btDimiss == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      RelativeLayout btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_cmm;
      ShapeEditText etCmm = rootView.findViewById(id);
      if (etCmm == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShapeLinearLayout.
      return new PopupNewFolderBinding((ShapeLinearLayout) rootView, btClose, btDimiss, btSubmit,
          etCmm, tvSubmit, tvTitle);
    }
    // Turns the failing id into its resource name so the exception message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
