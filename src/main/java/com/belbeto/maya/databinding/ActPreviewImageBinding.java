/*
 * Gives typed references to the children of the act_preview_image layout. Either inflate overload
 * builds the layout and hands its root to bind. A caller can also pass an existing root straight
 * to bind. bind finds every required child and then calls the private constructor, which stores
 * them in final fields. getRoot returns the same root, so the fields always belong to the tree it
 * heads.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.belbeto.maya.R;

public final class ActPreviewImageBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, already cast to RelativeLayout. It is reached only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFull;

  @NonNull
  public final ImageView imgFull2;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes each
   * view only after checking it is non-null.
   */
  private ActPreviewImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFull,
      @NonNull ImageView imgFull2, @NonNull ImageView imgShare, @NonNull ImageView ivBack,
      @NonNull PhotoView photoView, @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgFull = imgFull;
    this.imgFull2 = imgFull2;
    this.imgShare = imgShare;
    this.ivBack = ivBack;
    this.photoView = photoView;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for its type. False is
    // passed whatever the caller asked, because attaching happens in the next step.
    View root = inflater.inflate(R.layout.act_preview_image, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPreviewImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_full;
      ImageView imgFull = rootView.findViewById(id);
      if (imgFull == null) {
        break missingId;
      }

      id = R.id.img_full_2;
      ImageView imgFull2 = rootView.findViewById(id);
      if (imgFull2 == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActPreviewImageBinding((RelativeLayout) rootView, imgFull, imgFull2, imgShare,
          ivBack, photoView, rlTitle, tvTitle);
    }
    // After a break, id still holds the first lookup that failed. getResourceName turns it into
    // the resource's full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
