/*
 * Binds the popup_file_state layout to typed fields: a speed progress bar, a circular progress
 * view, a confirm button and three text views for title, content and detail. inflate builds the
 * tree and always finishes in bind, which either returns a binding with all six views found or
 * throws. Callers who already hold an inflated root can call bind directly and get the same
 * checks. The binding stores only final references, so each field stays tied to the view tree it
 * was bound from.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbeto.maya.R;
import com.belbeto.maya.widget.MagicProgressCircle;

public final class PopupFileStateBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as ShapeConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar pbFileSpeed;

  @NonNull
  public final MagicProgressCircle pcFileCircle;

  @NonNull
  public final ShapeTextView tvFileConfirm;

  @NonNull
  public final TextView tvFileContent;

  @NonNull
  public final TextView tvFileDetail;

  @NonNull
  public final TextView tvFileTitle;

  private PopupFileStateBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar pbFileSpeed,
      @NonNull MagicProgressCircle pcFileCircle, @NonNull ShapeTextView tvFileConfirm,
      @NonNull TextView tvFileContent, @NonNull TextView tvFileDetail,
      @NonNull TextView tvFileTitle) {
    this.rootView = rootView;
    this.pbFileSpeed = pbFileSpeed;
    this.pcFileCircle = pcFileCircle;
    this.tvFileConfirm = tvFileConfirm;
    this.tvFileContent = tvFileContent;
    this.tvFileDetail = tvFileDetail;
    this.tvFileTitle = tvFileTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFileStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFileStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that the addView below is the only place the root gets
    // attached. With attachToParent true and a null parent, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_file_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFileStateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is set before each search. For example, if
    // tv_file_confirm is absent, both progress views are found, id becomes tv_file_confirm, the
    // break skips the rest, and the exception names that id.
    missingId: {
      id = R.id.pb_file_speed;
      ContentLoadingProgressBar pbFileSpeed = rootView.findViewById(id);
      if (pbFileSpeed == null) {
        break missingId;
      }

      id = R.id.pc_file_circle;
      MagicProgressCircle pcFileCircle = rootView.findViewById(id);
      if (pcFileCircle == null) {
        break missingId;
      }

      id = R.id.tv_file_confirm;
      ShapeTextView tvFileConfirm = rootView.findViewById(id);
      if (tvFileConfirm == null) {
        break missingId;
      }

      id = R.id.tv_file_content;
      TextView tvFileContent = rootView.findViewById(id);
      if (tvFileContent == null) {
        break missingId;
      }

      id = R.id.tv_file_detail;
      TextView tvFileDetail = rootView.findViewById(id);
      if (tvFileDetail == null) {
        break missingId;
      }

      id = R.id.tv_file_title;
      TextView tvFileTitle = rootView.findViewById(id);
      if (tvFileTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ShapeConstraintLayout,
      // even when all six views were found.
      return new PopupFileStateBinding((ShapeConstraintLayout) rootView, pbFileSpeed, pcFileCircle,
          tvFileConfirm, tvFileContent, tvFileDetail, tvFileTitle);
    }
    // The id left by the break is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
