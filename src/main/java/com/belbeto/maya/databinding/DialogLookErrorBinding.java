/*
 * Wraps the dialog_look_error layout, whose root is a RelativeLayout, and exposes one ImageView,
 * one LinearLayout and four TextViews as final fields. Either inflate overload builds the tree and
 * passes it to bind. bind resolves the six children in order and constructs the binding only after
 * all are found. A missing child ends binding with a NullPointerException carrying its resource
 * name, and a root of another class fails the cast to RelativeLayout.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbeto.maya.R;

public final class DialogLookErrorBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvBtnReDownload;

  @NonNull
  public final TextView tvBtnReUpload;

  @NonNull
  public final TextView tvMessageVip;

  @NonNull
  public final TextView tvTitle;

  private DialogLookErrorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout llContent, @NonNull TextView tvBtnReDownload,
      @NonNull TextView tvBtnReUpload, @NonNull TextView tvMessageVip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llContent = llContent;
    this.tvBtnReDownload = tvBtnReDownload;
    this.tvBtnReUpload = tvBtnReUpload;
    this.tvMessageVip = tvMessageVip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLookErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLookErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params only. Attaching is done below, so bind gets
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_look_error, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLookErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvBtnReDownload;
      TextView tvBtnReDownload = rootView.findViewById(id);
      if (tvBtnReDownload == null) {
        break missingId;
      }

      id = R.id.tvBtnReUpload;
      TextView tvBtnReUpload = rootView.findViewById(id);
      if (tvBtnReUpload == null) {
        break missingId;
      }

      id = R.id.tvMessageVip;
      TextView tvMessageVip = rootView.findViewById(id);
      if (tvMessageVip == null) {
        break missingId;
      }

      // tvTitle is checked last, so its absence is reported only when the five earlier views
      // exist. If two views are missing, only the earlier one is named.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLookErrorBinding((RelativeLayout) rootView, imgClose, llContent,
          tvBtnReDownload, tvBtnReUpload, tvMessageVip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
