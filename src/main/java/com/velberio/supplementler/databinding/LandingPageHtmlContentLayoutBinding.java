/*
 * Wraps R.layout.landing_page_html_content_layout, whose root is a NestedScrollView holding one
 * required WebView. bind casts the root, finds the WebView by id, and throws NullPointerException
 * naming the id if it is absent.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class LandingPageHtmlContentLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the same object as rootView, so callers may use either this field or getRoot.
   */
  @NonNull
  public final NestedScrollView htmlContentScrollView;

  @NonNull
  public final WebView htmlContentView;

  private LandingPageHtmlContentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView htmlContentScrollView, @NonNull WebView htmlContentView) {
    this.rootView = rootView;
    this.htmlContentScrollView = htmlContentScrollView;
    this.htmlContentView = htmlContentView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingPageHtmlContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingPageHtmlContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView, so bind sees the
    // inflated root and not parent.
    View root = inflater.inflate(R.layout.landing_page_html_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingPageHtmlContentLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before the child lookup, so a root of the wrong type fails with
    // ClassCastException even when the WebView is present.
    NestedScrollView htmlContentScrollView = (NestedScrollView) rootView;

    WebView htmlContentView = ViewBindings.findChildViewById(rootView, R.id.htmlContentView);
    if (htmlContentView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.htmlContentView)));
    }

    return new LandingPageHtmlContentLayoutBinding((NestedScrollView) rootView,
        htmlContentScrollView, htmlContentView);
  }
}
