/*
 * Binds the child views of the act_obj_dae_preview_set layout to typed final fields, so callers
 * can reach them without repeated lookups. A caller either calls inflate, which inflates the
 * layout, optionally adds it to a parent and then delegates to bind, or passes an existing root
 * straight to bind. bind looks up each required view by id in a fixed order and builds an instance
 * only when all of them are found. The first missing view stops the lookups and raises a
 * NullPointerException naming its resource. Instances are fixed after construction and hold no
 * other state.
 */
package org.bribevik.android_3d_model_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;

import org.bribevik.android_3d_model_engine.R;

/**
 * Holds one reference per required child view of the inflated layout, plus the root. Every field
 * is final and set once in the private constructor, so an instance can only come from inflate or
 * bind, which never pass a null view.
 */
public final class ActObjDaePreviewSetBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayoutCompat, so the layout's
   * top-level element must be of that type or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The public fields map one to one onto layout ids; renaming or retyping an id in the layout
   * means changing the field, the constructor parameter and the matching lookup in bind together.
   */
  @NonNull
  public final ShapeTextView btSave;

  @NonNull
  public final ImageView imgAutoRotation;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final ImageView imgFps;

  @NonNull
  public final ImageView imgFullPreview;

  @NonNull
  public final LinearLayoutCompat llImageModel;

  @NonNull
  public final LinearLayoutCompat llTexturesModel;

  @NonNull
  public final ShapeTextView rBtnBackGroundBlack;

  @NonNull
  public final ShapeTextView rBtnBackGroundWhite;

  @NonNull
  public final ShapeTextView rBtnLightClose;

  @NonNull
  public final ShapeTextView rBtnLightMove;

  @NonNull
  public final ShapeTextView rBtnLightStop;

  @NonNull
  public final ShapeTextView rBtnTextures;

  @NonNull
  public final ShapeTextView rBtnTexturesAll;

  @NonNull
  public final ShapeTextView rBtnTexturesColor;

  @NonNull
  public final ShapeTextView rBtnWireframeLine;

  @NonNull
  public final ShapeTextView rBtnWireframePoint;

  @NonNull
  public final ShapeTextView rBtnWireframeSkeleton;

  @NonNull
  public final LinearLayout rgBackGround;

  @NonNull
  public final LinearLayout rgLight;

  @NonNull
  public final LinearLayout rgTextures;

  @NonNull
  public final LinearLayout rgWireframe;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * txms and xrms are held only as plain View, so callers get no type-specific methods on them
   * without a cast.
   */
  @NonNull
  public final View txms;

  @NonNull
  public final View xrms;

  /**
   * Private so that instances come only from bind after every lookup has succeeded. The argument
   * order in bind must match this parameter list exactly, because several neighbouring parameters
   * share a type (for example the ShapeTextView buttons), and a swap would still compile.
   */
  private ActObjDaePreviewSetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeTextView btSave, @NonNull ImageView imgAutoRotation,
      @NonNull ImageView imgBtnBack, @NonNull ImageView imgFps, @NonNull ImageView imgFullPreview,
      @NonNull LinearLayoutCompat llImageModel, @NonNull LinearLayoutCompat llTexturesModel,
      @NonNull ShapeTextView rBtnBackGroundBlack, @NonNull ShapeTextView rBtnBackGroundWhite,
      @NonNull ShapeTextView rBtnLightClose, @NonNull ShapeTextView rBtnLightMove,
      @NonNull ShapeTextView rBtnLightStop, @NonNull ShapeTextView rBtnTextures,
      @NonNull ShapeTextView rBtnTexturesAll, @NonNull ShapeTextView rBtnTexturesColor,
      @NonNull ShapeTextView rBtnWireframeLine, @NonNull ShapeTextView rBtnWireframePoint,
      @NonNull ShapeTextView rBtnWireframeSkeleton, @NonNull LinearLayout rgBackGround,
      @NonNull LinearLayout rgLight, @NonNull LinearLayout rgTextures,
      @NonNull LinearLayout rgWireframe, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull View txms, @NonNull View xrms) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.imgAutoRotation = imgAutoRotation;
    this.imgBtnBack = imgBtnBack;
    this.imgFps = imgFps;
    this.imgFullPreview = imgFullPreview;
    this.llImageModel = llImageModel;
    this.llTexturesModel = llTexturesModel;
    this.rBtnBackGroundBlack = rBtnBackGroundBlack;
    this.rBtnBackGroundWhite = rBtnBackGroundWhite;
    this.rBtnLightClose = rBtnLightClose;
    this.rBtnLightMove = rBtnLightMove;
    this.rBtnLightStop = rBtnLightStop;
    this.rBtnTextures = rBtnTextures;
    this.rBtnTexturesAll = rBtnTexturesAll;
    this.rBtnTexturesColor = rBtnTexturesColor;
    this.rBtnWireframeLine = rBtnWireframeLine;
    this.rBtnWireframePoint = rBtnWireframePoint;
    this.rBtnWireframeSkeleton = rBtnWireframeSkeleton;
    this.rgBackGround = rgBackGround;
    this.rgLight = rgLight;
    this.rgTextures = rgTextures;
    this.rgWireframe = rgWireframe;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.txms = txms;
    this.xrms = xrms;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayoutCompat rather than the
   * plain View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attachment, so the root's layout_*
   * attributes from XML are not resolved against any container.
   */
  @NonNull
  public static ActObjDaePreviewSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and wraps it; when attachToParent is true, parent must be non-null,
   * because the view is added to it by hand.
   */
  @NonNull
  public static ActObjDaePreviewSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent; with true
    // it would return parent, and bind would then search and cast the wrong view. The parent is
    // still supplied so that the root's layout params are generated for that container type.
    View root = inflater.inflate(R.layout.act_obj_dae_preview_set, parent, false);
    // Attaching after inflation keeps root pointing at the layout itself while giving the same end
    // state as inflating with attachment on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view tree; findViewById searches rootView and its descendants, so
   * every required view must lie inside it.
   */
  @NonNull
  public static ActObjDaePreviewSetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor call and
    // falls through to the error path with id still holding the failing resource id.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; if both bt_save and tvTitle
      // were absent, only bt_save would be reported.
      id = R.id.bt_save;
      ShapeTextView btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.imgAutoRotation;
      ImageView imgAutoRotation = rootView.findViewById(id);
      if (imgAutoRotation == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageView imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgFps;
      ImageView imgFps = rootView.findViewById(id);
      if (imgFps == null) {
        break missingId;
      }

      id = R.id.imgFullPreview;
      ImageView imgFullPreview = rootView.findViewById(id);
      if (imgFullPreview == null) {
        break missingId;
      }

      id = R.id.llImageModel;
      LinearLayoutCompat llImageModel = rootView.findViewById(id);
      if (llImageModel == null) {
        break missingId;
      }

      id = R.id.llTexturesModel;
      LinearLayoutCompat llTexturesModel = rootView.findViewById(id);
      if (llTexturesModel == null) {
        break missingId;
      }

      id = R.id.rBtnBackGroundBlack;
      ShapeTextView rBtnBackGroundBlack = rootView.findViewById(id);
      if (rBtnBackGroundBlack == null) {
        break missingId;
      }

      id = R.id.rBtnBackGroundWhite;
      ShapeTextView rBtnBackGroundWhite = rootView.findViewById(id);
      if (rBtnBackGroundWhite == null) {
        break missingId;
      }

      id = R.id.rBtnLightClose;
      ShapeTextView rBtnLightClose = rootView.findViewById(id);
      if (rBtnLightClose == null) {
        break missingId;
      }

      id = R.id.rBtnLightMove;
      ShapeTextView rBtnLightMove = rootView.findViewById(id);
      if (rBtnLightMove == null) {
        break missingId;
      }

      id = R.id.rBtnLightStop;
      ShapeTextView rBtnLightStop = rootView.findViewById(id);
      if (rBtnLightStop == null) {
        break missingId;
      }

      id = R.id.rBtnTextures;
      ShapeTextView rBtnTextures = rootView.findViewById(id);
      if (rBtnTextures == null) {
        break missingId;
      }

      id = R.id.rBtnTexturesAll;
      ShapeTextView rBtnTexturesAll = rootView.findViewById(id);
      if (rBtnTexturesAll == null) {
        break missingId;
      }

      id = R.id.rBtnTexturesColor;
      ShapeTextView rBtnTexturesColor = rootView.findViewById(id);
      if (rBtnTexturesColor == null) {
        break missingId;
      }

      id = R.id.rBtnWireframeLine;
      ShapeTextView rBtnWireframeLine = rootView.findViewById(id);
      if (rBtnWireframeLine == null) {
        break missingId;
      }

      id = R.id.rBtnWireframePoint;
      ShapeTextView rBtnWireframePoint = rootView.findViewById(id);
      if (rBtnWireframePoint == null) {
        break missingId;
      }

      id = R.id.rBtnWireframeSkeleton;
      ShapeTextView rBtnWireframeSkeleton = rootView.findViewById(id);
      if (rBtnWireframeSkeleton == null) {
        break missingId;
      }

      id = R.id.rgBackGround;
      LinearLayout rgBackGround = rootView.findViewById(id);
      if (rgBackGround == null) {
        break missingId;
      }

      id = R.id.rgLight;
      LinearLayout rgLight = rootView.findViewById(id);
      if (rgLight == null) {
        break missingId;
      }

      id = R.id.rgTextures;
      LinearLayout rgTextures = rootView.findViewById(id);
      if (rgTextures == null) {
        break missingId;
      }

      id = R.id.rgWireframe;
      LinearLayout rgWireframe = rootView.findViewById(id);
      if (rgWireframe == null) {
        break missingId;
      }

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

      id = R.id.txms;
      View txms = rootView.findViewById(id);
      if (txms == null) {
        break missingId;
      }

      id = R.id.xrms;
      View xrms = rootView.findViewById(id);
      if (xrms == null) {
        break missingId;
      }

      // Reached only when all 26 lookups have returned non-null views; the cast requires the root
      // to be a LinearLayoutCompat.
      return new ActObjDaePreviewSetBinding((LinearLayoutCompat) rootView, btSave, imgAutoRotation,
          imgBtnBack, imgFps, imgFullPreview, llImageModel, llTexturesModel, rBtnBackGroundBlack,
          rBtnBackGroundWhite, rBtnLightClose, rBtnLightMove, rBtnLightStop, rBtnTextures,
          rBtnTexturesAll, rBtnTexturesColor, rBtnWireframeLine, rBtnWireframePoint,
          rBtnWireframeSkeleton, rgBackGround, rgLight, rgTextures, rgWireframe, tvRight, tvTitle,
          txms, xrms);
    }
    // Resolves the numeric id to its full resource name in package:type/entry form, so the message
    // names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of a null return, so callers
    // never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
