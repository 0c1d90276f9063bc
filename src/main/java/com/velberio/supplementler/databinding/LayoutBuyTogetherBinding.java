/*
 * Wraps the view tree inflated from layout_buy_together in one object whose public final fields
 * point at its named child views, so callers reach each widget without their own findViewById
 * calls. Either inflate overload inflates the layout unattached, optionally adds it to a parent,
 * and passes the result to bind; bind can also be called directly on a tree inflated elsewhere.
 * bind looks up the ids one by one, and the private constructor runs only after every lookup
 * succeeded, so no field is ever left null. A missing id stops binding with a NullPointerException
 * naming that id. Nothing is cached between calls: each bind builds a fresh instance from the tree
 * it is given.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * Binds layout_buy_together, the buy-together widget of the product page. Schema 0 shows one
 * product, schema 1 two and schema 2 three; each schema has its own container and views.
 */
public final class LayoutBuyTogetherBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the root it receives to LinearLayout, so a layout
   * whose root is another class fails there with a ClassCastException. Callers read it through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind. If the layout lacks this id, binding fails before any other view is
   * searched, and the error names cardBuyTogetherAddToBasket even when other ids are missing too.
   */
  @NonNull
  public final CardView cardBuyTogetherAddToBasket;

  /**
   * First of the ImageView fields. Like every field below, it is assigned once by the constructor
   * and never changes, so a binding keeps pointing at the same views for its whole life.
   */
  @NonNull
  public final ImageView imgBuyTogetherFirstProductSchema2;

  /**
   * Bound from its own id, separate from the Schema2 counterpart below. Code that updates one of
   * them leaves the other untouched.
   */
  @NonNull
  public final ImageView imgBuyTogetherFirstProductVariantSelectorSelectedImageSchema1;

  @NonNull
  public final ImageView imgBuyTogetherFirstProductVariantSelectorSelectedImageSchema2;

  @NonNull
  public final ImageView imgBuyTogetherFirstSchema1;

  @NonNull
  public final ImageView imgBuyTogetherProductVariantSelectorSelectedImageSchema0;

  @NonNull
  public final ImageView imgBuyTogetherSchema0;

  @NonNull
  public final ImageView imgBuyTogetherSecondProductSchema2;

  @NonNull
  public final ImageView imgBuyTogetherSecondProductVariantSelectorSelectedImageSchema1;

  @NonNull
  public final ImageView imgBuyTogetherSecondProductVariantSelectorSelectedImageSchema2;

  @NonNull
  public final ImageView imgBuyTogetherSecondSchema1;

  @NonNull
  public final ImageView imgBuyTogetherThirdProductSchema2;

  @NonNull
  public final ImageView imgBuyTogetherThirdProductVariantSelectorSelectedImageSchema2;

  /**
   * bind only checks that this id exists somewhere below the root. Whether the discount TextViews
   * sit inside this container is decided by the layout XML, not by this class.
   */
  @NonNull
  public final LinearLayout lytBuyTogetherDiscount;

  @NonNull
  public final LinearLayout lytBuyTogetherFirstProductSelectedVariantSchema1;

  @NonNull
  public final LinearLayout lytBuyTogetherFirstProductSelectedVariantSchema2;

  /**
   * Distinct from txtBuyTogetherOrderTotal: the container and the text have separate ids, and bind
   * requires both.
   */
  @NonNull
  public final LinearLayout lytBuyTogetherOrderTotal;

  @NonNull
  public final LinearLayout lytBuyTogetherProductFirstProductVariantSelectorSchema1;

  @NonNull
  public final LinearLayout lytBuyTogetherProductFirstProductVariantSelectorSchema2;

  @NonNull
  public final LinearLayout lytBuyTogetherProductSecondProductVariantSelectorSchema1;

  @NonNull
  public final LinearLayout lytBuyTogetherProductSecondProductVariantSelectorSchema2;

  @NonNull
  public final LinearLayout lytBuyTogetherProductSelectedVariantSchema0;

  @NonNull
  public final LinearLayout lytBuyTogetherProductThirdProductVariantSelectorSchema2;

  @NonNull
  public final LinearLayout lytBuyTogetherProductVariantSelectorSchema0;

  /**
   * Schema containers, this one and the next two, are all required by bind. The layout must
   * therefore carry all three, even when a caller fills only one of them.
   */
  @NonNull
  public final LinearLayout lytBuyTogetherSchema0Container;

  @NonNull
  public final LinearLayout lytBuyTogetherSchema1Container;

  @NonNull
  public final LinearLayout lytBuyTogetherSchema2Container;

  @NonNull
  public final LinearLayout lytBuyTogetherSecondProductSelectedVariantSchema1;

  @NonNull
  public final LinearLayout lytBuyTogetherSecondProductSelectedVariantSchema2;

  @NonNull
  public final LinearLayout lytBuyTogetherThirdProductSelectedVariantSchema2;

  /**
   * If this id also appeared elsewhere in the tree, findChildViewById would return the first match
   * among the root's children in order. Ids must be unique within this layout for the field to
   * hold the intended view.
   */
  @NonNull
  public final LinearLayout lytProductQuantityBadge;

  /**
   * First of the TextView fields. Their lookups follow every card, image and layout lookup in
   * bind, so a missing TextView is reported only once all of those were found.
   */
  @NonNull
  public final TextView txtBuyTogetherDiscountOldPrice;

  @NonNull
  public final TextView txtBuyTogetherDiscountPrice;

  @NonNull
  public final TextView txtBuyTogetherEarning;

  @NonNull
  public final TextView txtBuyTogetherFirstProductNameSchema1;

  @NonNull
  public final TextView txtBuyTogetherFirstProductNameSchema2;

  @NonNull
  public final TextView txtBuyTogetherFirstProductOldPriceSchema1;

  @NonNull
  public final TextView txtBuyTogetherFirstProductOldPriceSchema2;

  @NonNull
  public final TextView txtBuyTogetherFirstProductPriceSchema1;

  @NonNull
  public final TextView txtBuyTogetherFirstProductPriceSchema2;

  @NonNull
  public final TextView txtBuyTogetherFirstProductSelectedVariantNameSchema2;

  @NonNull
  public final TextView txtBuyTogetherFirstProductSelectedVariantSchema1;

  @NonNull
  public final TextView txtBuyTogetherFirstProductSelectedVariantSchema2;

  @NonNull
  public final TextView txtBuyTogetherFirstProductSKTSchema2;

  @NonNull
  public final TextView txtBuyTogetherFirstProductVariantSelectorNameSchema1;

  @NonNull
  public final TextView txtBuyTogetherFirstProductVariantSelectorNameSchema2;

  /**
   * Separate from lytBuyTogetherOrderTotal above. Each is found by its own id, and changing the
   * visibility of one does not change the other unless the layout nests them.
   */
  @NonNull
  public final TextView txtBuyTogetherOrderTotal;

  @NonNull
  public final TextView txtBuyTogetherProductNameSchema0;

  @NonNull
  public final TextView txtBuyTogetherProductOldPriceProductSchema0;

  @NonNull
  public final TextView txtBuyTogetherProductPriceProductSchema0;

  @NonNull
  public final TextView txtBuyTogetherProductSelectedVariantNameSchema0;

  @NonNull
  public final TextView txtBuyTogetherProductSelectedVariantSchema0;

  @NonNull
  public final TextView txtBuyTogetherProductVariantSelectorNameSchema0;

  @NonNull
  public final TextView txtBuyTogetherSecondProductNameSchema1;

  @NonNull
  public final TextView txtBuyTogetherSecondProductNameSchema2;

  @NonNull
  public final TextView txtBuyTogetherSecondProductOldPriceSchema1;

  @NonNull
  public final TextView txtBuyTogetherSecondProductOldPriceSchema2;

  @NonNull
  public final TextView txtBuyTogetherSecondProductPriceSchema1;

  @NonNull
  public final TextView txtBuyTogetherSecondProductPriceSchema2;

  @NonNull
  public final TextView txtBuyTogetherSecondProductSelectedVariantNameSchema2;

  @NonNull
  public final TextView txtBuyTogetherSecondProductSelectedVariantSchema1;

  @NonNull
  public final TextView txtBuyTogetherSecondProductSelectedVariantSchema2;

  @NonNull
  public final TextView txtBuyTogetherSecondProductSKTSchema2;

  @NonNull
  public final TextView txtBuyTogetherSecondProductVariantSelectorNameSchema1;

  @NonNull
  public final TextView txtBuyTogetherSecondProductVariantSelectorNameSchema2;

  @NonNull
  public final TextView txtBuyTogetherSktFirstProductSchema1;

  @NonNull
  public final TextView txtBuyTogetherSktProductSchema0;

  @NonNull
  public final TextView txtBuyTogetherSktSecondProductSchema1;

  @NonNull
  public final TextView txtBuyTogetherThirdProductNameSchema2;

  @NonNull
  public final TextView txtBuyTogetherThirdProductOldPriceSchema2;

  @NonNull
  public final TextView txtBuyTogetherThirdProductPriceSchema2;

  @NonNull
  public final TextView txtBuyTogetherThirdProductSelectedVariantNameSchema2;

  @NonNull
  public final TextView txtBuyTogetherThirdProductSelectedVariantSchema2;

  @NonNull
  public final TextView txtBuyTogetherThirdProductSKTSchema2;

  @NonNull
  public final TextView txtBuyTogetherThirdProductVariantSelectorNameSchema2;

  /**
   * Looked up second to last in bind, just before txtProductQuantityBadge.
   */
  @NonNull
  public final TextView txtBuyTogetherWidgetTitle;

  /**
   * Last field and last lookup. Once it is found, the constructor call in bind can no longer fail
   * on a missing view.
   */
  @NonNull
  public final TextView txtProductQuantityBadge;

  /**
   * Receives views that bind already found and only stores them. The constructor checks nothing
   * itself, so the non-null guarantee comes from bind alone. Many parameters share a type, and
   * arguments are matched by position: swapping two TextView arguments in bind's call would
   * compile and silently point fields at the wrong views. The argument list in bind must stay in
   * the same order as this parameter list.
   */
  private LayoutBuyTogetherBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardBuyTogetherAddToBasket,
      @NonNull ImageView imgBuyTogetherFirstProductSchema2,
      @NonNull ImageView imgBuyTogetherFirstProductVariantSelectorSelectedImageSchema1,
      @NonNull ImageView imgBuyTogetherFirstProductVariantSelectorSelectedImageSchema2,
      @NonNull ImageView imgBuyTogetherFirstSchema1,
      @NonNull ImageView imgBuyTogetherProductVariantSelectorSelectedImageSchema0,
      @NonNull ImageView imgBuyTogetherSchema0,
      @NonNull ImageView imgBuyTogetherSecondProductSchema2,
      @NonNull ImageView imgBuyTogetherSecondProductVariantSelectorSelectedImageSchema1,
      @NonNull ImageView imgBuyTogetherSecondProductVariantSelectorSelectedImageSchema2,
      @NonNull ImageView imgBuyTogetherSecondSchema1,
      @NonNull ImageView imgBuyTogetherThirdProductSchema2,
      @NonNull ImageView imgBuyTogetherThirdProductVariantSelectorSelectedImageSchema2,
      @NonNull LinearLayout lytBuyTogetherDiscount,
      @NonNull LinearLayout lytBuyTogetherFirstProductSelectedVariantSchema1,
      @NonNull LinearLayout lytBuyTogetherFirstProductSelectedVariantSchema2,
      @NonNull LinearLayout lytBuyTogetherOrderTotal,
      @NonNull LinearLayout lytBuyTogetherProductFirstProductVariantSelectorSchema1,
      @NonNull LinearLayout lytBuyTogetherProductFirstProductVariantSelectorSchema2,
      @NonNull LinearLayout lytBuyTogetherProductSecondProductVariantSelectorSchema1,
      @NonNull LinearLayout lytBuyTogetherProductSecondProductVariantSelectorSchema2,
      @NonNull LinearLayout lytBuyTogetherProductSelectedVariantSchema0,
      @NonNull LinearLayout lytBuyTogetherProductThirdProductVariantSelectorSchema2,
      @NonNull LinearLayout lytBuyTogetherProductVariantSelectorSchema0,
      @NonNull LinearLayout lytBuyTogetherSchema0Container,
      @NonNull LinearLayout lytBuyTogetherSchema1Container,
      @NonNull LinearLayout lytBuyTogetherSchema2Container,
      @NonNull LinearLayout lytBuyTogetherSecondProductSelectedVariantSchema1,
      @NonNull LinearLayout lytBuyTogetherSecondProductSelectedVariantSchema2,
      @NonNull LinearLayout lytBuyTogetherThirdProductSelectedVariantSchema2,
      @NonNull LinearLayout lytProductQuantityBadge,
      @NonNull TextView txtBuyTogetherDiscountOldPrice,
      @NonNull TextView txtBuyTogetherDiscountPrice, @NonNull TextView txtBuyTogetherEarning,
      @NonNull TextView txtBuyTogetherFirstProductNameSchema1,
      @NonNull TextView txtBuyTogetherFirstProductNameSchema2,
      @NonNull TextView txtBuyTogetherFirstProductOldPriceSchema1,
      @NonNull TextView txtBuyTogetherFirstProductOldPriceSchema2,
      @NonNull TextView txtBuyTogetherFirstProductPriceSchema1,
      @NonNull TextView txtBuyTogetherFirstProductPriceSchema2,
      @NonNull TextView txtBuyTogetherFirstProductSelectedVariantNameSchema2,
      @NonNull TextView txtBuyTogetherFirstProductSelectedVariantSchema1,
      @NonNull TextView txtBuyTogetherFirstProductSelectedVariantSchema2,
      @NonNull TextView txtBuyTogetherFirstProductSKTSchema2,
      @NonNull TextView txtBuyTogetherFirstProductVariantSelectorNameSchema1,
      @NonNull TextView txtBuyTogetherFirstProductVariantSelectorNameSchema2,
      @NonNull TextView txtBuyTogetherOrderTotal,
      @NonNull TextView txtBuyTogetherProductNameSchema0,
      @NonNull TextView txtBuyTogetherProductOldPriceProductSchema0,
      @NonNull TextView txtBuyTogetherProductPriceProductSchema0,
      @NonNull TextView txtBuyTogetherProductSelectedVariantNameSchema0,
      @NonNull TextView txtBuyTogetherProductSelectedVariantSchema0,
      @NonNull TextView txtBuyTogetherProductVariantSelectorNameSchema0,
      @NonNull TextView txtBuyTogetherSecondProductNameSchema1,
      @NonNull TextView txtBuyTogetherSecondProductNameSchema2,
      @NonNull TextView txtBuyTogetherSecondProductOldPriceSchema1,
      @NonNull TextView txtBuyTogetherSecondProductOldPriceSchema2,
      @NonNull TextView txtBuyTogetherSecondProductPriceSchema1,
      @NonNull TextView txtBuyTogetherSecondProductPriceSchema2,
      @NonNull TextView txtBuyTogetherSecondProductSelectedVariantNameSchema2,
      @NonNull TextView txtBuyTogetherSecondProductSelectedVariantSchema1,
      @NonNull TextView txtBuyTogetherSecondProductSelectedVariantSchema2,
      @NonNull TextView txtBuyTogetherSecondProductSKTSchema2,
      @NonNull TextView txtBuyTogetherSecondProductVariantSelectorNameSchema1,
      @NonNull TextView txtBuyTogetherSecondProductVariantSelectorNameSchema2,
      @NonNull TextView txtBuyTogetherSktFirstProductSchema1,
      @NonNull TextView txtBuyTogetherSktProductSchema0,
      @NonNull TextView txtBuyTogetherSktSecondProductSchema1,
      @NonNull TextView txtBuyTogetherThirdProductNameSchema2,
      @NonNull TextView txtBuyTogetherThirdProductOldPriceSchema2,
      @NonNull TextView txtBuyTogetherThirdProductPriceSchema2,
      @NonNull TextView txtBuyTogetherThirdProductSelectedVariantNameSchema2,
      @NonNull TextView txtBuyTogetherThirdProductSelectedVariantSchema2,
      @NonNull TextView txtBuyTogetherThirdProductSKTSchema2,
      @NonNull TextView txtBuyTogetherThirdProductVariantSelectorNameSchema2,
      @NonNull TextView txtBuyTogetherWidgetTitle, @NonNull TextView txtProductQuantityBadge) {
    // Plain assignments, one per field. No view is touched, so the tree stays exactly as it was
    // inflated until callers change it.
    this.rootView = rootView;
    this.cardBuyTogetherAddToBasket = cardBuyTogetherAddToBasket;
    this.imgBuyTogetherFirstProductSchema2 = imgBuyTogetherFirstProductSchema2;
    this.imgBuyTogetherFirstProductVariantSelectorSelectedImageSchema1 = imgBuyTogetherFirstProductVariantSelectorSelectedImageSchema1;
    this.imgBuyTogetherFirstProductVariantSelectorSelectedImageSchema2 = imgBuyTogetherFirstProductVariantSelectorSelectedImageSchema2;
    this.imgBuyTogetherFirstSchema1 = imgBuyTogetherFirstSchema1;
    this.imgBuyTogetherProductVariantSelectorSelectedImageSchema0 = imgBuyTogetherProductVariantSelectorSelectedImageSchema0;
    this.imgBuyTogetherSchema0 = imgBuyTogetherSchema0;
    this.imgBuyTogetherSecondProductSchema2 = imgBuyTogetherSecondProductSchema2;
    this.imgBuyTogetherSecondProductVariantSelectorSelectedImageSchema1 = imgBuyTogetherSecondProductVariantSelectorSelectedImageSchema1;
    this.imgBuyTogetherSecondProductVariantSelectorSelectedImageSchema2 = imgBuyTogetherSecondProductVariantSelectorSelectedImageSchema2;
    this.imgBuyTogetherSecondSchema1 = imgBuyTogetherSecondSchema1;
    this.imgBuyTogetherThirdProductSchema2 = imgBuyTogetherThirdProductSchema2;
    this.imgBuyTogetherThirdProductVariantSelectorSelectedImageSchema2 = imgBuyTogetherThirdProductVariantSelectorSelectedImageSchema2;
    this.lytBuyTogetherDiscount = lytBuyTogetherDiscount;
    this.lytBuyTogetherFirstProductSelectedVariantSchema1 = lytBuyTogetherFirstProductSelectedVariantSchema1;
    this.lytBuyTogetherFirstProductSelectedVariantSchema2 = lytBuyTogetherFirstProductSelectedVariantSchema2;
    this.lytBuyTogetherOrderTotal = lytBuyTogetherOrderTotal;
    this.lytBuyTogetherProductFirstProductVariantSelectorSchema1 = lytBuyTogetherProductFirstProductVariantSelectorSchema1;
    this.lytBuyTogetherProductFirstProductVariantSelectorSchema2 = lytBuyTogetherProductFirstProductVariantSelectorSchema2;
    this.lytBuyTogetherProductSecondProductVariantSelectorSchema1 = lytBuyTogetherProductSecondProductVariantSelectorSchema1;
    this.lytBuyTogetherProductSecondProductVariantSelectorSchema2 = lytBuyTogetherProductSecondProductVariantSelectorSchema2;
    this.lytBuyTogetherProductSelectedVariantSchema0 = lytBuyTogetherProductSelectedVariantSchema0;
    this.lytBuyTogetherProductThirdProductVariantSelectorSchema2 = lytBuyTogetherProductThirdProductVariantSelectorSchema2;
    this.lytBuyTogetherProductVariantSelectorSchema0 = lytBuyTogetherProductVariantSelectorSchema0;
    this.lytBuyTogetherSchema0Container = lytBuyTogetherSchema0Container;
    this.lytBuyTogetherSchema1Container = lytBuyTogetherSchema1Container;
    this.lytBuyTogetherSchema2Container = lytBuyTogetherSchema2Container;
    this.lytBuyTogetherSecondProductSelectedVariantSchema1 = lytBuyTogetherSecondProductSelectedVariantSchema1;
    this.lytBuyTogetherSecondProductSelectedVariantSchema2 = lytBuyTogetherSecondProductSelectedVariantSchema2;
    this.lytBuyTogetherThirdProductSelectedVariantSchema2 = lytBuyTogetherThirdProductSelectedVariantSchema2;
    this.lytProductQuantityBadge = lytProductQuantityBadge;
    this.txtBuyTogetherDiscountOldPrice = txtBuyTogetherDiscountOldPrice;
    this.txtBuyTogetherDiscountPrice = txtBuyTogetherDiscountPrice;
    this.txtBuyTogetherEarning = txtBuyTogetherEarning;
    this.txtBuyTogetherFirstProductNameSchema1 = txtBuyTogetherFirstProductNameSchema1;
    this.txtBuyTogetherFirstProductNameSchema2 = txtBuyTogetherFirstProductNameSchema2;
    this.txtBuyTogetherFirstProductOldPriceSchema1 = txtBuyTogetherFirstProductOldPriceSchema1;
    this.txtBuyTogetherFirstProductOldPriceSchema2 = txtBuyTogetherFirstProductOldPriceSchema2;
    this.txtBuyTogetherFirstProductPriceSchema1 = txtBuyTogetherFirstProductPriceSchema1;
    this.txtBuyTogetherFirstProductPriceSchema2 = txtBuyTogetherFirstProductPriceSchema2;
    this.txtBuyTogetherFirstProductSelectedVariantNameSchema2 = txtBuyTogetherFirstProductSelectedVariantNameSchema2;
    this.txtBuyTogetherFirstProductSelectedVariantSchema1 = txtBuyTogetherFirstProductSelectedVariantSchema1;
    this.txtBuyTogetherFirstProductSelectedVariantSchema2 = txtBuyTogetherFirstProductSelectedVariantSchema2;
    this.txtBuyTogetherFirstProductSKTSchema2 = txtBuyTogetherFirstProductSKTSchema2;
    this.txtBuyTogetherFirstProductVariantSelectorNameSchema1 = txtBuyTogetherFirstProductVariantSelectorNameSchema1;
    this.txtBuyTogetherFirstProductVariantSelectorNameSchema2 = txtBuyTogetherFirstProductVariantSelectorNameSchema2;
    this.txtBuyTogetherOrderTotal = txtBuyTogetherOrderTotal;
    this.txtBuyTogetherProductNameSchema0 = txtBuyTogetherProductNameSchema0;
    this.txtBuyTogetherProductOldPriceProductSchema0 = txtBuyTogetherProductOldPriceProductSchema0;
    this.txtBuyTogetherProductPriceProductSchema0 = txtBuyTogetherProductPriceProductSchema0;
    this.txtBuyTogetherProductSelectedVariantNameSchema0 = txtBuyTogetherProductSelectedVariantNameSchema0;
    this.txtBuyTogetherProductSelectedVariantSchema0 = txtBuyTogetherProductSelectedVariantSchema0;
    this.txtBuyTogetherProductVariantSelectorNameSchema0 = txtBuyTogetherProductVariantSelectorNameSchema0;
    this.txtBuyTogetherSecondProductNameSchema1 = txtBuyTogetherSecondProductNameSchema1;
    this.txtBuyTogetherSecondProductNameSchema2 = txtBuyTogetherSecondProductNameSchema2;
    this.txtBuyTogetherSecondProductOldPriceSchema1 = txtBuyTogetherSecondProductOldPriceSchema1;
    this.txtBuyTogetherSecondProductOldPriceSchema2 = txtBuyTogetherSecondProductOldPriceSchema2;
    this.txtBuyTogetherSecondProductPriceSchema1 = txtBuyTogetherSecondProductPriceSchema1;
    this.txtBuyTogetherSecondProductPriceSchema2 = txtBuyTogetherSecondProductPriceSchema2;
    this.txtBuyTogetherSecondProductSelectedVariantNameSchema2 = txtBuyTogetherSecondProductSelectedVariantNameSchema2;
    this.txtBuyTogetherSecondProductSelectedVariantSchema1 = txtBuyTogetherSecondProductSelectedVariantSchema1;
    this.txtBuyTogetherSecondProductSelectedVariantSchema2 = txtBuyTogetherSecondProductSelectedVariantSchema2;
    this.txtBuyTogetherSecondProductSKTSchema2 = txtBuyTogetherSecondProductSKTSchema2;
    this.txtBuyTogetherSecondProductVariantSelectorNameSchema1 = txtBuyTogetherSecondProductVariantSelectorNameSchema1;
    this.txtBuyTogetherSecondProductVariantSelectorNameSchema2 = txtBuyTogetherSecondProductVariantSelectorNameSchema2;
    this.txtBuyTogetherSktFirstProductSchema1 = txtBuyTogetherSktFirstProductSchema1;
    this.txtBuyTogetherSktProductSchema0 = txtBuyTogetherSktProductSchema0;
    this.txtBuyTogetherSktSecondProductSchema1 = txtBuyTogetherSktSecondProductSchema1;
    this.txtBuyTogetherThirdProductNameSchema2 = txtBuyTogetherThirdProductNameSchema2;
    this.txtBuyTogetherThirdProductOldPriceSchema2 = txtBuyTogetherThirdProductOldPriceSchema2;
    this.txtBuyTogetherThirdProductPriceSchema2 = txtBuyTogetherThirdProductPriceSchema2;
    this.txtBuyTogetherThirdProductSelectedVariantNameSchema2 = txtBuyTogetherThirdProductSelectedVariantNameSchema2;
    this.txtBuyTogetherThirdProductSelectedVariantSchema2 = txtBuyTogetherThirdProductSelectedVariantSchema2;
    this.txtBuyTogetherThirdProductSKTSchema2 = txtBuyTogetherThirdProductSKTSchema2;
    this.txtBuyTogetherThirdProductVariantSelectorNameSchema2 = txtBuyTogetherThirdProductVariantSelectorNameSchema2;
    this.txtBuyTogetherWidgetTitle = txtBuyTogetherWidgetTitle;
    // Last assignment. After this line every public field refers to a view inside rootView's tree.
    this.txtProductQuantityBadge = txtProductQuantityBadge;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods without a cast. The same instance is returned on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers that will place the root themselves, for example by passing
   * getRoot to setContentView or by adding it to a parent later.
   */
  @NonNull
  public static LayoutBuyTogetherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type to build LayoutParams from. The
    // layout_width and layout_height of the XML root are then not applied until the view is added
    // somewhere with its own params.
    return inflate(inflater, null, false);
  }

  /**
   * A parent given here only supplies the LayoutParams type for the inflated root, unless
   * attachToParent also asks to add the root to it.
   */
  @NonNull
  public static LayoutBuyTogetherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself rather than the
    // parent, and bind needs that root. A non-null parent still lets the inflater turn the XML
    // root's layout attributes into LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.layout_buy_together, parent, false);
    // Attaching is done by hand after inflation. The parent must be non-null when attachToParent
    // is true, or addView throws a NullPointerException.
    if (attachToParent) {
      // addView keeps the LayoutParams the inflater already set from the XML, so the result
      // matches inflating with attachToRoot true.
      parent.addView(root);
    }
    // bind runs after attaching. With attachToParent true, a missing id throws only after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout holding all of the required ids, whether
   * it was inflated here or elsewhere.
   */
  @NonNull
  public static LayoutBuyTogetherBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. Each step sets it before searching, so after a break
    // it names exactly the view that failed. Java's definite-assignment check accepts the later
    // read because every break follows an assignment.
    int id;
    // Lookups run in field order and stop at the first missing ID, which the thrown message names.
    missingId: {
      // First lookup. Example: with cardBuyTogetherAddToBasket absent, id stays
      // R.id.cardBuyTogetherAddToBasket, the break skips all later lookups, and only that name
      // reaches the error message.
      id = R.id.cardBuyTogetherAddToBasket;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches. A root that is not a ViewGroup therefore yields
      // null here and fails as a missing view.
      CardView cardBuyTogetherAddToBasket = ViewBindings.findChildViewById(rootView, id);
      if (cardBuyTogetherAddToBasket == null) {
        break missingId;
      }

      id = R.id.imgBuyTogetherFirstProductSchema2;
      // The lookup is generic, so the assignment carries an implicit cast. A view that has this id
      // but is not an ImageView throws ClassCastException at this line instead of producing the
      // missing-view error.
      ImageView imgBuyTogetherFirstProductSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyTogetherFirstProductSchema2 == null) {
        break missingId;
      }

      id = R.id.imgBuyTogetherFirstProductVariantSelectorSelectedImageSchema1;
      ImageView imgBuyTogetherFirstProductVariantSelectorSelectedImageSchema1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyTogetherFirstProductVariantSelectorSelectedImageSchema1 == null) {
        break missingId;
      }

      id = R.id.imgBuyTogetherFirstProductVariantSelectorSelectedImageSchema2;
      ImageView imgBuyTogetherFirstProductVariantSelectorSelectedImageSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyTogetherFirstProductVariantSelectorSelectedImageSchema2 == null) {
        break missingId;
      }

      id = R.id.imgBuyTogetherFirstSchema1;
      ImageView imgBuyTogetherFirstSchema1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyTogetherFirstSchema1 == null) {
        break missingId;
      }

      id = R.id.imgBuyTogetherProductVariantSelectorSelectedImageSchema0;
      ImageView imgBuyTogetherProductVariantSelectorSelectedImageSchema0 = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyTogetherProductVariantSelectorSelectedImageSchema0 == null) {
        break missingId;
      }

      id = R.id.imgBuyTogetherSchema0;
      ImageView imgBuyTogetherSchema0 = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyTogetherSchema0 == null) {
        break missingId;
      }

      id = R.id.imgBuyTogetherSecondProductSchema2;
      ImageView imgBuyTogetherSecondProductSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyTogetherSecondProductSchema2 == null) {
        break missingId;
      }

      id = R.id.imgBuyTogetherSecondProductVariantSelectorSelectedImageSchema1;
      ImageView imgBuyTogetherSecondProductVariantSelectorSelectedImageSchema1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyTogetherSecondProductVariantSelectorSelectedImageSchema1 == null) {
        break missingId;
      }

      id = R.id.imgBuyTogetherSecondProductVariantSelectorSelectedImageSchema2;
      ImageView imgBuyTogetherSecondProductVariantSelectorSelectedImageSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyTogetherSecondProductVariantSelectorSelectedImageSchema2 == null) {
        break missingId;
      }

      id = R.id.imgBuyTogetherSecondSchema1;
      ImageView imgBuyTogetherSecondSchema1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyTogetherSecondSchema1 == null) {
        break missingId;
      }

      id = R.id.imgBuyTogetherThirdProductSchema2;
      ImageView imgBuyTogetherThirdProductSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyTogetherThirdProductSchema2 == null) {
        break missingId;
      }

      id = R.id.imgBuyTogetherThirdProductVariantSelectorSelectedImageSchema2;
      ImageView imgBuyTogetherThirdProductVariantSelectorSelectedImageSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyTogetherThirdProductVariantSelectorSelectedImageSchema2 == null) {
        break missingId;
      }

      // LinearLayout lookups begin here and run only if all twelve ImageViews were found.
      id = R.id.lytBuyTogetherDiscount;
      LinearLayout lytBuyTogetherDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lytBuyTogetherDiscount == null) {
        break missingId;
      }

      id = R.id.lytBuyTogetherFirstProductSelectedVariantSchema1;
      LinearLayout lytBuyTogetherFirstProductSelectedVariantSchema1 = ViewBindings.findChildViewById(rootView, id);
      if (lytBuyTogetherFirstProductSelectedVariantSchema1 == null) {
        break missingId;
      }

      id = R.id.lytBuyTogetherFirstProductSelectedVariantSchema2;
      LinearLayout lytBuyTogetherFirstProductSelectedVariantSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (lytBuyTogetherFirstProductSelectedVariantSchema2 == null) {
        break missingId;
      }

      id = R.id.lytBuyTogetherOrderTotal;
      LinearLayout lytBuyTogetherOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (lytBuyTogetherOrderTotal == null) {
        break missingId;
      }

      id = R.id.lytBuyTogetherProductFirstProductVariantSelectorSchema1;
      LinearLayout lytBuyTogetherProductFirstProductVariantSelectorSchema1 = ViewBindings.findChildViewById(rootView, id);
      if (lytBuyTogetherProductFirstProductVariantSelectorSchema1 == null) {
        break missingId;
      }

      id = R.id.lytBuyTogetherProductFirstProductVariantSelectorSchema2;
      LinearLayout lytBuyTogetherProductFirstProductVariantSelectorSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (lytBuyTogetherProductFirstProductVariantSelectorSchema2 == null) {
        break missingId;
      }

      id = R.id.lytBuyTogetherProductSecondProductVariantSelectorSchema1;
      LinearLayout lytBuyTogetherProductSecondProductVariantSelectorSchema1 = ViewBindings.findChildViewById(rootView, id);
      if (lytBuyTogetherProductSecondProductVariantSelectorSchema1 == null) {
        break missingId;
      }

      id = R.id.lytBuyTogetherProductSecondProductVariantSelectorSchema2;
      LinearLayout lytBuyTogetherProductSecondProductVariantSelectorSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (lytBuyTogetherProductSecondProductVariantSelectorSchema2 == null) {
        break missingId;
      }

      id = R.id.lytBuyTogetherProductSelectedVariantSchema0;
      LinearLayout lytBuyTogetherProductSelectedVariantSchema0 = ViewBindings.findChildViewById(rootView, id);
      if (lytBuyTogetherProductSelectedVariantSchema0 == null) {
        break missingId;
      }

      id = R.id.lytBuyTogetherProductThirdProductVariantSelectorSchema2;
      LinearLayout lytBuyTogetherProductThirdProductVariantSelectorSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (lytBuyTogetherProductThirdProductVariantSelectorSchema2 == null) {
        break missingId;
      }

      id = R.id.lytBuyTogetherProductVariantSelectorSchema0;
      LinearLayout lytBuyTogetherProductVariantSelectorSchema0 = ViewBindings.findChildViewById(rootView, id);
      if (lytBuyTogetherProductVariantSelectorSchema0 == null) {
        break missingId;
      }

      // The three schema containers are checked one after another. Because each one is required, a
      // layout that carries only some of them cannot be bound by this class.
      id = R.id.lytBuyTogetherSchema0Container;
      LinearLayout lytBuyTogetherSchema0Container = ViewBindings.findChildViewById(rootView, id);
      if (lytBuyTogetherSchema0Container == null) {
        break missingId;
      }

      id = R.id.lytBuyTogetherSchema1Container;
      LinearLayout lytBuyTogetherSchema1Container = ViewBindings.findChildViewById(rootView, id);
      if (lytBuyTogetherSchema1Container == null) {
        break missingId;
      }

      id = R.id.lytBuyTogetherSchema2Container;
      LinearLayout lytBuyTogetherSchema2Container = ViewBindings.findChildViewById(rootView, id);
      if (lytBuyTogetherSchema2Container == null) {
        break missingId;
      }

      id = R.id.lytBuyTogetherSecondProductSelectedVariantSchema1;
      LinearLayout lytBuyTogetherSecondProductSelectedVariantSchema1 = ViewBindings.findChildViewById(rootView, id);
      if (lytBuyTogetherSecondProductSelectedVariantSchema1 == null) {
        break missingId;
      }

      id = R.id.lytBuyTogetherSecondProductSelectedVariantSchema2;
      LinearLayout lytBuyTogetherSecondProductSelectedVariantSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (lytBuyTogetherSecondProductSelectedVariantSchema2 == null) {
        break missingId;
      }

      id = R.id.lytBuyTogetherThirdProductSelectedVariantSchema2;
      LinearLayout lytBuyTogetherThirdProductSelectedVariantSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (lytBuyTogetherThirdProductSelectedVariantSchema2 == null) {
        break missingId;
      }

      // Last LinearLayout lookup. If it fails, id names lytProductQuantityBadge and the TextView
      // lookups never run.
      id = R.id.lytProductQuantityBadge;
      LinearLayout lytProductQuantityBadge = ViewBindings.findChildViewById(rootView, id);
      if (lytProductQuantityBadge == null) {
        break missingId;
      }

      // TextView lookups begin here. The same implicit cast applies, so a non-TextView carrying
      // one of these ids throws ClassCastException, not the missing-view error.
      id = R.id.txtBuyTogetherDiscountOldPrice;
      TextView txtBuyTogetherDiscountOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherDiscountOldPrice == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherDiscountPrice;
      TextView txtBuyTogetherDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherDiscountPrice == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherEarning;
      TextView txtBuyTogetherEarning = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherEarning == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherFirstProductNameSchema1;
      TextView txtBuyTogetherFirstProductNameSchema1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherFirstProductNameSchema1 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherFirstProductNameSchema2;
      TextView txtBuyTogetherFirstProductNameSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherFirstProductNameSchema2 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherFirstProductOldPriceSchema1;
      TextView txtBuyTogetherFirstProductOldPriceSchema1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherFirstProductOldPriceSchema1 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherFirstProductOldPriceSchema2;
      TextView txtBuyTogetherFirstProductOldPriceSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherFirstProductOldPriceSchema2 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherFirstProductPriceSchema1;
      TextView txtBuyTogetherFirstProductPriceSchema1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherFirstProductPriceSchema1 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherFirstProductPriceSchema2;
      TextView txtBuyTogetherFirstProductPriceSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherFirstProductPriceSchema2 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherFirstProductSelectedVariantNameSchema2;
      TextView txtBuyTogetherFirstProductSelectedVariantNameSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherFirstProductSelectedVariantNameSchema2 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherFirstProductSelectedVariantSchema1;
      TextView txtBuyTogetherFirstProductSelectedVariantSchema1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherFirstProductSelectedVariantSchema1 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherFirstProductSelectedVariantSchema2;
      TextView txtBuyTogetherFirstProductSelectedVariantSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherFirstProductSelectedVariantSchema2 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherFirstProductSKTSchema2;
      TextView txtBuyTogetherFirstProductSKTSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherFirstProductSKTSchema2 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherFirstProductVariantSelectorNameSchema1;
      TextView txtBuyTogetherFirstProductVariantSelectorNameSchema1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherFirstProductVariantSelectorNameSchema1 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherFirstProductVariantSelectorNameSchema2;
      TextView txtBuyTogetherFirstProductVariantSelectorNameSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherFirstProductVariantSelectorNameSchema2 == null) {
        break missingId;
      }

      // Searched independently of lytBuyTogetherOrderTotal. Finding the container earlier says
      // nothing about whether this text view exists.
      id = R.id.txtBuyTogetherOrderTotal;
      TextView txtBuyTogetherOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherOrderTotal == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherProductNameSchema0;
      TextView txtBuyTogetherProductNameSchema0 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherProductNameSchema0 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherProductOldPriceProductSchema0;
      TextView txtBuyTogetherProductOldPriceProductSchema0 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherProductOldPriceProductSchema0 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherProductPriceProductSchema0;
      TextView txtBuyTogetherProductPriceProductSchema0 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherProductPriceProductSchema0 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherProductSelectedVariantNameSchema0;
      TextView txtBuyTogetherProductSelectedVariantNameSchema0 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherProductSelectedVariantNameSchema0 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherProductSelectedVariantSchema0;
      TextView txtBuyTogetherProductSelectedVariantSchema0 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherProductSelectedVariantSchema0 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherProductVariantSelectorNameSchema0;
      TextView txtBuyTogetherProductVariantSelectorNameSchema0 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherProductVariantSelectorNameSchema0 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherSecondProductNameSchema1;
      TextView txtBuyTogetherSecondProductNameSchema1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherSecondProductNameSchema1 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherSecondProductNameSchema2;
      TextView txtBuyTogetherSecondProductNameSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherSecondProductNameSchema2 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherSecondProductOldPriceSchema1;
      TextView txtBuyTogetherSecondProductOldPriceSchema1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherSecondProductOldPriceSchema1 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherSecondProductOldPriceSchema2;
      TextView txtBuyTogetherSecondProductOldPriceSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherSecondProductOldPriceSchema2 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherSecondProductPriceSchema1;
      TextView txtBuyTogetherSecondProductPriceSchema1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherSecondProductPriceSchema1 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherSecondProductPriceSchema2;
      TextView txtBuyTogetherSecondProductPriceSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherSecondProductPriceSchema2 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherSecondProductSelectedVariantNameSchema2;
      TextView txtBuyTogetherSecondProductSelectedVariantNameSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherSecondProductSelectedVariantNameSchema2 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherSecondProductSelectedVariantSchema1;
      TextView txtBuyTogetherSecondProductSelectedVariantSchema1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherSecondProductSelectedVariantSchema1 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherSecondProductSelectedVariantSchema2;
      TextView txtBuyTogetherSecondProductSelectedVariantSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherSecondProductSelectedVariantSchema2 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherSecondProductSKTSchema2;
      TextView txtBuyTogetherSecondProductSKTSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherSecondProductSKTSchema2 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherSecondProductVariantSelectorNameSchema1;
      TextView txtBuyTogetherSecondProductVariantSelectorNameSchema1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherSecondProductVariantSelectorNameSchema1 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherSecondProductVariantSelectorNameSchema2;
      TextView txtBuyTogetherSecondProductVariantSelectorNameSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherSecondProductVariantSelectorNameSchema2 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherSktFirstProductSchema1;
      TextView txtBuyTogetherSktFirstProductSchema1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherSktFirstProductSchema1 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherSktProductSchema0;
      TextView txtBuyTogetherSktProductSchema0 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherSktProductSchema0 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherSktSecondProductSchema1;
      TextView txtBuyTogetherSktSecondProductSchema1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherSktSecondProductSchema1 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherThirdProductNameSchema2;
      TextView txtBuyTogetherThirdProductNameSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherThirdProductNameSchema2 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherThirdProductOldPriceSchema2;
      TextView txtBuyTogetherThirdProductOldPriceSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherThirdProductOldPriceSchema2 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherThirdProductPriceSchema2;
      TextView txtBuyTogetherThirdProductPriceSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherThirdProductPriceSchema2 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherThirdProductSelectedVariantNameSchema2;
      TextView txtBuyTogetherThirdProductSelectedVariantNameSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherThirdProductSelectedVariantNameSchema2 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherThirdProductSelectedVariantSchema2;
      TextView txtBuyTogetherThirdProductSelectedVariantSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherThirdProductSelectedVariantSchema2 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherThirdProductSKTSchema2;
      TextView txtBuyTogetherThirdProductSKTSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherThirdProductSKTSchema2 == null) {
        break missingId;
      }

      id = R.id.txtBuyTogetherThirdProductVariantSelectorNameSchema2;
      TextView txtBuyTogetherThirdProductVariantSelectorNameSchema2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherThirdProductVariantSelectorNameSchema2 == null) {
        break missingId;
      }

      // Second to last lookup. A failure here means all other views except txtProductQuantityBadge
      // were found, yet only this id is reported.
      id = R.id.txtBuyTogetherWidgetTitle;
      TextView txtBuyTogetherWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTogetherWidgetTitle == null) {
        break missingId;
      }

      // Final lookup. Once it succeeds, control falls through to the constructor call and never
      // reaches the throw below.
      id = R.id.txtProductQuantityBadge;
      TextView txtProductQuantityBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtProductQuantityBadge == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces only after every child lookup.
      return new LayoutBuyTogetherBinding((LinearLayout) rootView, cardBuyTogetherAddToBasket,
          imgBuyTogetherFirstProductSchema2,
          imgBuyTogetherFirstProductVariantSelectorSelectedImageSchema1,
          imgBuyTogetherFirstProductVariantSelectorSelectedImageSchema2, imgBuyTogetherFirstSchema1,
          imgBuyTogetherProductVariantSelectorSelectedImageSchema0, imgBuyTogetherSchema0,
          imgBuyTogetherSecondProductSchema2,
          imgBuyTogetherSecondProductVariantSelectorSelectedImageSchema1,
          imgBuyTogetherSecondProductVariantSelectorSelectedImageSchema2,
          imgBuyTogetherSecondSchema1, imgBuyTogetherThirdProductSchema2,
          imgBuyTogetherThirdProductVariantSelectorSelectedImageSchema2, lytBuyTogetherDiscount,
          lytBuyTogetherFirstProductSelectedVariantSchema1,
          lytBuyTogetherFirstProductSelectedVariantSchema2, lytBuyTogetherOrderTotal,
          lytBuyTogetherProductFirstProductVariantSelectorSchema1,
          lytBuyTogetherProductFirstProductVariantSelectorSchema2,
          lytBuyTogetherProductSecondProductVariantSelectorSchema1,
          lytBuyTogetherProductSecondProductVariantSelectorSchema2,
          lytBuyTogetherProductSelectedVariantSchema0,
          lytBuyTogetherProductThirdProductVariantSelectorSchema2,
          lytBuyTogetherProductVariantSelectorSchema0, lytBuyTogetherSchema0Container,
          lytBuyTogetherSchema1Container, lytBuyTogetherSchema2Container,
          lytBuyTogetherSecondProductSelectedVariantSchema1,
          lytBuyTogetherSecondProductSelectedVariantSchema2,
          lytBuyTogetherThirdProductSelectedVariantSchema2, lytProductQuantityBadge,
          txtBuyTogetherDiscountOldPrice, txtBuyTogetherDiscountPrice, txtBuyTogetherEarning,
          txtBuyTogetherFirstProductNameSchema1, txtBuyTogetherFirstProductNameSchema2,
          txtBuyTogetherFirstProductOldPriceSchema1, txtBuyTogetherFirstProductOldPriceSchema2,
          txtBuyTogetherFirstProductPriceSchema1, txtBuyTogetherFirstProductPriceSchema2,
          txtBuyTogetherFirstProductSelectedVariantNameSchema2,
          txtBuyTogetherFirstProductSelectedVariantSchema1,
          txtBuyTogetherFirstProductSelectedVariantSchema2, txtBuyTogetherFirstProductSKTSchema2,
          txtBuyTogetherFirstProductVariantSelectorNameSchema1,
          txtBuyTogetherFirstProductVariantSelectorNameSchema2, txtBuyTogetherOrderTotal,
          txtBuyTogetherProductNameSchema0, txtBuyTogetherProductOldPriceProductSchema0,
          txtBuyTogetherProductPriceProductSchema0, txtBuyTogetherProductSelectedVariantNameSchema0,
          txtBuyTogetherProductSelectedVariantSchema0,
          txtBuyTogetherProductVariantSelectorNameSchema0, txtBuyTogetherSecondProductNameSchema1,
          txtBuyTogetherSecondProductNameSchema2, txtBuyTogetherSecondProductOldPriceSchema1,
          txtBuyTogetherSecondProductOldPriceSchema2, txtBuyTogetherSecondProductPriceSchema1,
          txtBuyTogetherSecondProductPriceSchema2,
          txtBuyTogetherSecondProductSelectedVariantNameSchema2,
          txtBuyTogetherSecondProductSelectedVariantSchema1,
          txtBuyTogetherSecondProductSelectedVariantSchema2, txtBuyTogetherSecondProductSKTSchema2,
          txtBuyTogetherSecondProductVariantSelectorNameSchema1,
          txtBuyTogetherSecondProductVariantSelectorNameSchema2,
          txtBuyTogetherSktFirstProductSchema1, txtBuyTogetherSktProductSchema0,
          txtBuyTogetherSktSecondProductSchema1, txtBuyTogetherThirdProductNameSchema2,
          txtBuyTogetherThirdProductOldPriceSchema2, txtBuyTogetherThirdProductPriceSchema2,
          txtBuyTogetherThirdProductSelectedVariantNameSchema2,
          txtBuyTogetherThirdProductSelectedVariantSchema2, txtBuyTogetherThirdProductSKTSchema2,
          txtBuyTogetherThirdProductVariantSelectorNameSchema2, txtBuyTogetherWidgetTitle,
          txtProductQuantityBadge);
    }
    // Reached only through a break. The failing id is turned into its full resource name in the
    // package:type/entry form; for example, an absent txtProductQuantityBadge yields a name ending
    // in id/txtProductQuantityBadge. The local reuses the label's name, which Java allows because
    // labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, never returned as null, so inflate and bind give either a complete
    // binding or none. The message carries only the first missing id, so after one id is fixed a
    // later bind may still report another.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
