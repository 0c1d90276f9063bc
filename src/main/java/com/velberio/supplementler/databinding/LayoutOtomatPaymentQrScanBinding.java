/*
 * Gives typed access to the QR scan layout: a frame for manual entry and a ZXing scanner view,
 * under a RelativeLayout root. inflate creates the tree and bind checks each child id in turn,
 * building the binding only when both exist and otherwise throwing NullPointerException naming the
 * missing id. getRoot returns the RelativeLayout itself.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class LayoutOtomatPaymentQrScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout layoutEnterManuel;

  @NonNull
  public final ZXingScannerView zxingScannerView;

  /**
   * Private, so an instance exists only after bind has found both views.
   */
  private LayoutOtomatPaymentQrScanBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layoutEnterManuel, @NonNull ZXingScannerView zxingScannerView) {
    this.rootView = rootView;
    this.layoutEnterManuel = layoutEnterManuel;
    this.zxingScannerView = zxingScannerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtomatPaymentQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtomatPaymentQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_otomat_payment_qr_scan, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtomatPaymentQrScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the id that returned
    // null; if layout_enter_manuel is missing, zxing_scanner_view is never looked up.
    missingId: {
      id = R.id.layout_enter_manuel;
      FrameLayout layoutEnterManuel = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterManuel == null) {
        break missingId;
      }

      id = R.id.zxing_scanner_view;
      ZXingScannerView zxingScannerView = ViewBindings.findChildViewById(rootView, id);
      if (zxingScannerView == null) {
        break missingId;
      }

      return new LayoutOtomatPaymentQrScanBinding((RelativeLayout) rootView, layoutEnterManuel,
          zxingScannerView);
    }
    // getResourceName converts the numeric id to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
