/*
 * Binds a FrameLayout that holds a ProgressBar and a WebView for Facebook review content. bind
 * locates progress first, then web_facebook_review, and builds the holder only when both are
 * present. Otherwise it reports the first absent id through a NullPointerException.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class FacebookCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webFacebookReview;

  private FacebookCommentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progress, @NonNull WebView webFacebookReview) {
    this.rootView = rootView;
    this.progress = progress;
    this.webFacebookReview = webFacebookReview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was passed to the constructor, typed more narrowly than
    // the View declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static FacebookCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,  null, false);
  }

  @NonNull
  public static FacebookCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while requesting no attachment gives the root layout params that suit parent.
    // The optional addView then attaches it, and a null parent combined with attachToParent true
    // would fail there.
    View root = inflater.inflate(R.layout.facebook_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebookCommentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.web_facebook_review;
      WebView webFacebookReview = ViewBindings.findChildViewById(rootView, id);
      if (webFacebookReview == null) {
        break missingId;
      }

      return new FacebookCommentLayoutBinding((FrameLayout) rootView, progress, webFacebookReview);
    }
    // This point is reached only by break. id holds the last id tried, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
