/*
 * Binds the barcode_layout layout, a LinearLayout root containing a ZXingScannerView from the dm7
 * barcode scanner library. Callers inflate through either overload or bind an existing root. bind
 * finds the scanner by its mScannerView ID and throws, naming that ID, if the scanner is missing.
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

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class BarcodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The scanner view found under the root. The binding only exposes it and does not start or stop
   * it.
   */
  @NonNull
  public final ZXingScannerView mScannerView;

  private BarcodeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ZXingScannerView mScannerView) {
    this.rootView = rootView;
    this.mScannerView = mScannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view, and addView below handles attachment
    // when it is requested.
    View root = inflater.inflate(R.layout.barcode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mScannerView;
      ZXingScannerView mScannerView = ViewBindings.findChildViewById(rootView, id);
      if (mScannerView == null) {
        break missingId;
      }

      return new BarcodeLayoutBinding((LinearLayout) rootView, mScannerView);
    }
    // Reached only through the break. getResourceName turns the ID into a name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
