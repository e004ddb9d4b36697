/*
 * Gives typed access to the two required views of the activity_load_file layout, whose root is a
 * RelativeLayout. inflate builds the tree, and bind checks both ids before it builds the binding.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.belbeto.maya.R;

public final class ActivityLoadFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btBack;

  /**
   * The id must resolve to a ShapeTextView, or the typed result of findViewById throws
   * ClassCastException.
   */
  @NonNull
  public final ShapeTextView btSubmit;

  private ActivityLoadFileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btBack,
      @NonNull ShapeTextView btSubmit) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btSubmit = btSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with addView
   * after inflation.
   */
  @NonNull
  public static ActivityLoadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_load_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadFileBinding bind(@NonNull View rootView) {
    int id;
    // If bt_back is missing, the block exits before bt_submit is tried, and the exception names
    // bt_back.
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      ShapeTextView btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityLoadFileBinding((RelativeLayout) rootView, btBack, btSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
