/*
 * Wraps the activity_video layout, a LinearLayout root with a back button image and a
 * RecyclerView, in typed fields. inflate builds the tree and passes it to bind, which finds both
 * views by id. It throws, naming the first id that is missing.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belbeto.maya.R;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final RecyclerView rvVideo;

  private ActivityVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
      @NonNull RecyclerView rvVideo) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.rvVideo = rvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // bt_back is checked before rv_video, so if both are absent, the error names bt_back.
      id = R.id.bt_back;
      ImageView btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = rootView.findViewById(id);
      if (rvVideo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException after both
      // lookups pass.
      return new ActivityVideoBinding((LinearLayout) rootView, btBack, rvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
