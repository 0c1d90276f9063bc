/*
 * Wraps the fragment_combination_children_list layout, whose root element is itself the ListView
 * that callers use. Both inflate overloads inflate that layout and pass its root to bind, which
 * does no child lookup and stores the same object as both the root and listCombination.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velberio.supplementler.R;

public final class FragmentCombinationChildrenListBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView listCombination;

  private FragmentCombinationChildrenListBinding(@NonNull ListView rootView,
      @NonNull ListView listCombination) {
    this.rootView = rootView;
    this.listCombination = listCombination;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCombinationChildrenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCombinationChildrenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_combination_children_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCombinationChildrenListBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit check is what rejects a null root, before the cast
    // below runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself, so this cast throws a ClassCastException if the root is any
    // other view type.
    ListView listCombination = (ListView) rootView;

    return new FragmentCombinationChildrenListBinding((ListView) rootView, listCombination);
  }
}
