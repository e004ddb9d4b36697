/*
 * Binds the preferences layout, with a LinearLayoutCompat root, to fourteen views: four SeekBars
 * named for alpha, red, green and blue, five ImageViews, a color text view, a ScrollView, an inner
 * LinearLayout and two header texts. inflate builds the tree and always passes its root to bind.
 * bind checks each id in field order and returns a binding with every view set, or throws
 * NullPointerException naming the first absent id. Because the lookups run from the root, views
 * nested inside the ScrollView or the inner LinearLayout are found too.
 */
package com.belbeto.maya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.belbeto.maya.R;

public final class PreferencesBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the root to that type. Any other root class
   * fails that cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The four SeekBars are held separately, one per channel name. This class does not link them to
   * each other or to objectColorView.
   */
  @NonNull
  public final SeekBar alphaSeekBar;

  @NonNull
  public final SeekBar blueSeekBar;

  @NonNull
  public final SeekBar greenSeekBar;

  @NonNull
  public final ImageView imgAutoRotation;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final ImageView imgFullPreview;

  @NonNull
  public final ImageView imgShowCoordinate;

  @NonNull
  public final ImageView imgShowGridding;

  @NonNull
  public final LinearLayout mainLinearLayout;

  /**
   * A TextView bound from object_color_view. This binding gives it no behaviour beyond holding the
   * reference.
   */
  @NonNull
  public final TextView objectColorView;

  @NonNull
  public final SeekBar redSeekBar;

  /**
   * The ScrollView is bound as its own field, and views inside it are still looked up from the
   * root by bind.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private PreferencesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SeekBar alphaSeekBar, @NonNull SeekBar blueSeekBar,
      @NonNull SeekBar greenSeekBar, @NonNull ImageView imgAutoRotation,
      @NonNull ImageView imgBtnBack, @NonNull ImageView imgFullPreview,
      @NonNull ImageView imgShowCoordinate, @NonNull ImageView imgShowGridding,
      @NonNull LinearLayout mainLinearLayout, @NonNull TextView objectColorView,
      @NonNull SeekBar redSeekBar, @NonNull ScrollView scroll, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.alphaSeekBar = alphaSeekBar;
    this.blueSeekBar = blueSeekBar;
    this.greenSeekBar = greenSeekBar;
    this.imgAutoRotation = imgAutoRotation;
    this.imgBtnBack = imgBtnBack;
    this.imgFullPreview = imgFullPreview;
    this.imgShowCoordinate = imgShowCoordinate;
    this.imgShowGridding = imgShowGridding;
    this.mainLinearLayout = mainLinearLayout;
    this.objectColorView = objectColorView;
    this.redSeekBar = redSeekBar;
    this.scroll = scroll;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the addView below is the only attach path. Calling with
    // true and a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferencesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break leaves it naming the first absent view in field
    // order. For example, if img_full_preview is missing, the three SeekBars and two images before
    // it are found, and the message names img_full_preview even if red_seek_bar is also absent.
    missingId: {
      id = R.id.alpha_seek_bar;
      SeekBar alphaSeekBar = rootView.findViewById(id);
      if (alphaSeekBar == null) {
        break missingId;
      }

      id = R.id.blue_seek_bar;
      SeekBar blueSeekBar = rootView.findViewById(id);
      if (blueSeekBar == null) {
        break missingId;
      }

      id = R.id.green_seek_bar;
      SeekBar greenSeekBar = rootView.findViewById(id);
      if (greenSeekBar == null) {
        break missingId;
      }

      id = R.id.img_auto_rotation;
      ImageView imgAutoRotation = rootView.findViewById(id);
      if (imgAutoRotation == null) {
        break missingId;
      }

      id = R.id.img_btn_back;
      ImageView imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.img_full_preview;
      ImageView imgFullPreview = rootView.findViewById(id);
      if (imgFullPreview == null) {
        break missingId;
      }

      id = R.id.img_show_coordinate;
      ImageView imgShowCoordinate = rootView.findViewById(id);
      if (imgShowCoordinate == null) {
        break missingId;
      }

      id = R.id.img_show_gridding;
      ImageView imgShowGridding = rootView.findViewById(id);
      if (imgShowGridding == null) {
        break missingId;
      }

      id = R.id.main_linear_layout;
      LinearLayout mainLinearLayout = rootView.findViewById(id);
      if (mainLinearLayout == null) {
        break missingId;
      }

      id = R.id.object_color_view;
      TextView objectColorView = rootView.findViewById(id);
      if (objectColorView == null) {
        break missingId;
      }

      id = R.id.red_seek_bar;
      SeekBar redSeekBar = rootView.findViewById(id);
      if (redSeekBar == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      // These two ids are tvRight and tvTitle in camel case, unlike the underscore ids above, so
      // they must match the layout exactly as written.
      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All fourteen lookups must succeed to reach this line. The cast then throws
      // ClassCastException if the root is not a LinearLayoutCompat.
      return new PreferencesBinding((LinearLayoutCompat) rootView, alphaSeekBar, blueSeekBar,
          greenSeekBar, imgAutoRotation, imgBtnBack, imgFullPreview, imgShowCoordinate,
          imgShowGridding, mainLinearLayout, objectColorView, redSeekBar, scroll, tvRight, tvTitle);
    }
    // The id left by the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
