/*
 * Binds the views of the act_file_info layout to typed fields, so callers can reach them without
 * looking each one up again. Both inflate methods build the view tree from the layout resource and
 * hand its root to bind. bind finds each of the eight child views by id and stops at the first one
 * that is absent. The root must be a LinearLayoutCompat because bind casts it to that type.
 */
package org.bribevik.android_3d_model_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import org.bribevik.android_3d_model_engine.R;

public final class ActFileInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFilePath;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileTime;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvTitle;

  private ActFileInfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView imgBtnBack,
      @NonNull ImageView imgCover, @NonNull TextView tvFileName, @NonNull TextView tvFilePath,
      @NonNull TextView tvFileSize, @NonNull TextView tvFileTime, @NonNull TextView tvFileType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBtnBack = imgBtnBack;
    this.imgCover = imgCover;
    this.tvFileName = tvFileName;
    this.tvFilePath = tvFilePath;
    this.tvFileSize = tvFileSize;
    this.tvFileTime = tvFileTime;
    this.tvFileType = tvFileType;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root view, which the caller can pass to setContentView or add to a container.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated tree is not attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand. LayoutInflater returns the
    // parent instead of the layout root when it attaches, and bind needs the layout root.
    View root = inflater.inflate(R.layout.act_file_info, parent, false);
    // A parent is required when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFileInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still naming the view that was not found. A full match
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.imgBtnBack;
      ImageView imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFilePath;
      TextView tvFilePath = rootView.findViewById(id);
      if (tvFilePath == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvFileTime;
      TextView tvFileTime = rootView.findViewById(id);
      if (tvFileTime == null) {
        break missingId;
      }

      id = R.id.tvFileType;
      TextView tvFileType = rootView.findViewById(id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayoutCompat.
      return new ActFileInfoBinding((LinearLayoutCompat) rootView, imgBtnBack, imgCover, tvFileName,
          tvFilePath, tvFileSize, tvFileTime, tvFileType, tvTitle);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
