/*
 * Wraps the activity_word layout, which holds a PdfView among its children, and exposes each
 * required view as a final field. Both inflate overloads end in bind, which looks up six children
 * by ID in field order. It calls the private constructor only when all six are found. A missing
 * child stops binding with a NullPointerException naming its ID, and a root that is not a
 * LinearLayout fails the cast.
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

import com.dalbelia.pdflibrary.pdf.PdfView;

public final class ActivityWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final PdfView pdfView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so bind accepts any view class under R.id.view_night.
   */
  @NonNull
  public final View viewNight;

  private ActivityWordBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBtnBack,
      @NonNull PdfView pdfView, @NonNull RelativeLayout rlTitle, @NonNull TextView tvShare,
      @NonNull TextView tvTitle, @NonNull View viewNight) {
    this.rootView = rootView;
    this.imgBtnBack = imgBtnBack;
    this.pdfView = pdfView;
    this.rlTitle = rlTitle;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.viewNight = viewNight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is left to addView below, so
    // bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_word, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order. If the layout lacks tv_share, the first three lookups
      // succeed and the fourth returns null. The error then names tv_share, and tvTitle and
      // view_night are never checked.
      id = R.id.imgBtnBack;
      ImageView imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PdfView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_night;
      View viewNight = rootView.findViewById(id);
      if (viewNight == null) {
        break missingId;
      }

      return new ActivityWordBinding((LinearLayout) rootView, imgBtnBack, pdfView, rlTitle, tvShare,
          tvTitle, viewNight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
