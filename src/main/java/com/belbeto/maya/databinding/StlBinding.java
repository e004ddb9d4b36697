/*
 * Holds direct references to the views of the stl layout, so callers avoid repeated findViewById
 * lookups. A caller either inflates the layout through one of the inflate overloads or passes an
 * already-inflated tree to bind. Both paths end in bind, which resolves the 44 child IDs below the
 * root and throws if any is absent; otherwise it passes them all to the private constructor. The
 * resulting object does not change: every field is final and set once, and getRoot returns the
 * RelativeLayout that was bound.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.belbeto.maya.R;

/**
 * Implementing ViewBinding requires getRoot, the one method through which code typed against the
 * interface reaches the bound tree.
 */
public final class StlBinding implements ViewBinding {
  /**
   * The top-level view of the bound tree. bind casts whatever root it is given to RelativeLayout,
   * so the layout's root element must be a RelativeLayout or binding fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final ImageView imgFullExit;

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

  /**
   * ShapeRelativeLayout comes from the com.hjq.shape library. The six fields of this type are
   * looked up as that class, so the matching layout elements must be that class or a subclass.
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

  @NonNull
  public final FrameLayout stlFrameLayout;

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
   * Private, so bind is the only way to get an instance. Arguments are matched to fields purely by
   * position, and many share a type; swapping two ImageView arguments would still compile. Adding
   * a view means extending the parameters, the assignments and the call in bind together.
   */
  private StlBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayoutCompat btCollect,
      @NonNull ImageView btDimiss, @NonNull ConstraintLayout clLl,
      @NonNull LinearLayout imgAutoRotation, @NonNull LinearLayout imgBtnMenu,
      @NonNull LinearLayout imgChangeLight, @NonNull ImageView imgChangePattern,
      @NonNull ImageView imgChangeTexture, @NonNull ImageView imgFull,
      @NonNull ImageView imgFullExit, @NonNull LinearLayout imgInitAngle,
      @NonNull LinearLayout imgSeeBig, @NonNull LinearLayout imgSeeSmall, @NonNull ImageView imgShare,
      @NonNull ImageView ivBack, @NonNull ImageView ivDg, @NonNull ImageView ivFd,
      @NonNull ImageView ivShare, @NonNull ImageView ivSx, @NonNull ImageView ivXz,
      @NonNull ImageView ivZd, @NonNull LinearLayoutCompat llFileInfo,
      @NonNull LinearLayoutCompat llMenu, @NonNull LinearLayoutCompat llSet,
      @NonNull LinearLayoutCompat llShare, @NonNull RelativeLayout rlTitle,
      @NonNull ShapeRelativeLayout srlDg, @NonNull ShapeRelativeLayout srlFd,
      @NonNull ShapeRelativeLayout srlShare, @NonNull ShapeRelativeLayout srlSx,
      @NonNull ShapeRelativeLayout srlXz, @NonNull ShapeRelativeLayout srlZd,
      @NonNull FrameLayout stlFrameLayout, @NonNull TextView tvCollect, @NonNull TextView tvDg,
      @NonNull TextView tvFd, @NonNull TextView tvFileInfoTitle, @NonNull TextView tvSetTitle,
      @NonNull TextView tvShare, @NonNull TextView tvShareTitle, @NonNull TextView tvSuox,
      @NonNull TextView tvTitle, @NonNull TextView tvXz, @NonNull TextView tvZd) {
    // Each parameter is stored unchanged with no checks here, since bind has already rejected any
    // null view before calling this constructor.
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
    this.imgFullExit = imgFullExit;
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
    this.srlDg = srlDg;
    this.srlFd = srlFd;
    this.srlShare = srlShare;
    this.srlSx = srlSx;
    this.srlXz = srlXz;
    this.srlZd = srlZd;
    this.stlFrameLayout = stlFrameLayout;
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
   * Returns the same view object that was passed to bind, not a copy, so adding it to a parent or
   * setting it as content places the whole bound tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a caller that will place the view itself; it delegates with no parent
   * and attachToParent false.
   */
  @NonNull
  public static StlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build LayoutParams from. The
    // layout_width, layout_height and other layout_ attributes on the root element therefore take
    // no effect until the caller adds the view with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false so that the root's layout_ attributes still
    // become LayoutParams suited to that parent. Attaching is done by hand below, so the inflated
    // layout root, not the parent, is what reaches bind in both the attached and detached cases.
    View root = inflater.inflate(R.layout.stl, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. addView keeps the LayoutParams produced during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding views with every ID below, including
   * one inflated elsewhere. findViewById searches the root and its descendants and returns the
   * first match, so if an ID appears twice, the view that search meets first is the one bound.
   */
  @NonNull
  public static StlBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw after it, with id still
    // holding the ID that failed. Only a run in which all 44 lookups succeed reaches the return
    // inside the block.
    missingId: {
      id = R.id.bt_collect;
      // findViewById is generic, so its result is cast to LinearLayoutCompat at this assignment.
      // If the layout declares an unrelated class under this ID, the call throws
      // ClassCastException instead of taking the missing-view path; the same holds for every
      // lookup below.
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

      id = R.id.img_auto_rotation;
      LinearLayout imgAutoRotation = rootView.findViewById(id);
      if (imgAutoRotation == null) {
        break missingId;
      }

      id = R.id.img_btn_menu;
      LinearLayout imgBtnMenu = rootView.findViewById(id);
      if (imgBtnMenu == null) {
        break missingId;
      }

      id = R.id.img_change_light;
      LinearLayout imgChangeLight = rootView.findViewById(id);
      if (imgChangeLight == null) {
        break missingId;
      }

      id = R.id.img_change_pattern;
      ImageView imgChangePattern = rootView.findViewById(id);
      if (imgChangePattern == null) {
        break missingId;
      }

      id = R.id.img_change_texture;
      ImageView imgChangeTexture = rootView.findViewById(id);
      if (imgChangeTexture == null) {
        break missingId;
      }

      id = R.id.img_full;
      ImageView imgFull = rootView.findViewById(id);
      if (imgFull == null) {
        break missingId;
      }

      id = R.id.img_full_exit;
      ImageView imgFullExit = rootView.findViewById(id);
      if (imgFullExit == null) {
        break missingId;
      }

      id = R.id.img_init_angle;
      LinearLayout imgInitAngle = rootView.findViewById(id);
      if (imgInitAngle == null) {
        break missingId;
      }

      id = R.id.img_see_big;
      LinearLayout imgSeeBig = rootView.findViewById(id);
      if (imgSeeBig == null) {
        break missingId;
      }

      id = R.id.img_see_small;
      LinearLayout imgSeeSmall = rootView.findViewById(id);
      if (imgSeeSmall == null) {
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

      id = R.id.ll_file_info;
      LinearLayoutCompat llFileInfo = rootView.findViewById(id);
      if (llFileInfo == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayoutCompat llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayoutCompat llSet = rootView.findViewById(id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayoutCompat llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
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

      id = R.id.stl_frame_layout;
      FrameLayout stlFrameLayout = rootView.findViewById(id);
      if (stlFrameLayout == null) {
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

      // Unlike most IDs here, this one is written in camelCase in the layout, as are tvSetTitle,
      // tvShareTitle and tvTitle below. The R.id reference must match that exact spelling, so
      // renaming the ID in the layout means changing it here too.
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

      // The root cast runs only after every child lookup has passed. A tree with all IDs present
      // but a root that is not a RelativeLayout therefore fails here with ClassCastException
      // rather than NullPointerException.
      return new StlBinding((RelativeLayout) rootView, btCollect, btDimiss, clLl, imgAutoRotation,
          imgBtnMenu, imgChangeLight, imgChangePattern, imgChangeTexture, imgFull, imgFullExit,
          imgInitAngle, imgSeeBig, imgSeeSmall, imgShare, ivBack, ivDg, ivFd, ivShare, ivSx, ivXz,
          ivZd, llFileInfo, llMenu, llSet, llShare, rlTitle, srlDg, srlFd, srlShare, srlSx, srlXz,
          srlZd, stlFrameLayout, tvCollect, tvDg, tvFd, tvFileInfoTitle, tvSetTitle, tvShare,
          tvShareTitle, tvSuox, tvTitle, tvXz, tvZd);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form. For
    // example, if only tv_share were absent, every lookup before it succeeds, id is left at
    // R.id.tv_share, and the message ends with ":id/tv_share" after the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so the @NonNull results of
    // bind and both inflate methods hold whenever they return normally.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
