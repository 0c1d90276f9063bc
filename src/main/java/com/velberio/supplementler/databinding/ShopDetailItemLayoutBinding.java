/*
 * Gives typed access to the views of shop_detail_item_layout under a LinearLayout root: four text
 * views, two FrameLayout containers, a plain view and a RecyclerView. inflate creates the tree
 * without letting the inflater attach it, attaches it by hand when asked, and passes the root to
 * bind. bind looks up the eight children in a fixed order. It breaks out at the first missing one
 * to throw a NullPointerException naming it, and otherwise calls the private constructor, so every
 * field of a returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class ShopDetailItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutShare;

  @NonNull
  public final FrameLayout layoutShowShop;

  /**
   * A plain View, so any view class with the line id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView listShopPic;

  @NonNull
  public final TextView txtAdress;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtShopName;

  @NonNull
  public final TextView txtWorkingHours;

  /**
   * The positional arguments include two FrameLayouts and four TextViews in a row. Swapping two of
   * the same type compiles but binds the wrong views, so keep this order matching the call in
   * bind.
   */
  private ShopDetailItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutShare, @NonNull FrameLayout layoutShowShop, @NonNull View line,
      @NonNull RecyclerView listShopPic, @NonNull TextView txtAdress, @NonNull TextView txtPhone,
      @NonNull TextView txtShopName, @NonNull TextView txtWorkingHours) {
    this.rootView = rootView;
    this.layoutShare = layoutShare;
    this.layoutShowShop = layoutShowShop;
    this.line = line;
    this.listShopPic = listShopPic;
    this.txtAdress = txtAdress;
    this.txtPhone = txtPhone;
    this.txtShopName = txtShopName;
    this.txtWorkingHours = txtWorkingHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the LinearLayout rather than the parent, which is what bind
    // expects. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.shop_detail_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopDetailItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is layout_share, layout_show_shop, line, list_shop_pic, then the four text
    // views. If both layout_share and txt_phone are missing, id is layout_share at the break, so
    // only that one is reported.
    missingId: {
      id = R.id.layout_share;
      FrameLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_show_shop;
      FrameLayout layoutShowShop = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowShop == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_shop_pic;
      RecyclerView listShopPic = ViewBindings.findChildViewById(rootView, id);
      if (listShopPic == null) {
        break missingId;
      }

      id = R.id.txt_adress;
      TextView txtAdress = ViewBindings.findChildViewById(rootView, id);
      if (txtAdress == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_shop_name;
      TextView txtShopName = ViewBindings.findChildViewById(rootView, id);
      if (txtShopName == null) {
        break missingId;
      }

      id = R.id.txt_working_hours;
      TextView txtWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkingHours == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type throws ClassCastException here
      // even when all children exist.
      return new ShopDetailItemLayoutBinding((LinearLayout) rootView, layoutShare, layoutShowShop,
          line, listShopPic, txtAdress, txtPhone, txtShopName, txtWorkingHours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
