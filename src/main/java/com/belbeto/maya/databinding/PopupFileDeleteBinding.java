/*
 * Binds the popup_file_delete layout, a ShapeLinearLayout root, to two RelativeLayouts and one
 * TextView. Both inflate overloads end in bind. bind checks the three ids in a fixed order and
 * either returns an object with every field set or throws an exception naming the first id it
 * could not find.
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

public final class PopupFileDeleteBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RelativeLayout btDimiss;

  @NonNull
  public final RelativeLayout btSubmit;

  @NonNull
  public final TextView tvContent;

  /**
   * Private and unchecked: bind is the only caller and passes references it has already found to
   * be non-null.
   */
  private PopupFileDeleteBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RelativeLayout btDimiss, @NonNull RelativeLayout btSubmit,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btDimiss = btDimiss;
    this.btSubmit = btSubmit;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFileDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFileDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_file_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFileDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With bt_dimiss and tv_content both missing, the block exits here and the message names
      // bt_dimiss.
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

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ShapeLinearLayout, even when all
      // three children were found.
      return new PopupFileDeleteBinding((ShapeLinearLayout) rootView, btDimiss, btSubmit,
          tvContent);
    }
    // The name is in package:type/entry form, taken from the id held at the moment the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
