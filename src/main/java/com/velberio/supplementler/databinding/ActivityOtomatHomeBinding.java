/*
 * Holds direct references to the views of activity_otomat_home so callers need no repeated id
 * lookups. Both inflate paths end in bind, which looks up each required child in a fixed order,
 * wraps the included item_automat in its own binding, and builds the holder only when every view
 * is found. If one is missing, it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * Binds activity_otomat_home. The last used automat row holds the included item_automat, whose
 * texts are reached through itemAutomat.
 */
public final class ActivityOtomatHomeBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it is given to LinearLayout to
   * fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemAutomatBinding itemAutomat;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLastUsedAutomat;

  @NonNull
  public final LinearLayout llNearbyAutomats;

  @NonNull
  public final LinearLayout llTutorial;

  private ActivityOtomatHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ItemAutomatBinding itemAutomat, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llLastUsedAutomat, @NonNull LinearLayout llNearbyAutomats,
      @NonNull LinearLayout llTutorial) {
    this.rootView = rootView;
    this.itemAutomat = itemAutomat;
    this.llInfo = llInfo;
    this.llLastUsedAutomat = llLastUsedAutomat;
    this.llNearbyAutomats = llNearbyAutomats;
    this.llTutorial = llTutorial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtomatHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtomatHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params sized for that
    // parent; the view is then added by addView only when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_otomat_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtomatHomeBinding bind(@NonNull View rootView) {
    // id holds the id last tried, so when the block is left early it still names the view that was
    // missing.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below, and the return is
    // reached only when all five views were found. Example: with llInfo and llTutorial both
    // absent, the break comes at llInfo, so only llInfo is reported.
    missingId: {
      // itemAutomat is an included layout. It is found as a plain View and then wrapped in its own
      // binding.
      id = R.id.itemAutomat;
      View itemAutomat = ViewBindings.findChildViewById(rootView, id);
      if (itemAutomat == null) {
        break missingId;
      }
      ItemAutomatBinding binding_itemAutomat = ItemAutomatBinding.bind(itemAutomat);

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llLastUsedAutomat;
      LinearLayout llLastUsedAutomat = ViewBindings.findChildViewById(rootView, id);
      if (llLastUsedAutomat == null) {
        break missingId;
      }

      id = R.id.llNearbyAutomats;
      LinearLayout llNearbyAutomats = ViewBindings.findChildViewById(rootView, id);
      if (llNearbyAutomats == null) {
        break missingId;
      }

      id = R.id.llTutorial;
      LinearLayout llTutorial = ViewBindings.findChildViewById(rootView, id);
      if (llTutorial == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces only after every child lookup.
      return new ActivityOtomatHomeBinding((LinearLayout) rootView, binding_itemAutomat, llInfo,
          llLastUsedAutomat, llNearbyAutomats, llTutorial);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry)
    // so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
