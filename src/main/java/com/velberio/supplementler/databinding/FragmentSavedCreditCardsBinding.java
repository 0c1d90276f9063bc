/*
 * Builds a holder for the fragment_saved_credit_cards layout that exposes its ConstraintLayout
 * root and seven required children as final public fields. inflate creates the view tree from the
 * resource and passes the root to bind. bind looks up each child by id in a fixed order and stops
 * at the first one missing. Two children, customErrorLayout and savedCardToolbar, are wrapped in
 * their own binding objects, whose bind calls reach into those included views. The private
 * constructor is called only after every lookup has succeeded.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class FragmentSavedCreditCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addNewCardButton;

  /**
   * This is a nested binding over the customErrorLayout view rather than the view itself; the
   * children of that view are exposed through its fields.
   */
  @NonNull
  public final CustomErrorLayoutBinding customErrorLayout;

  @NonNull
  public final FrameLayout errorBackground;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView infoAlt;

  /**
   * Likewise a nested binding, built over the savedCardToolbar view.
   */
  @NonNull
  public final ToolbarProductDetailBinding savedCardToolbar;

  @NonNull
  public final RecyclerView savedCardsRV;

  private FragmentSavedCreditCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addNewCardButton,
      @NonNull CustomErrorLayoutBinding customErrorLayout,
      @NonNull FrameLayout errorBackground, @NonNull TextView info, @NonNull TextView infoAlt,
      @NonNull ToolbarProductDetailBinding savedCardToolbar,
      @NonNull RecyclerView savedCardsRV) {
    this.rootView = rootView;
    this.addNewCardButton = addNewCardButton;
    this.customErrorLayout = customErrorLayout;
    this.errorBackground = errorBackground;
    this.info = info;
    this.infoAlt = infoAlt;
    this.savedCardToolbar = savedCardToolbar;
    this.savedCardsRV = savedCardsRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSavedCreditCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater resolve the root's layout parameters against it. Attaching is
   * done by addView and only when attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static FragmentSavedCreditCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_saved_credit_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedCreditCardsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    // Because the lookups stop at the first miss, only one missing id is ever reported.
    missingId: {
      id = R.id.addNewCardButton;
      // The result of findChildViewById is cast to the declared type. A view with this id but of
      // another class therefore throws ClassCastException here instead of taking the missing-id
      // path.
      LinearLayout addNewCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewCardButton == null) {
        break missingId;
      }

      id = R.id.customErrorLayout;
      View customErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (customErrorLayout == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, so any check inside the error layout
      // happens before errorBackground and the later ids are looked up.
      CustomErrorLayoutBinding binding_customErrorLayout = CustomErrorLayoutBinding.bind(customErrorLayout);

      id = R.id.errorBackground;
      FrameLayout errorBackground = ViewBindings.findChildViewById(rootView, id);
      if (errorBackground == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoAlt;
      TextView infoAlt = ViewBindings.findChildViewById(rootView, id);
      if (infoAlt == null) {
        break missingId;
      }

      id = R.id.savedCardToolbar;
      View savedCardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (savedCardToolbar == null) {
        break missingId;
      }
      ToolbarProductDetailBinding binding_savedCardToolbar = ToolbarProductDetailBinding.bind(savedCardToolbar);

      id = R.id.savedCardsRV;
      RecyclerView savedCardsRV = ViewBindings.findChildViewById(rootView, id);
      if (savedCardsRV == null) {
        break missingId;
      }

      return new FragmentSavedCreditCardsBinding((ConstraintLayout) rootView, addNewCardButton,
          binding_customErrorLayout, errorBackground, info, infoAlt, binding_savedCardToolbar,
          savedCardsRV);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // infoAlt yields a message ending in id/infoAlt rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
