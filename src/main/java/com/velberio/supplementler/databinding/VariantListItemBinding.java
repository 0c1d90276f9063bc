/*
 * Binds a variant_list_item row: a LinearLayout holding a circular icon and a name text. inflate
 * creates the row and forwards it to bind, which finds the two children and returns them together
 * with the root, or throws an exception naming the missing one.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VariantListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgVariantIcon;

  @NonNull
  public final TextView txtVariantName;

  private VariantListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgVariantIcon, @NonNull TextView txtVariantName) {
    this.rootView = rootView;
    this.imgVariantIcon = imgVariantIcon;
    this.txtVariantName = txtVariantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VariantListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the row take layout parameters from that
   * parent without being added to it. Passing true adds the row to the parent and requires the
   * parent to be non-null.
   */
  @NonNull
  public static VariantListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.variant_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks img_variant_icon before txt_variant_name, so a row missing both reports the icon.
   */
  @NonNull
  public static VariantListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.img_variant_icon;
      CircleImageView imgVariantIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVariantIcon == null) {
        break missingId;
      }

      id = R.id.txt_variant_name;
      TextView txtVariantName = ViewBindings.findChildViewById(rootView, id);
      if (txtVariantName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children were found.
      return new VariantListItemBinding((LinearLayout) rootView, imgVariantIcon, txtVariantName);
    }
    // id holds the resource id of the view that was missing; it is converted to a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
