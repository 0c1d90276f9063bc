/*
 * Exposes the about_us_detail layout as a LinearLayout root plus its about_body WebView. inflate
 * builds the views and passes them to bind. bind requires the WebView and throws a
 * NullPointerException naming about_body when it is absent, so a returned binding always holds a
 * WebView reference.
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

public final class AboutUsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView aboutBody;

  private AboutUsDetailBinding(@NonNull LinearLayout rootView, @NonNull WebView aboutBody) {
    this.rootView = rootView;
    this.aboutBody = aboutBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root itself rather than the
    // parent. The addView below then attaches it when requested.
    View root = inflater.inflate(R.layout.about_us_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.about_body;
      WebView aboutBody = ViewBindings.findChildViewById(rootView, id);
      if (aboutBody == null) {
        break missingId;
      }

      // With a single required child, the only ways to fail are the missing WebView above and the
      // cast of a root that is not a LinearLayout.
      return new AboutUsDetailBinding((LinearLayout) rootView, aboutBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
