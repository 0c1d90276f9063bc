/*
 * Binds the does_not_included_item layout, exposing an ImageView, a TextView and a plain View from
 * a ConstraintLayout root. Both inflate overloads end in bind, which resolves the children in the
 * order image, name, view and stops at the first absent one. Because bind accepts any View, it
 * also works on a root inflated elsewhere, as long as that root is a ConstraintLayout containing
 * all three ids.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class DoesNotIncludedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView specificationImage;

  @NonNull
  public final TextView specificationName;

  /**
   * Typed only as View, so the child with id view is not cast to any widget class, and a view of
   * any class at that id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private DoesNotIncludedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView specificationImage, @NonNull TextView specificationName,
      @NonNull View view) {
    this.rootView = rootView;
    this.specificationImage = specificationImage;
    this.specificationName = specificationName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoesNotIncludedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,  null, false);
  }

  @NonNull
  public static DoesNotIncludedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches this line with a null parent and false. In that case no
    // parent is available to derive layout params from, and the root stays detached.
    View root = inflater.inflate(R.layout.does_not_included_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoesNotIncludedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.specificationImage;
      ImageView specificationImage = ViewBindings.findChildViewById(rootView, id);
      if (specificationImage == null) {
        break missingId;
      }

      id = R.id.specificationName;
      TextView specificationName = ViewBindings.findChildViewById(rootView, id);
      if (specificationName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DoesNotIncludedItemBinding((ConstraintLayout) rootView, specificationImage,
          specificationName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
