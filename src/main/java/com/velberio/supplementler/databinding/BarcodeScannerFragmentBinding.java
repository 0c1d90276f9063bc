/*
 * Binds barcode_scanner_fragment, a LinearLayout root holding the app's own ZBarScannerView and an
 * AndroidX Toolbar. inflate creates the tree and hands it to bind. bind finds the scanner first
 * and the toolbar second, so if both are missing, only the scanner's ID is reported.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.velberio.supplementler.search.barcodescanner.ZBarScannerView;

public final class BarcodeScannerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same mScannerView ID as BarcodeLayoutBinding but is typed as ZBarScannerView. The
   * view under that ID in this layout must therefore be of that class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ZBarScannerView mScannerView;

  @NonNull
  public final Toolbar toolbar;

  private BarcodeScannerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ZBarScannerView mScannerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mScannerView = mScannerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeScannerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeScannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the returned view, and attachment, if requested,
    // is done with addView so that bind always gets this layout's root.
    View root = inflater.inflate(R.layout.barcode_scanner_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeScannerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The ID is recorded before each lookup so the code after the labeled block can name whichever
    // view was absent.
    missingId: {
      id = R.id.mScannerView;
      ZBarScannerView mScannerView = ViewBindings.findChildViewById(rootView, id);
      if (mScannerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both children were found, and the cast requires the root to be a LinearLayout.
      return new BarcodeScannerFragmentBinding((LinearLayout) rootView, mScannerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
