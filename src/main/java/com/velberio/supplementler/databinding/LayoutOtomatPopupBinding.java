/*
 * Gives typed access to the popup layout: a start-shopping button, an image, and description and
 * header texts. The inflate overloads delegate to bind, which resolves the four views by id and
 * returns a binding only when each is found, otherwise throwing NullPointerException with the
 * first missing view's resource name. Its private constructor keeps bind the sole way to create
 * one.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class LayoutOtomatPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartShopping;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtHeader;

  private LayoutOtomatPopupBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStartShopping, @NonNull ImageView img, @NonNull TextView txtDesc,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnStartShopping = btnStartShopping;
    this.img = img;
    this.txtDesc = txtDesc;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtomatPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtomatPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_otomat_popup, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtomatPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Breaking out of the labeled block skips the return and falls through to the throw below,
    // with id naming the view that was not found.
    missingId: {
      id = R.id.btn_start_shopping;
      Button btnStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShopping == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new LayoutOtomatPopupBinding((LinearLayout) rootView, btnStartShopping, img, txtDesc,
          txtHeader);
    }
    // getResourceName maps the id number back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
