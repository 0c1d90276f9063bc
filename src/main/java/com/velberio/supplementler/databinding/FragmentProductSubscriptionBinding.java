/*
 * Inflates the fragment_product_subscription layout and binds four required children of its
 * ConstraintLayout root to final public fields. inflate builds the view tree from the resource and
 * hands the root to bind. bind finds each child by id in a fixed order and only then calls the
 * private constructor, so an instance exists only after every lookup has returned a view. The
 * toolbarSubs child is wrapped in its own ToolbarProductDetailBinding rather than kept as a plain
 * view.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velberio.supplementler.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentProductSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds the nested binding built over the toolbarSubs view, not the view itself, so the
   * toolbar's children are reached through that object's fields.
   */
  @NonNull
  public final ToolbarProductDetailBinding toolbarSubs;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentProductSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelText, @NonNull TabLayout tabLayout,
      @NonNull ToolbarProductDetailBinding toolbarSubs, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.tabLayout = tabLayout;
    this.toolbarSubs = toolbarSubs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so a non-null parent only supplies
   * layout parameters. The root is added to parent afterwards, and only when attachToParent is
   * true, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentProductSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the first id not found. For
    // example, if labelText exists but tabLayout does not, the message names tabLayout and the
    // remaining lookups never run.
    missingId: {
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarSubs;
      View toolbarSubs = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubs == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so any check it makes inside the
      // toolbar happens before viewPager is looked up.
      ToolbarProductDetailBinding binding_toolbarSubs = ToolbarProductDetailBinding.bind(toolbarSubs);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. It is reached only when all
      // four lookups succeed.
      return new FragmentProductSubscriptionBinding((ConstraintLayout) rootView, labelText,
          tabLayout, binding_toolbarSubs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
