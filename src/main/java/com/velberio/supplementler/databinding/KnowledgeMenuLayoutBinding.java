/*
 * Binds knowledge_menu_layout: an ExpandableListView found by id, and the LinearLayout root, which
 * is exposed twice, through getRoot() and as llCategoryContainer. Only one lookup can fail, so
 * bind either returns the holder or throws a NullPointerException naming list_knowledge_menu.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class KnowledgeMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView listKnowledgeMenu;

  /**
   * Refers to the same object as rootView. bind takes it from the root by a cast, not a lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final LinearLayout llCategoryContainer;

  private KnowledgeMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView listKnowledgeMenu,
      @NonNull LinearLayout llCategoryContainer) {
    this.rootView = rootView;
    this.listKnowledgeMenu = listKnowledgeMenu;
    this.llCategoryContainer = llCategoryContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. With attachToParent true, addView is
    // called on it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.knowledge_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeMenuLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_knowledge_menu;
      ExpandableListView listKnowledgeMenu = ViewBindings.findChildViewById(rootView, id);
      if (listKnowledgeMenu == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself cannot be found that
      // way. A plain cast is used instead, and it throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llCategoryContainer = (LinearLayout) rootView;

      return new KnowledgeMenuLayoutBinding((LinearLayout) rootView, listKnowledgeMenu,
          llCategoryContainer);
    }
    // This path is reached only when list_knowledge_menu is absent, so the message always ends in
    // :id/list_knowledge_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
