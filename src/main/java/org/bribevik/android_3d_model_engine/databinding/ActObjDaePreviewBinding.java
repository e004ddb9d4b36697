/*
 * Gives typed, non-null access to the views of the act_obj_dae_preview layout. A caller can
 * inflate the layout through either inflate overload, both of which end in bind, or pass an
 * already inflated root view straight to bind. bind looks up each view by its resource id inside
 * the root. If any lookup fails, it stops with a NullPointerException that names the first missing
 * id; otherwise it passes every view to the private constructor, which stores them in final
 * fields. The root must be a ConstraintLayout, because bind casts it, and that same object backs
 * both getRoot and the public parent field.
 */
package org.bribevik.android_3d_model_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Holds view references and nothing else, all in final fields. Each bind call builds a new
 * instance, even over a view tree that is already bound.
 */
public final class ActObjDaePreviewBinding implements ViewBinding {
  /**
   * The root handed to bind. It is private, so callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor and is never null, because
   * bind refuses to build a binding when any lookup returns null.
   */
  @NonNull
  public final LinearLayoutCompat btCollect;

  @NonNull
  public final ImageView btDimiss;

  @NonNull
  public final ConstraintLayout clLl;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout imgAutoRotation;

  @NonNull
  public final LinearLayout imgBtnMenu;

  @NonNull
  public final LinearLayout imgChangeLight;

  @NonNull
  public final LinearLayout imgChangePattern;

  @NonNull
  public final LinearLayout imgChangeTexture;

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
  public final ImageView ivTx;

  @NonNull
  public final ImageView ivXr;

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

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final ShapeRelativeLayout srlDg;

  @NonNull
  public final ShapeRelativeLayout srlFd;

  @NonNull
  public final ShapeRelativeLayout srlShare;

  @NonNull
  public final ShapeRelativeLayout srlSx;

  @NonNull
  public final ShapeRelativeLayout srlTx;

  @NonNull
  public final ShapeRelativeLayout srlXr;

  @NonNull
  public final ShapeRelativeLayout srlXz;

  @NonNull
  public final ShapeRelativeLayout srlZd;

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
  public final TextView tvTx;

  @NonNull
  public final TextView tvXr;

  @NonNull
  public final TextView tvXz;

  @NonNull
  public final TextView tvZd;

  /**
   * Private, so instances only come from bind, which has already checked every argument against
   * null. The parameter order must match the argument order in bind's return statement. Many
   * parameters share a type, so swapping two of them would still compile and would silently bind
   * the wrong views.
   */
  private ActObjDaePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btCollect, @NonNull ImageView btDimiss,
      @NonNull ConstraintLayout clLl, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout imgAutoRotation, @NonNull LinearLayout imgBtnMenu,
      @NonNull LinearLayout imgChangeLight, @NonNull LinearLayout imgChangePattern,
      @NonNull LinearLayout imgChangeTexture, @NonNull ImageView imgFull,
      @NonNull ImageView imgFull2, @NonNull LinearLayout imgInitAngle,
      @NonNull LinearLayout imgSeeBig, @NonNull LinearLayout imgSeeSmall,
      @NonNull ImageView imgShare, @NonNull ImageView ivBack, @NonNull ImageView ivDg,
      @NonNull ImageView ivFd, @NonNull ImageView ivShare, @NonNull ImageView ivSx,
      @NonNull ImageView ivTx, @NonNull ImageView ivXr, @NonNull ImageView ivXz,
      @NonNull ImageView ivZd, @NonNull LinearLayoutCompat llFileInfo,
      @NonNull LinearLayoutCompat llMenu, @NonNull LinearLayoutCompat llSet,
      @NonNull LinearLayoutCompat llShare, @NonNull ConstraintLayout parent,
      @NonNull RelativeLayout rlTitle, @NonNull Space spaceLeft,
      @NonNull ShapeRelativeLayout srlDg, @NonNull ShapeRelativeLayout srlFd,
      @NonNull ShapeRelativeLayout srlShare, @NonNull ShapeRelativeLayout srlSx,
      @NonNull ShapeRelativeLayout srlTx, @NonNull ShapeRelativeLayout srlXr,
      @NonNull ShapeRelativeLayout srlXz, @NonNull ShapeRelativeLayout srlZd,
      @NonNull TextView tvCollect, @NonNull TextView tvDg, @NonNull TextView tvFd,
      @NonNull TextView tvFileInfoTitle, @NonNull TextView tvSetTitle, @NonNull TextView tvShare,
      @NonNull TextView tvShareTitle, @NonNull TextView tvSuox, @NonNull TextView tvTitle,
      @NonNull TextView tvTx, @NonNull TextView tvXr, @NonNull TextView tvXz,
      @NonNull TextView tvZd) {
    this.rootView = rootView;
    this.btCollect = btCollect;
    this.btDimiss = btDimiss;
    this.clLl = clLl;
    this.frameLayout = frameLayout;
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
    this.ivTx = ivTx;
    this.ivXr = ivXr;
    this.ivXz = ivXz;
    this.ivZd = ivZd;
    this.llFileInfo = llFileInfo;
    this.llMenu = llMenu;
    this.llSet = llSet;
    this.llShare = llShare;
    this.parent = parent;
    this.rlTitle = rlTitle;
    this.spaceLeft = spaceLeft;
    this.srlDg = srlDg;
    this.srlFd = srlFd;
    this.srlShare = srlShare;
    this.srlSx = srlSx;
    this.srlTx = srlTx;
    this.srlXr = srlXr;
    this.srlXz = srlXz;
    this.srlZd = srlZd;
    this.tvCollect = tvCollect;
    this.tvDg = tvDg;
    this.tvFd = tvFd;
    this.tvFileInfoTitle = tvFileInfoTitle;
    this.tvSetTitle = tvSetTitle;
    this.tvShare = tvShare;
    this.tvShareTitle = tvShareTitle;
    this.tvSuox = tvSuox;
    this.tvTitle = tvTitle;
    this.tvTx = tvTx;
    this.tvXr = tvXr;
    this.tvXz = tvXz;
    this.tvZd = tvZd;
  }

  /**
   * Returns the stored root, which is the same ConstraintLayout that bind received and that the
   * parent field holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The root is inflated without layout params from a container and is
   * not attached anywhere, so the caller must place getRoot() into a window or container itself.
   */
  @NonNull
  public static ActObjDaePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. parent
   * may be null only when attachToParent is false.
   */
  @NonNull
  public static ActObjDaePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets it build layout params for the
    // root from the parent's type without adding the root yet. Attaching, if wanted, happens in
    // the next step.
    View root = inflater.inflate(R.layout.act_obj_dae_preview, parent, false);
    // The root is attached by hand rather than through inflate so that root keeps pointing at the
    // inflated layout root. With attach set to true, LayoutInflater.inflate returns parent
    // instead, and bind would then search and cast the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout that lacks a required id fails as the binding is
    // created rather than later, at first use.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries the ids below, including a root inflated elsewhere.
   * rootView itself must be a ConstraintLayout, or the casts near the end throw
   * ClassCastException.
   */
  @NonNull
  public static ActObjDaePreviewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labelled block so that
    // its last value can still be read after a break, for the error message.
    int id;
    // Labelled block used as a single exit for failure. Any lookup that returns null breaks out
    // past the return, straight to the exception below. If every lookup succeeds, the return
    // leaves the method and the code after the block never runs.
    missingId: {
      id = R.id.bt_collect;
      // findViewById searches rootView and its descendants. Its result is assigned to a typed
      // local, so a view of an incompatible class under this id throws ClassCastException here
      // instead of returning null.
      LinearLayoutCompat btCollect = rootView.findViewById(id);
      if (btCollect == null) {
        // Lookups run in a fixed order and stop at the first missing id, so only that id is
        // reported. A layout that lacks several views reveals them one run at a time.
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

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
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
      LinearLayout imgChangePattern = rootView.findViewById(id);
      if (imgChangePattern == null) {
        break missingId;
      }

      id = R.id.imgChangeTexture;
      LinearLayout imgChangeTexture = rootView.findViewById(id);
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

      id = R.id.iv_tx;
      ImageView ivTx = rootView.findViewById(id);
      if (ivTx == null) {
        break missingId;
      }

      id = R.id.iv_xr;
      ImageView ivXr = rootView.findViewById(id);
      if (ivXr == null) {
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

      // No lookup for parent: the root itself is used, cast to ConstraintLayout. It sits among the
      // lookups but cannot fail by being absent, so id is not updated and no null check follows.
      ConstraintLayout parent = (ConstraintLayout) rootView;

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

      id = R.id.srl_tx;
      ShapeRelativeLayout srlTx = rootView.findViewById(id);
      if (srlTx == null) {
        break missingId;
      }

      id = R.id.srl_xr;
      ShapeRelativeLayout srlXr = rootView.findViewById(id);
      if (srlXr == null) {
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

      id = R.id.tv_tx;
      TextView tvTx = rootView.findViewById(id);
      if (tvTx == null) {
        break missingId;
      }

      id = R.id.tv_xr;
      TextView tvXr = rootView.findViewById(id);
      if (tvXr == null) {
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

      // Reached only when every lookup returned a view. The arguments follow the constructor's
      // parameter order exactly, with the root passed twice: once cast as the private root and
      // once as parent.
      return new ActObjDaePreviewBinding((ConstraintLayout) rootView, btCollect, btDimiss, clLl,
          frameLayout, imgAutoRotation, imgBtnMenu, imgChangeLight, imgChangePattern,
          imgChangeTexture, imgFull, imgFull2, imgInitAngle, imgSeeBig, imgSeeSmall, imgShare,
          ivBack, ivDg, ivFd, ivShare, ivSx, ivTx, ivXr, ivXz, ivZd, llFileInfo, llMenu, llSet,
          llShare, parent, rlTitle, spaceLeft, srlDg, srlFd, srlShare, srlSx, srlTx, srlXr, srlXz,
          srlZd, tvCollect, tvDg, tvFd, tvFileInfoTitle, tvSetTitle, tvShare, tvShareTitle, tvSuox,
          tvTitle, tvTx, tvXr, tvXz, tvZd);
    }
    // Worked case: suppose the layout has every view up to llFileInfo but none with id
    // R.id.llMenu. Then id still holds R.id.llMenu at the break, and getResourceName turns it into
    // the full name in package:type/entry form, so the message names the missing view instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. It also propagates out of both inflate
    // overloads, so a mismatched layout fails where the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
