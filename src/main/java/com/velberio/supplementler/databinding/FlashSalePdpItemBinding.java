/*
 * Binds the product-page flash-sale layout: a ConstraintLayout root with one image, two title
 * texts, a time layout, and an hour, minute and second layout, each with its text. It holds the
 * same views as FlashSaleItemBinding except closeButtonForFlashSale, so bind succeeds on a layout
 * without that view. inflate builds the view tree and passes its root to bind. bind checks each
 * child by id and throws on the first one missing.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class FlashSalePdpItemBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flashSaleImage;

  @NonNull
  public final LinearLayout hourLayout;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final LinearLayout minuteLayout;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout secondsLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * Private, so every instance comes from bind after all ten children have been found.
   */
  private FlashSalePdpItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flashSaleImage, @NonNull LinearLayout hourLayout,
      @NonNull TextView hourText, @NonNull LinearLayout minuteLayout,
      @NonNull TextView minuteText, @NonNull TextView secondText,
      @NonNull LinearLayout secondsLayout, @NonNull LinearLayout timeLayout,
      @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.flashSaleImage = flashSaleImage;
    this.hourLayout = hourLayout;
    this.hourText = hourText;
    this.minuteLayout = minuteLayout;
    this.minuteText = minuteText;
    this.secondText = secondText;
    this.secondsLayout = secondsLayout;
    this.timeLayout = timeLayout;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashSalePdpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashSalePdpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies fitting layout params, while false defers attaching to the step
    // below so it happens at most once.
    View root = inflater.inflate(R.layout.flash_sale_pdp_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashSalePdpItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Children are checked in this order. If both hourText and title1 are absent, the exception
    // names hourText, because it is reached first.
    missingId: {
      id = R.id.flashSaleImage;
      ImageView flashSaleImage = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleImage == null) {
        break missingId;
      }

      id = R.id.hourLayout;
      LinearLayout hourLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourLayout == null) {
        break missingId;
      }

      id = R.id.hourText;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.minuteLayout;
      LinearLayout minuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (minuteLayout == null) {
        break missingId;
      }

      id = R.id.minuteText;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.secondsLayout;
      LinearLayout secondsLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondsLayout == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FlashSalePdpItemBinding((ConstraintLayout) rootView, flashSaleImage, hourLayout,
          hourText, minuteLayout, minuteText, secondText, secondsLayout, timeLayout, title1, title2);
    }
    // Turns the numeric id into its full resource name, so a missing secondText gives a message
    // ending in id/secondText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
