/*
 * Gives typed references to the children of the activity_conversion layout. These are two
 * ShapeLinearLayout buttons, a text button, a back image, a title bar and its text. Either inflate
 * overload builds the layout and passes its root to bind. bind checks the six required children in
 * order, then calls the private constructor. getRoot returns the view bind received.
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
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbeto.maya.R;

public final class ActivityConversionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and btCdr are typed as ShapeLinearLayout. The layout must use that class, or a
   * subclass, under these ids, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout btAi;

  @NonNull
  public final ShapeLinearLayout btCdr;

  @NonNull
  public final TextView btRecord;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private. Every argument has been null-checked in bind.
   */
  private ActivityConversionBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout btAi, @NonNull ShapeLinearLayout btCdr,
      @NonNull TextView btRecord, @NonNull ImageView imgBtnBack,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAi = btAi;
    this.btCdr = btCdr;
    this.btRecord = btRecord;
    this.imgBtnBack = imgBtnBack;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only. Attaching is done below, and only when requested.
    View root = inflater.inflate(R.layout.activity_conversion, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id naming the missing view. For
    // example, if bt_record is absent, bt_ai and bt_cdr are found and bt_record is reported.
    missingId: {
      id = R.id.bt_ai;
      ShapeLinearLayout btAi = rootView.findViewById(id);
      if (btAi == null) {
        break missingId;
      }

      id = R.id.bt_cdr;
      ShapeLinearLayout btCdr = rootView.findViewById(id);
      if (btCdr == null) {
        break missingId;
      }

      id = R.id.bt_record;
      TextView btRecord = rootView.findViewById(id);
      if (btRecord == null) {
        break missingId;
      }

      id = R.id.img_btn_back;
      ImageView imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and anything else throws ClassCastException.
      return new ActivityConversionBinding((LinearLayout) rootView, btAi, btCdr, btRecord,
          imgBtnBack, rlTitle, tvTitle);
    }
    // The resource name of the failed id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
