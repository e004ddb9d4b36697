/*
 * Wraps the activity_splash layout, a LinearLayout root holding one ImageView, in typed fields.
 * inflate builds the tree and passes it to bind. bind finds the image by id, or throws and names
 * the id it could not find.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQidong;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQidong) {
    this.rootView = rootView;
    this.ivQidong = ivQidong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than the parent; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The only lookup, so if the image is missing, the message reports iv_qidong's resource
      // name.
      id = R.id.iv_qidong;
      ImageView ivQidong = rootView.findViewById(id);
      if (ivQidong == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else ClassCastException.
      return new ActivitySplashBinding((LinearLayout) rootView, ivQidong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
