/*
 * Holds typed references to the views of the partial_product_detail layout, plus a nested binding
 * for its bottomProducts include. inflate inflates the layout straight into a required parent and
 * then calls bind on that same parent, so the parent becomes the stored root. bind can also be
 * called on any view that already contains the layout. It looks up each required id in a fixed
 * order and stops at the first one that is absent, throwing with that id's resource name. Only
 * when every lookup succeeds does it call the private constructor, which stores the references and
 * nothing else.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.velberio.supplementler.helpers.BorderFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PartialProductDetailBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a layout class because inflate stores the caller's parent
   * here, not a view made from the layout itself.
   */
  @NonNull
  private final View rootView;

  /**
   * Unlike the other fields this is a binding, not a view: the views inside the included layout
   * are reached through it, and its root through bottomProducts.getRoot().
   */
  @NonNull
  public final ProductDetailBottomProductsLayoutBinding bottomProducts;

  @NonNull
  public final ImageView imgBodyTable;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView imgProductVariant;

  @NonNull
  public final CircleImageView imgVariantIcon;

  @NonNull
  public final RelativeLayout layoutAboutProduct;

  @NonNull
  public final LinearLayout layoutAddFavorite;

  @NonNull
  public final LinearLayout layoutCombinations;

  /**
   * BorderFrameLayout is a project class in the helpers package; the layout must declare that
   * class under layout_installment_type, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final BorderFrameLayout layoutInstallmentType;

  @NonNull
  public final FrameLayout layoutMinus;

  @NonNull
  public final FrameLayout layoutPlus;

  @NonNull
  public final RelativeLayout layoutProductComments;

  @NonNull
  public final LinearLayout layoutProductGift;

  @NonNull
  public final LinearLayout layoutProductVariant;

  /**
   * The field keeps the spelling of its id, layout_quantitiy; renaming the field does not change
   * which id bind looks up.
   */
  @NonNull
  public final LinearLayout layoutQuantitiy;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final ListView listCombination;

  @NonNull
  public final LinearLayout lytVariantDiscount;

  @NonNull
  public final RatingBar rbProductRating;

  @NonNull
  public final RatingBar rbScore;

  @NonNull
  public final TextView txtAboutProduct;

  @NonNull
  public final TextView txtCustomerDiscount;

  @NonNull
  public final TextView txtExpirationDate;

  @NonNull
  public final TextView txtFavorite;

  @NonNull
  public final TextView txtProductComments;

  @NonNull
  public final TextView txtProductGift;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductOldPrice;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final TextView txtProductQuantity;

  @NonNull
  public final TextView txtProductRate;

  @NonNull
  public final TextView txtProductVariant;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtStock;

  @NonNull
  public final TextView txtVariantDiscount;

  /**
   * Private, so bind is the only way to obtain an instance; the arguments arrive in field order
   * and each has already passed bind's null check.
   */
  private PartialProductDetailBinding(@NonNull View rootView,
      @NonNull ProductDetailBottomProductsLayoutBinding bottomProducts,
      @NonNull ImageView imgBodyTable, @NonNull ImageView imgFavorite,
      @NonNull ImageView imgProductVariant, @NonNull CircleImageView imgVariantIcon,
      @NonNull RelativeLayout layoutAboutProduct, @NonNull LinearLayout layoutAddFavorite,
      @NonNull LinearLayout layoutCombinations, @NonNull BorderFrameLayout layoutInstallmentType,
      @NonNull FrameLayout layoutMinus, @NonNull FrameLayout layoutPlus,
      @NonNull RelativeLayout layoutProductComments, @NonNull LinearLayout layoutProductGift,
      @NonNull LinearLayout layoutProductVariant, @NonNull LinearLayout layoutQuantitiy,
      @NonNull LinearLayout layoutRating, @NonNull LinearLayout layoutScore,
      @NonNull LinearLayout layoutShare, @NonNull ListView listCombination,
      @NonNull LinearLayout lytVariantDiscount, @NonNull RatingBar rbProductRating,
      @NonNull RatingBar rbScore, @NonNull TextView txtAboutProduct,
      @NonNull TextView txtCustomerDiscount, @NonNull TextView txtExpirationDate,
      @NonNull TextView txtFavorite, @NonNull TextView txtProductComments,
      @NonNull TextView txtProductGift, @NonNull TextView txtProductName,
      @NonNull TextView txtProductOldPrice, @NonNull TextView txtProductPrice,
      @NonNull TextView txtProductQuantity, @NonNull TextView txtProductRate,
      @NonNull TextView txtProductVariant, @NonNull TextView txtScore, @NonNull TextView txtStock,
      @NonNull TextView txtVariantDiscount) {
    this.rootView = rootView;
    this.bottomProducts = bottomProducts;
    this.imgBodyTable = imgBodyTable;
    this.imgFavorite = imgFavorite;
    this.imgProductVariant = imgProductVariant;
    this.imgVariantIcon = imgVariantIcon;
    this.layoutAboutProduct = layoutAboutProduct;
    this.layoutAddFavorite = layoutAddFavorite;
    this.layoutCombinations = layoutCombinations;
    this.layoutInstallmentType = layoutInstallmentType;
    this.layoutMinus = layoutMinus;
    this.layoutPlus = layoutPlus;
    this.layoutProductComments = layoutProductComments;
    this.layoutProductGift = layoutProductGift;
    this.layoutProductVariant = layoutProductVariant;
    this.layoutQuantitiy = layoutQuantitiy;
    this.layoutRating = layoutRating;
    this.layoutScore = layoutScore;
    this.layoutShare = layoutShare;
    this.listCombination = listCombination;
    this.lytVariantDiscount = lytVariantDiscount;
    this.rbProductRating = rbProductRating;
    this.rbScore = rbScore;
    this.txtAboutProduct = txtAboutProduct;
    this.txtCustomerDiscount = txtCustomerDiscount;
    this.txtExpirationDate = txtExpirationDate;
    this.txtFavorite = txtFavorite;
    this.txtProductComments = txtProductComments;
    this.txtProductGift = txtProductGift;
    this.txtProductName = txtProductName;
    this.txtProductOldPrice = txtProductOldPrice;
    this.txtProductPrice = txtProductPrice;
    this.txtProductQuantity = txtProductQuantity;
    this.txtProductRate = txtProductRate;
    this.txtProductVariant = txtProductVariant;
    this.txtScore = txtScore;
    this.txtStock = txtStock;
    this.txtVariantDiscount = txtVariantDiscount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation, despite the
    // @NonNull annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument LayoutInflater.inflate adds the new views to parent;
    // the returned view is not needed because parent is bound next.
    inflater.inflate(R.layout.partial_product_detail, parent);
    // Binding from parent finds the just-inflated views as its descendants and makes parent the
    // stored root.
    return bind(parent);
  }

  @NonNull
  public static PartialProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block acts as an early exit: a failed lookup breaks to the throw after it, while
    // full success leaves through the return inside it, so the block never simply falls through.
    missingId: {
      // First in lookup order, so if bottomProducts and any later id are both absent, only
      // bottomProducts is named in the message.
      id = R.id.bottomProducts;
      View bottomProducts = ViewBindings.findChildViewById(rootView, id);
      if (bottomProducts == null) {
        break missingId;
      }
      // Bound before the remaining lookups, so a view missing inside the included layout makes
      // this nested bind throw its own error first, even when ids of this layout are missing too.
      ProductDetailBottomProductsLayoutBinding bottomProducts_ = ProductDetailBottomProductsLayoutBinding.bind(bottomProducts);

      id = R.id.img_body_table;
      ImageView imgBodyTable = ViewBindings.findChildViewById(rootView, id);
      if (imgBodyTable == null) {
        break missingId;
      }

      id = R.id.img_favorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.img_product_variant;
      ImageView imgProductVariant = ViewBindings.findChildViewById(rootView, id);
      if (imgProductVariant == null) {
        break missingId;
      }

      id = R.id.img_variant_icon;
      // findChildViewById is generic, so assigning its result to CircleImageView inserts a cast: a
      // view of another type under this id throws ClassCastException instead of taking the null
      // branch.
      CircleImageView imgVariantIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVariantIcon == null) {
        break missingId;
      }

      id = R.id.layout_about_product;
      RelativeLayout layoutAboutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutProduct == null) {
        break missingId;
      }

      id = R.id.layout_add_favorite;
      LinearLayout layoutAddFavorite = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFavorite == null) {
        break missingId;
      }

      id = R.id.layout_combinations;
      LinearLayout layoutCombinations = ViewBindings.findChildViewById(rootView, id);
      if (layoutCombinations == null) {
        break missingId;
      }

      id = R.id.layout_installment_type;
      BorderFrameLayout layoutInstallmentType = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstallmentType == null) {
        break missingId;
      }

      id = R.id.layout_minus;
      FrameLayout layoutMinus = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinus == null) {
        break missingId;
      }

      id = R.id.layout_plus;
      FrameLayout layoutPlus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlus == null) {
        break missingId;
      }

      id = R.id.layout_product_comments;
      RelativeLayout layoutProductComments = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductComments == null) {
        break missingId;
      }

      id = R.id.layout_product_gift;
      LinearLayout layoutProductGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductGift == null) {
        break missingId;
      }

      id = R.id.layout_product_variant;
      LinearLayout layoutProductVariant = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductVariant == null) {
        break missingId;
      }

      id = R.id.layout_quantitiy;
      LinearLayout layoutQuantitiy = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantitiy == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.list_combination;
      ListView listCombination = ViewBindings.findChildViewById(rootView, id);
      if (listCombination == null) {
        break missingId;
      }

      // This id and txtVariantDiscount use camel case while the others use underscores; each must
      // match the layout's id exactly.
      id = R.id.lytVariantDiscount;
      LinearLayout lytVariantDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lytVariantDiscount == null) {
        break missingId;
      }

      id = R.id.rb_product_rating;
      RatingBar rbProductRating = ViewBindings.findChildViewById(rootView, id);
      if (rbProductRating == null) {
        break missingId;
      }

      id = R.id.rb_score;
      RatingBar rbScore = ViewBindings.findChildViewById(rootView, id);
      if (rbScore == null) {
        break missingId;
      }

      id = R.id.txt_about_product;
      TextView txtAboutProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutProduct == null) {
        break missingId;
      }

      id = R.id.txt_customer_discount;
      TextView txtCustomerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerDiscount == null) {
        break missingId;
      }

      id = R.id.txt_expiration_date;
      TextView txtExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpirationDate == null) {
        break missingId;
      }

      id = R.id.txt_favorite;
      TextView txtFavorite = ViewBindings.findChildViewById(rootView, id);
      if (txtFavorite == null) {
        break missingId;
      }

      id = R.id.txt_product_comments;
      TextView txtProductComments = ViewBindings.findChildViewById(rootView, id);
      if (txtProductComments == null) {
        break missingId;
      }

      id = R.id.txt_product_gift;
      TextView txtProductGift = ViewBindings.findChildViewById(rootView, id);
      if (txtProductGift == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_product_old_price;
      TextView txtProductOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductOldPrice == null) {
        break missingId;
      }

      id = R.id.txt_product_price;
      TextView txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      id = R.id.txt_product_quantity;
      TextView txtProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtProductQuantity == null) {
        break missingId;
      }

      id = R.id.txt_product_rate;
      TextView txtProductRate = ViewBindings.findChildViewById(rootView, id);
      if (txtProductRate == null) {
        break missingId;
      }

      id = R.id.txt_product_variant;
      TextView txtProductVariant = ViewBindings.findChildViewById(rootView, id);
      if (txtProductVariant == null) {
        break missingId;
      }

      id = R.id.txt_score;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txt_stock;
      TextView txtStock = ViewBindings.findChildViewById(rootView, id);
      if (txtStock == null) {
        break missingId;
      }

      id = R.id.txtVariantDiscount;
      TextView txtVariantDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtVariantDiscount == null) {
        break missingId;
      }

      // Reached only after all 37 lookups found their views; rootView is passed through without a
      // cast, so any View type is accepted as root.
      return new PartialProductDetailBinding(rootView, bottomProducts_, imgBodyTable, imgFavorite,
          imgProductVariant, imgVariantIcon, layoutAboutProduct, layoutAddFavorite,
          layoutCombinations, layoutInstallmentType, layoutMinus, layoutPlus, layoutProductComments,
          layoutProductGift, layoutProductVariant, layoutQuantitiy, layoutRating, layoutScore,
          layoutShare, listCombination, lytVariantDiscount, rbProductRating, rbScore,
          txtAboutProduct, txtCustomerDiscount, txtExpirationDate, txtFavorite, txtProductComments,
          txtProductGift, txtProductName, txtProductOldPrice, txtProductPrice, txtProductQuantity,
          txtProductRate, txtProductVariant, txtScore, txtStock, txtVariantDiscount);
    }
    // The label and this String share the name without clashing, because Java keeps labels and
    // variables in separate namespaces. id still holds the value set before the failing lookup;
    // getResourceName turns it into a package:type/name string ending in, for example,
    // id/txt_stock.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers cannot tell it apart from
    // other null failures by its type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
