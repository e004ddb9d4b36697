/*
 * Maps the activity_login layout to seven typed fields under a RelativeLayout root. bind looks up
 * backBt, bt_cb, bt_login, cb_agree, ll_bt, tvYhxy and tvYszc in that order. It stops at the first
 * absent id and throws with that id's resource name; otherwise it passes all seven views to the
 * private constructor. inflate inflates first and then delegates to bind.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbeto.maya.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout, not an image view; listeners set on it cover the whole container.
   */
  @NonNull
  public final RelativeLayout backBt;

  @NonNull
  public final ImageView btCb;

  /**
   * Must be a ShapeLinearLayout in the XML, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout btLogin;

  /**
   * This class neither stores nor observes the checked state; callers read it from the CheckBox.
   */
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout llBt;

  @NonNull
  public final TextView tvYhxy;

  @NonNull
  public final TextView tvYszc;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout backBt,
      @NonNull ImageView btCb, @NonNull ShapeLinearLayout btLogin, @NonNull CheckBox cbAgree,
      @NonNull LinearLayout llBt, @NonNull TextView tvYhxy, @NonNull TextView tvYszc) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.btCb = btCb;
    this.btLogin = btLogin;
    this.cbAgree = cbAgree;
    this.llBt = llBt;
    this.tvYhxy = tvYhxy;
    this.tvYszc = tvYszc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root element are not applied.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view that was absent.
    missingId: {
      id = R.id.backBt;
      RelativeLayout backBt = rootView.findViewById(id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.bt_cb;
      ImageView btCb = rootView.findViewById(id);
      if (btCb == null) {
        break missingId;
      }

      id = R.id.bt_login;
      ShapeLinearLayout btLogin = rootView.findViewById(id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.ll_bt;
      LinearLayout llBt = rootView.findViewById(id);
      if (llBt == null) {
        break missingId;
      }

      id = R.id.tvYhxy;
      TextView tvYhxy = rootView.findViewById(id);
      if (tvYhxy == null) {
        break missingId;
      }

      id = R.id.tvYszc;
      TextView tvYszc = rootView.findViewById(id);
      if (tvYszc == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, backBt, btCb, btLogin, cbAgree,
          llBt, tvYhxy, tvYszc);
    }
    // If cb_agree is the first view missing, id equals R.id.cb_agree and the message ends with
    // id/cb_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
