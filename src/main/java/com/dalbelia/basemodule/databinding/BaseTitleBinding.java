/*
 * Follows the view-binding pattern: inflate creates the layout, bind looks up the back button and
 * title by id and wraps them with the root, failing at once when either is absent. The fields are
 * fixed at construction, so a binding always refers to one inflated tree.
 */
package com.dalbelia.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbelia.basemodule.R;

/**
 * Binds the shared title bar (R.layout.base_title) that screens include under the id top.
 */
public final class BaseTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final TextView tvTitle;

  private BaseTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBtnBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBtnBack = imgBtnBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand lets parent supply layout parameters without
    // attaching early; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last looked-up id, so after a break it names the view that was missing.
    missingId: {
      id = R.id.imgBtnBack;
      ImageView imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws.
      return new BaseTitleBinding((RelativeLayout) rootView, imgBtnBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
