/*
 * Binds knowledge_list_fragment_layout, whose LinearLayout root must contain a RecyclerView with
 * id list_knowledge. Both inflate overloads end in bind, which either returns a holder with both
 * views or throws a NullPointerException naming list_knowledge.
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

public final class KnowledgeListFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listKnowledge;

  private KnowledgeListFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listKnowledge) {
    this.rootView = rootView;
    this.listKnowledge = listKnowledge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. With attachToParent true, addView is
    // called on it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.knowledge_list_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeListFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.

    int id;
    missingId: {
      id = R.id.list_knowledge;
      RecyclerView listKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (listKnowledge == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or it throws
      // ClassCastException.
      return new KnowledgeListFragmentLayoutBinding((LinearLayout) rootView, listKnowledge);
    }
    // With a single lookup, this path always reports list_knowledge, as a name ending in
    // :id/list_knowledge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
