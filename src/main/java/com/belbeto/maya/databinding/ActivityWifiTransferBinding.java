/*
 * Wraps the activity_wifi_transfer layout, including an embedded title section that gets its own
 * BaseTitleBinding. The tree is inflated without attaching, optionally added to the parent, and
 * then passed to bind. bind resolves each child in order and constructs the object only when all
 * are present. The nested binding is created as soon as its container view is found, before the
 * remaining lookups run.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.belbeto.maya.R;
import com.dalbelia.basemodule.databinding.BaseTitleBinding;

public final class ActivityWifiTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btSubmit;

  @NonNull
  public final LinearLayout llIp;

  /**
   * Holds a binding object, not a View; it is built by BaseTitleBinding.bind from the view found
   * under R.id.top.
   */
  @NonNull
  public final BaseTitleBinding top;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvTitle;

  private ActivityWifiTransferBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btSubmit, @NonNull LinearLayout llIp, @NonNull BaseTitleBinding top,
      @NonNull TextView tvContent, @NonNull TextView tvIp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.llIp = llIp;
    this.top = top;
    this.tvContent = tvContent;
    this.tvIp = tvIp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get layout params. Attachment happens below, so bind
    // gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_wifi_transfer, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiTransferBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bt_submit;
      ShapeTextView btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.llIp;
      LinearLayout llIp = rootView.findViewById(id);
      if (llIp == null) {
        break missingId;
      }

      id = R.id.top;
      // Looked up as a plain View because only the nested binding, not this view, is stored.
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }
      // Runs before tv_content and the later IDs are checked, so anything it throws surfaces ahead
      // of a missing-view error for those IDs.
      BaseTitleBinding binding_top = BaseTitleBinding.bind(top);

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = rootView.findViewById(id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityWifiTransferBinding((LinearLayout) rootView, btSubmit, llIp, binding_top,
          tvContent, tvIp, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
