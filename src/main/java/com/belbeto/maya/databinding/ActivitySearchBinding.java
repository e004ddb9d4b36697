/*
 * Wraps the activity_search layout, a LinearLayout root with a close image, a dismiss text, a
 * search EditText and a result RecyclerView, in typed fields. inflate builds the tree and passes
 * it to bind. bind checks the views in declaration order and throws, naming the first one that is
 * missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belbeto.maya.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final TextView btDismiss;

  /**
   * Typed as EditText, so the view found under et_search must be an EditText or subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvSearch;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView btClose,
      @NonNull TextView btDismiss, @NonNull EditText etSearch, @NonNull RecyclerView rvSearch) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btDismiss = btDismiss;
    this.etSearch = etSearch;
    this.rvSearch = rvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than the parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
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

      // This id constant is read from com.m7.imkfsdk.R, not this app's R. The lookup succeeds only
      // if the layout's view carries that same id value. If it does not, the error message names
      // whatever resource that value resolves to.
      id = com.m7.imkfsdk.R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all lookups have passed.
      return new ActivitySearchBinding((LinearLayout) rootView, btClose, btDismiss, etSearch,
          rvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
