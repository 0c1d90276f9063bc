/*
 * Wraps the menu_fragment layout, a LinearLayout root containing a ListView under list_menu.
 * Callers get the tree from inflate or pass an existing one to bind, which finds the list or
 * throws a NullPointerException naming list_menu.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class MenuFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listMenu;

  /**
   * Alias of the root LinearLayout: any change made through it affects the same view that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llMenuContainer;

  private MenuFragmentBinding(@NonNull LinearLayout rootView, @NonNull ListView listMenu,
      @NonNull LinearLayout llMenuContainer) {
    this.rootView = rootView;
    this.listMenu = listMenu;
    this.llMenuContainer = llMenuContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the menu_fragment root and not parent; bind
    // casts that root.
    View root = inflater.inflate(R.layout.menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list_menu;
      ListView listMenu = ViewBindings.findChildViewById(rootView, id);
      if (listMenu == null) {
        break missingId;
      }

      // Taken from the root after the list lookup, so a missing list is reported before this cast
      // checks the root's type.
      LinearLayout llMenuContainer = (LinearLayout) rootView;

      return new MenuFragmentBinding((LinearLayout) rootView, listMenu, llMenuContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
