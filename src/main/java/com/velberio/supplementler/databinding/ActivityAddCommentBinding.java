/*
 * Binds the add-comment screen: a ConstraintLayout root holding title and comment entry fields
 * with their labels, a clarification text, a rates RecyclerView, a name-visibility checkbox, a
 * submit button, a scroll view, a content frame and an included toolbar. bind looks up thirteen
 * children one at a time, recording each id before the search, and leaves the block at the first
 * one absent. Only after every lookup succeeds does it wrap the toolbar view in its own
 * ToolbarBinding. A successful call therefore yields an instance whose fields, including the
 * nested toolbar binding, are all set.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class ActivityAddCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by searching under the root for activity_add_comment, not taken from the root the way
   * getRoot's value is.
   */
  @NonNull
  public final ConstraintLayout activityAddComment;

  @NonNull
  public final Button btnAddComment;

  @NonNull
  public final TextView clarificationText;

  @NonNull
  public final TextView comment;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final FrameLayout contentMain;

  @NonNull
  public final CheckBox nameSurnameVisibleCheckBox;

  @NonNull
  public final RecyclerView ratesRecyclerView;

  @NonNull
  public final TextView review;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText titleEditText;

  /**
   * Holds a ToolbarBinding built from the view with id toolbar1, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar1;

  private ActivityAddCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityAddComment, @NonNull Button btnAddComment,
      @NonNull TextView clarificationText, @NonNull TextView comment,
      @NonNull EditText commentEditText, @NonNull FrameLayout contentMain,
      @NonNull CheckBox nameSurnameVisibleCheckBox, @NonNull RecyclerView ratesRecyclerView,
      @NonNull TextView review, @NonNull NestedScrollView scrollView, @NonNull TextView title,
      @NonNull EditText titleEditText, @NonNull ToolbarBinding toolbar1) {
    this.rootView = rootView;
    this.activityAddComment = activityAddComment;
    this.btnAddComment = btnAddComment;
    this.clarificationText = clarificationText;
    this.comment = comment;
    this.commentEditText = commentEditText;
    this.contentMain = contentMain;
    this.nameSurnameVisibleCheckBox = nameSurnameVisibleCheckBox;
    this.ratesRecyclerView = ratesRecyclerView;
    this.review = review;
    this.scrollView = scrollView;
    this.title = title;
    this.titleEditText = titleEditText;
    this.toolbar1 = toolbar1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root for bind; attaching
    // to the parent, when asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.activity_add_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order of the fields. The first absent view ends the block with id still
      // set to its id, so a layout lacking both review and title reports review.
      id = R.id.activity_add_comment;
      ConstraintLayout activityAddComment = ViewBindings.findChildViewById(rootView, id);
      if (activityAddComment == null) {
        break missingId;
      }

      id = R.id.btn_add_comment;
      Button btnAddComment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddComment == null) {
        break missingId;
      }

      id = R.id.clarificationText;
      TextView clarificationText = ViewBindings.findChildViewById(rootView, id);
      if (clarificationText == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.content_main;
      FrameLayout contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.nameSurnameVisibleCheckBox;
      CheckBox nameSurnameVisibleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (nameSurnameVisibleCheckBox == null) {
        break missingId;
      }

      id = R.id.ratesRecyclerView;
      RecyclerView ratesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratesRecyclerView == null) {
        break missingId;
      }

      id = R.id.review;
      TextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      // scrollView is required like the others; a layout without a NestedScrollView of this id
      // fails here, even though the entry fields were already found.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleEditText;
      EditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      // The toolbar is fetched as a plain View because its contents are resolved by the nested
      // binding, not here.
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs only after every direct child has been found. An absent toolbar1
      // is reported by this method's message, while any exception from the nested call propagates
      // from that call instead of taking the missing-id path.
      ToolbarBinding binding_toolbar1 = ToolbarBinding.bind(toolbar1);

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all thirteen lookups and the toolbar binding have succeeded.
      return new ActivityAddCommentBinding((ConstraintLayout) rootView, activityAddComment,
          btnAddComment, clarificationText, comment, commentEditText, contentMain,
          nameSurnameVisibleCheckBox, ratesRecyclerView, review, scrollView, title, titleEditText,
          binding_toolbar1);
    }
    // id holds whichever of the thirteen ids was being searched when the block was left, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
