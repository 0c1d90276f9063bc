/*
 * Inflates the fragment_subscription_detail layout and binds eighteen required children of its
 * ConstraintLayout root to final public fields. inflate builds the tree from the resource and
 * passes the root to bind. bind looks up each child by id in a fixed order and stops at the first
 * one not found. Five children are included layouts, each wrapped in its own binding: cardLayout
 * and orderAddressLayout as SubscriptionAddressItemBinding, orderCycleLayout as
 * SubscriptionProgressItemBinding, subsProductItem as SubscriptionProductItemBinding and
 * toolbarSubs as ToolbarProductDetailBinding. Every nested bind runs as soon as its view is found.
 * The private constructor is reached only after all eighteen lookups succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class FragmentSubscriptionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addNewAddressButton;

  @NonNull
  public final TextView addNewCardButton;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView cancelSubscriptionButton;

  /**
   * cardLayout and orderAddressLayout share the binding type SubscriptionAddressItemBinding but
   * come from separate bind calls on two different views, so each is its own instance over its own
   * children.
   */
  @NonNull
  public final SubscriptionAddressItemBinding cardLayout;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView expandList;

  @NonNull
  public final SubscriptionAddressItemBinding orderAddressLayout;

  @NonNull
  public final SubscriptionProgressItemBinding orderCycleLayout;

  @NonNull
  public final TextView orderCycleTitle;

  /**
   * This is held as a plain ConstraintLayout rather than a nested binding. This object exposes
   * nothing inside it except views that are looked up as fields of their own.
   */
  @NonNull
  public final ConstraintLayout orderSummaryLayout;

  @NonNull
  public final RecyclerView orderSummaryRV;

  @NonNull
  public final TextView orderSummaryTitle;

  @NonNull
  public final TextView saveButton;

  /**
   * A nested binding built over the subsProductItem view, whose children are reached through its
   * fields.
   */
  @NonNull
  public final SubscriptionProductItemBinding subsProductItem;

  @NonNull
  public final TextView subscriptionProductTitle;

  @NonNull
  public final TextView title;

  /**
   * A nested binding built over the toolbarSubs view.
   */
  @NonNull
  public final ToolbarProductDetailBinding toolbarSubs;

  /**
   * The constructor takes the root plus eighteen children, and their order must match the argument
   * list in bind. Long runs of TextView parameters mean a swapped pair would still compile but put
   * views in the wrong fields.
   */
  private FragmentSubscriptionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addNewAddressButton, @NonNull TextView addNewCardButton,
      @NonNull TextView addressTitle, @NonNull TextView cancelSubscriptionButton,
      @NonNull SubscriptionAddressItemBinding cardLayout, @NonNull TextView cardTitle,
      @NonNull ImageView expandList, @NonNull SubscriptionAddressItemBinding orderAddressLayout,
      @NonNull SubscriptionProgressItemBinding orderCycleLayout,
      @NonNull TextView orderCycleTitle, @NonNull ConstraintLayout orderSummaryLayout,
      @NonNull RecyclerView orderSummaryRV, @NonNull TextView orderSummaryTitle,
      @NonNull TextView saveButton, @NonNull SubscriptionProductItemBinding subsProductItem,
      @NonNull TextView subscriptionProductTitle, @NonNull TextView title,
      @NonNull ToolbarProductDetailBinding toolbarSubs) {
    this.rootView = rootView;
    this.addNewAddressButton = addNewAddressButton;
    this.addNewCardButton = addNewCardButton;
    this.addressTitle = addressTitle;
    this.cancelSubscriptionButton = cancelSubscriptionButton;
    this.cardLayout = cardLayout;
    this.cardTitle = cardTitle;
    this.expandList = expandList;
    this.orderAddressLayout = orderAddressLayout;
    this.orderCycleLayout = orderCycleLayout;
    this.orderCycleTitle = orderCycleTitle;
    this.orderSummaryLayout = orderSummaryLayout;
    this.orderSummaryRV = orderSummaryRV;
    this.orderSummaryTitle = orderSummaryTitle;
    this.saveButton = saveButton;
    this.subsProductItem = subsProductItem;
    this.subscriptionProductTitle = subscriptionProductTitle;
    this.title = title;
    this.toolbarSubs = toolbarSubs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no container layout parameters and is not attached.
   */
  @NonNull
  public static FragmentSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives attach set to false. The root is added through addView only when
   * attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static FragmentSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscription_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so on a break id names the first view not found. For
    // example, if addressTitle is missing, the message names addressTitle and the thirteen lookups
    // after it, including all five nested binds past cardLayout, are skipped.
    missingId: {
      id = R.id.addNewAddressButton;
      TextView addNewAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressButton == null) {
        break missingId;
      }

      id = R.id.addNewCardButton;
      TextView addNewCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewCardButton == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.cancelSubscriptionButton;
      TextView cancelSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      // The included view is first looked up as a plain View. Its own binding type then wraps it
      // in the next step.
      View cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }
      // Binding the included view here means any check inside SubscriptionAddressItemBinding.bind
      // runs before cardTitle and the later ids are looked up.
      SubscriptionAddressItemBinding binding_cardLayout = SubscriptionAddressItemBinding.bind(cardLayout);

      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.expandList;
      ImageView expandList = ViewBindings.findChildViewById(rootView, id);
      if (expandList == null) {
        break missingId;
      }

      id = R.id.orderAddressLayout;
      View orderAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressLayout == null) {
        break missingId;
      }
      // A second, separate SubscriptionAddressItemBinding is built, this time over the
      // orderAddressLayout view.
      SubscriptionAddressItemBinding binding_orderAddressLayout = SubscriptionAddressItemBinding.bind(orderAddressLayout);

      id = R.id.orderCycleLayout;
      View orderCycleLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderCycleLayout == null) {
        break missingId;
      }
      // This nested bind runs before orderCycleTitle is checked, so a failure inside it surfaces
      // first.
      SubscriptionProgressItemBinding binding_orderCycleLayout = SubscriptionProgressItemBinding.bind(orderCycleLayout);

      id = R.id.orderCycleTitle;
      TextView orderCycleTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderCycleTitle == null) {
        break missingId;
      }

      id = R.id.orderSummaryLayout;
      // orderSummaryLayout is cast to ConstraintLayout at this assignment. A view of another class
      // under this id throws ClassCastException rather than reporting a missing id.
      ConstraintLayout orderSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryLayout == null) {
        break missingId;
      }

      id = R.id.orderSummaryRV;
      RecyclerView orderSummaryRV = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryRV == null) {
        break missingId;
      }

      id = R.id.orderSummaryTitle;
      TextView orderSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryTitle == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.subsProductItem;
      View subsProductItem = ViewBindings.findChildViewById(rootView, id);
      if (subsProductItem == null) {
        break missingId;
      }
      // The product item binding is built before subscriptionProductTitle, title and toolbarSubs
      // are looked up.
      SubscriptionProductItemBinding binding_subsProductItem = SubscriptionProductItemBinding.bind(subsProductItem);

      id = R.id.subscriptionProductTitle;
      TextView subscriptionProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProductTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarSubs;
      View toolbarSubs = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubs == null) {
        break missingId;
      }
      // toolbarSubs is the last lookup, so reaching this nested bind means all seventeen earlier
      // children were found.
      ToolbarProductDetailBinding binding_toolbarSubs = ToolbarProductDetailBinding.bind(toolbarSubs);

      // The root cast requires the layout's top view to be a ConstraintLayout. The nested bindings
      // are passed in place of their raw views.
      return new FragmentSubscriptionDetailBinding((ConstraintLayout) rootView, addNewAddressButton,
          addNewCardButton, addressTitle, cancelSubscriptionButton, binding_cardLayout, cardTitle,
          expandList, binding_orderAddressLayout, binding_orderCycleLayout, orderCycleTitle,
          orderSummaryLayout, orderSummaryRV, orderSummaryTitle, saveButton, binding_subsProductItem,
          subscriptionProductTitle, title, binding_toolbarSubs);
    }
    // The id left from the failed step is turned into its resource name, so the message names the
    // specific missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
