/*
 * Binds the demo screen layout by inflating it and looking up fourteen required child views by ID,
 * then holding them in final fields so callers get typed references without repeated lookups. Both
 * inflate overloads end in bind. bind either returns a binding with every field set or throws, so
 * a binding never holds a null view. The layout root must be a ConstraintLayout, because bind
 * casts it to one.
 */
package com.dalbelia.pdflibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalbelia.pdflibrary.R;
import com.dalbelia.pdflibrary.pdf.PdfView;

public final class ActivityDemoBinding implements ViewBinding {
  /**
   * Layout root that getRoot returns; it is private, while the child views are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnLast;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final CheckBox checkBoxSolid;

  @NonNull
  public final LinearLayoutCompat llControlBox;

  @NonNull
  public final LinearLayoutCompat llDrawControlBox;

  @NonNull
  public final PdfView pdfView;

  @NonNull
  public final AppCompatSeekBar progressBar;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final RecyclerView rvShape;

  /**
   * The constructor is private, so every instance comes from bind, which passes only views it has
   * found.
   */
  private ActivityDemoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnEdit, @NonNull Button btnLast, @NonNull Button btnNext,
      @NonNull Button btnSave, @NonNull Button btnShare, @NonNull Button btnSign,
      @NonNull CheckBox checkBoxSolid, @NonNull LinearLayoutCompat llControlBox,
      @NonNull LinearLayoutCompat llDrawControlBox, @NonNull PdfView pdfView,
      @NonNull AppCompatSeekBar progressBar, @NonNull RecyclerView rvColor,
      @NonNull RecyclerView rvShape) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEdit = btnEdit;
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.btnSign = btnSign;
    this.checkBoxSolid = checkBoxSolid;
    this.llControlBox = llControlBox;
    this.llDrawControlBox = llDrawControlBox;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.rvColor = rvColor;
    this.rvShape = rvShape;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the root element are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only supplies layout params here and
    // the add happens below. If attachToParent is true, parent must be non-null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so the lookups see the same view tree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the ID of the view that
    // was not found.
    int id;
    // The labeled block works like a jump: any missing view breaks out to the throw below, and
    // reaching the return means every lookup succeeded. Lookups run in field order, so if both
    // btnCancel and rvShape are missing, the error names btnCancel.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnLast;
      Button btnLast = rootView.findViewById(id);
      if (btnLast == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnSign;
      Button btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.checkBoxSolid;
      CheckBox checkBoxSolid = rootView.findViewById(id);
      if (checkBoxSolid == null) {
        break missingId;
      }

      id = R.id.llControlBox;
      LinearLayoutCompat llControlBox = rootView.findViewById(id);
      if (llControlBox == null) {
        break missingId;
      }

      id = R.id.llDrawControlBox;
      LinearLayoutCompat llDrawControlBox = rootView.findViewById(id);
      if (llDrawControlBox == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PdfView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      AppCompatSeekBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvColor;
      RecyclerView rvColor = rootView.findViewById(id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.rvShape;
      RecyclerView rvShape = rootView.findViewById(id);
      if (rvShape == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityDemoBinding((ConstraintLayout) rootView, btnCancel, btnEdit, btnLast,
          btnNext, btnSave, btnShare, btnSign, checkBoxSolid, llControlBox, llDrawControlBox,
          pdfView, progressBar, rvColor, rvShape);
    }
    // Converts the numeric ID to its package:type/entry resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
