/*
 * Binds the search_history_list_item layout, a single text view inside a FrameLayout root, so a
 * row's text can be set without repeated lookups. inflate creates the view and passes its root to
 * bind. bind throws if txt_search_item is absent and otherwise builds the binding.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class SearchHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtSearchItem;

  private SearchHistoryListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtSearchItem) {
    this.rootView = rootView;
    this.txtSearchItem = txtSearchItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the FrameLayout item itself. When
    // attachToParent is true the code adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.search_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_search_item;
      TextView txtSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchItem == null) {
        break missingId;
      }

      // With a single lookup, the error path can only report txt_search_item. A root that is not a
      // FrameLayout fails here with ClassCastException.
      return new SearchHistoryListItemBinding((FrameLayout) rootView, txtSearchItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
