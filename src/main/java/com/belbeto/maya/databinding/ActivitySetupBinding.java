/*
 * Wraps the activity_setup layout, a LinearLayout root with several clickable rows and an embedded
 * title bar, in typed fields. inflate builds the tree and passes it to bind, which finds each row
 * by id and throws, naming the first one that is missing. The title bar is not kept as a plain
 * view: the view found under the top id is handed to BaseTitleBinding.bind, and the resulting
 * nested binding is stored. Its inner views are therefore reached through top rather than through
 * fields of this class.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbeto.maya.R;
import com.dalbelia.basemodule.databinding.BaseTitleBinding;

public final class ActivitySetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btHp;

  @NonNull
  public final LinearLayout btLoginOut;

  @NonNull
  public final LinearLayout btShare;

  @NonNull
  public final LinearLayout btTcLogin;

  @NonNull
  public final LinearLayout btUpdate;

  @NonNull
  public final LinearLayout llLogin;

  /**
   * A nested binding rather than a view: its root is the view found under the top id, and its
   * inner views are reached as fields of this object.
   */
  @NonNull
  public final BaseTitleBinding top;

  private ActivitySetupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btHp,
      @NonNull LinearLayout btLoginOut, @NonNull LinearLayout btShare,
      @NonNull LinearLayout btTcLogin, @NonNull LinearLayout btUpdate,
      @NonNull LinearLayout llLogin, @NonNull BaseTitleBinding top) {
    this.rootView = rootView;
    this.btHp = btHp;
    this.btLoginOut = btLoginOut;
    this.btShare = btShare;
    this.btTcLogin = btTcLogin;
    this.btUpdate = btUpdate;
    this.llLogin = llLogin;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view for bind; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_hp;
      LinearLayout btHp = rootView.findViewById(id);
      if (btHp == null) {
        break missingId;
      }

      id = R.id.bt_loginOut;
      LinearLayout btLoginOut = rootView.findViewById(id);
      if (btLoginOut == null) {
        break missingId;
      }

      id = R.id.bt_share;
      LinearLayout btShare = rootView.findViewById(id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.bt_tcLogin;
      LinearLayout btTcLogin = rootView.findViewById(id);
      if (btTcLogin == null) {
        break missingId;
      }

      id = R.id.bt_update;
      LinearLayout btUpdate = rootView.findViewById(id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      // The id constant is read from com.moor.imkf.R rather than this app's R, so the included
      // title view must carry that same id value for this lookup to succeed.
      id = com.moor.imkf.R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }
      // Delegates checking of the title bar's inner views to the nested binding; any exception it
      // throws propagates unchanged instead of becoming this method's missing-id message.
      BaseTitleBinding binding_top = BaseTitleBinding.bind(top);

      // The root must be a LinearLayout, else ClassCastException after all lookups have passed.
      return new ActivitySetupBinding((LinearLayout) rootView, btHp, btLoginOut, btShare,
          btTcLogin, btUpdate, llLogin, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
