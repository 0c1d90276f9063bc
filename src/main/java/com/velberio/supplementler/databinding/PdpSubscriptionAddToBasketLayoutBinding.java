/*
 * Wraps one inflated product-page subscription layout and holds typed references to its nine
 * required child views, so callers read fields instead of searching the view tree each time. Both
 * inflate overloads end in bind, and bind is the only path to the private constructor. bind can
 * also be called directly on a view that was inflated elsewhere. bind looks the children up one by
 * one in a fixed order and stops at the first absent one, throwing with that view's resource name.
 * Once built, the object never looks the views up again.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * Every public field is final and non-null once construction succeeds, because bind calls the
 * constructor only after each lookup has found a view.
 */
public final class PdpSubscriptionAddToBasketLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton oneTimeOrder;

  @NonNull
  public final TextView orderFrequency;

  @NonNull
  public final TextView orderFrequencyTitle;

  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final ImageButton subscriptionInfoButton;

  @NonNull
  public final RadioButton subscriptionOrder;

  @NonNull
  public final LinearLayout subscriptionOrderAltLayout;

  @NonNull
  public final LinearLayout subscriptionOrderTopLayout;

  @NonNull
  public final TextView title;

  private PdpSubscriptionAddToBasketLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton oneTimeOrder, @NonNull TextView orderFrequency,
      @NonNull TextView orderFrequencyTitle, @NonNull LinearLayout radioGroup,
      @NonNull ImageButton subscriptionInfoButton, @NonNull RadioButton subscriptionOrder,
      @NonNull LinearLayout subscriptionOrderAltLayout,
      @NonNull LinearLayout subscriptionOrderTopLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.oneTimeOrder = oneTimeOrder;
    this.orderFrequency = orderFrequency;
    this.orderFrequencyTitle = orderFrequencyTitle;
    this.radioGroup = radioGroup;
    this.subscriptionInfoButton = subscriptionInfoButton;
    this.subscriptionOrder = subscriptionOrder;
    this.subscriptionOrderAltLayout = subscriptionOrderAltLayout;
    this.subscriptionOrderTopLayout = subscriptionOrderTopLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpSubscriptionAddToBasketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout attributes are not turned into
    // layout params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpSubscriptionAddToBasketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given. The parent only shapes the layout
    // params, and inflate returns the layout's own root rather than the parent, which is the view
    // bind needs to cast and search.
    View root = inflater.inflate(R.layout.pdp_subscription_add_to_basket_layout, parent, false);
    // When this is true, parent must be non-null because addView is called on it directly; when it
    // is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpSubscriptionAddToBasketLayoutBinding bind(@NonNull View rootView) {
    // id records the resource being searched, so that after a break the throw below can name the
    // exact view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the constructor only when all nine lookups succeed. The lookups run in this fixed order and
    // the first miss ends the search, so later views are not checked.
    missingId: {
      id = R.id.oneTimeOrder;
      RadioButton oneTimeOrder = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeOrder == null) {
        break missingId;
      }

      id = R.id.orderFrequency;
      TextView orderFrequency = ViewBindings.findChildViewById(rootView, id);
      if (orderFrequency == null) {
        break missingId;
      }

      id = R.id.orderFrequencyTitle;
      TextView orderFrequencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderFrequencyTitle == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      LinearLayout radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.subscriptionInfoButton;
      ImageButton subscriptionInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoButton == null) {
        break missingId;
      }

      id = R.id.subscriptionOrder;
      RadioButton subscriptionOrder = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOrder == null) {
        break missingId;
      }

      id = R.id.subscriptionOrderAltLayout;
      LinearLayout subscriptionOrderAltLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOrderAltLayout == null) {
        break missingId;
      }

      id = R.id.subscriptionOrderTopLayout;
      LinearLayout subscriptionOrderTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOrderTopLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, for
      // example when bind is handed a view from another layout.
      return new PdpSubscriptionAddToBasketLayoutBinding((ConstraintLayout) rootView, oneTimeOrder,
          orderFrequency, orderFrequencyTitle, radioGroup, subscriptionInfoButton,
          subscriptionOrder, subscriptionOrderAltLayout, subscriptionOrderTopLayout, title);
    }
    // Example: if orderFrequency is absent, id still holds R.id.orderFrequency, so getResourceName
    // yields its full name in package:id/orderFrequency form and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time instead of surfacing later as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
