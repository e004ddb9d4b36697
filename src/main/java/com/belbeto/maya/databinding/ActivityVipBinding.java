/*
 * Wraps the activity_vip layout so callers reach its views through typed final fields. Both
 * inflate overloads build the view tree and pass it to bind. bind finds each required child by ID
 * in a fixed order and calls the private constructor only after all are found, so a returned
 * binding holds no null view. A missing child ends binding with a NullPointerException naming its
 * ID, and a root that is not a LinearLayout fails the cast in bind.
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

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btAlias;

  @NonNull
  public final RelativeLayout btBack;

  @NonNull
  public final TextView btLogin;

  @NonNull
  public final ShapeTextView btSubmit;

  @NonNull
  public final ShapeImageView ivTx;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final ShapeTextView sllSubmit;

  @NonNull
  public final TextView tvLoginDescribe;

  @NonNull
  public final TextView tvRmb;

  /**
   * Private, so instances come only from bind, once every lookup has succeeded.
   */
  private ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull TextView btAlias,
      @NonNull RelativeLayout btBack, @NonNull TextView btLogin, @NonNull ShapeTextView btSubmit,
      @NonNull ShapeImageView ivTx, @NonNull ImageView ivVip, @NonNull RecyclerView rvPrice,
      @NonNull ShapeTextView sllSubmit, @NonNull TextView tvLoginDescribe,
      @NonNull TextView tvRmb) {
    this.rootView = rootView;
    this.btAlias = btAlias;
    this.btBack = btBack;
    this.btLogin = btLogin;
    this.btSubmit = btSubmit;
    this.ivTx = ivTx;
    this.ivVip = ivVip;
    this.rvPrice = rvPrice;
    this.sllSubmit = sllSubmit;
    this.tvLoginDescribe = tvLoginDescribe;
    this.tvRmb = tvRmb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params. Attaching is done
    // separately below, so bind always receives the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID just tried. For example, if bt_alias and bt_back are found but bt_login is not,
    // the break leaves id set to R.id.bt_login, and the thrown message ends with that resource's
    // full name.
    missingId: {
      id = R.id.bt_alias;
      TextView btAlias = rootView.findViewById(id);
      if (btAlias == null) {
        break missingId;
      }

      id = R.id.bt_back;
      RelativeLayout btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_login;
      TextView btLogin = rootView.findViewById(id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      ShapeTextView btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.iv_tx;
      ShapeImageView ivTx = rootView.findViewById(id);
      if (ivTx == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rvPrice;
      RecyclerView rvPrice = rootView.findViewById(id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.sllSubmit;
      ShapeTextView sllSubmit = rootView.findViewById(id);
      if (sllSubmit == null) {
        break missingId;
      }

      id = R.id.tv_login_describe;
      TextView tvLoginDescribe = rootView.findViewById(id);
      if (tvLoginDescribe == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = rootView.findViewById(id);
      if (tvRmb == null) {
        break missingId;
      }

      return new ActivityVipBinding((LinearLayout) rootView, btAlias, btBack, btLogin, btSubmit,
          ivTx, ivVip, rvPrice, sllSubmit, tvLoginDescribe, tvRmb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
