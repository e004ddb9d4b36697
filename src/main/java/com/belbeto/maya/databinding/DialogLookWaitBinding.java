/*
 * Wraps the dialog_look_wait layout, a RelativeLayout root holding one Button and one TextView, as
 * typed final fields. The inflate overloads build the tree and defer to bind. bind looks up both
 * children and calls the private constructor only when both are present.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbeto.maya.R;

public final class DialogLookWaitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView tvMessageVip;

  private DialogLookWaitBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull TextView tvMessageVip) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvMessageVip = tvMessageVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLookWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLookWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only shapes the root's layout params. Attaching stays separate, so
    // bind receives the layout root.
    View root = inflater.inflate(R.layout.dialog_look_wait, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLookWaitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // Reached only if btnClose was found, so when both views are missing the error names
      // btnClose.
      id = R.id.tvMessageVip;
      TextView tvMessageVip = rootView.findViewById(id);
      if (tvMessageVip == null) {
        break missingId;
      }

      return new DialogLookWaitBinding((RelativeLayout) rootView, btnClose, tvMessageVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
