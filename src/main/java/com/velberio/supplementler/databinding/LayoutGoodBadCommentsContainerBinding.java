/*
 * Binds R.layout.layout_good_bad_comments_container, a LinearLayout root with two LinearLayout
 * children, ll_comment_container and ll_positive_nagative_container. bind checks them in that
 * order and, on the first missing one, throws NullPointerException carrying its resource name. The
 * root is also published as layoutGoodBadComments.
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

public final class LayoutGoodBadCommentsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutGoodBadComments;

  @NonNull
  public final LinearLayout llCommentContainer;

  @NonNull
  public final LinearLayout llPositiveNagativeContainer;

  /**
   * All three LinearLayout arguments are required; bind passes the root itself as
   * layoutGoodBadComments.
   */
  private LayoutGoodBadCommentsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutGoodBadComments, @NonNull LinearLayout llCommentContainer,
      @NonNull LinearLayout llPositiveNagativeContainer) {
    this.rootView = rootView;
    this.layoutGoodBadComments = layoutGoodBadComments;
    this.llCommentContainer = llCommentContainer;
    this.llPositiveNagativeContainer = llPositiveNagativeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodBadCommentsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodBadCommentsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching by addView afterwards keeps bind working on the layout
    // root, and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_good_bad_comments_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodBadCommentsContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException and no missing-view message. Being the root, it is never absent and
      // needs no id.
      LinearLayout layoutGoodBadComments = (LinearLayout) rootView;

      id = R.id.ll_comment_container;
      LinearLayout llCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentContainer == null) {
        break missingId;
      }

      id = R.id.ll_positive_nagative_container;
      // Reached only when ll_comment_container was found, so a layout missing both children
      // reports only ll_comment_container.
      LinearLayout llPositiveNagativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPositiveNagativeContainer == null) {
        break missingId;
      }

      return new LayoutGoodBadCommentsContainerBinding((LinearLayout) rootView,
          layoutGoodBadComments, llCommentContainer, llPositiveNagativeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
