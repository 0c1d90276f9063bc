/*
 * Binds the active-subscriptions layout: a ConstraintLayout root with a RecyclerView and a no-data
 * TextView. inflate builds the view tree and passes its root to bind. bind resolves both children
 * by id and returns a binding holding them, or throws naming the first one missing.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class FragmentActiveSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activeSubscriptionsRV;

  @NonNull
  public final TextView noDataText;

  private FragmentActiveSubscriptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activeSubscriptionsRV, @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.activeSubscriptionsRV = activeSubscriptionsRV;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies fitting layout params, while false defers attaching to the step
    // below so it happens at most once.
    View root = inflater.inflate(R.layout.fragment_active_subscriptions, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveSubscriptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The RecyclerView is checked before the text, so when both are absent, the exception names
    // activeSubscriptionsRV.
    missingId: {
      id = R.id.activeSubscriptionsRV;
      RecyclerView activeSubscriptionsRV = ViewBindings.findChildViewById(rootView, id);
      if (activeSubscriptionsRV == null) {
        break missingId;
      }

      id = R.id.noDataText;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentActiveSubscriptionsBinding((ConstraintLayout) rootView,
          activeSubscriptionsRV, noDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
