/*
 * Wraps R.layout.landing_page_products_layout, a ScrollView root containing a RecyclerView. bind
 * requires the RecyclerView to be present and exposes the root twice, through getRoot and as
 * listProductsScrollView.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class LandingPageProductsLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView listProducts;

  @NonNull
  public final ScrollView listProductsScrollView;

  private LandingPageProductsLayoutBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView listProducts, @NonNull ScrollView listProductsScrollView) {
    this.rootView = rootView;
    this.listProducts = listProducts;
    this.listProductsScrollView = listProductsScrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingPageProductsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingPageProductsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; the optional addView then attaches
    // it, and throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.landing_page_products_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingPageProductsLayoutBinding bind(@NonNull View rootView) {
    // Unlike the html content binding, the child is checked before the root is cast, so a missing
    // RecyclerView is reported even if the root type is also wrong.
    RecyclerView listProducts = ViewBindings.findChildViewById(rootView, R.id.listProducts);
    if (listProducts == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.listProducts)));
    }

    // The root and listProductsScrollView are one view; nothing extra is looked up for it.
    ScrollView listProductsScrollView = (ScrollView) rootView;

    return new LandingPageProductsLayoutBinding((ScrollView) rootView, listProducts,
        listProductsScrollView);
  }
}
