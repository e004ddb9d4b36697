/*
 * Wraps the activity_main layout, whose root is a DrawerLayout, in one object that holds a typed
 * reference to each of its named views, so callers read fields instead of repeating lookups.
 * Either inflate overload builds the view tree and passes it to bind. bind can also be called
 * directly on a tree inflated elsewhere. It finds each view by id and fails fast, naming the first
 * view it cannot find. getRoot and dlMy return the same root object. The instance holds no other
 * state, and every field is final once construction ends.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbeto.maya.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's root as returned by getRoot; bind passes this same object again as dlMy.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView btAlias;

  @NonNull
  public final LinearLayout btAll;

  /**
   * The declared class must match the XML element (or one of its superclasses), because bind
   * assigns findViewById's generic result to this type and a mismatch throws ClassCastException
   * there.
   */
  @NonNull
  public final ShapeTextView btCkqy;

  @NonNull
  public final LinearLayout btCollect;

  @NonNull
  public final LinearLayout btConver;

  @NonNull
  public final ImageView btFolder;

  @NonNull
  public final LinearLayout btGywm;

  @NonNull
  public final TextView btLogin;

  @NonNull
  public final ImageView btMy;

  @NonNull
  public final LinearLayout btPc;

  @NonNull
  public final ImageView btPcUp;

  @NonNull
  public final ImageView btQx;

  @NonNull
  public final ImageView btSearch;

  @NonNull
  public final LinearLayout btSet;

  @NonNull
  public final ImageView btSort;

  @NonNull
  public final ImageView btType;

  @NonNull
  public final LinearLayout btVideo;

  @NonNull
  public final ShapeLinearLayout btVip;

  @NonNull
  public final ImageView btVip2;

  @NonNull
  public final LinearLayout btWtfk;

  @NonNull
  public final ShapeLinearLayout btZxkf;

  @NonNull
  public final LinearLayout btZxkf2;

  /**
   * Not looked up by id: bind casts the root itself, so this is always the same object as
   * rootView.
   */
  @NonNull
  public final DrawerLayout dlMy;

  @NonNull
  public final ImageView ivPc;

  @NonNull
  public final ImageView ivTx;

  @NonNull
  public final ImageView ivZh;

  @NonNull
  public final LinearLayout llMy;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvLoginDescribe;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final ImageView vipRight;

  /**
   * Private, so instances only come from bind, which has already confirmed that every view
   * argument was found.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull TextView btAlias,
      @NonNull LinearLayout btAll, @NonNull ShapeTextView btCkqy, @NonNull LinearLayout btCollect,
      @NonNull LinearLayout btConver, @NonNull ImageView btFolder, @NonNull LinearLayout btGywm,
      @NonNull TextView btLogin, @NonNull ImageView btMy, @NonNull LinearLayout btPc,
      @NonNull ImageView btPcUp, @NonNull ImageView btQx, @NonNull ImageView btSearch,
      @NonNull LinearLayout btSet, @NonNull ImageView btSort, @NonNull ImageView btType,
      @NonNull LinearLayout btVideo, @NonNull ShapeLinearLayout btVip, @NonNull ImageView btVip2,
      @NonNull LinearLayout btWtfk, @NonNull ShapeLinearLayout btZxkf,
      @NonNull LinearLayout btZxkf2, @NonNull DrawerLayout dlMy, @NonNull ImageView ivPc,
      @NonNull ImageView ivTx, @NonNull ImageView ivZh, @NonNull LinearLayout llMy,
      @NonNull RecyclerView rvFile, @NonNull TextView tvLoginDescribe, @NonNull TextView tvVip,
      @NonNull ImageView vipRight) {
    this.rootView = rootView;
    this.btAlias = btAlias;
    this.btAll = btAll;
    this.btCkqy = btCkqy;
    this.btCollect = btCollect;
    this.btConver = btConver;
    this.btFolder = btFolder;
    this.btGywm = btGywm;
    this.btLogin = btLogin;
    this.btMy = btMy;
    this.btPc = btPc;
    this.btPcUp = btPcUp;
    this.btQx = btQx;
    this.btSearch = btSearch;
    this.btSet = btSet;
    this.btSort = btSort;
    this.btType = btType;
    this.btVideo = btVideo;
    this.btVip = btVip;
    this.btVip2 = btVip2;
    this.btWtfk = btWtfk;
    this.btZxkf = btZxkf;
    this.btZxkf2 = btZxkf2;
    this.dlMy = dlMy;
    this.ivPc = ivPc;
    this.ivTx = ivTx;
    this.ivZh = ivZh;
    this.llMy = llMy;
    this.rvFile = rvFile;
    this.tvLoginDescribe = tvLoginDescribe;
    this.tvVip = tvVip;
    this.vipRight = vipRight;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root have no container to turn them into
    // LayoutParams, so the caller that later adds the root supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies LayoutParams, and attaching is done by hand below
    // so that bind receives the right view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order within rootView's subtree. A view whose XML class differs
   * from the local's type throws ClassCastException rather than the missing-id error, and so does
   * a root that is not a DrawerLayout. Each call returns a new binding that holds the same view
   * objects as earlier calls on the same tree.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // A break skips the return below and falls through to the throw, where id still holds the id
    // that failed.
    missingId: {
      id = R.id.bt_alias;
      TextView btAlias = rootView.findViewById(id);
      if (btAlias == null) {
        break missingId;
      }

      id = R.id.bt_all;
      LinearLayout btAll = rootView.findViewById(id);
      if (btAll == null) {
        break missingId;
      }

      id = R.id.bt_ckqy;
      ShapeTextView btCkqy = rootView.findViewById(id);
      if (btCkqy == null) {
        break missingId;
      }

      id = R.id.bt_collect;
      LinearLayout btCollect = rootView.findViewById(id);
      if (btCollect == null) {
        break missingId;
      }

      id = R.id.bt_conver;
      LinearLayout btConver = rootView.findViewById(id);
      if (btConver == null) {
        break missingId;
      }

      id = R.id.bt_folder;
      ImageView btFolder = rootView.findViewById(id);
      if (btFolder == null) {
        break missingId;
      }

      id = R.id.bt_gywm;
      LinearLayout btGywm = rootView.findViewById(id);
      if (btGywm == null) {
        break missingId;
      }

      id = R.id.bt_login;
      TextView btLogin = rootView.findViewById(id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_my;
      ImageView btMy = rootView.findViewById(id);
      if (btMy == null) {
        break missingId;
      }

      id = R.id.bt_pc;
      LinearLayout btPc = rootView.findViewById(id);
      if (btPc == null) {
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

      id = R.id.bt_set;
      LinearLayout btSet = rootView.findViewById(id);
      if (btSet == null) {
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

      id = R.id.bt_video;
      LinearLayout btVideo = rootView.findViewById(id);
      if (btVideo == null) {
        break missingId;
      }

      id = R.id.bt_vip;
      ShapeLinearLayout btVip = rootView.findViewById(id);
      if (btVip == null) {
        break missingId;
      }

      id = R.id.bt_vip2;
      ImageView btVip2 = rootView.findViewById(id);
      if (btVip2 == null) {
        break missingId;
      }

      id = R.id.bt_wtfk;
      LinearLayout btWtfk = rootView.findViewById(id);
      if (btWtfk == null) {
        break missingId;
      }

      id = R.id.bt_zxkf;
      ShapeLinearLayout btZxkf = rootView.findViewById(id);
      if (btZxkf == null) {
        break missingId;
      }

      id = R.id.bt_zxkf2;
      LinearLayout btZxkf2 = rootView.findViewById(id);
      if (btZxkf2 == null) {
        break missingId;
      }

      // No lookup here, so this step cannot break out; id still holds bt_zxkf2 at this point.
      DrawerLayout dlMy = (DrawerLayout) rootView;

      id = R.id.iv_pc;
      ImageView ivPc = rootView.findViewById(id);
      if (ivPc == null) {
        break missingId;
      }

      id = R.id.iv_tx;
      ImageView ivTx = rootView.findViewById(id);
      if (ivTx == null) {
        break missingId;
      }

      id = R.id.iv_zh;
      ImageView ivZh = rootView.findViewById(id);
      if (ivZh == null) {
        break missingId;
      }

      id = R.id.ll_my;
      LinearLayout llMy = rootView.findViewById(id);
      if (llMy == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = rootView.findViewById(id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.tv_login_describe;
      TextView tvLoginDescribe = rootView.findViewById(id);
      if (tvLoginDescribe == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.vip_right;
      ImageView vipRight = rootView.findViewById(id);
      if (vipRight == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; rootView is passed twice, once as the root
      // and once as dlMy.
      return new ActivityMainBinding((DrawerLayout) rootView, btAlias, btAll, btCkqy, btCollect,
          btConver, btFolder, btGywm, btLogin, btMy, btPc, btPcUp, btQx, btSearch, btSet, btSort,
          btType, btVideo, btVip, btVip2, btWtfk, btZxkf, btZxkf2, dlMy, ivPc, ivTx, ivZh, llMy,
          rvFile, tvLoginDescribe, tvVip, vipRight);
    }
    // Example: if bt_all is absent, id is R.id.bt_all, and getResourceName returns its qualified
    // name in package:id/bt_all form, which is appended to the message below. The failure is an
    // unchecked NullPointerException, so the layout must contain every id listed above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
