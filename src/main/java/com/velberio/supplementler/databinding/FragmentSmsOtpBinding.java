/*
 * Inflates the fragment_sms_otp layout and binds thirteen required children of its
 * ConstraintLayout root to final public fields. inflate builds the tree from the resource and
 * passes the root to bind. bind looks the children up by id one after another and builds the
 * object only once all have been found. Four of them, code1 to code4, share the type
 * BlockedSelectionEditText; the rest are TextView, ImageView and LinearLayout views. No child is
 * wrapped in a nested binding, so every check happens inside this bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.velberio.supplementler.util.textwatcher.BlockedSelectionEditText;

public final class FragmentSmsOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView altTitle;

  @NonNull
  public final ImageView closeButton;

  /**
   * code1 through code4 are separate fields rather than an array, so code handling all four must
   * name each one.
   */
  @NonNull
  public final BlockedSelectionEditText code1;

  @NonNull
  public final BlockedSelectionEditText code2;

  @NonNull
  public final BlockedSelectionEditText code3;

  @NonNull
  public final BlockedSelectionEditText code4;

  @NonNull
  public final LinearLayout codesLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView resendCodeButton;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView verificationCodeLabel;

  @NonNull
  public final TextView verifyButton;

  /**
   * The parameter order must match the argument list in bind. Most neighbouring parameters share a
   * type, such as the four code fields or the run of TextViews, so a swapped pair would compile
   * and bind the wrong views.
   */
  private FragmentSmsOtpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView altTitle,
      @NonNull ImageView closeButton, @NonNull BlockedSelectionEditText code1,
      @NonNull BlockedSelectionEditText code2, @NonNull BlockedSelectionEditText code3,
      @NonNull BlockedSelectionEditText code4, @NonNull LinearLayout codesLayout,
      @NonNull TextView errorText, @NonNull TextView resendCodeButton, @NonNull TextView timer,
      @NonNull TextView title, @NonNull TextView verificationCodeLabel,
      @NonNull TextView verifyButton) {
    this.rootView = rootView;
    this.altTitle = altTitle;
    this.closeButton = closeButton;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.codesLayout = codesLayout;
    this.errorText = errorText;
    this.resendCodeButton = resendCodeButton;
    this.timer = timer;
    this.title = title;
    this.verificationCodeLabel = verificationCodeLabel;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout parameters and stays detached.
   */
  @NonNull
  public static FragmentSmsOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and the root is added to parent by hand only when
   * attachToParent is true. In that case parent must not be null.
   */
  @NonNull
  public static FragmentSmsOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sms_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsOtpBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so the id in hand at a break is the first absent
    // one. For example, if code3 is missing, the message names code3 even when code4 or
    // verifyButton are missing too, because their lookups never run.
    missingId: {
      id = R.id.altTitle;
      TextView altTitle = ViewBindings.findChildViewById(rootView, id);
      if (altTitle == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.code1;
      // findChildViewById's result is cast to BlockedSelectionEditText at this assignment. A view
      // of another class under this id throws ClassCastException instead of reaching the
      // missing-id message.
      BlockedSelectionEditText code1 = ViewBindings.findChildViewById(rootView, id);
      if (code1 == null) {
        break missingId;
      }

      id = R.id.code2;
      BlockedSelectionEditText code2 = ViewBindings.findChildViewById(rootView, id);
      if (code2 == null) {
        break missingId;
      }

      id = R.id.code3;
      BlockedSelectionEditText code3 = ViewBindings.findChildViewById(rootView, id);
      if (code3 == null) {
        break missingId;
      }

      id = R.id.code4;
      BlockedSelectionEditText code4 = ViewBindings.findChildViewById(rootView, id);
      if (code4 == null) {
        break missingId;
      }

      id = R.id.codesLayout;
      LinearLayout codesLayout = ViewBindings.findChildViewById(rootView, id);
      if (codesLayout == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.resendCodeButton;
      TextView resendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeButton == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verificationCodeLabel;
      TextView verificationCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeLabel == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      TextView verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout. It is reached only
      // after all thirteen lookups succeed.
      return new FragmentSmsOtpBinding((ConstraintLayout) rootView, altTitle, closeButton, code1,
          code2, code3, code4, codesLayout, errorText, resendCodeButton, timer, title,
          verificationCodeLabel, verifyButton);
    }
    // The numeric id is turned into its resource name so that the exception message identifies the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
