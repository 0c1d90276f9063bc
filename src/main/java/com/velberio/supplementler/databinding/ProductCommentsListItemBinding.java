/*
 * Binds one product review list item. It holds the reviewer name, review title and description, a
 * purchased marker, helpful yes/no controls, and three rating rows keyed 1, 2 and 4, each with a
 * count text, a RatingBar and a label. inflate builds the view tree and passes its root to bind.
 * bind looks up all seventeen children in declaration order and calls the private constructor only
 * if every one exists. A missing child stops the search and raises a NullPointerException naming
 * it, so a layout lacking any of these ids makes every bind throw rather than leaving a null
 * field.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * All seventeen public fields are final and non-null after construction, since the constructor is
 * private and is reached only from bind after every lookup has succeeded.
 */
public final class ProductCommentsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView rather than Button, so this field and btnYes offer only TextView methods.
   */
  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView helpfulText;

  @NonNull
  public final ImageView purchasedImageView;

  @NonNull
  public final TextView purchasedText;

  /**
   * rate1Count, rate1Score and rate1Text form one rating row; the rate2 and rate4 fields below
   * repeat the same three-part shape of a count text, a RatingBar and a label text.
   */
  @NonNull
  public final TextView rate1Count;

  @NonNull
  public final RatingBar rate1Score;

  @NonNull
  public final TextView rate1Text;

  @NonNull
  public final TextView rate2Count;

  @NonNull
  public final RatingBar rate2Score;

  @NonNull
  public final TextView rate2Text;

  @NonNull
  public final TextView rate4Count;

  @NonNull
  public final RatingBar rate4Score;

  @NonNull
  public final TextView rate4Text;

  @NonNull
  public final TextView txtCustomerName;

  @NonNull
  public final TextView txtProductreviewDesc;

  @NonNull
  public final TextView txtProductreviewTitle;

  /**
   * Parameters follow the same order as the fields and as the lookups in bind. Reordering any of
   * them requires matching the call at the end of bind, because many share the TextView type and a
   * swap would still compile.
   */
  private ProductCommentsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNo, @NonNull TextView btnYes, @NonNull TextView helpfulText,
      @NonNull ImageView purchasedImageView, @NonNull TextView purchasedText,
      @NonNull TextView rate1Count, @NonNull RatingBar rate1Score, @NonNull TextView rate1Text,
      @NonNull TextView rate2Count, @NonNull RatingBar rate2Score, @NonNull TextView rate2Text,
      @NonNull TextView rate4Count, @NonNull RatingBar rate4Score, @NonNull TextView rate4Text,
      @NonNull TextView txtCustomerName, @NonNull TextView txtProductreviewDesc,
      @NonNull TextView txtProductreviewTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.helpfulText = helpfulText;
    this.purchasedImageView = purchasedImageView;
    this.purchasedText = purchasedText;
    this.rate1Count = rate1Count;
    this.rate1Score = rate1Score;
    this.rate1Text = rate1Text;
    this.rate2Count = rate2Count;
    this.rate2Score = rate2Score;
    this.rate2Text = rate2Text;
    this.rate4Count = rate4Count;
    this.rate4Score = rate4Score;
    this.rate4Text = rate4Text;
    this.txtCustomerName = txtCustomerName;
    this.txtProductreviewDesc = txtProductreviewDesc;
    this.txtProductreviewTitle = txtProductreviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCommentsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout attributes are not applied as layout
    // params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCommentsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than the parent, and bind
    // can cast it.
    View root = inflater.inflate(R.layout.product_comments_list_item, parent, false);
    // parent must be non-null here because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCommentsListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run top to bottom and the first miss breaks out, so when several views are
    // absent only the earliest one in this sequence is reported.
    missingId: {
      id = R.id.btn_no;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.helpfulText;
      TextView helpfulText = ViewBindings.findChildViewById(rootView, id);
      if (helpfulText == null) {
        break missingId;
      }

      id = R.id.purchasedImageView;
      ImageView purchasedImageView = ViewBindings.findChildViewById(rootView, id);
      if (purchasedImageView == null) {
        break missingId;
      }

      id = R.id.purchasedText;
      TextView purchasedText = ViewBindings.findChildViewById(rootView, id);
      if (purchasedText == null) {
        break missingId;
      }

      // The rating rows are looked up as count, score, then text for row 1, followed by rows 2 and
      // 4 in the same order.
      id = R.id.rate_1_count;
      TextView rate1Count = ViewBindings.findChildViewById(rootView, id);
      if (rate1Count == null) {
        break missingId;
      }

      id = R.id.rate_1_score;
      RatingBar rate1Score = ViewBindings.findChildViewById(rootView, id);
      if (rate1Score == null) {
        break missingId;
      }

      id = R.id.rate_1_text;
      TextView rate1Text = ViewBindings.findChildViewById(rootView, id);
      if (rate1Text == null) {
        break missingId;
      }

      id = R.id.rate_2_count;
      TextView rate2Count = ViewBindings.findChildViewById(rootView, id);
      if (rate2Count == null) {
        break missingId;
      }

      id = R.id.rate_2_score;
      RatingBar rate2Score = ViewBindings.findChildViewById(rootView, id);
      if (rate2Score == null) {
        break missingId;
      }

      id = R.id.rate_2_text;
      TextView rate2Text = ViewBindings.findChildViewById(rootView, id);
      if (rate2Text == null) {
        break missingId;
      }

      id = R.id.rate_4_count;
      TextView rate4Count = ViewBindings.findChildViewById(rootView, id);
      if (rate4Count == null) {
        break missingId;
      }

      id = R.id.rate_4_score;
      RatingBar rate4Score = ViewBindings.findChildViewById(rootView, id);
      if (rate4Score == null) {
        break missingId;
      }

      id = R.id.rate_4_text;
      TextView rate4Text = ViewBindings.findChildViewById(rootView, id);
      if (rate4Text == null) {
        break missingId;
      }

      id = R.id.txt_customer_name;
      TextView txtCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerName == null) {
        break missingId;
      }

      id = R.id.txt_productreview_desc;
      TextView txtProductreviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtProductreviewDesc == null) {
        break missingId;
      }

      id = R.id.txt_productreview_title;
      TextView txtProductreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProductreviewTitle == null) {
        break missingId;
      }

      // The arguments must line up with the constructor's parameter order; a ClassCastException
      // here means the root is not a ConstraintLayout.
      return new ProductCommentsListItemBinding((ConstraintLayout) rootView, btnNo, btnYes,
          helpfulText, purchasedImageView, purchasedText, rate1Count, rate1Score, rate1Text,
          rate2Count, rate2Score, rate2Text, rate4Count, rate4Score, rate4Text, txtCustomerName,
          txtProductreviewDesc, txtProductreviewTitle);
    }
    // Example: if only txt_customer_name is absent, all fourteen earlier lookups pass and id holds
    // R.id.txt_customer_name, so the message ends with that view's full
    // package:id/txt_customer_name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time means no caller ever receives a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
