/*
 * Binds the product-page dropdown menu, a ConstraintLayout root that is also exposed as
 * dropdownMenu, holding five groups: description, does-not-include, ingredients, positive/negative
 * and suggestion-for-use. Each group contributes a FrameLayout tab, a TextView and a plain View,
 * though the names vary (doesnotIncludeTab, ingredientsTab beside productIngredients,
 * suggestionTab beside suggestionForUse). inflate reads pdp_dropdown_menu, and bind resolves
 * fifteen child ids in a fixed order before the constructor stores them. Either all sixteen public
 * fields are set, or an exception names the first missing id.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class PdpDropdownMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout descriptionTab;

  /**
   * Typed only as View, so the binding offers no widget-specific methods for it, and any view
   * subclass in the layout satisfies the lookup.
   */
  @NonNull
  public final View descriptionView;

  @NonNull
  public final TextView doesNotInclude;

  @NonNull
  public final View doesNotIncludeView;

  /**
   * Spelled with a lower-case "not", unlike doesNotInclude and doesNotIncludeView. The field
   * mirrors the id R.id.doesnotIncludeTab that bind looks up, so the two names must stay in step.
   */
  @NonNull
  public final FrameLayout doesnotIncludeTab;

  /**
   * This is the same object as rootView: bind assigns the cast root here rather than looking up an
   * id.
   */
  @NonNull
  public final ConstraintLayout dropdownMenu;

  @NonNull
  public final FrameLayout ingredientsTab;

  @NonNull
  public final TextView positiveNegative;

  @NonNull
  public final FrameLayout positiveNegativeTab;

  @NonNull
  public final View positiveNegativeView;

  @NonNull
  public final TextView productIngredients;

  @NonNull
  public final View productIngredientsView;

  @NonNull
  public final TextView suggestionForUse;

  @NonNull
  public final View suggestionForUseView;

  @NonNull
  public final FrameLayout suggestionTab;

  /**
   * Parameter order matches the call in bind one to one. Because many neighbouring parameters
   * share a type (View, TextView, FrameLayout), a swapped argument would still compile and
   * silently bind the wrong view.
   */
  private PdpDropdownMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull FrameLayout descriptionTab, @NonNull View descriptionView,
      @NonNull TextView doesNotInclude, @NonNull View doesNotIncludeView,
      @NonNull FrameLayout doesnotIncludeTab, @NonNull ConstraintLayout dropdownMenu,
      @NonNull FrameLayout ingredientsTab, @NonNull TextView positiveNegative,
      @NonNull FrameLayout positiveNegativeTab, @NonNull View positiveNegativeView,
      @NonNull TextView productIngredients, @NonNull View productIngredientsView,
      @NonNull TextView suggestionForUse, @NonNull View suggestionForUseView,
      @NonNull FrameLayout suggestionTab) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionTab = descriptionTab;
    this.descriptionView = descriptionView;
    this.doesNotInclude = doesNotInclude;
    this.doesNotIncludeView = doesNotIncludeView;
    this.doesnotIncludeTab = doesnotIncludeTab;
    this.dropdownMenu = dropdownMenu;
    this.ingredientsTab = ingredientsTab;
    this.positiveNegative = positiveNegative;
    this.positiveNegativeTab = positiveNegativeTab;
    this.positiveNegativeView = positiveNegativeView;
    this.productIngredients = productIngredients;
    this.productIngredientsView = productIngredientsView;
    this.suggestionForUse = suggestionForUse;
    this.suggestionForUseView = suggestionForUseView;
    this.suggestionTab = suggestionTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpDropdownMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpDropdownMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. Attaching is done through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pdp_dropdown_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpDropdownMenuBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The fifteen lookups run from description through suggestionTab. A missing suggestionTab is
    // reported only after the fourteen ids before it were found.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionTab;
      FrameLayout descriptionTab = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTab == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      View descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.doesNotInclude;
      TextView doesNotInclude = ViewBindings.findChildViewById(rootView, id);
      if (doesNotInclude == null) {
        break missingId;
      }

      id = R.id.doesNotIncludeView;
      View doesNotIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (doesNotIncludeView == null) {
        break missingId;
      }

      id = R.id.doesnotIncludeTab;
      FrameLayout doesnotIncludeTab = ViewBindings.findChildViewById(rootView, id);
      if (doesnotIncludeTab == null) {
        break missingId;
      }

      // The root cast sits between the sixth and seventh lookups. If one of the first six ids is
      // missing, the missing-id exception is thrown first. Otherwise, a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout dropdownMenu = (ConstraintLayout) rootView;

      id = R.id.ingredientsTab;
      FrameLayout ingredientsTab = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsTab == null) {
        break missingId;
      }

      id = R.id.positiveNegative;
      TextView positiveNegative = ViewBindings.findChildViewById(rootView, id);
      if (positiveNegative == null) {
        break missingId;
      }

      id = R.id.positiveNegativeTab;
      FrameLayout positiveNegativeTab = ViewBindings.findChildViewById(rootView, id);
      if (positiveNegativeTab == null) {
        break missingId;
      }

      id = R.id.positiveNegativeView;
      View positiveNegativeView = ViewBindings.findChildViewById(rootView, id);
      if (positiveNegativeView == null) {
        break missingId;
      }

      id = R.id.productIngredients;
      TextView productIngredients = ViewBindings.findChildViewById(rootView, id);
      if (productIngredients == null) {
        break missingId;
      }

      id = R.id.productIngredientsView;
      View productIngredientsView = ViewBindings.findChildViewById(rootView, id);
      if (productIngredientsView == null) {
        break missingId;
      }

      id = R.id.suggestionForUse;
      TextView suggestionForUse = ViewBindings.findChildViewById(rootView, id);
      if (suggestionForUse == null) {
        break missingId;
      }

      id = R.id.suggestionForUseView;
      View suggestionForUseView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionForUseView == null) {
        break missingId;
      }

      id = R.id.suggestionTab;
      FrameLayout suggestionTab = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTab == null) {
        break missingId;
      }

      // The root is cast again for the private rootView, which is the same object already passed
      // as dropdownMenu.
      return new PdpDropdownMenuBinding((ConstraintLayout) rootView, description, descriptionTab,
          descriptionView, doesNotInclude, doesNotIncludeView, doesnotIncludeTab, dropdownMenu,
          ingredientsTab, positiveNegative, positiveNegativeTab, positiveNegativeView,
          productIngredients, productIngredientsView, suggestionForUse, suggestionForUseView,
          suggestionTab);
    }
    // The resource name makes the exception text show which of the fifteen ids the layout lacks,
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
