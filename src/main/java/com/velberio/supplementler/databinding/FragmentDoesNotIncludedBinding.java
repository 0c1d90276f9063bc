/*
 * Binds the fragment_does_not_included layout, a ConstraintLayout root with one required
 * RecyclerView. Both inflate overloads inflate the layout and call bind. bind finds
 * notIncludedList by ID and builds the instance, or throws a NullPointerException naming that ID
 * when it is absent.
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

public final class FragmentDoesNotIncludedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView notIncludedList;

  private FragmentDoesNotIncludedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView notIncludedList) {
    this.rootView = rootView;
    this.notIncludedList = notIncludedList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoesNotIncludedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoesNotIncludedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so the inflater never attaches; attachment is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_does_not_included, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoesNotIncludedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notIncludedList;
      RecyclerView notIncludedList = ViewBindings.findChildViewById(rootView, id);
      if (notIncludedList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws a
      // ClassCastException.
      return new FragmentDoesNotIncludedBinding((ConstraintLayout) rootView, notIncludedList);
    }
    // With only one lookup, this path always reports notIncludedList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
