/*
 * Gives typed, null-checked access to the gift_list layout: a LinearLayout root holding a close
 * image, a ListView and a title text. inflate builds the tree and passes it to bind, which looks
 * up the three children in a fixed order and either builds the holder or throws, naming the first
 * missing one.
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

/**
 * A view binding class for the view at layout/gift_list.xml.
 */
@SuppressWarnings("all")
public final class GiftListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ListView listGift;

  @NonNull
  public final TextView txtGiftTitle;

  private GiftListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ListView listGift, @NonNull TextView txtGiftTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.listGift = listGift;
    this.txtGiftTitle = txtGiftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed to the inflater as false even when attachToParent is true. Inflating with
    // attach true would return the parent rather than the new root, and bind needs the root, so
    // parent.addView does the attaching.
    View root = inflater.inflate(R.layout.gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is read after the labeled block to name the
    // missing view.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.list_gift;
      ListView listGift = ViewBindings.findChildViewById(rootView, id);
      if (listGift == null) {
        break missingId;
      }

      id = R.id.txt_gift_title;
      TextView txtGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftTitle == null) {
        break missingId;
      }

      return new GiftListBinding((LinearLayout) rootView, imgClose, listGift, txtGiftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
