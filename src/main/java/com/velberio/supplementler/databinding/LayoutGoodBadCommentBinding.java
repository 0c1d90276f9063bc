/*
 * Binds R.layout.layout_good_bad_comment: a LinearLayout root containing an ImageView and a
 * TextView, both required. bind looks up iv_comment and then tv_comment, and throws
 * NullPointerException naming whichever is missing first. The root itself is also exposed as
 * layoutScore.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class LayoutGoodBadCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final TextView tvComment;

  private LayoutGoodBadCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivComment,
      @NonNull LinearLayout layoutScore, @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.layoutScore = layoutScore;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodBadCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodBadCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects; addView
    // is a separate step.
    View root = inflater.inflate(R.layout.layout_good_bad_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodBadCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message below.
    int id;
    missingId: {
      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      // layoutScore is the root, not a looked-up child, so it cannot be missing and id is not
      // updated for it. The cast runs between the two lookups, so a non-LinearLayout root throws
      // ClassCastException before tv_comment is checked.
      LinearLayout layoutScore = (LinearLayout) rootView;

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // rootView and layoutScore are the same object.
      return new LayoutGoodBadCommentBinding((LinearLayout) rootView, ivComment, layoutScore,
          tvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
