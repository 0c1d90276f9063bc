/*
 * Gives typed access to a gift list item: a thumbnail image, a name text, and the item's top
 * LinearLayout exposed as layoutGiftItem. inflate creates the tree and bind looks up the image and
 * text by id, building the binding only when both exist and otherwise throwing with the missing
 * id's resource name.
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

public final class ListGiftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgThumbicon;

  @NonNull
  public final LinearLayout layoutGiftItem;

  @NonNull
  public final TextView txtGiftname;

  private ListGiftItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgThumbicon,
      @NonNull LinearLayout layoutGiftItem, @NonNull TextView txtGiftname) {
    this.rootView = rootView;
    this.imgThumbicon = imgThumbicon;
    this.layoutGiftItem = layoutGiftItem;
    this.txtGiftname = txtGiftname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater can give the row layout params for it, while false keeps the
    // returned view as the row root for bind.
    View root = inflater.inflate(R.layout.list_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGiftItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_thumbicon;
      ImageView imgThumbicon = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbicon == null) {
        break missingId;
      }

      // The item container is the root itself, so it needs no lookup and cannot be the reported
      // id; if img_thumbicon is present but txt_giftname is not, the message names txt_giftname.
      LinearLayout layoutGiftItem = (LinearLayout) rootView;

      id = R.id.txt_giftname;
      TextView txtGiftname = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftname == null) {
        break missingId;
      }

      return new ListGiftItemBinding((LinearLayout) rootView, imgThumbicon, layoutGiftItem,
          txtGiftname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
