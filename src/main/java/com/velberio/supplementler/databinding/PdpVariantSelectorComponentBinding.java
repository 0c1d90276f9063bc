/*
 * Wraps an inflated variant-selector row: it finds the icon and text views under the root and also
 * exposes the root itself under a second name. The inflate overloads create the view tree and hand
 * its root to bind. bind builds the object only if both children are present; otherwise it throws
 * with the missing view's resource name.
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

public final class PdpVariantSelectorComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView variantIcon;

  @NonNull
  public final TextView variantText;

  /**
   * Not looked up: bind sets it to the root cast to LinearLayout, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout variantselector;

  private PdpVariantSelectorComponentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView variantIcon, @NonNull TextView variantText,
      @NonNull LinearLayout variantselector) {
    this.rootView = rootView;
    this.variantIcon = variantIcon;
    this.variantText = variantText;
    this.variantselector = variantselector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpVariantSelectorComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpVariantSelectorComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent;
    // adding the view to the parent is done explicitly below.
    View root = inflater.inflate(R.layout.pdp_variant_selector_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpVariantSelectorComponentBinding bind(@NonNull View rootView) {
    int id;
    // A miss on either lookup breaks here with id still naming that view, and variantIcon is
    // checked before variantText, so it is reported first.
    missingId: {
      id = R.id.variantIcon;
      CircleImageView variantIcon = ViewBindings.findChildViewById(rootView, id);
      if (variantIcon == null) {
        break missingId;
      }

      id = R.id.variantText;
      TextView variantText = ViewBindings.findChildViewById(rootView, id);
      if (variantText == null) {
        break missingId;
      }

      // The root is cast here and again in the constructor call, and both refer to one object; a
      // root that is not a LinearLayout throws ClassCastException at this line.
      LinearLayout variantselector = (LinearLayout) rootView;

      return new PdpVariantSelectorComponentBinding((LinearLayout) rootView, variantIcon,
          variantText, variantselector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
