/*
 * Keeps typed references to the five children of the variant_item layout, under a ConstraintLayout
 * root. Both inflate methods funnel into bind, which finds each child by id and either returns a
 * fully populated instance or throws an exception naming the first missing id.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VariantItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout; bind casts its argument to that type once all five child lookups
   * have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lytVariantDiscount;

  @NonNull
  public final TextView txtVariantDiscount;

  @NonNull
  public final TextView txtVariantDiscountLabel;

  @NonNull
  public final CircleImageView variantImage;

  @NonNull
  public final TextView variantName;

  private VariantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lytVariantDiscount, @NonNull TextView txtVariantDiscount,
      @NonNull TextView txtVariantDiscountLabel, @NonNull CircleImageView variantImage,
      @NonNull TextView variantName) {
    this.rootView = rootView;
    this.lytVariantDiscount = lytVariantDiscount;
    this.txtVariantDiscount = txtVariantDiscount;
    this.txtVariantDiscountLabel = txtVariantDiscountLabel;
    this.variantImage = variantImage;
    this.variantName = variantName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VariantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so that the returned root is the item itself, then
   * attaches it by hand when asked. Passing attachToParent true requires a non-null parent.
   */
  @NonNull
  public static VariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.variant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is lytVariantDiscount, txtVariantDiscount, txtVariantDiscountLabel, variantImage,
   * variantName. The first null result ends the search and is the only id named in the error.
   */
  @NonNull
  public static VariantItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.lytVariantDiscount;
      LinearLayout lytVariantDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lytVariantDiscount == null) {
        break missingId;
      }

      id = R.id.txtVariantDiscount;
      TextView txtVariantDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtVariantDiscount == null) {
        break missingId;
      }

      id = R.id.txtVariantDiscountLabel;
      TextView txtVariantDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtVariantDiscountLabel == null) {
        break missingId;
      }

      id = R.id.variantImage;
      // The lookup is generic, so if a view of another type holds this id, the assignment fails
      // with ClassCastException rather than with the missing-view error.
      CircleImageView variantImage = ViewBindings.findChildViewById(rootView, id);
      if (variantImage == null) {
        break missingId;
      }

      id = R.id.variantName;
      TextView variantName = ViewBindings.findChildViewById(rootView, id);
      if (variantName == null) {
        break missingId;
      }

      return new VariantItemBinding((ConstraintLayout) rootView, lytVariantDiscount,
          txtVariantDiscount, txtVariantDiscountLabel, variantImage, variantName);
    }
    // id still holds the failing resource id, which getResourceName turns into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
