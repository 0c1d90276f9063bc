/*
 * Gives typed access to the knowledge_detail_layout views: an ImageView, a RecyclerView and three
 * TextViews under a LinearLayout root. inflate builds layout params against the optional parent,
 * attaches only on request, then passes the root to bind. bind looks up the five ids in order and
 * either returns a complete holder or throws a NullPointerException naming the first missing id.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class KnowledgeDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final RecyclerView listProduct;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtShortDesc;

  @NonNull
  public final TextView txtTitleProduct;

  /**
   * Arguments are positional, and three of them are TextViews. Swapping txtHeader, txtShortDesc or
   * txtTitleProduct still compiles but binds the wrong text view to a field.
   */
  private KnowledgeDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBanner, @NonNull RecyclerView listProduct, @NonNull TextView txtHeader,
      @NonNull TextView txtShortDesc, @NonNull TextView txtTitleProduct) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.listProduct = listProduct;
    this.txtHeader = txtHeader;
    this.txtShortDesc = txtShortDesc;
    this.txtTitleProduct = txtTitleProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. When attachToParent is true, addView is called
    // on it, so a null parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.knowledge_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides the reported id. If both txt_header and txt_short_desc are absent,
      // the message names txt_header, since its lookup runs first.
      id = R.id.img_banner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.list_product;
      RecyclerView listProduct = ViewBindings.findChildViewById(rootView, id);
      if (listProduct == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_short_desc;
      TextView txtShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtShortDesc == null) {
        break missingId;
      }

      id = R.id.txt_title_product;
      TextView txtTitleProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleProduct == null) {
        break missingId;
      }

      // All five locals are non-null here. The cast requires the layout's top element to be a
      // LinearLayout, or it throws ClassCastException.
      return new KnowledgeDetailLayoutBinding((LinearLayout) rootView, imgBanner, listProduct,
          txtHeader, txtShortDesc, txtTitleProduct);
    }
    // Reached only through a break, so id is the failed lookup; for example, the message ends in
    // :id/img_banner when the banner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
