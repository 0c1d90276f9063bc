/*
 * Binds the menutab layout, a FrameLayout root with an icon image, an inner FrameLayout, a badge
 * count text and a tab label. bind looks up img_tab_icon, layout_img, txt_badge_count and
 * txt_tab_text in that order and throws on the first one missing, reporting its resource name.
 * inflate creates the tree and delegates to bind.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class MenutabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Tab image
   */
  @NonNull
  public final ImageView imgTabIcon;

  /**
   * A FrameLayout found by layout_img under the root; it is a different view from the root
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout layoutImg;

  /**
   * Required like the other views: bind throws if txt_badge_count is absent, so a layout without a
   * badge view cannot be bound with this class.
   */
  @NonNull
  public final TextView txtBadgeCount;

  /**
   * Tab show text
   */
  @NonNull
  public final TextView txtTabText;

  private MenutabBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgTabIcon,
      @NonNull FrameLayout layoutImg, @NonNull TextView txtBadgeCount,
      @NonNull TextView txtTabText) {
    this.rootView = rootView;
    this.imgTabIcon = imgTabIcon;
    this.layoutImg = layoutImg;
    this.txtBadgeCount = txtBadgeCount;
    this.txtTabText = txtTabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenutabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenutabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menutab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenutabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_tab_icon;
      ImageView imgTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTabIcon == null) {
        break missingId;
      }

      id = R.id.layout_img;
      FrameLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.txt_badge_count;
      TextView txtBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBadgeCount == null) {
        break missingId;
      }

      id = R.id.txt_tab_text;
      TextView txtTabText = ViewBindings.findChildViewById(rootView, id);
      if (txtTabText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded, so every local is non-null; the root must
      // be a FrameLayout for this cast.
      return new MenutabBinding((FrameLayout) rootView, imgTabIcon, layoutImg, txtBadgeCount,
          txtTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
