/*
 * Gives typed access to the activity_conversion_file layout: a RecyclerView and an included title
 * bar. The title bar is exposed as a nested BaseTitleBinding rather than as a plain view.
 * Inflating passes the root to bind. bind finds the list, then finds the include's root and binds
 * it in turn. Only then does it build the object.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belbeto.maya.R;
import com.dalbelia.basemodule.databinding.BaseTitleBinding;

public final class ActivityConversionFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFile;

  /**
   * This holds a binding, not a View, so the title's children are reached through it.
   */
  @NonNull
  public final BaseTitleBinding top;

  private ActivityConversionFileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFile, @NonNull BaseTitleBinding top) {
    this.rootView = rootView;
    this.rvFile = rvFile;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversionFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversionFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_conversion_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversionFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_file;
      RecyclerView rvFile = rootView.findViewById(id);
      if (rvFile == null) {
        break missingId;
      }

      // This id comes from com.moor.imkf.R, not com.belbeto.maya.R, and the include in the layout
      // must carry it.
      id = com.moor.imkf.R.id.top;
      // The include is found as a plain View, because its contents are bound separately just
      // below.
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }
      // The included root is handed to the title's own bind, and the result is stored instead of
      // the view.
      BaseTitleBinding binding_top = BaseTitleBinding.bind(top);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityConversionFileBinding((LinearLayout) rootView, rvFile, binding_top);
    }
    // If either lookup failed, id names that view, including the top id from the other R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
