/*
 * Binds the views of the activity_preview_glb_gltf layout to typed final fields, so callers can
 * reach each view without looking it up again. A caller either inflates the layout through one of
 * the inflate methods or passes an already inflated root to bind. Both paths end in bind, which
 * looks up every required id under the root and builds the object only after all of them are
 * found. If any id is absent, no object is made, and a NullPointerException naming that id is
 * thrown instead. Once built, an instance holds only these references, all fixed at construction.
 */
package org.bribevik.android_3d_model_engine.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;

import org.bribevik.android_3d_model_engine.R;

public final class ActivityPreviewGlbGltfBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the root without a second field that
   * could point elsewhere.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor and is never null, because bind
   * constructs the object only after every lookup has succeeded.
   */
  @NonNull
  public final LinearLayoutCompat btCollect;

  @NonNull
  public final ImageView btDimiss;

  @NonNull
  public final ConstraintLayout clLl;

  @NonNull
  public final LinearLayout imgAutoRotation;

  @NonNull
  public final LinearLayout imgBtnMenu;

  @NonNull
  public final LinearLayout imgChangeLight;

  @NonNull
  public final ImageView imgChangePattern;

  @NonNull
  public final ImageView imgChangeTexture;

  @NonNull
  public final ImageView imgFull;

  @NonNull
  public final ImageView imgFull2;

  @NonNull
  public final LinearLayout imgInitAngle;

  @NonNull
  public final LinearLayout imgSeeBig;

  @NonNull
  public final LinearLayout imgSeeSmall;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDg;

  @NonNull
  public final ImageView ivFd;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSx;

  @NonNull
  public final ImageView ivXz;

  @NonNull
  public final ImageView ivZd;

  @NonNull
  public final LinearLayoutCompat llFileInfo;

  @NonNull
  public final LinearLayoutCompat llMenu;

  @NonNull
  public final LinearLayoutCompat llSet;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final Space spaceLeft;

  /**
   * The six ShapeRelativeLayout fields come from the com.hjq.shape library, so the layout must
   * declare these ids with that class or the assignments in bind fail to compile.
   */
  @NonNull
  public final ShapeRelativeLayout srlDg;

  @NonNull
  public final ShapeRelativeLayout srlFd;

  @NonNull
  public final ShapeRelativeLayout srlShare;

  @NonNull
  public final ShapeRelativeLayout srlSx;

  @NonNull
  public final ShapeRelativeLayout srlXz;

  @NonNull
  public final ShapeRelativeLayout srlZd;

  /**
   * This is the only SurfaceView bound here, and bind requires it like any other view.
   */
  @NonNull
  public final SurfaceView surface;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDg;

  @NonNull
  public final TextView tvFd;

  @NonNull
  public final TextView tvFileInfoTitle;

  @NonNull
  public final TextView tvSetTitle;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvSuox;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXz;

  @NonNull
  public final TextView tvZd;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every argument
   * has already been checked for null there.
   */
  private ActivityPreviewGlbGltfBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btCollect, @NonNull ImageView btDimiss,
      @NonNull ConstraintLayout clLl, @NonNull LinearLayout imgAutoRotation,
      @NonNull LinearLayout imgBtnMenu, @NonNull LinearLayout imgChangeLight,
      @NonNull ImageView imgChangePattern, @NonNull ImageView imgChangeTexture,
      @NonNull ImageView imgFull, @NonNull ImageView imgFull2, @NonNull LinearLayout imgInitAngle,
      @NonNull LinearLayout imgSeeBig, @NonNull LinearLayout imgSeeSmall,
      @NonNull ImageView imgShare, @NonNull ImageView ivBack, @NonNull ImageView ivDg,
      @NonNull ImageView ivFd, @NonNull ImageView ivShare, @NonNull ImageView ivSx,
      @NonNull ImageView ivXz, @NonNull ImageView ivZd, @NonNull LinearLayoutCompat llFileInfo,
      @NonNull LinearLayoutCompat llMenu, @NonNull LinearLayoutCompat llSet,
      @NonNull LinearLayoutCompat llShare, @NonNull RelativeLayout rlTitle,
      @NonNull Space spaceLeft, @NonNull ShapeRelativeLayout srlDg,
      @NonNull ShapeRelativeLayout srlFd, @NonNull ShapeRelativeLayout srlShare,
      @NonNull ShapeRelativeLayout srlSx, @NonNull ShapeRelativeLayout srlXz,
      @NonNull ShapeRelativeLayout srlZd, @NonNull SurfaceView surface,
      @NonNull TextView tvCollect, @NonNull TextView tvDg, @NonNull TextView tvFd,
      @NonNull TextView tvFileInfoTitle, @NonNull TextView tvSetTitle, @NonNull TextView tvShare,
      @NonNull TextView tvShareTitle, @NonNull TextView tvSuox, @NonNull TextView tvTitle,
      @NonNull TextView tvXz, @NonNull TextView tvZd) {
    // These are plain reference copies, so the views stay owned by the view hierarchy and this
    // object only points at them.
    this.rootView = rootView;
    this.btCollect = btCollect;
    this.btDimiss = btDimiss;
    this.clLl = clLl;
    this.imgAutoRotation = imgAutoRotation;
    this.imgBtnMenu = imgBtnMenu;
    this.imgChangeLight = imgChangeLight;
    this.imgChangePattern = imgChangePattern;
    this.imgChangeTexture = imgChangeTexture;
    this.imgFull = imgFull;
    this.imgFull2 = imgFull2;
    this.imgInitAngle = imgInitAngle;
    this.imgSeeBig = imgSeeBig;
    this.imgSeeSmall = imgSeeSmall;
    this.imgShare = imgShare;
    this.ivBack = ivBack;
    this.ivDg = ivDg;
    this.ivFd = ivFd;
    this.ivShare = ivShare;
    this.ivSx = ivSx;
    this.ivXz = ivXz;
    this.ivZd = ivZd;
    this.llFileInfo = llFileInfo;
    this.llMenu = llMenu;
    this.llSet = llSet;
    this.llShare = llShare;
    this.rlTitle = rlTitle;
    this.spaceLeft = spaceLeft;
    this.srlDg = srlDg;
    this.srlFd = srlFd;
    this.srlShare = srlShare;
    this.srlSx = srlSx;
    this.srlXz = srlXz;
    this.srlZd = srlZd;
    this.surface = surface;
    this.tvCollect = tvCollect;
    this.tvDg = tvDg;
    this.tvFd = tvFd;
    this.tvFileInfoTitle = tvFileInfoTitle;
    this.tvSetTitle = tvSetTitle;
    this.tvShare = tvShare;
    this.tvShareTitle = tvShareTitle;
    this.tvSuox = tvSuox;
    this.tvTitle = tvTitle;
    this.tvXz = tvXz;
    this.tvZd = tvZd;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, so callers can use
   * constraint-specific APIs without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root is left detached. A caller then adds it itself,
   * for example by passing getRoot to setContentView.
   */
  @NonNull
  public static ActivityPreviewGlbGltfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewGlbGltfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can still build layout
    // parameters from it without attaching the root yet.
    View root = inflater.inflate(R.layout.activity_preview_glb_gltf, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and manual binding share the same lookup, so a layout missing an id fails here in
    // the same way as in a direct bind call.
    return bind(root);
  }

  /**
   * Expects the root of the activity_preview_glb_gltf layout. It searches that root and its
   * descendants, so if an id appears more than once, only one of those views is bound.
   */
  @NonNull
  public static ActivityPreviewGlbGltfBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Every break leaves this labeled block and skips the return, so the code after the block runs
    // only when some view was not found.
    missingId: {
      // The lookups run in a fixed order and stop at the first miss. For example, if bt_collect is
      // found but bt_dimiss is not, id still holds R.id.bt_dimiss when the break happens, and that
      // is the name reported.
      id = R.id.bt_collect;
      LinearLayoutCompat btCollect = rootView.findViewById(id);
      if (btCollect == null) {
        break missingId;
      }

      id = R.id.bt_dimiss;
      ImageView btDimiss = rootView.findViewById(id);
      if (btDimiss == null) {
        break missingId;
      }

      id = R.id.cl_ll;
      ConstraintLayout clLl = rootView.findViewById(id);
      if (clLl == null) {
        break missingId;
      }

      id = R.id.imgAutoRotation;
      LinearLayout imgAutoRotation = rootView.findViewById(id);
      if (imgAutoRotation == null) {
        break missingId;
      }

      id = R.id.imgBtnMenu;
      LinearLayout imgBtnMenu = rootView.findViewById(id);
      if (imgBtnMenu == null) {
        break missingId;
      }

      id = R.id.imgChangeLight;
      LinearLayout imgChangeLight = rootView.findViewById(id);
      if (imgChangeLight == null) {
        break missingId;
      }

      id = R.id.imgChangePattern;
      ImageView imgChangePattern = rootView.findViewById(id);
      if (imgChangePattern == null) {
        break missingId;
      }

      id = R.id.imgChangeTexture;
      ImageView imgChangeTexture = rootView.findViewById(id);
      if (imgChangeTexture == null) {
        break missingId;
      }

      id = R.id.imgFull;
      ImageView imgFull = rootView.findViewById(id);
      if (imgFull == null) {
        break missingId;
      }

      id = R.id.imgFull2;
      ImageView imgFull2 = rootView.findViewById(id);
      if (imgFull2 == null) {
        break missingId;
      }

      id = R.id.imgInitAngle;
      LinearLayout imgInitAngle = rootView.findViewById(id);
      if (imgInitAngle == null) {
        break missingId;
      }

      id = R.id.imgSeeBig;
      LinearLayout imgSeeBig = rootView.findViewById(id);
      if (imgSeeBig == null) {
        break missingId;
      }

      id = R.id.imgSeeSmall;
      LinearLayout imgSeeSmall = rootView.findViewById(id);
      if (imgSeeSmall == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dg;
      ImageView ivDg = rootView.findViewById(id);
      if (ivDg == null) {
        break missingId;
      }

      id = R.id.iv_fd;
      ImageView ivFd = rootView.findViewById(id);
      if (ivFd == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_sx;
      ImageView ivSx = rootView.findViewById(id);
      if (ivSx == null) {
        break missingId;
      }

      id = R.id.iv_xz;
      ImageView ivXz = rootView.findViewById(id);
      if (ivXz == null) {
        break missingId;
      }

      id = R.id.iv_zd;
      ImageView ivZd = rootView.findViewById(id);
      if (ivZd == null) {
        break missingId;
      }

      id = R.id.llFileInfo;
      LinearLayoutCompat llFileInfo = rootView.findViewById(id);
      if (llFileInfo == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayoutCompat llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.llSet;
      LinearLayoutCompat llSet = rootView.findViewById(id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayoutCompat llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.spaceLeft;
      Space spaceLeft = rootView.findViewById(id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.srl_dg;
      ShapeRelativeLayout srlDg = rootView.findViewById(id);
      if (srlDg == null) {
        break missingId;
      }

      id = R.id.srl_fd;
      ShapeRelativeLayout srlFd = rootView.findViewById(id);
      if (srlFd == null) {
        break missingId;
      }

      id = R.id.srl_share;
      ShapeRelativeLayout srlShare = rootView.findViewById(id);
      if (srlShare == null) {
        break missingId;
      }

      id = R.id.srl_sx;
      ShapeRelativeLayout srlSx = rootView.findViewById(id);
      if (srlSx == null) {
        break missingId;
      }

      id = R.id.srl_xz;
      ShapeRelativeLayout srlXz = rootView.findViewById(id);
      if (srlXz == null) {
        break missingId;
      }

      id = R.id.srl_zd;
      ShapeRelativeLayout srlZd = rootView.findViewById(id);
      if (srlZd == null) {
        break missingId;
      }

      // Like every other lookup here, a layout variant that leaves out the surface id cannot be
      // bound at all; there is no partial binding.
      id = R.id.surface;
      SurfaceView surface = rootView.findViewById(id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_dg;
      TextView tvDg = rootView.findViewById(id);
      if (tvDg == null) {
        break missingId;
      }

      id = R.id.tv_fd;
      TextView tvFd = rootView.findViewById(id);
      if (tvFd == null) {
        break missingId;
      }

      id = R.id.tvFileInfoTitle;
      TextView tvFileInfoTitle = rootView.findViewById(id);
      if (tvFileInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvSetTitle;
      TextView tvSetTitle = rootView.findViewById(id);
      if (tvSetTitle == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_suox;
      TextView tvSuox = rootView.findViewById(id);
      if (tvSuox == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xz;
      TextView tvXz = rootView.findViewById(id);
      if (tvXz == null) {
        break missingId;
      }

      id = R.id.tv_zd;
      TextView tvZd = rootView.findViewById(id);
      if (tvZd == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of any other view type throws
      // ClassCastException even when every child id is present.
      return new ActivityPreviewGlbGltfBinding((ConstraintLayout) rootView, btCollect, btDimiss,
          clLl, imgAutoRotation, imgBtnMenu, imgChangeLight, imgChangePattern, imgChangeTexture,
          imgFull, imgFull2, imgInitAngle, imgSeeBig, imgSeeSmall, imgShare, ivBack, ivDg, ivFd,
          ivShare, ivSx, ivXz, ivZd, llFileInfo, llMenu, llSet, llShare, rlTitle, spaceLeft, srlDg,
          srlFd, srlShare, srlSx, srlXz, srlZd, surface, tvCollect, tvDg, tvFd, tvFileInfoTitle,
          tvSetTitle, tvShare, tvShareTitle, tvSuox, tvTitle, tvXz, tvZd);
    }
    // getResourceName turns the last id that was tried into its full resource name, in
    // package:type/entry form, which makes the message readable without looking up the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // half-built binding and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
