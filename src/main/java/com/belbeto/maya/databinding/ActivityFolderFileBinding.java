/*
 * Binds the activity_folder_file layout to eleven typed view fields. inflate produces the view
 * tree and passes its root to bind, which looks up each required id and builds the binding only
 * when every one is present. A failed lookup ends in a NullPointerException that names the missing
 * id, rather than leaving a half-filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belbeto.maya.R;

public final class ActivityFolderFileBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's outer element must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView here, unlike the LinearLayout of the same name in ActivityFileMenuBinding, so
   * code shared by the two screens cannot use these fields the same way.
   */
  @NonNull
  public final ImageView btCmm;

  @NonNull
  public final ImageView btPcUp;

  @NonNull
  public final ImageView btQx;

  @NonNull
  public final ImageView btSearch;

  @NonNull
  public final ImageView btSort;

  @NonNull
  public final ImageView btType;

  /**
   * Also an ImageView here, while ActivityFileMenuBinding types its field of this name as
   * TextView.
   */
  @NonNull
  public final ImageView imgBtnBack;

  /**
   * Apart from the root, this is the only container among the fields.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvTitle;

  private ActivityFolderFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView btCmm,
      @NonNull ImageView btPcUp, @NonNull ImageView btQx, @NonNull ImageView btSearch,
      @NonNull ImageView btSort, @NonNull ImageView btType, @NonNull ImageView imgBtnBack,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvFile, @NonNull TextView tvFileSize,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCmm = btCmm;
    this.btPcUp = btPcUp;
    this.btQx = btQx;
    this.btSearch = btSearch;
    this.btSort = btSort;
    this.btType = btType;
    this.imgBtnBack = imgBtnBack;
    this.rlTitle = rlTitle;
    this.rvFile = rvFile;
    this.tvFileSize = tvFileSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but never attached by the inflater; when attachToParent is
   * true it is added with addView, which requires a non-null parent.
   */
  @NonNull
  public static ActivityFolderFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_folder_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderFileBinding bind(@NonNull View rootView) {
    // After a break, this holds the id whose lookup returned null.
    int id;
    // The first missing view ends the block, so lookups after it are never tried.
    missingId: {
      id = R.id.bt_cmm;
      ImageView btCmm = rootView.findViewById(id);
      if (btCmm == null) {
        break missingId;
      }

      id = R.id.bt_pc_up;
      ImageView btPcUp = rootView.findViewById(id);
      if (btPcUp == null) {
        break missingId;
      }

      id = R.id.bt_qx;
      ImageView btQx = rootView.findViewById(id);
      if (btQx == null) {
        break missingId;
      }

      id = R.id.bt_search;
      ImageView btSearch = rootView.findViewById(id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.bt_sort;
      ImageView btSort = rootView.findViewById(id);
      if (btSort == null) {
        break missingId;
      }

      id = R.id.bt_type;
      ImageView btType = rootView.findViewById(id);
      if (btType == null) {
        break missingId;
      }

      id = R.id.imgBtn_back;
      ImageView imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = rootView.findViewById(id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; throws ClassCastException if rootView is not a
      // LinearLayout.
      return new ActivityFolderFileBinding((LinearLayout) rootView, btCmm, btPcUp, btQx, btSearch,
          btSort, btType, imgBtnBack, rlTitle, rvFile, tvFileSize, tvTitle);
    }
    // If bt_pc_up were the first view missing, the resource name and the message would end with
    // id/bt_pc_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
