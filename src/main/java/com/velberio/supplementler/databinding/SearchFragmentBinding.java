/*
 * Wraps the search_fragment layout in typed, non-null fields: toolbar and search bar controls, two
 * lists and a quick-search panel. It also holds a shimmer container, several text views, and an
 * included section exposed as its own SortFilterLayoutBinding. inflate builds the tree and passes
 * its ConstraintLayout root to bind. bind resolves 21 children in turn, creates the nested binding
 * as soon as its container is found, and calls the private constructor only after every lookup
 * succeeds. A missing view ends bind with a NullPointerException naming that view's resource, so a
 * caller never gets a partly filled binding.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgDeleteIcon;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final LinearLayout layoutBarcodeSearch;

  @NonNull
  public final LinearLayout layoutSearchHistory;

  @NonNull
  public final RelativeLayout layoutSearchList;

  /**
   * Unlike the other fields this is a binding, not a view. The included layout's views are reached
   * through it, and its container through its getRoot().
   */
  @NonNull
  public final SortFilterLayoutBinding layoutSortFilter;

  @NonNull
  public final ListView listSearchHistory;

  @NonNull
  public final RecyclerView listSearchList;

  /**
   * Typed as plain View, so bind requires no particular widget class for this id.
   */
  @NonNull
  public final View quickSearchBackground;

  @NonNull
  public final ConstraintLayout quickSearchLayout;

  @NonNull
  public final RecyclerView quickSearchProductRecyclerView;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView showMoreButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDeleteSearchHistory;

  @NonNull
  public final TextView txtEmptyMessage;

  @NonNull
  public final TextView txtEmptyProductList;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor takes 22 positional arguments, many sharing a type such as TextView,
   * ImageView, LinearLayout or RecyclerView. The compiler cannot catch two same-typed arguments
   * swapped, so keep this order in step with the call in bind.
   */
  private SearchFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull EditText edtSearch, @NonNull ImageView imgDeleteIcon,
      @NonNull ImageView imgSearchIcon, @NonNull LinearLayout layoutBarcodeSearch,
      @NonNull LinearLayout layoutSearchHistory, @NonNull RelativeLayout layoutSearchList,
      @NonNull SortFilterLayoutBinding layoutSortFilter, @NonNull ListView listSearchHistory,
      @NonNull RecyclerView listSearchList, @NonNull View quickSearchBackground,
      @NonNull ConstraintLayout quickSearchLayout,
      @NonNull RecyclerView quickSearchProductRecyclerView, @NonNull ConstraintLayout searchBar,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView showMoreButton,
      @NonNull Toolbar toolbar, @NonNull TextView txtDeleteSearchHistory,
      @NonNull TextView txtEmptyMessage, @NonNull TextView txtEmptyProductList,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.edtSearch = edtSearch;
    this.imgDeleteIcon = imgDeleteIcon;
    this.imgSearchIcon = imgSearchIcon;
    this.layoutBarcodeSearch = layoutBarcodeSearch;
    this.layoutSearchHistory = layoutSearchHistory;
    this.layoutSearchList = layoutSearchList;
    this.layoutSortFilter = layoutSortFilter;
    this.listSearchHistory = listSearchHistory;
    this.listSearchList = listSearchList;
    this.quickSearchBackground = quickSearchBackground;
    this.quickSearchLayout = quickSearchLayout;
    this.quickSearchProductRecyclerView = quickSearchProductRecyclerView;
    this.searchBar = searchBar;
    this.shimmerLayout = shimmerLayout;
    this.showMoreButton = showMoreButton;
    this.toolbar = toolbar;
    this.txtDeleteSearchHistory = txtDeleteSearchHistory;
    this.txtEmptyMessage = txtEmptyMessage;
    this.txtEmptyProductList = txtEmptyProductList;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only for the root's layout params. Attaching is done by hand so root
    // stays the ConstraintLayout that bind casts. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // id holds the resource of the most recent lookup, which after a break is the first view not
    // found. Lookups follow the field names in alphabetical order, not their place on screen.
    int id;
    missingId: {
      id = R.id.backButton;
      // findChildViewById returns a generic type, so the assignment casts. A view of another class
      // under this id throws ClassCastException here rather than taking the missing-id path.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_delete_icon;
      ImageView imgDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteIcon == null) {
        break missingId;
      }

      id = R.id.img_search_icon;
      ImageView imgSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchIcon == null) {
        break missingId;
      }

      id = R.id.layout_barcode_search;
      LinearLayout layoutBarcodeSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcodeSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_history;
      LinearLayout layoutSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchHistory == null) {
        break missingId;
      }

      id = R.id.layout_search_list;
      RelativeLayout layoutSearchList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchList == null) {
        break missingId;
      }

      id = R.id.layout_sort_filter;
      // Only the included layout's container is fetched here, as a plain View; its contents are
      // handled by passing it to SortFilterLayoutBinding.bind on the next line.
      View layoutSortFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortFilter == null) {
        break missingId;
      }
      // The nested binding is built right after its container is found, before list_search_history
      // is checked. If SortFilterLayoutBinding.bind throws, that exception leaves this method
      // unchanged, the remaining lookups never run, and the message below is not produced.
      SortFilterLayoutBinding binding_layoutSortFilter = SortFilterLayoutBinding.bind(layoutSortFilter);

      id = R.id.list_search_history;
      ListView listSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (listSearchHistory == null) {
        break missingId;
      }

      id = R.id.list_search_list;
      RecyclerView listSearchList = ViewBindings.findChildViewById(rootView, id);
      if (listSearchList == null) {
        break missingId;
      }

      id = R.id.quickSearchBackground;
      View quickSearchBackground = ViewBindings.findChildViewById(rootView, id);
      if (quickSearchBackground == null) {
        break missingId;
      }

      id = R.id.quickSearchLayout;
      ConstraintLayout quickSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickSearchLayout == null) {
        break missingId;
      }

      id = R.id.quickSearchProductRecyclerView;
      RecyclerView quickSearchProductRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickSearchProductRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.showMoreButton;
      TextView showMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (showMoreButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_delete_search_history;
      TextView txtDeleteSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteSearchHistory == null) {
        break missingId;
      }

      id = R.id.txt_empty_message;
      TextView txtEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyMessage == null) {
        break missingId;
      }

      id = R.id.txt_empty_product_list;
      TextView txtEmptyProductList = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyProductList == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all 21 lookups found a view. rootView is cast to ConstraintLayout, which
      // throws ClassCastException if the layout root is another type.
      return new SearchFragmentBinding((ConstraintLayout) rootView, backButton, edtSearch,
          imgDeleteIcon, imgSearchIcon, layoutBarcodeSearch, layoutSearchHistory, layoutSearchList,
          binding_layoutSortFilter, listSearchHistory, listSearchList, quickSearchBackground,
          quickSearchLayout, quickSearchProductRecyclerView, searchBar, shimmerLayout,
          showMoreButton, toolbar, txtDeleteSearchHistory, txtEmptyMessage, txtEmptyProductList,
          txtTitle);
    }
    // The resource name, such as "<package>:id/txt_title" when only txt_title is absent, is
    // appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
