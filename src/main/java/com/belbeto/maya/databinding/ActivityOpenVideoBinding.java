/*
 * Wraps the activity_open_video layout, a RelativeLayout root holding a back button image and a
 * JzvdStd video player, in typed fields. inflate builds the tree and hands it to bind, which finds
 * both views by id. It throws with the resource name of the first one missing.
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

import com.belbeto.maya.R;

import cn.jzvd.JzvdStd;

public final class ActivityOpenVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btBack;

  /**
   * Typed as the player's own class, so the layout element must be a JzvdStd or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JzvdStd jzVideo;

  private ActivityOpenVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btBack,
      @NonNull JzvdStd jzVideo) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.jzVideo = jzVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; attaching
    // is done by hand below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_open_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.jz_video;
      JzvdStd jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, else
      // ClassCastException.
      return new ActivityOpenVideoBinding((RelativeLayout) rootView, btBack, jzVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
