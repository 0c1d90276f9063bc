/*
 * Binds the subscription_info_first_screen layout and holds 25 typed child views beside its
 * ConstraintLayout root: three discount groups, three info texts, five order counts paired with
 * five progress images, a progress container and bar, and an images layout. inflate creates the
 * tree with the parent's layout params, attaches it only when asked, and always ends in bind. bind
 * looks up each child in a fixed order and builds the binding only if every lookup succeeds. A
 * nested caller can also pass in a view that is already part of a larger tree.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class SubscriptionInfoFirstScreenBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same view that was handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * discount1 has a container and a text only, while discount2 and discount3 each also carry an
   * arrow ImageView. discountArrow is a separate image with no numbered partner.
   */
  @NonNull
  public final RelativeLayout discount1;

  @NonNull
  public final TextView discount1Text;

  @NonNull
  public final RelativeLayout discount2;

  @NonNull
  public final ImageView discount2Arrow;

  @NonNull
  public final TextView discount2Text;

  @NonNull
  public final RelativeLayout discount3;

  @NonNull
  public final ImageView discount3Arrow;

  @NonNull
  public final TextView discount3Text;

  @NonNull
  public final ImageView discountArrow;

  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText3;

  /**
   * orderCount1 to orderCount5 pair by number with orderProgressImage1 to orderProgressImage5. All
   * ten are required, so the layout must define five of each.
   */
  @NonNull
  public final TextView orderCount1;

  @NonNull
  public final TextView orderCount2;

  @NonNull
  public final TextView orderCount3;

  @NonNull
  public final TextView orderCount4;

  @NonNull
  public final TextView orderCount5;

  @NonNull
  public final ImageView orderProgressImage1;

  @NonNull
  public final ImageView orderProgressImage2;

  @NonNull
  public final ImageView orderProgressImage3;

  @NonNull
  public final ImageView orderProgressImage4;

  @NonNull
  public final ImageView orderProgressImage5;

  /**
   * A ConstraintLayout found by its own id, distinct from the root even though both have that
   * type. The ProgressBar itself is subsProgress.
   */
  @NonNull
  public final ConstraintLayout progress;

  @NonNull
  public final ProgressBar subsProgress;

  @NonNull
  public final LinearLayout subscriptionInfoImagesLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, and each argument
   * is therefore non-null.
   */
  private SubscriptionInfoFirstScreenBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RelativeLayout discount1, @NonNull final TextView discount1Text,
      @NonNull final RelativeLayout discount2, @NonNull final ImageView discount2Arrow,
      @NonNull final TextView discount2Text, @NonNull final RelativeLayout discount3,
      @NonNull final ImageView discount3Arrow, @NonNull final TextView discount3Text,
      @NonNull final ImageView discountArrow, @NonNull final TextView infoText1,
      @NonNull final TextView infoText2, @NonNull final TextView infoText3,
      @NonNull final TextView orderCount1, @NonNull final TextView orderCount2,
      @NonNull final TextView orderCount3, @NonNull final TextView orderCount4,
      @NonNull final TextView orderCount5, @NonNull final ImageView orderProgressImage1,
      @NonNull final ImageView orderProgressImage2, @NonNull final ImageView orderProgressImage3,
      @NonNull final ImageView orderProgressImage4, @NonNull final ImageView orderProgressImage5,
      @NonNull final ConstraintLayout progress, @NonNull final ProgressBar subsProgress,
      @NonNull final LinearLayout subscriptionInfoImagesLayout) {
    this.rootView = rootView;
    this.discount1 = discount1;
    this.discount1Text = discount1Text;
    this.discount2 = discount2;
    this.discount2Arrow = discount2Arrow;
    this.discount2Text = discount2Text;
    this.discount3 = discount3;
    this.discount3Arrow = discount3Arrow;
    this.discount3Text = discount3Text;
    this.discountArrow = discountArrow;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.orderCount1 = orderCount1;
    this.orderCount2 = orderCount2;
    this.orderCount3 = orderCount3;
    this.orderCount4 = orderCount4;
    this.orderCount5 = orderCount5;
    this.orderProgressImage1 = orderProgressImage1;
    this.orderProgressImage2 = orderProgressImage2;
    this.orderProgressImage3 = orderProgressImage3;
    this.orderProgressImage4 = orderProgressImage4;
    this.orderProgressImage5 = orderProgressImage5;
    this.progress = progress;
    this.subsProgress = subsProgress;
    this.subscriptionInfoImagesLayout = subscriptionInfoImagesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionInfoFirstScreenBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionInfoFirstScreenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the root. The explicit addView below then attaches it only on request.
    final View root = inflater.inflate(R.layout.subscription_info_first_screen, parent, false);
    // Attaching needs a parent argument. With attachToParent false, the caller must add getRoot()
    // to a view tree itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionInfoFirstScreenBinding bind(@NonNull final View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.discount1;
      // findChildViewById searches below rootView rather than matching rootView itself. Its result
      // is cast to the declared type, so a view with the right id but another class fails with
      // ClassCastException instead of the missing-id error.
      final RelativeLayout discount1 = ViewBindings.findChildViewById(rootView, id);
      if (discount1 == null) {
        break missingId;
      }

      id = R.id.discount1Text;
      final TextView discount1Text = ViewBindings.findChildViewById(rootView, id);
      if (discount1Text == null) {
        break missingId;
      }

      id = R.id.discount2;
      final RelativeLayout discount2 = ViewBindings.findChildViewById(rootView, id);
      if (discount2 == null) {
        break missingId;
      }

      id = R.id.discount2Arrow;
      final ImageView discount2Arrow = ViewBindings.findChildViewById(rootView, id);
      if (discount2Arrow == null) {
        break missingId;
      }

      id = R.id.discount2Text;
      final TextView discount2Text = ViewBindings.findChildViewById(rootView, id);
      if (discount2Text == null) {
        break missingId;
      }

      id = R.id.discount3;
      final RelativeLayout discount3 = ViewBindings.findChildViewById(rootView, id);
      if (discount3 == null) {
        break missingId;
      }

      id = R.id.discount3Arrow;
      final ImageView discount3Arrow = ViewBindings.findChildViewById(rootView, id);
      if (discount3Arrow == null) {
        break missingId;
      }

      id = R.id.discount3Text;
      final TextView discount3Text = ViewBindings.findChildViewById(rootView, id);
      if (discount3Text == null) {
        break missingId;
      }

      // discountArrow is checked after all three discount groups, so a missing group is reported
      // before it.
      id = R.id.discountArrow;
      final ImageView discountArrow = ViewBindings.findChildViewById(rootView, id);
      if (discountArrow == null) {
        break missingId;
      }

      // The three info texts come next and are only looked up once every discount view exists.
      id = R.id.infoText1;
      final TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = R.id.infoText2;
      final TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = R.id.infoText3;
      final TextView infoText3 = ViewBindings.findChildViewById(rootView, id);
      if (infoText3 == null) {
        break missingId;
      }

      // The five order counts are all found before any progress image is searched for.
      id = R.id.orderCount1;
      final TextView orderCount1 = ViewBindings.findChildViewById(rootView, id);
      if (orderCount1 == null) {
        break missingId;
      }

      id = R.id.orderCount2;
      final TextView orderCount2 = ViewBindings.findChildViewById(rootView, id);
      if (orderCount2 == null) {
        break missingId;
      }

      id = R.id.orderCount3;
      final TextView orderCount3 = ViewBindings.findChildViewById(rootView, id);
      if (orderCount3 == null) {
        break missingId;
      }

      id = R.id.orderCount4;
      final TextView orderCount4 = ViewBindings.findChildViewById(rootView, id);
      if (orderCount4 == null) {
        break missingId;
      }

      id = R.id.orderCount5;
      final TextView orderCount5 = ViewBindings.findChildViewById(rootView, id);
      if (orderCount5 == null) {
        break missingId;
      }

      // The progress images follow in the same 1 to 5 order as the counts.
      id = R.id.orderProgressImage1;
      final ImageView orderProgressImage1 = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressImage1 == null) {
        break missingId;
      }

      id = R.id.orderProgressImage2;
      final ImageView orderProgressImage2 = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressImage2 == null) {
        break missingId;
      }

      id = R.id.orderProgressImage3;
      final ImageView orderProgressImage3 = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressImage3 == null) {
        break missingId;
      }

      id = R.id.orderProgressImage4;
      final ImageView orderProgressImage4 = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressImage4 == null) {
        break missingId;
      }

      id = R.id.orderProgressImage5;
      final ImageView orderProgressImage5 = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressImage5 == null) {
        break missingId;
      }

      // The progress container must exist under its own id. Finding the root does not satisfy this
      // lookup.
      id = R.id.progress;
      final ConstraintLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subsProgress;
      final ProgressBar subsProgress = ViewBindings.findChildViewById(rootView, id);
      if (subsProgress == null) {
        break missingId;
      }

      // This is the last required child. Once it is found, the block runs to the return and the
      // error path below is skipped.
      id = R.id.subscriptionInfoImagesLayout;
      final LinearLayout subscriptionInfoImagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoImagesLayout == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new SubscriptionInfoFirstScreenBinding((ConstraintLayout) rootView, discount1,
          discount1Text, discount2, discount2Arrow, discount2Text, discount3, discount3Arrow,
          discount3Text, discountArrow, infoText1, infoText2, infoText3, orderCount1, orderCount2,
          orderCount3, orderCount4, orderCount5, orderProgressImage1, orderProgressImage2,
          orderProgressImage3, orderProgressImage4, orderProgressImage5, progress, subsProgress,
          subscriptionInfoImagesLayout);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // package:type/entry name, for example com.velberio.supplementler:id/discount2Arrow, and
    // throws Resources.NotFoundException if the resources do not know that id.
    final String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
