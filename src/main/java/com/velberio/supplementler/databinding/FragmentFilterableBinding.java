/*
 * Binds the fragment_filterable layout, whose LinearLayout root holds one required RecyclerView,
 * productListview. The inflate overloads delegate to bind, which finds that child by ID and stores
 * it with the root in final fields. When the child is absent, bind throws a NullPointerException
 * with its resource name.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class FragmentFilterableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView productListview;

  private FragmentFilterableBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView productListview) {
    this.rootView = rootView;
    this.productListview = productListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching only later lets the root get layout params for that
    // parent, even when it is never added.
    View root = inflater.inflate(R.layout.fragment_filterable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_listview;
      RecyclerView productListview = ViewBindings.findChildViewById(rootView, id);
      if (productListview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentFilterableBinding((LinearLayout) rootView, productListview);
    }
    // The only way here is the single failed lookup, so the message always names product_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
