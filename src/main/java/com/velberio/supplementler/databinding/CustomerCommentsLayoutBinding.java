/*
 * Gives typed access to the comments layout: a RecyclerView of comments and a text prompting the
 * first comment. inflate hands the inflated view to bind. bind resolves both views by id, casts
 * the root to RelativeLayout, and throws if either child is missing.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CustomerCommentsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView enterFirstCommentTxt;

  /**
   * bind sets no adapter or layout manager on it; the caller must set them before the list shows
   * items.
   */
  @NonNull
  public final RecyclerView listComments;

  private CustomerCommentsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView enterFirstCommentTxt, @NonNull RecyclerView listComments) {
    this.rootView = rootView;
    this.enterFirstCommentTxt = enterFirstCommentTxt;
    this.listComments = listComments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customer_comments_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerCommentsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.enter_first_comment_txt;
      TextView enterFirstCommentTxt = ViewBindings.findChildViewById(rootView, id);
      if (enterFirstCommentTxt == null) {
        break missingId;
      }

      id = R.id.list_comments;
      // Reached only after the prompt text was found, so a failure here always reports
      // list_comments.
      RecyclerView listComments = ViewBindings.findChildViewById(rootView, id);
      if (listComments == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, after both lookups have
      // succeeded.
      return new CustomerCommentsLayoutBinding((RelativeLayout) rootView, enterFirstCommentTxt,
          listComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
