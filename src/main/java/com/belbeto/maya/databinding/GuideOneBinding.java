/*
 * Wraps the guide_one layout, exposing a ShapeTextView and an ImageView through final fields on a
 * LinearLayout root. Either inflate overload passes the inflated tree to bind. bind resolves both
 * children and builds the binding only when neither lookup fails; otherwise it throws
 * NullPointerException naming the absent ID.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbeto.maya.R;

import com.hjq.shape.view.ShapeTextView;

public final class GuideOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btDismiss;

  @NonNull
  public final ImageView ivYd1;

  private GuideOneBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btDismiss,
      @NonNull ImageView ivYd1) {
    this.rootView = rootView;
    this.btDismiss = btDismiss;
    this.ivYd1 = ivYd1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is handled below, so bind receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.guide_one, parent, false);
    if (attachToParent) {
      // With attachToParent true and no parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideOneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bt_dismiss;
      ShapeTextView btDismiss = rootView.findViewById(id);
      if (btDismiss == null) {
        break missingId;
      }

      // Runs only after bt_dismiss is found, so if both are missing, bt_dismiss is the one
      // reported.
      id = R.id.iv_yd1;
      ImageView ivYd1 = rootView.findViewById(id);
      if (ivYd1 == null) {
        break missingId;
      }

      return new GuideOneBinding((LinearLayout) rootView, btDismiss, ivYd1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
