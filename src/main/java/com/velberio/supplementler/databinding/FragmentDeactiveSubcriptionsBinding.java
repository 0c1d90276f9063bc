/*
 * Gives typed access to the fragment_deactive_subcriptions layout, a ConstraintLayout holding a
 * RecyclerView and a TextView. The inflate overloads create the tree and delegate to bind. bind
 * looks up both children by ID and fails with a NullPointerException naming the first absent one.
 * The root and the two children are kept in final fields, set once in the private constructor.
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

public final class FragmentDeactiveSubcriptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView deActiveSubscriptionsRV;

  @NonNull
  public final TextView noDataText;

  private FragmentDeactiveSubcriptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deActiveSubscriptionsRV, @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.deActiveSubscriptionsRV = deActiveSubscriptionsRV;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeactiveSubcriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeactiveSubcriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so a true attachToParent with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.fragment_deactive_subcriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeactiveSubcriptionsBinding bind(@NonNull View rootView) {
    int id;
    // Order matters: the RecyclerView is checked first, so when both children are absent the
    // message names deActiveSubscriptionsRV, not noDataText.
    missingId: {
      id = R.id.deActiveSubscriptionsRV;
      RecyclerView deActiveSubscriptionsRV = ViewBindings.findChildViewById(rootView, id);
      if (deActiveSubscriptionsRV == null) {
        break missingId;
      }

      id = R.id.noDataText;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentDeactiveSubcriptionsBinding((ConstraintLayout) rootView,
          deActiveSubscriptionsRV, noDataText);
    }
    // Reached only by break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
