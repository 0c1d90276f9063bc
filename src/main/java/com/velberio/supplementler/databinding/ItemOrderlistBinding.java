/*
 * Gives typed access to the item_orderlist views: a CardView root and 27 required children. These
 * are six ConstraintLayouts, two LinearLayouts, one FrameLayout, one Guideline, nine ImageViews
 * and eight TextViews. Both inflate overloads inflate the layout, attach it to the parent only on
 * request, and hand the root to bind. bind looks up every child id in a fixed order and builds the
 * holder only when all are found. Otherwise it throws a NullPointerException naming the first id
 * that was missing, so a holder always has every field set.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class ItemOrderlistBinding implements ViewBinding {
  /**
   * The root is kept as a CardView. bind's cast fails if the layout's top element is any other
   * type, and getRoot returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The three btn* fields are ConstraintLayouts, not Button widgets. If the element type in the
   * layout changes, the field type, the constructor parameter and the local in bind must change
   * with it. Otherwise the unchecked assignment from findChildViewById throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnGoToDetail;

  @NonNull
  public final ConstraintLayout btnReorder;

  @NonNull
  public final ConstraintLayout btnSubscriptionDetail;

  /**
   * The single, double and multiple product containers are all required at the same time. bind
   * does not choose among them, so every one must exist in the layout or binding fails.
   */
  @NonNull
  public final ConstraintLayout containerDoubleProduct;

  @NonNull
  public final ConstraintLayout containerMultipleProducts;

  @NonNull
  public final LinearLayout containerOrderInfo;

  @NonNull
  public final FrameLayout containerProductImages;

  @NonNull
  public final ConstraintLayout containerSingleProduct;

  /**
   * A Guideline is a ConstraintLayout positioning helper, but it is still bound as a required
   * child. Removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineSecondImage;

  @NonNull
  public final ImageView imgFirstProduct;

  @NonNull
  public final ImageView imgFirstProductWithDoubleImage;

  @NonNull
  public final ImageView imgGoToDetail;

  @NonNull
  public final ImageView imgOrderNumberCopy;

  @NonNull
  public final ImageView imgOrderStatus;

  @NonNull
  public final ImageView imgReorder;

  @NonNull
  public final ImageView imgSecondProduct;

  @NonNull
  public final ImageView imgSecondProductWithDoubleImage;

  @NonNull
  public final ImageView imgSingleProduct;

  @NonNull
  public final LinearLayout lytOrderNumber;

  @NonNull
  public final TextView txtGoToDetail;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtOrderNumber;

  @NonNull
  public final TextView txtOrderStatus;

  @NonNull
  public final TextView txtOrderTotal;

  @NonNull
  public final TextView txtPlusImageCount;

  @NonNull
  public final TextView txtReorder;

  @NonNull
  public final TextView txtSubscriptionDetail;

  /**
   * Takes the root plus 27 views by position. Many share a type, with nine ImageViews and eight
   * TextViews. So swapping two arguments of the same type still compiles but binds the wrong view
   * to a field.
   */
  private ItemOrderlistBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout btnGoToDetail, @NonNull ConstraintLayout btnReorder,
      @NonNull ConstraintLayout btnSubscriptionDetail,
      @NonNull ConstraintLayout containerDoubleProduct,
      @NonNull ConstraintLayout containerMultipleProducts,
      @NonNull LinearLayout containerOrderInfo, @NonNull FrameLayout containerProductImages,
      @NonNull ConstraintLayout containerSingleProduct, @NonNull Guideline guidelineSecondImage,
      @NonNull ImageView imgFirstProduct, @NonNull ImageView imgFirstProductWithDoubleImage,
      @NonNull ImageView imgGoToDetail, @NonNull ImageView imgOrderNumberCopy,
      @NonNull ImageView imgOrderStatus, @NonNull ImageView imgReorder,
      @NonNull ImageView imgSecondProduct, @NonNull ImageView imgSecondProductWithDoubleImage,
      @NonNull ImageView imgSingleProduct, @NonNull LinearLayout lytOrderNumber,
      @NonNull TextView txtGoToDetail, @NonNull TextView txtOrderDate,
      @NonNull TextView txtOrderNumber, @NonNull TextView txtOrderStatus,
      @NonNull TextView txtOrderTotal, @NonNull TextView txtPlusImageCount,
      @NonNull TextView txtReorder, @NonNull TextView txtSubscriptionDetail) {
    // Each field is final and assigned once here, so a holder's views never change after bind
    // returns. Binding the same root again creates a new holder.
    this.rootView = rootView;
    this.btnGoToDetail = btnGoToDetail;
    this.btnReorder = btnReorder;
    this.btnSubscriptionDetail = btnSubscriptionDetail;
    this.containerDoubleProduct = containerDoubleProduct;
    this.containerMultipleProducts = containerMultipleProducts;
    this.containerOrderInfo = containerOrderInfo;
    this.containerProductImages = containerProductImages;
    this.containerSingleProduct = containerSingleProduct;
    this.guidelineSecondImage = guidelineSecondImage;
    this.imgFirstProduct = imgFirstProduct;
    this.imgFirstProductWithDoubleImage = imgFirstProductWithDoubleImage;
    this.imgGoToDetail = imgGoToDetail;
    this.imgOrderNumberCopy = imgOrderNumberCopy;
    this.imgOrderStatus = imgOrderStatus;
    this.imgReorder = imgReorder;
    this.imgSecondProduct = imgSecondProduct;
    this.imgSecondProductWithDoubleImage = imgSecondProductWithDoubleImage;
    this.imgSingleProduct = imgSingleProduct;
    this.lytOrderNumber = lytOrderNumber;
    this.txtGoToDetail = txtGoToDetail;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderNumber = txtOrderNumber;
    this.txtOrderStatus = txtOrderStatus;
    this.txtOrderTotal = txtOrderTotal;
    this.txtPlusImageCount = txtPlusImageCount;
    this.txtReorder = txtReorder;
    this.txtSubscriptionDetail = txtSubscriptionDetail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView passed to the constructor, typed as CardView rather than View, so
    // callers can use card methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemOrderlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater give the CardView the
    // parent's layout params without adding it. The addView below attaches only on request, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_orderlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the same order as the fields, alphabetical by id, which decides which id the
    // exception names when several are absent. With both imgReorder and txtReorder missing, the
    // message names imgReorder.
    missingId: {
      id = R.id.btnGoToDetail;
      // findChildViewById searches the root's children and their descendants and returns null when
      // the id is absent. A found view is cast to the declared local type without a check.
      ConstraintLayout btnGoToDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToDetail == null) {
        break missingId;
      }

      id = R.id.btnReorder;
      ConstraintLayout btnReorder = ViewBindings.findChildViewById(rootView, id);
      if (btnReorder == null) {
        break missingId;
      }

      id = R.id.btnSubscriptionDetail;
      ConstraintLayout btnSubscriptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscriptionDetail == null) {
        break missingId;
      }

      id = R.id.containerDoubleProduct;
      ConstraintLayout containerDoubleProduct = ViewBindings.findChildViewById(rootView, id);
      if (containerDoubleProduct == null) {
        break missingId;
      }

      id = R.id.containerMultipleProducts;
      ConstraintLayout containerMultipleProducts = ViewBindings.findChildViewById(rootView, id);
      if (containerMultipleProducts == null) {
        break missingId;
      }

      id = R.id.containerOrderInfo;
      LinearLayout containerOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerOrderInfo == null) {
        break missingId;
      }

      id = R.id.containerProductImages;
      FrameLayout containerProductImages = ViewBindings.findChildViewById(rootView, id);
      if (containerProductImages == null) {
        break missingId;
      }

      id = R.id.containerSingleProduct;
      ConstraintLayout containerSingleProduct = ViewBindings.findChildViewById(rootView, id);
      if (containerSingleProduct == null) {
        break missingId;
      }

      id = R.id.guidelineSecondImage;
      Guideline guidelineSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSecondImage == null) {
        break missingId;
      }

      id = R.id.imgFirstProduct;
      ImageView imgFirstProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstProduct == null) {
        break missingId;
      }

      id = R.id.imgFirstProductWithDoubleImage;
      ImageView imgFirstProductWithDoubleImage = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstProductWithDoubleImage == null) {
        break missingId;
      }

      id = R.id.imgGoToDetail;
      ImageView imgGoToDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgGoToDetail == null) {
        break missingId;
      }

      id = R.id.imgOrderNumberCopy;
      ImageView imgOrderNumberCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderNumberCopy == null) {
        break missingId;
      }

      id = R.id.imgOrderStatus;
      ImageView imgOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderStatus == null) {
        break missingId;
      }

      id = R.id.imgReorder;
      ImageView imgReorder = ViewBindings.findChildViewById(rootView, id);
      if (imgReorder == null) {
        break missingId;
      }

      id = R.id.imgSecondProduct;
      ImageView imgSecondProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgSecondProduct == null) {
        break missingId;
      }

      id = R.id.imgSecondProductWithDoubleImage;
      ImageView imgSecondProductWithDoubleImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSecondProductWithDoubleImage == null) {
        break missingId;
      }

      id = R.id.imgSingleProduct;
      ImageView imgSingleProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgSingleProduct == null) {
        break missingId;
      }

      // lytOrderNumber and containerOrderInfo are the only LinearLayout children. The type
      // declared on these lookup lines must stay in step with the field and constructor parameter,
      // or the file will not compile.
      id = R.id.lytOrderNumber;
      LinearLayout lytOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (lytOrderNumber == null) {
        break missingId;
      }

      id = R.id.txtGoToDetail;
      TextView txtGoToDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtGoToDetail == null) {
        break missingId;
      }

      id = R.id.txtOrderDate;
      TextView txtOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txtOrderNumber;
      TextView txtOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNumber == null) {
        break missingId;
      }

      id = R.id.txtOrderStatus;
      TextView txtOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderStatus == null) {
        break missingId;
      }

      id = R.id.txtOrderTotal;
      TextView txtOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTotal == null) {
        break missingId;
      }

      id = R.id.txtPlusImageCount;
      TextView txtPlusImageCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPlusImageCount == null) {
        break missingId;
      }

      id = R.id.txtReorder;
      TextView txtReorder = ViewBindings.findChildViewById(rootView, id);
      if (txtReorder == null) {
        break missingId;
      }

      id = R.id.txtSubscriptionDetail;
      TextView txtSubscriptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionDetail == null) {
        break missingId;
      }

      // Each local is non-null here because every null check above breaks out first. The cast
      // throws ClassCastException if the inflated root is not a CardView.
      return new ItemOrderlistBinding((CardView) rootView, btnGoToDetail, btnReorder,
          btnSubscriptionDetail, containerDoubleProduct, containerMultipleProducts,
          containerOrderInfo, containerProductImages, containerSingleProduct, guidelineSecondImage,
          imgFirstProduct, imgFirstProductWithDoubleImage, imgGoToDetail, imgOrderNumberCopy,
          imgOrderStatus, imgReorder, imgSecondProduct, imgSecondProductWithDoubleImage,
          imgSingleProduct, lytOrderNumber, txtGoToDetail, txtOrderDate, txtOrderNumber,
          txtOrderStatus, txtOrderTotal, txtPlusImageCount, txtReorder, txtSubscriptionDetail);
    }
    // Runs only after a break, with id holding the first failed lookup. getResourceName turns it
    // into a package:type/entry string; for example, it ends in :id/txtOrderDate when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate overloads never
    // receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
