/*
 * Inflates or wraps the variant sheet layout and exposes its close icon, header text and variant
 * list as typed fields. Both inflate overloads end in bind, which finds the three children by ID
 * before it builds the instance. The caller either gets every field non-null or gets an exception
 * that names the first ID it could not find.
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

/**
 * Binds show_variants_for_fast_add_basket, the sheet that lists variants or gifts to choose from.
 */
public final class ShowVariantsForFastAddBasketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView variantsRecyclerView;

  /**
   * Private, so bind is the only way to create an instance; each field is assigned once here and
   * never changes.
   */
  private ShowVariantsForFastAddBasketBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull TextView header,
      @NonNull RecyclerView variantsRecyclerView) {
    this.rootView = rootView;
    this.close = close;
    this.header = header;
    this.variantsRecyclerView = variantsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowVariantsForFastAddBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container builds layout params for the root, and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowVariantsForFastAddBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent;
    // the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.show_variants_for_fast_add_basket, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowVariantsForFastAddBasketBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing ID, which the thrown message names.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.variantsRecyclerView;
      RecyclerView variantsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (variantsRecyclerView == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces only after every child lookup.
      return new ShowVariantsForFastAddBasketBinding((LinearLayout) rootView, close, header,
          variantsRecyclerView);
    }
    // id still holds the ID that failed, so a missing header gives the message Missing required
    // view with ID: com.velberio.supplementler:id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
