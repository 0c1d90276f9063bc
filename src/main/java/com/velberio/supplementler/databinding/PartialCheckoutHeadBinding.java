/*
 * Binds the partial_checkout_head layout, which holds two included sub-layouts, by handing each
 * include's own children to its own binding class. inflate attaches the layout into a required
 * parent and binds that parent. bind finds each include's root by id and builds the nested binding
 * from it, so callers get the two nested bindings rather than raw views.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class PartialCheckoutHeadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CartTotalItemLayoutBinding cartTotalItemLayout;

  @NonNull
  public final CheckoutStepLayoutBinding checkoutStepLayout;

  private PartialCheckoutHeadBinding(@NonNull View rootView,
      @NonNull CartTotalItemLayoutBinding cartTotalItemLayout,
      @NonNull CheckoutStepLayoutBinding checkoutStepLayout) {
    this.rootView = rootView;
    this.cartTotalItemLayout = cartTotalItemLayout;
    this.checkoutStepLayout = checkoutStepLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCheckoutHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check stops a null parent before inflation,
    // which needs a non-null root to attach the views to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.partial_checkout_head, parent);
    return bind(parent);
  }

  @NonNull
  public static PartialCheckoutHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cart_total_item_layout;
      View cartTotalItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalItemLayout == null) {
        break missingId;
      }
      // The nested bind runs before the next id is looked up, so anything raised while binding
      // this include happens before checkout_step_layout is checked.
      CartTotalItemLayoutBinding binding_cartTotalItemLayout = CartTotalItemLayoutBinding.bind(cartTotalItemLayout);

      id = R.id.checkout_step_layout;
      View checkoutStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutStepLayout == null) {
        break missingId;
      }
      CheckoutStepLayoutBinding binding_checkoutStepLayout = CheckoutStepLayoutBinding.bind(checkoutStepLayout);

      return new PartialCheckoutHeadBinding(rootView, binding_cartTotalItemLayout,
          binding_checkoutStepLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
