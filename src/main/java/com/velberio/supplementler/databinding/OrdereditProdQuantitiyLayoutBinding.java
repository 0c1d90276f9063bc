/*
 * Binds orderedit_prod_quantitiy_layout to a LinearLayout root that holds an update button and a
 * RecyclerView. inflate creates the tree and passes it to bind, which finds btn_order_update and
 * then list_product_quantity. The first absent id ends the lookups and is reported by name in a
 * NullPointerException; otherwise both views and the cast root go to the private constructor.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class OrdereditProdQuantitiyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOrderUpdate;

  @NonNull
  public final RecyclerView listProductQuantity;

  private OrdereditProdQuantitiyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOrderUpdate, @NonNull RecyclerView listProductQuantity) {
    this.rootView = rootView;
    this.btnOrderUpdate = btnOrderUpdate;
    this.listProductQuantity = listProductQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdereditProdQuantitiyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdereditProdQuantitiyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. When attachToParent
    // is true, addView does the attaching and parent must not be null.
    View root = inflater.inflate(R.layout.orderedit_prod_quantitiy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdereditProdQuantitiyLayoutBinding bind(@NonNull View rootView) {
    // Stays set to the id that failed when the block is left by break. For example, a layout
    // lacking the button reports btn_order_update whether or not the list is present.
    int id;
    missingId: {
      id = R.id.btn_order_update;
      Button btnOrderUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderUpdate == null) {
        break missingId;
      }

      id = R.id.list_product_quantity;
      RecyclerView listProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (listProductQuantity == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after both lookups succeed, so a wrong root
      // type surfaces as ClassCastException here.
      return new OrdereditProdQuantitiyLayoutBinding((LinearLayout) rootView, btnOrderUpdate,
          listProductQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
