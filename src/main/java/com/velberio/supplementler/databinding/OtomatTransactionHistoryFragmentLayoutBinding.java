/*
 * Binds a transaction-history screen whose FrameLayout root holds an empty-state layout, a
 * progress bar, a RecyclerView and a warning text. The binding only hands out these references: it
 * sets no visibility, adapter or text, so code holding it decides which of them is shown. inflate
 * builds the layout and passes it to bind, and bind can also wrap a view inflated elsewhere. bind
 * resolves all four children once and throws on the first missing one, so every field is non-null
 * after construction.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class OtomatTransactionHistoryFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView txtWarning;

  private OtomatTransactionHistoryFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull ProgressBar progress, @NonNull RecyclerView rv,
      @NonNull TextView txtWarning) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.progress = progress;
    this.rv = rv;
    this.txtWarning = txtWarning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtomatTransactionHistoryFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not resolved and the screen is not
    // attached; the caller has to place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtomatTransactionHistoryFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent is used only to build layout
    // parameters, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.otomat_transaction_history_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtomatTransactionHistoryFragmentLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // Children are resolved in the order llEmpty, progress, rv, txt_warning; on the first failure
    // control leaves this block with id still set to that child's id.
    missingId: {
      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.txt_warning;
      TextView txtWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtWarning == null) {
        break missingId;
      }

      // Reached only when all four children exist; the cast requires the root to be a FrameLayout
      // and throws ClassCastException otherwise.
      return new OtomatTransactionHistoryFragmentLayoutBinding((FrameLayout) rootView, llEmpty,
          progress, rv, txtWarning);
    }
    // The exception message carries the resource name of the missing id instead of its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
