/*
 * Holds typed references to the views of the activity_file_menu layout, so callers avoid repeated
 * lookups. Callers get an instance through inflate, which inflates the layout and passes the root
 * to bind, or they call bind on a root they already inflated. bind resolves all sixteen required
 * child views and only then calls the private constructor. The final fields are set once and keep
 * pointing at those view objects for the life of the binding.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belbeto.maya.R;

public final class ActivityFileMenuBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btCmm;

  @NonNull
  public final LinearLayout btCollect;

  @NonNull
  public final LinearLayout btDelete;

  @NonNull
  public final TextView btQx;

  @NonNull
  public final LinearLayout btShare;

  @NonNull
  public final TextView imgBtnBack;

  @NonNull
  public final ImageView ivCmm;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivShare;

  /**
   * Only found here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvCmm;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes through bind, which has already checked that none of the
   * arguments are null.
   */
  private ActivityFileMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btCmm,
      @NonNull LinearLayout btCollect, @NonNull LinearLayout btDelete, @NonNull TextView btQx,
      @NonNull LinearLayout btShare, @NonNull TextView imgBtnBack, @NonNull ImageView ivCmm,
      @NonNull ImageView ivCollect, @NonNull ImageView ivDelete, @NonNull ImageView ivShare,
      @NonNull RecyclerView rvFile, @NonNull TextView tvCmm, @NonNull TextView tvCollect,
      @NonNull TextView tvDelete, @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCmm = btCmm;
    this.btCollect = btCollect;
    this.btDelete = btDelete;
    this.btQx = btQx;
    this.btShare = btShare;
    this.imgBtnBack = imgBtnBack;
    this.ivCmm = ivCmm;
    this.ivCollect = ivCollect;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.rvFile = rvFile;
    this.tvCmm = tvCmm;
    this.tvCollect = tvCollect;
    this.tvDelete = tvDelete;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_ attributes on the XML root are not resolved against any
   * container, and the view comes back unattached.
   */
  @NonNull
  public static ActivityFileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters that suit that container, while false
   * keeps it from attaching; when attachToParent is true, addView attaches the root afterward, so
   * parent must then be non-null.
   */
  @NonNull
  public static ActivityFileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_file_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileMenuBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the first view that
    // was not found.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of this block, skipping the
    // constructor.
    missingId: {
      id = R.id.bt_cmm;
      LinearLayout btCmm = rootView.findViewById(id);
      if (btCmm == null) {
        break missingId;
      }

      id = R.id.bt_collect;
      LinearLayout btCollect = rootView.findViewById(id);
      if (btCollect == null) {
        break missingId;
      }

      id = R.id.bt_delete;
      LinearLayout btDelete = rootView.findViewById(id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_qx;
      TextView btQx = rootView.findViewById(id);
      if (btQx == null) {
        break missingId;
      }

      id = R.id.bt_share;
      LinearLayout btShare = rootView.findViewById(id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.imgBtn_back;
      TextView imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.iv_cmm;
      ImageView ivCmm = rootView.findViewById(id);
      if (ivCmm == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = rootView.findViewById(id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.tv_cmm;
      TextView tvCmm = rootView.findViewById(id);
      if (tvCmm == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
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

      // Reached only when all sixteen lookups succeed; throws ClassCastException if rootView is
      // not a LinearLayout.
      return new ActivityFileMenuBinding((LinearLayout) rootView, btCmm, btCollect, btDelete, btQx,
          btShare, imgBtnBack, ivCmm, ivCollect, ivDelete, ivShare, rvFile, tvCmm, tvCollect,
          tvDelete, tvShare, tvTitle);
    }
    // Turns the numeric id into its full name; if bt_cmm and bt_collect are found but bt_delete is
    // absent, the message ends with id/bt_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
