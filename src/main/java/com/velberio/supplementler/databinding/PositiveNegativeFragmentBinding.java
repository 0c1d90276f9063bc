/*
 * Binds the positive/negative fragment layout, whose only required child is a RecyclerView under a
 * ConstraintLayout root. inflate turns the layout into views and delegates to bind. bind either
 * returns the binding or throws, naming the missing view. Callers then reach the list through the
 * public field and the root through getRoot.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class PositiveNegativeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView positiveNegativeRecyclerView;

  private PositiveNegativeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView positiveNegativeRecyclerView) {
    this.rootView = rootView;
    this.positiveNegativeRecyclerView = positiveNegativeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositiveNegativeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout attributes are not applied as layout params until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositiveNegativeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind casts; the parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.positive_negative_fragment, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositiveNegativeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the block can only break when positiveNegativeRecyclerView is
    // absent, so that is the only name the exception can report.
    missingId: {
      id = R.id.positiveNegativeRecyclerView;
      RecyclerView positiveNegativeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (positiveNegativeRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PositiveNegativeFragmentBinding((ConstraintLayout) rootView,
          positiveNegativeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
