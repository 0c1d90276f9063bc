/*
 * Gives typed access to the knowledge_list_item_layout views: a LinearLayout root holding one
 * ImageView and two TextViews. inflate creates the views, attaches them to the parent only when
 * asked, and passes the root to bind. bind looks up img_banner, txt_header and txt_short_desc in
 * that order. It returns a holder only when all three exist and otherwise throws naming the first
 * one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class KnowledgeListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtShortDesc;

  /**
   * txtHeader and txtShortDesc share a type and are passed by position, so swapping them still
   * compiles but binds the wrong view.
   */
  private KnowledgeListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBanner, @NonNull TextView txtHeader, @NonNull TextView txtShortDesc) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.txtHeader = txtHeader;
    this.txtShortDesc = txtShortDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done below. So a null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.knowledge_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_banner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      // Lookup order fixes the reported id. With both txt_header and txt_short_desc missing, the
      // exception names txt_header.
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

      // Every local is non-null at this point. The cast throws ClassCastException unless the
      // layout's top element is a LinearLayout.
      return new KnowledgeListItemLayoutBinding((LinearLayout) rootView, imgBanner, txtHeader,
          txtShortDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
