/*
 * Binds the shape item layout, which has the same structure as the color item: a
 * LinearLayoutCompat root with one TextView whose ID is itemView. inflate builds the view
 * unattached, adds it to the parent if asked, and passes it to bind. bind either returns a binding
 * with a non-null itemView or throws a NullPointerException naming the missing resource.
 */
package com.dalbelia.pdflibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalbelia.pdflibrary.R;

public final class ItemShapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView itemView;

  private ItemShapeBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShapeBinding bind(@NonNull View rootView) {
    int id = R.id.itemView;
    TextView itemView = rootView.findViewById(id);
    if (itemView == null) {
      // The numeric ID is turned into its resource name so the error identifies the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must really be a LinearLayoutCompat, or this cast throws ClassCastException.
    return new ItemShapeBinding((LinearLayoutCompat) rootView, itemView);
  }
}
