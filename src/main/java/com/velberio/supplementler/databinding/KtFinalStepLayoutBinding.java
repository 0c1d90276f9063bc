/*
 * Binds the final-step layout, a FrameLayout root holding a button and a RecyclerView, and exposes
 * both as public final fields. inflate builds the view tree from the layout resource and hands it
 * to bind. bind looks up each child by id in a fixed order, button first and list second, and
 * throws on the first one that is absent. A returned binding therefore always has both fields set,
 * and getRoot gives back the same FrameLayout that was passed to bind.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class KtFinalStepLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnGetProducts;

  @NonNull
  public final RecyclerView listSorunlar;

  private KtFinalStepLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnGetProducts, @NonNull RecyclerView listSorunlar) {
    this.rootView = rootView;
    this.btnGetProducts = btnGetProducts;
    this.listSorunlar = listSorunlar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtFinalStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtFinalStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kt_final_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtFinalStepLayoutBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    int id;
    missingId: {
      Button btnGetProducts = ViewBindings.findChildViewById(rootView, R.id.btn_get_products);
      if (btnGetProducts == null) {
        id = R.id.btn_get_products;
        break missingId;
      }

      // This lookup is reached only when the button was found, so if both views are missing the
      // error names the button id, not the list.
      RecyclerView listSorunlar = ViewBindings.findChildViewById(rootView, R.id.list_sorunlar);
      if (listSorunlar == null) {
        id = R.id.list_sorunlar;
        break missingId;
      }

      return new KtFinalStepLayoutBinding((FrameLayout) rootView, btnGetProducts, listSorunlar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
