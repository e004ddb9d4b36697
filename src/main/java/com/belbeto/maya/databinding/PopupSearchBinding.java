/*
 * Binds the popup_search layout, with a plain LinearLayout root, to a close image, a dismiss text
 * and a search EditText. inflate builds the tree and passes the root to bind. bind finds the three
 * views in field order and builds the binding, or throws NullPointerException naming the first
 * absent id.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbeto.maya.R;

public final class PopupSearchBinding implements ViewBinding {
  /**
   * Typed as a plain LinearLayout because bind casts the root to that type. A root of any other
   * type fails that cast with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final TextView btDismiss;

  @NonNull
  public final EditText etSearch;

  private PopupSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView btClose,
      @NonNull TextView btDismiss, @NonNull EditText etSearch) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btDismiss = btDismiss;
    this.etSearch = etSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.popup_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_close;
      ImageView btClose = rootView.findViewById(id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_dismiss;
      TextView btDismiss = rootView.findViewById(id);
      if (btDismiss == null) {
        break missingId;
      }

      // This id comes from com.m7.imkfsdk.R rather than the app's own R class. The lookup succeeds
      // only if the search field in popup_search carries that same id value.
      id = com.m7.imkfsdk.R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new PopupSearchBinding((LinearLayout) rootView, btClose, btDismiss, etSearch);
    }
    // id still holds the value of the failed lookup, including the imkfsdk one, and is resolved
    // through the root's resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
