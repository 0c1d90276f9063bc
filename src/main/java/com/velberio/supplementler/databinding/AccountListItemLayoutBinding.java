/*
 * Binds the account_list_item_layout row, a LinearLayout holding an icon inside a frame, an arrow
 * image, a switch and a text. inflate builds the row and hands it to bind. bind fetches the five
 * children in the order icn, img_arrow, layout_icn, switch_btn, txt and throws a
 * NullPointerException at the first one not found. Callers therefore either get a fully populated
 * instance or an exception. The lookups mirror the about-us row binding, so a change to the ids
 * shared by both layouts affects both.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class AccountListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icn;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final FrameLayout layoutIcn;

  @NonNull
  public final Switch switchBtn;

  @NonNull
  public final TextView txt;

  private AccountListItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView icn,
      @NonNull ImageView imgArrow, @NonNull FrameLayout layoutIcn, @NonNull Switch switchBtn,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.icn = icn;
    this.imgArrow = imgArrow;
    this.layoutIcn = layoutIcn;
    this.switchBtn = switchBtn;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the row root rather than the parent,
    // which is what bind needs to search.
    View root = inflater.inflate(R.layout.account_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing the id first lets the shared failure path report the exact view. For example, with
      // icn present but img_arrow absent, the block exits with id equal to R.id.img_arrow.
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

      id = R.id.switch_btn;
      Switch switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      // txt is checked last, so a row missing only its text passes four lookups before failing.
      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root of another class throws
      // ClassCastException even when all five children exist.
      return new AccountListItemLayoutBinding((LinearLayout) rootView, icn, imgArrow, layoutIcn,
          switchBtn, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException with the resource name appended, not a checked
    // exception, so callers need no catch clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
