/*
 * Holds typed references to the checkout step layout: a ConstraintLayout root with three step
 * rows, each having a number and a text view, plus one further view. The inflate overloads build
 * the tree from R.layout.checkout_step_layout and pass it to bind. bind looks up every child by id
 * and either returns a fully populated binding or throws, naming the first id it could not find.
 * Callers place the tree with getRoot and update it through the public fields, which are fixed
 * once the object exists.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CheckoutStepLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the same object as rootView, because bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout frStepLayout;

  @NonNull
  public final LinearLayout step1;

  @NonNull
  public final TextView step1Number;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final LinearLayout step2;

  @NonNull
  public final TextView step2Number;

  @NonNull
  public final TextView step2Text;

  @NonNull
  public final LinearLayout step3;

  @NonNull
  public final TextView step3Number;

  @NonNull
  public final TextView step3Text;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked every reference for null.
   */
  private CheckoutStepLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frStepLayout, @NonNull LinearLayout step1,
      @NonNull TextView step1Number, @NonNull TextView step1Text, @NonNull LinearLayout step2,
      @NonNull TextView step2Number, @NonNull TextView step2Text, @NonNull LinearLayout step3,
      @NonNull TextView step3Number, @NonNull TextView step3Text, @NonNull View view) {
    this.rootView = rootView;
    this.frStepLayout = frStepLayout;
    this.step1 = step1;
    this.step1Number = step1Number;
    this.step1Text = step1Text;
    this.step2 = step2;
    this.step2Number = step2Number;
    this.step2Text = step2Text;
    this.step3 = step3;
    this.step3Number = step3Number;
    this.step3Text = step3Text;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false, so parent only supplies layout params, then adds the
   * view itself when asked; passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static CheckoutStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutStepLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores the id it is about to look up, so when a lookup returns null and breaks
    // out, id still holds that id. For example, if step1 and step1Number are found but step1Text
    // is not, the exception below names step1Text and the later views are never searched.
    missingId: {
      // The root doubles as frStepLayout, and this cast runs before any lookup; a root that is not
      // a ConstraintLayout therefore fails with ClassCastException rather than the missing-view
      // message.
      ConstraintLayout frStepLayout = (ConstraintLayout) rootView;

      id = R.id.step1;
      LinearLayout step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step1Number;
      TextView step1Number = ViewBindings.findChildViewById(rootView, id);
      if (step1Number == null) {
        break missingId;
      }

      id = R.id.step1Text;
      TextView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.step2;
      LinearLayout step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step2Number;
      TextView step2Number = ViewBindings.findChildViewById(rootView, id);
      if (step2Number == null) {
        break missingId;
      }

      id = R.id.step2Text;
      TextView step2Text = ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      id = R.id.step3;
      LinearLayout step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step3Number;
      TextView step3Number = ViewBindings.findChildViewById(rootView, id);
      if (step3Number == null) {
        break missingId;
      }

      id = R.id.step3Text;
      TextView step3Text = ViewBindings.findChildViewById(rootView, id);
      if (step3Text == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new CheckoutStepLayoutBinding((ConstraintLayout) rootView, frStepLayout, step1,
          step1Number, step1Text, step2, step2Number, step2Text, step3, step3Number, step3Text,
          view);
    }
    // Reached only by a break; the numeric id is turned into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
