/*
 * Gives typed access to the views of the loyalty_program_checkout layout, so callers need no
 * findViewById calls of their own. Callers either inflate the layout with one of the two inflate
 * methods or pass an already inflated root to bind. Both routes end in bind, which looks up each
 * required child by ID and builds the instance through the private constructor. If any child is
 * absent, bind throws rather than return a partly filled binding, so every public field is
 * non-null once an instance exists. The root is kept private and is reached through getRoot.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class LoyaltyProgramCheckoutBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. It is typed as ConstraintLayout because bind casts
   * the view it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discount0;

  @NonNull
  public final ImageView discount0Img;

  @NonNull
  public final TextView discount10;

  @NonNull
  public final ImageView discount10Img;

  /**
   * This field is filled from R.id.discount_2_5, so the field name drops the underscore between
   * the digits. discount75 below comes from R.id.discount_7_5 in the same way.
   */
  @NonNull
  public final TextView discount25;

  @NonNull
  public final ImageView discount25Img;

  @NonNull
  public final TextView discount5;

  @NonNull
  public final ImageView discount5Img;

  @NonNull
  public final TextView discount75;

  @NonNull
  public final ImageView discount75Img;

  @NonNull
  public final TextView loyaltyInfoText;

  @NonNull
  public final ProgressBar loyaltyProgress;

  /**
   * This is a ConstraintLayout nested below the root and found by ID like the other children. It
   * is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout loyaltyProgressLayout;

  @NonNull
  public final TextView loyaltyTitle;

  private LoyaltyProgramCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discount0, @NonNull ImageView discount0Img, @NonNull TextView discount10,
      @NonNull ImageView discount10Img, @NonNull TextView discount25,
      @NonNull ImageView discount25Img, @NonNull TextView discount5, @NonNull ImageView discount5Img,
      @NonNull TextView discount75, @NonNull ImageView discount75Img,
      @NonNull TextView loyaltyInfoText, @NonNull ProgressBar loyaltyProgress,
      @NonNull ConstraintLayout loyaltyProgressLayout, @NonNull TextView loyaltyTitle) {
    this.rootView = rootView;
    this.discount0 = discount0;
    this.discount0Img = discount0Img;
    this.discount10 = discount10;
    this.discount10Img = discount10Img;
    this.discount25 = discount25;
    this.discount25Img = discount25Img;
    this.discount5 = discount5;
    this.discount5Img = discount5Img;
    this.discount75 = discount75;
    this.discount75Img = discount75Img;
    this.loyaltyInfoText = loyaltyInfoText;
    this.loyaltyProgress = loyaltyProgress;
    this.loyaltyProgressLayout = loyaltyProgressLayout;
    this.loyaltyTitle = loyaltyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent, so the root gets no layout params from one and is not attached
   * anywhere. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LoyaltyProgramCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyProgramCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A non-null parent can still supply
    // layout params. Attaching is done by hand below, only when the caller asks for it.
    View root = inflater.inflate(R.layout.loyalty_program_checkout, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout. Otherwise the cast in the return statement
   * throws ClassCastException, even when every child is found.
   */
  @NonNull
  public static LoyaltyProgramCheckoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so breaking out of this labeled block leaves id
    // naming the view that was not found. Lookups run in field order and stop at the first miss,
    // so only one missing ID is reported even if several are absent.
    missingId: {
      id = R.id.discount_0;
      // findChildViewById searches the views below rootView, not rootView itself. It returns null
      // when nothing matches, and that null is what each check tests.
      TextView discount0 = ViewBindings.findChildViewById(rootView, id);
      if (discount0 == null) {
        break missingId;
      }

      id = R.id.discount_0_img;
      ImageView discount0Img = ViewBindings.findChildViewById(rootView, id);
      if (discount0Img == null) {
        break missingId;
      }

      id = R.id.discount_10;
      TextView discount10 = ViewBindings.findChildViewById(rootView, id);
      if (discount10 == null) {
        break missingId;
      }

      id = R.id.discount_10_img;
      ImageView discount10Img = ViewBindings.findChildViewById(rootView, id);
      if (discount10Img == null) {
        break missingId;
      }

      id = R.id.discount_2_5;
      TextView discount25 = ViewBindings.findChildViewById(rootView, id);
      if (discount25 == null) {
        break missingId;
      }

      id = R.id.discount_2_5_img;
      ImageView discount25Img = ViewBindings.findChildViewById(rootView, id);
      if (discount25Img == null) {
        break missingId;
      }

      id = R.id.discount_5;
      TextView discount5 = ViewBindings.findChildViewById(rootView, id);
      if (discount5 == null) {
        break missingId;
      }

      id = R.id.discount_5_img;
      ImageView discount5Img = ViewBindings.findChildViewById(rootView, id);
      if (discount5Img == null) {
        break missingId;
      }

      id = R.id.discount_7_5;
      TextView discount75 = ViewBindings.findChildViewById(rootView, id);
      if (discount75 == null) {
        break missingId;
      }

      id = R.id.discount_7_5_img;
      ImageView discount75Img = ViewBindings.findChildViewById(rootView, id);
      if (discount75Img == null) {
        break missingId;
      }

      id = R.id.loyaltyInfoText;
      TextView loyaltyInfoText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyInfoText == null) {
        break missingId;
      }

      id = R.id.loyaltyProgress;
      ProgressBar loyaltyProgress = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyProgress == null) {
        break missingId;
      }

      id = R.id.loyaltyProgressLayout;
      ConstraintLayout loyaltyProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyProgressLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyTitle;
      TextView loyaltyTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTitle == null) {
        break missingId;
      }

      // This line is reached only when all fourteen children were found.
      return new LoyaltyProgramCheckoutBinding((ConstraintLayout) rootView, discount0, discount0Img,
          discount10, discount10Img, discount25, discount25Img, discount5, discount5Img, discount75,
          discount75Img, loyaltyInfoText, loyaltyProgress, loyaltyProgressLayout, loyaltyTitle);
    }
    // getResourceName turns the numeric ID into its package-qualified name. For example, if
    // discount_0 is missing, the message ends in ":id/discount_0".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
