/*
 * Binds one list row made of an icon inside a frame layout, an arrow image and a text view, under
 * a LinearLayout root. inflate creates the row from its layout and routes the root through bind;
 * bind can also wrap a row inflated elsewhere. bind looks up the four children once, in a fixed
 * order, and throws on the first missing one, so a constructed binding always has every reference
 * set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class OtomatListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icn;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final FrameLayout layoutIcn;

  @NonNull
  public final TextView txt;

  private OtomatListItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView icn,
      @NonNull ImageView imgArrow, @NonNull FrameLayout layoutIcn, @NonNull TextView txt) {
    this.rootView = rootView;
    this.icn = icn;
    this.imgArrow = imgArrow;
    this.layoutIcn = layoutIcn;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtomatListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtomatListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while refusing attachment gives the root layout parameters for that
    // container; the row is only added by the addView below, which fails if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.otomat_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtomatListItemLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // Lookups go icn, img_arrow, layout_icn, txt; because id is assigned before each search,
    // breaking out leaves it naming the first child that was missing, and the remaining ones are
    // skipped.
    missingId: {
      id = R.id.icn;
      ImageView icn = ViewBindings.findChildViewById(rootView, id);
      if (icn == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layout_icn;
      FrameLayout layoutIcn = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcn == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; casting to LinearLayout throws
      // ClassCastException if the layout's root has another type.
      return new OtomatListItemLayoutBinding((LinearLayout) rootView, icn, imgArrow, layoutIcn,
          txt);
    }
    // The failing numeric id becomes its package:type/entry name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
