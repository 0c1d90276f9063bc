/*
 * Binds the subscription-cancel layout, R.layout.fragment_cancel_subscription, whose root is a
 * ConstraintLayout rather than the LinearLayout used by the other bindings here. It holds ten
 * child views: four RadioButtons, one RadioGroup with the ID answers, and five TextViews, two of
 * which are named as buttons. inflate builds the hierarchy and calls bind. bind resolves the ten
 * IDs in declaration order and either builds the instance or throws a NullPointerException naming
 * the first absent ID.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class FragmentCancelSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four answer fields are separate references. Whether they sit inside the answers RadioGroup
   * is set by the layout and not checked here.
   */
  @NonNull
  public final RadioButton answer1;

  @NonNull
  public final RadioButton answer2;

  @NonNull
  public final RadioButton answer3;

  @NonNull
  public final RadioButton answer4;

  @NonNull
  public final RadioGroup answers;

  /**
   * Typed as TextView, so the layout may use any TextView subclass for this ID, such as a Button,
   * and the lookup still succeeds.
   */
  @NonNull
  public final TextView cancelSubscriptionButton;

  @NonNull
  public final TextView giveUpButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and passes views already checked for null, in the same order
   * as its lookups.
   */
  private FragmentCancelSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton answer1, @NonNull RadioButton answer2, @NonNull RadioButton answer3,
      @NonNull RadioButton answer4, @NonNull RadioGroup answers,
      @NonNull TextView cancelSubscriptionButton, @NonNull TextView giveUpButton,
      @NonNull TextView infoText, @NonNull TextView question, @NonNull TextView title) {
    this.rootView = rootView;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.answer4 = answer4;
    this.answers = answers;
    this.cancelSubscriptionButton = cancelSubscriptionButton;
    this.giveUpButton = giveUpButton;
    this.infoText = infoText;
    this.question = question;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the inflated root reaches bind; the parent, when given, supplies layout params and is
    // attached to below if requested.
    View root = inflater.inflate(R.layout.fragment_cancel_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the layout had answer1 to answer3 but lacked answer4, the fourth check would
    // break with id set to R.id.answer4, and the message would carry answer4's resource name.
    missingId: {
      id = R.id.answer1;
      RadioButton answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.answer2;
      RadioButton answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }

      id = R.id.answer3;
      RadioButton answer3 = ViewBindings.findChildViewById(rootView, id);
      if (answer3 == null) {
        break missingId;
      }

      id = R.id.answer4;
      RadioButton answer4 = ViewBindings.findChildViewById(rootView, id);
      if (answer4 == null) {
        break missingId;
      }

      id = R.id.answers;
      RadioGroup answers = ViewBindings.findChildViewById(rootView, id);
      if (answers == null) {
        break missingId;
      }

      id = R.id.cancelSubscriptionButton;
      TextView cancelSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.giveUpButton;
      TextView giveUpButton = ViewBindings.findChildViewById(rootView, id);
      if (giveUpButton == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // The lookup is scoped to the views under rootView, so a view with this ID elsewhere in the
      // window is not returned.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentCancelSubscriptionBinding((ConstraintLayout) rootView, answer1, answer2,
          answer3, answer4, answers, cancelSubscriptionButton, giveUpButton, infoText, question,
          title);
    }
    // Uses the ID from the last assignment before the break, which is always the first one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
