/*
 * Binds the variant_list layout: a LinearLayout root holding a close image, a list view and two
 * text views. Callers inflate or bind a root, and bind resolves each child by id or throws an
 * exception naming the first missing one. The root is exposed twice, once through getRoot and once
 * as layoutVariantPopup.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class VariantListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * This field refers to the same object as rootView, because the id it stands for belongs to the
   * root itself.
   */
  @NonNull
  public final LinearLayout layoutVariantPopup;

  @NonNull
  public final ListView listVariant;

  @NonNull
  public final TextView txtGiftTitle;

  @NonNull
  public final TextView txtProductName;

  private VariantListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout layoutVariantPopup, @NonNull ListView listVariant,
      @NonNull TextView txtGiftTitle, @NonNull TextView txtProductName) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.layoutVariantPopup = layoutVariantPopup;
    this.listVariant = listVariant;
    this.txtGiftTitle = txtGiftTitle;
    this.txtProductName = txtProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VariantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the returned root is the popup layout itself.
   * attachToParent true then adds it by hand and requires a non-null parent.
   */
  @NonNull
  public static VariantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.variant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks img_close, then list_variant, txt_gift_title and txt_product_name, and reports only the
   * first one missing.
   */
  @NonNull
  public static VariantListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // Taken from the root directly because the child search only walks descendants and would
      // never match the root's own id. No null check is needed, but a root that is not a
      // LinearLayout fails here with ClassCastException, before the remaining lookups run.
      LinearLayout layoutVariantPopup = (LinearLayout) rootView;

      id = R.id.list_variant;
      ListView listVariant = ViewBindings.findChildViewById(rootView, id);
      if (listVariant == null) {
        break missingId;
      }

      id = R.id.txt_gift_title;
      TextView txtGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftTitle == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      return new VariantListBinding((LinearLayout) rootView, imgClose, layoutVariantPopup,
          listVariant, txtGiftTitle, txtProductName);
    }
    // Reached only through a break, with id still set to the missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
