/*
 * Gives typed, final references to the views of the new_product_fragment layout, so callers never
 * repeat id lookups. Both inflate overloads end in bind. bind finds each required view by id under
 * the root, wraps included sub-layouts in their own binding classes, and only then calls the
 * private constructor. Lookups stop at the first id that is not found, and bind throws a
 * NullPointerException naming that id, so a returned instance never holds a null field. No field
 * changes after construction.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velberio.supplementler.R;
import com.velberio.supplementler.menu.product.slideIndicator.PageIndicator;

/**
 * Each public field matches one id in the layout. Views that come from included layouts are
 * exposed as nested binding objects rather than raw views, so their children take one extra step
 * to reach.
 */
public final class NewProductFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is typed as ConstraintLayout because bind casts the passed view
   * to that class, and getRoot hands it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addToBasket;

  @NonNull
  public final ImageView addToFavourite;

  @NonNull
  public final TextView addToWishList;

  @NonNull
  public final LinearLayout benefitsLayout;

  @NonNull
  public final RecyclerView benefitsRecyclerView;

  @NonNull
  public final ConstraintLayout bottomPriceAndAddToBasket;

  /**
   * Wraps the view found under R.id.bottomProducts. bind called
   * NewPdpBottomProductsLayoutBinding.bind on it, so that sub-layout's own views are reached
   * through this object and are not looked up in this class.
   */
  @NonNull
  public final NewPdpBottomProductsLayoutBinding bottomProducts;

  @NonNull
  public final LayoutBuyTogetherBinding buyTogether;

  @NonNull
  public final TextView combinationTitle;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final FrameLayout dropdownFragment;

  @NonNull
  public final FitVariantSelectorBinding fitVariantSelector;

  @NonNull
  public final FlashSalePdpItemBinding flashSale;

  @NonNull
  public final PdpGiftComponentBinding giftSelectorLayout;

  @NonNull
  public final TextView gotoComment;

  @NonNull
  public final ImageView imgBadge;

  /**
   * PageIndicator is the app's own view class. bind only checks that a view with R.id.indicator
   * exists and assigns it, with no further setup.
   */
  @NonNull
  public final PageIndicator indicator;

  @NonNull
  public final LinearLayout layoutCombinations;

  @NonNull
  public final RecyclerView listCombination;

  @NonNull
  public final TextView notPublishedText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final LinearLayout otherColorsLayout;

  @NonNull
  public final RecyclerView otherColorsRecyclerView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView productBadge;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ViewPager productPicturesPager;

  @NonNull
  public final RelativeLayout productPicturesPagerLayout;

  @NonNull
  public final PdpQuantityComponentBinding quantityLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingScore;

  @NonNull
  public final ProductDetailScoreLayoutBinding scoreLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final LinearLayout statisticLayout;

  @NonNull
  public final NewProductDetailStatsBinding statsLayout;

  @NonNull
  public final PdpSubscriptionAddToBasketLayoutBinding subscriptionSelector;

  /**
   * Like the other binding-typed fields, this points at an object built from the included view
   * with that id, not at the view itself.
   */
  @NonNull
  public final ToolbarProductDetailBinding toolbar;

  @NonNull
  public final LinearLayout variantDiscountLayout;

  @NonNull
  public final TextView variantDiscountText;

  @NonNull
  public final PdpVariantSelectorComponentBinding variantselectorLayout;

  @NonNull
  public final ImageView viewAnimation;

  /**
   * Declared as plain View, so callers get only View methods here, and bind accepts any view class
   * found under that id.
   */
  @NonNull
  public final View viewGotoComment;

  private NewProductFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button addToBasket,
      @NonNull ImageView addToFavourite, @NonNull TextView addToWishList,
      @NonNull LinearLayout benefitsLayout, @NonNull RecyclerView benefitsRecyclerView,
      @NonNull ConstraintLayout bottomPriceAndAddToBasket,
      @NonNull NewPdpBottomProductsLayoutBinding bottomProducts,
      @NonNull LayoutBuyTogetherBinding buyTogether, @NonNull TextView combinationTitle,
      @NonNull TextView commentCount, @NonNull ConstraintLayout detailLayout,
      @NonNull FrameLayout dropdownFragment, @NonNull FitVariantSelectorBinding fitVariantSelector,
      @NonNull FlashSalePdpItemBinding flashSale,
      @NonNull PdpGiftComponentBinding giftSelectorLayout, @NonNull TextView gotoComment,
      @NonNull ImageView imgBadge, @NonNull PageIndicator indicator,
      @NonNull LinearLayout layoutCombinations, @NonNull RecyclerView listCombination,
      @NonNull TextView notPublishedText, @NonNull TextView oldPriceText,
      @NonNull LinearLayout otherColorsLayout, @NonNull RecyclerView otherColorsRecyclerView,
      @NonNull LinearLayout priceLayout, @NonNull TextView priceText,
      @NonNull ImageView productBadge, @NonNull TextView productName,
      @NonNull ViewPager productPicturesPager,
      @NonNull RelativeLayout productPicturesPagerLayout,
      @NonNull PdpQuantityComponentBinding quantityLayout, @NonNull RatingBar ratingBar,
      @NonNull TextView ratingScore, @NonNull ProductDetailScoreLayoutBinding scoreLayout,
      @NonNull NestedScrollView scrollView, @NonNull ImageView shareButton,
      @NonNull LinearLayout statisticLayout, @NonNull NewProductDetailStatsBinding statsLayout,
      @NonNull PdpSubscriptionAddToBasketLayoutBinding subscriptionSelector,
      @NonNull ToolbarProductDetailBinding toolbar,
      @NonNull LinearLayout variantDiscountLayout, @NonNull TextView variantDiscountText,
      @NonNull PdpVariantSelectorComponentBinding variantselectorLayout,
      @NonNull ImageView viewAnimation, @NonNull View viewGotoComment) {
    // Plain field stores in parameter order. Nothing is checked or copied, so the fields refer to
    // the same view objects that sit in the inflated tree.
    this.rootView = rootView;
    this.addToBasket = addToBasket;
    this.addToFavourite = addToFavourite;
    this.addToWishList = addToWishList;
    this.benefitsLayout = benefitsLayout;
    this.benefitsRecyclerView = benefitsRecyclerView;
    this.bottomPriceAndAddToBasket = bottomPriceAndAddToBasket;
    this.bottomProducts = bottomProducts;
    this.buyTogether = buyTogether;
    this.combinationTitle = combinationTitle;
    this.commentCount = commentCount;
    this.detailLayout = detailLayout;
    this.dropdownFragment = dropdownFragment;
    this.fitVariantSelector = fitVariantSelector;
    this.flashSale = flashSale;
    this.giftSelectorLayout = giftSelectorLayout;
    this.gotoComment = gotoComment;
    this.imgBadge = imgBadge;
    this.indicator = indicator;
    this.layoutCombinations = layoutCombinations;
    this.listCombination = listCombination;
    this.notPublishedText = notPublishedText;
    this.oldPriceText = oldPriceText;
    this.otherColorsLayout = otherColorsLayout;
    this.otherColorsRecyclerView = otherColorsRecyclerView;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.productBadge = productBadge;
    this.productName = productName;
    this.productPicturesPager = productPicturesPager;
    this.productPicturesPagerLayout = productPicturesPagerLayout;
    this.quantityLayout = quantityLayout;
    this.ratingBar = ratingBar;
    this.ratingScore = ratingScore;
    this.scoreLayout = scoreLayout;
    this.scrollView = scrollView;
    this.shareButton = shareButton;
    this.statisticLayout = statisticLayout;
    this.statsLayout = statsLayout;
    this.subscriptionSelector = subscriptionSelector;
    this.toolbar = toolbar;
    this.variantDiscountLayout = variantDiscountLayout;
    this.variantDiscountText = variantDiscountText;
    this.variantselectorLayout = variantselectorLayout;
    this.viewAnimation = viewAnimation;
    this.viewGotoComment = viewGotoComment;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The root's layout_ attributes in XML have no parent to resolve
   * against, so LayoutInflater leaves its layout params unset until the root is added somewhere.
   */
  @NonNull
  public static NewProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params for the root, and
    // attaching, if asked for, happens in the next step through addView. Because of this the
    // returned view is always the inflated root and never the parent, which bind needs.
    View root = inflater.inflate(R.layout.new_product_fragment, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. This does not change the lookups, because they only search
    // under root.
    return bind(root);
  }

  /**
   * Looks up 45 ids in a fixed order under rootView, then builds the binding. rootView must be
   * this layout's root, because it is cast to ConstraintLayout at the end. Example: if the layout
   * lacked R.id.commentCount, the first nine lookups succeed, id is left at R.id.commentCount, the
   * labeled block is exited, and the exception names that id.
   */
  @NonNull
  public static NewProductFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById searches rootView's descendants and returns a generic type, so the cast
      // to Button happens at this assignment. A view with this id but of another class would raise
      // ClassCastException here instead of the missing-view error.
      id = R.id.addToBasket;
      Button addToBasket = ViewBindings.findChildViewById(rootView, id);
      if (addToBasket == null) {
        break missingId;
      }

      id = R.id.addToFavourite;
      ImageView addToFavourite = ViewBindings.findChildViewById(rootView, id);
      if (addToFavourite == null) {
        break missingId;
      }

      id = R.id.addToWishList;
      TextView addToWishList = ViewBindings.findChildViewById(rootView, id);
      if (addToWishList == null) {
        break missingId;
      }

      id = R.id.benefitsLayout;
      LinearLayout benefitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitsLayout == null) {
        break missingId;
      }

      id = R.id.benefitsRecyclerView;
      RecyclerView benefitsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (benefitsRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottomPriceAndAddToBasket;
      ConstraintLayout bottomPriceAndAddToBasket = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceAndAddToBasket == null) {
        break missingId;
      }

      id = R.id.bottomProducts;
      // Included layouts are fetched as plain View, because only their nested binding deals with
      // the inner structure.
      View bottomProducts = ViewBindings.findChildViewById(rootView, id);
      if (bottomProducts == null) {
        break missingId;
      }
      // Wrapped right after the null check, before the remaining ids are tried. If a later id is
      // missing, this nested binding is dropped along with everything else.
      NewPdpBottomProductsLayoutBinding bindingBottomProducts = NewPdpBottomProductsLayoutBinding.bind(bottomProducts);

      id = R.id.buyTogether;
      View buyTogether = ViewBindings.findChildViewById(rootView, id);
      if (buyTogether == null) {
        break missingId;
      }
      LayoutBuyTogetherBinding bindingBuyTogether = LayoutBuyTogetherBinding.bind(buyTogether);

      id = R.id.combinationTitle;
      TextView combinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (combinationTitle == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.dropdownFragment;
      FrameLayout dropdownFragment = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFragment == null) {
        break missingId;
      }

      id = R.id.fitVariantSelector;
      View fitVariantSelector = ViewBindings.findChildViewById(rootView, id);
      if (fitVariantSelector == null) {
        break missingId;
      }
      FitVariantSelectorBinding bindingFitVariantSelector = FitVariantSelectorBinding.bind(fitVariantSelector);

      id = R.id.flashSale;
      View flashSale = ViewBindings.findChildViewById(rootView, id);
      if (flashSale == null) {
        break missingId;
      }
      FlashSalePdpItemBinding bindingFlashSale = FlashSalePdpItemBinding.bind(flashSale);

      id = R.id.giftSelectorLayout;
      View giftSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftSelectorLayout == null) {
        break missingId;
      }
      PdpGiftComponentBinding bindingGiftSelectorLayout = PdpGiftComponentBinding.bind(giftSelectorLayout);

      id = R.id.gotoComment;
      TextView gotoComment = ViewBindings.findChildViewById(rootView, id);
      if (gotoComment == null) {
        break missingId;
      }

      // The XML id is img_badge while the field uses imgBadge, so searches by id need both
      // spellings.
      id = R.id.img_badge;
      ImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.indicator;
      PageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layoutCombinations;
      LinearLayout layoutCombinations = ViewBindings.findChildViewById(rootView, id);
      if (layoutCombinations == null) {
        break missingId;
      }

      id = R.id.listCombination;
      RecyclerView listCombination = ViewBindings.findChildViewById(rootView, id);
      if (listCombination == null) {
        break missingId;
      }

      id = R.id.notPublishedText;
      TextView notPublishedText = ViewBindings.findChildViewById(rootView, id);
      if (notPublishedText == null) {
        break missingId;
      }

      id = R.id.oldPriceText;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.otherColorsLayout;
      LinearLayout otherColorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherColorsLayout == null) {
        break missingId;
      }

      id = R.id.otherColorsRecyclerView;
      RecyclerView otherColorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (otherColorsRecyclerView == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.productBadge;
      ImageView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPicturesPager;
      ViewPager productPicturesPager = ViewBindings.findChildViewById(rootView, id);
      if (productPicturesPager == null) {
        break missingId;
      }

      id = R.id.productPicturesPagerLayout;
      RelativeLayout productPicturesPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (productPicturesPagerLayout == null) {
        break missingId;
      }

      id = R.id.quantityLayout;
      View quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }
      PdpQuantityComponentBinding bindingQuantityLayout = PdpQuantityComponentBinding.bind(quantityLayout);

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingScore;
      TextView ratingScore = ViewBindings.findChildViewById(rootView, id);
      if (ratingScore == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      View scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }
      ProductDetailScoreLayoutBinding bindingScoreLayout = ProductDetailScoreLayoutBinding.bind(scoreLayout);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.statisticLayout;
      LinearLayout statisticLayout = ViewBindings.findChildViewById(rootView, id);
      if (statisticLayout == null) {
        break missingId;
      }

      id = R.id.statsLayout;
      View statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }
      NewProductDetailStatsBinding bindingStatsLayout = NewProductDetailStatsBinding.bind(statsLayout);

      id = R.id.subscriptionSelector;
      View subscriptionSelector = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSelector == null) {
        break missingId;
      }
      PdpSubscriptionAddToBasketLayoutBinding bindingSubscriptionSelector = PdpSubscriptionAddToBasketLayoutBinding.bind(subscriptionSelector);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarProductDetailBinding bindingToolbar = ToolbarProductDetailBinding.bind(toolbar);

      id = R.id.variantDiscountLayout;
      LinearLayout variantDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (variantDiscountLayout == null) {
        break missingId;
      }

      id = R.id.variantDiscountText;
      TextView variantDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (variantDiscountText == null) {
        break missingId;
      }

      // Spelled with a lowercase s, exactly like R.id.variantselectorLayout and the field;
      // references elsewhere must use this spelling.
      id = R.id.variantselectorLayout;
      View variantselectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (variantselectorLayout == null) {
        break missingId;
      }
      PdpVariantSelectorComponentBinding bindingVariantselectorLayout = PdpVariantSelectorComponentBinding.bind(variantselectorLayout);

      id = R.id.viewAnimation;
      ImageView viewAnimation = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimation == null) {
        break missingId;
      }

      // Last of the 45 checks. Reaching the return below means every local holds a non-null view.
      id = R.id.viewGotoComment;
      View viewGotoComment = ViewBindings.findChildViewById(rootView, id);
      if (viewGotoComment == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Argument order must match the
      // constructor exactly: many neighbouring parameters share a type, such as the TextViews, so
      // a swap would still compile but wire the wrong view.
      return new NewProductFragmentBinding((ConstraintLayout) rootView, addToBasket,
          addToFavourite, addToWishList, benefitsLayout, benefitsRecyclerView,
          bottomPriceAndAddToBasket, bindingBottomProducts, bindingBuyTogether, combinationTitle,
          commentCount, detailLayout, dropdownFragment, bindingFitVariantSelector, bindingFlashSale,
          bindingGiftSelectorLayout, gotoComment, imgBadge, indicator, layoutCombinations,
          listCombination, notPublishedText, oldPriceText, otherColorsLayout,
          otherColorsRecyclerView, priceLayout, priceText, productBadge, productName,
          productPicturesPager, productPicturesPagerLayout, bindingQuantityLayout, ratingBar,
          ratingScore, bindingScoreLayout, scrollView, shareButton, statisticLayout,
          bindingStatsLayout, bindingSubscriptionSelector, bindingToolbar, variantDiscountLayout,
          variantDiscountText, bindingVariantselectorLayout, viewAnimation, viewGotoComment);
    }
    // Reached only through a break, so id still holds the one lookup that failed. getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate overload declares it, and it surfaces at the
    // caller's inflate or bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
