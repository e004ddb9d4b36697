/*
 * Binds the guide_two layout, a LinearLayout root with one ShapeTextView and one ImageView, to
 * typed fields. Both inflate overloads end in bind, and callers may also call bind on a view they
 * already hold. bind finds each child by id and builds the object only when both are present, so
 * the fields are never null once an instance exists.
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

import com.hjq.shape.view.ShapeTextView;
import com.belbeto.maya.R;

public final class GuideTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btDismiss;

  @NonNull
  public final ImageView ivYd1;

  /**
   * Private, so bind is the only way in; it stores the references without checking them, relying
   * on bind's lookups.
   */
  private GuideTwoBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btDismiss,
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
  public static GuideTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attaching happens on the next line instead, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.guide_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_dismiss;
      ShapeTextView btDismiss = rootView.findViewById(id);
      if (btDismiss == null) {
        break missingId;
      }

      id = R.id.iv_yd1;
      ImageView ivYd1 = rootView.findViewById(id);
      if (ivYd1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout, even
      // when both children were found.
      return new GuideTwoBinding((LinearLayout) rootView, btDismiss, ivYd1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
