/*
 * Binds the subscription_info_layout screen: a ConstraintLayout root with buttons, an icon, two
 * circular indicators, texts, a view, and two included screens. Each included screen is exposed as
 * its own nested binding rather than as a plain view. bind walks the ids in order, and on reaching
 * firstScreen or secondScreen it hands that child to the nested class's bind, so the nested views
 * are checked in the middle of this walk. The result gives one object through which both included
 * screens and the outer controls are reached.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class SubscriptionInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView cycleIcon;

  /**
   * Holds a nested binding, not a view. Its getRoot() is the child found here under the
   * firstScreen id, and its fields reach that screen's children.
   */
  @NonNull
  public final SubscriptionInfoFirstScreenBinding firstScreen;

  @NonNull
  public final CircleImageView indicator1;

  @NonNull
  public final CircleImageView indicator2;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final LinearLayout pageIndicatorLayout;

  @NonNull
  public final TextView previousButton;

  /**
   * Built the same way as firstScreen, from the child found under the secondScreen id.
   */
  @NonNull
  public final SubscriptionInfoSecondScreenBinding secondScreen;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so any view class with this id is accepted without a cast failure.
   */
  @NonNull
  public final View view1;

  private SubscriptionInfoLayoutBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView closeButton, @NonNull final ImageView cycleIcon,
      @NonNull final SubscriptionInfoFirstScreenBinding firstScreen,
      @NonNull final CircleImageView indicator1, @NonNull final CircleImageView indicator2,
      @NonNull final TextView info, @NonNull final TextView nextButton,
      @NonNull final LinearLayout pageIndicatorLayout, @NonNull final TextView previousButton,
      @NonNull final SubscriptionInfoSecondScreenBinding secondScreen, @NonNull final TextView title,
      @NonNull final View view1) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.cycleIcon = cycleIcon;
    this.firstScreen = firstScreen;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.info = info;
    this.nextButton = nextButton;
    this.pageIndicatorLayout = pageIndicatorLayout;
    this.previousButton = previousButton;
    this.secondScreen = secondScreen;
    this.title = title;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionInfoLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionInfoLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below, and only when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.subscription_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionInfoLayoutBinding bind(@NonNull final View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The outer ids and the two nested bindings are checked in field order. A failure anywhere
    // stops everything after it, so for example a missing closeButton means neither included
    // screen is ever bound.
    missingId: {
      id = R.id.closeButton;
      final ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cycleIcon;
      final ImageView cycleIcon = ViewBindings.findChildViewById(rootView, id);
      if (cycleIcon == null) {
        break missingId;
      }

      id = R.id.firstScreen;
      // Found as a plain View because its children are checked by the nested bind that follows.
      final View firstScreen = ViewBindings.findChildViewById(rootView, id);
      if (firstScreen == null) {
        break missingId;
      }
      // This runs before indicator1 and the later ids are searched. If the included layout lacks
      // one of its own children, the nested NullPointerException names that inner id and leaves
      // this method directly, without using the message below. The included root must also be a
      // ConstraintLayout, or the nested cast fails.
      final SubscriptionInfoFirstScreenBinding binding_firstScreen = SubscriptionInfoFirstScreenBinding.bind(firstScreen);

      id = R.id.indicator1;
      final CircleImageView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      final CircleImageView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.info;
      final TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.nextButton;
      final TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pageIndicatorLayout;
      final LinearLayout pageIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.previousButton;
      final TextView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.secondScreen;
      final View secondScreen = ViewBindings.findChildViewById(rootView, id);
      if (secondScreen == null) {
        break missingId;
      }
      // Same nested check for the second screen. Its failure skips the title and view1 lookups.
      final SubscriptionInfoSecondScreenBinding binding_secondScreen = SubscriptionInfoSecondScreenBinding.bind(secondScreen);

      id = R.id.title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view1;
      final View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The nested bindings are passed in, not the raw views, so the firstScreen and secondScreen
      // fields are typed bindings.
      return new SubscriptionInfoLayoutBinding((ConstraintLayout) rootView, closeButton, cycleIcon,
          binding_firstScreen, indicator1, indicator2, info, nextButton, pageIndicatorLayout,
          previousButton, binding_secondScreen, title, view1);
    }
    // Only outer lookups reach this line; nested failures have already thrown inside the nested
    // bind.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
