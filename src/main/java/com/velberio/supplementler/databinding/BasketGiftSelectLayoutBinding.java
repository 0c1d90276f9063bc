/*
 * Binds basket_gift_select_layout, a ConstraintLayout root with a close button, title and
 * explanation texts, three gift step images with their texts, a progress bar, a tab strip, a pager
 * and a gift item container. inflate produces the view tree and passes it to bind. bind resolves
 * all thirteen child views in a fixed order and builds the binding only when each one is found. A
 * missing view stops the lookups and raises a NullPointerException with that view's resource name.
 * The binding itself does not link tabs to viewPager2 or fill giftItemsLayout.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velberio.supplementler.R;
import com.google.android.material.tabs.TabLayout;

public final class BasketGiftSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView explainText;

  @NonNull
  public final TextView firstGiftText;

  @NonNull
  public final ImageView firstStepForGift;

  @NonNull
  public final LinearLayout giftItemsLayout;

  /**
   * ProgressBar found by the loyaltyProgress ID. Its progress value is not set here.
   */
  @NonNull
  public final ProgressBar loyaltyProgress;

  @NonNull
  public final TextView secondGiftText;

  @NonNull
  public final ImageView secondStepForGift;

  /**
   * A Material Components TabLayout. It and viewPager2 are held as separate references, and
   * nothing in this class connects them.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView thirdGiftText;

  @NonNull
  public final ImageView thirdStepForGift;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private so that instances come only from bind, which guarantees that every argument is a
   * non-null view found under the root.
   */
  private BasketGiftSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView explainText,
      @NonNull TextView firstGiftText, @NonNull ImageView firstStepForGift,
      @NonNull LinearLayout giftItemsLayout, @NonNull ProgressBar loyaltyProgress,
      @NonNull TextView secondGiftText, @NonNull ImageView secondStepForGift,
      @NonNull TabLayout tabs, @NonNull TextView thirdGiftText,
      @NonNull ImageView thirdStepForGift, @NonNull TextView title,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.explainText = explainText;
    this.firstGiftText = firstGiftText;
    this.firstStepForGift = firstStepForGift;
    this.giftItemsLayout = giftItemsLayout;
    this.loyaltyProgress = loyaltyProgress;
    this.secondGiftText = secondGiftText;
    this.secondStepForGift = secondStepForGift;
    this.tabs = tabs;
    this.thirdGiftText = thirdGiftText;
    this.thirdStepForGift = thirdStepForGift;
    this.title = title;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketGiftSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketGiftSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.basket_gift_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketGiftSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical ID order and stop at the first miss. id is assigned before each
    // search, so the break leaves it naming the missing view. For example, if tabs is absent, the
    // first eight views are found, id stays R.id.tabs, and the last four are never looked up.
    missingId: {
      id = R.id.closeButton;
      // findChildViewById searches the views under rootView, so a matching ID elsewhere in the
      // window is not picked up.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.explainText;
      TextView explainText = ViewBindings.findChildViewById(rootView, id);
      if (explainText == null) {
        break missingId;
      }

      id = R.id.firstGiftText;
      TextView firstGiftText = ViewBindings.findChildViewById(rootView, id);
      if (firstGiftText == null) {
        break missingId;
      }

      id = R.id.firstStepForGift;
      ImageView firstStepForGift = ViewBindings.findChildViewById(rootView, id);
      if (firstStepForGift == null) {
        break missingId;
      }

      id = R.id.giftItemsLayout;
      LinearLayout giftItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftItemsLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyProgress;
      ProgressBar loyaltyProgress = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyProgress == null) {
        break missingId;
      }

      id = R.id.secondGiftText;
      TextView secondGiftText = ViewBindings.findChildViewById(rootView, id);
      if (secondGiftText == null) {
        break missingId;
      }

      id = R.id.secondStepForGift;
      ImageView secondStepForGift = ViewBindings.findChildViewById(rootView, id);
      if (secondStepForGift == null) {
        break missingId;
      }

      id = R.id.tabs;
      // findChildViewById is generic, so the declared type here sets the expected class, and a
      // view under this ID of an unrelated class throws ClassCastException at this assignment.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.thirdGiftText;
      TextView thirdGiftText = ViewBindings.findChildViewById(rootView, id);
      if (thirdGiftText == null) {
        break missingId;
      }

      id = R.id.thirdStepForGift;
      ImageView thirdStepForGift = ViewBindings.findChildViewById(rootView, id);
      if (thirdStepForGift == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Only reached after all thirteen lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new BasketGiftSelectLayoutBinding((ConstraintLayout) rootView, closeButton,
          explainText, firstGiftText, firstStepForGift, giftItemsLayout, loyaltyProgress,
          secondGiftText, secondStepForGift, tabs, thirdGiftText, thirdStepForGift, title,
          viewPager2);
    }
    // Converts the numeric ID captured at the failed lookup into its resource name for a readable
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
