/*
 * Gives typed references to the children of the act_preview_pdf layout, including the PDFView and
 * the FrameLayout beside it. An inflate overload creates the layout, or a caller supplies an
 * existing root. bind looks up each required child in order and builds the object only once all of
 * them are found. Any missing id ends the process with an exception. getRoot returns that root for
 * setContentView or for adding to a container.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.belbeto.maya.R;

public final class ActPreviewPdfBinding implements ViewBinding {
  /**
   * This is the root handed to bind, cast to RelativeLayout. Its final fields point into the tree
   * under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgFull;

  @NonNull
  public final ImageView imgFull2;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private. Instances come only from bind, after its null checks on every
   * view.
   */
  private ActPreviewPdfBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imgFull, @NonNull ImageView imgFull2, @NonNull ImageView imgShare,
      @NonNull ImageView ivBack, @NonNull PDFView pdfView, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imgFull = imgFull;
    this.imgFull2 = imgFull2;
    this.imgShare = imgShare;
    this.ivBack = ivBack;
    this.pdfView = pdfView;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPreviewPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without a container's layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPreviewPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The parent only shapes the layout params, and attaching
    // is done below on request.
    View root = inflater.inflate(R.layout.act_preview_pdf, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true but a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPreviewPdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching. A break then leaves id naming the first child
    // that is absent. For example, if pdfView is missing, the frameLayout and image lookups
    // succeed and the message reports pdfView.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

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

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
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

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ActPreviewPdfBinding((RelativeLayout) rootView, frameLayout, imgFull, imgFull2,
          imgShare, ivBack, pdfView, rlTitle, tvTitle);
    }
    // The resource name of the failing id goes into the message. The exception type is
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
