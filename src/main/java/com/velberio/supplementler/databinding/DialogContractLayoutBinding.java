/*
 * Gives typed access to the contract dialog layout: inflate builds the view tree from
 * R.layout.dialog_contract_layout and hands its root to bind. bind looks up the single WebView by
 * id and wraps it with the root in an immutable holder. Callers either inflate a new tree or bind
 * a root that is already inflated, and getRoot then returns the LinearLayout to display.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class DialogContractLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webContract;

  private DialogContractLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webContract) {
    this.rootView = rootView;
    this.webContract = webContract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,  null, false);
  }

  @NonNull
  public static DialogContractLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params from that
    // parent. Attaching is done separately by addView below, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_contract_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_contract;
      WebView webContract = ViewBindings.findChildViewById(rootView, id);
      if (webContract == null) {
        break missingId;
      }

      return new DialogContractLayoutBinding((LinearLayout) rootView, webContract);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
