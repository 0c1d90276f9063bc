/*
 * Holds typed references to the views of the checkout_pay_at_the_door_section layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up seven child views by id
 * in a fixed order and throws a NullPointerException naming the first one not found; otherwise it
 * hands them, with the root, to the private constructor. Every field is final and set once, so an
 * instance never changes which views it points to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * Because the constructor is private, an instance can only come from bind, so every public field
 * has already passed its null check.
 */
public final class CheckoutPayAtTheDoorSectionBinding implements ViewBinding {
  /**
   * Root of the layout as returned by getRoot; bind casts it to ConstraintLayout, so a layout
   * whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandPayAtTheDoor;

  @NonNull
  public final TextView payAtTheDoorExplain;

  @NonNull
  public final ImageView payAtTheDoorImage;

  @NonNull
  public final TextView payAtTheDoorName;

  @NonNull
  public final FrameLayout paymentAtTheDoorContainer;

  @NonNull
  public final View topViewPayAtTheDoor;

  @NonNull
  public final View viewPayAtTheDoorBottom;

  private CheckoutPayAtTheDoorSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandPayAtTheDoor, @NonNull TextView payAtTheDoorExplain,
      @NonNull ImageView payAtTheDoorImage, @NonNull TextView payAtTheDoorName,
      @NonNull FrameLayout paymentAtTheDoorContainer, @NonNull View topViewPayAtTheDoor,
      @NonNull View viewPayAtTheDoorBottom) {
    this.rootView = rootView;
    this.expandPayAtTheDoor = expandPayAtTheDoor;
    this.payAtTheDoorExplain = payAtTheDoorExplain;
    this.payAtTheDoorImage = payAtTheDoorImage;
    this.payAtTheDoorName = payAtTheDoorName;
    this.paymentAtTheDoorContainer = paymentAtTheDoorContainer;
    this.topViewPayAtTheDoor = topViewPayAtTheDoor;
    this.viewPayAtTheDoorBottom = viewPayAtTheDoorBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and stays detached until the
   * caller adds it to a hierarchy.
   */
  @NonNull
  public static CheckoutPayAtTheDoorSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPayAtTheDoorSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root rather than the parent, while a
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.checkout_pay_at_the_door_section, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPayAtTheDoorSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the missing view's id for the
    // message below, while success returns from inside the block.
    missingId: {
      // Lookups run in this order, so when several views are missing, the error names the earliest
      // one in this sequence.
      id = R.id.expandPayAtTheDoor;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no descendant has the id.
      ImageView expandPayAtTheDoor = ViewBindings.findChildViewById(rootView, id);
      if (expandPayAtTheDoor == null) {
        break missingId;
      }

      id = R.id.payAtTheDoorExplain;
      TextView payAtTheDoorExplain = ViewBindings.findChildViewById(rootView, id);
      if (payAtTheDoorExplain == null) {
        break missingId;
      }

      id = R.id.payAtTheDoorImage;
      ImageView payAtTheDoorImage = ViewBindings.findChildViewById(rootView, id);
      if (payAtTheDoorImage == null) {
        break missingId;
      }

      id = R.id.payAtTheDoorName;
      TextView payAtTheDoorName = ViewBindings.findChildViewById(rootView, id);
      if (payAtTheDoorName == null) {
        break missingId;
      }

      id = R.id.paymentAtTheDoorContainer;
      FrameLayout paymentAtTheDoorContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentAtTheDoorContainer == null) {
        break missingId;
      }

      id = R.id.topViewPayAtTheDoor;
      View topViewPayAtTheDoor = ViewBindings.findChildViewById(rootView, id);
      if (topViewPayAtTheDoor == null) {
        break missingId;
      }

      id = R.id.viewPayAtTheDoorBottom;
      View viewPayAtTheDoorBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewPayAtTheDoorBottom == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new CheckoutPayAtTheDoorSectionBinding((ConstraintLayout) rootView,
          expandPayAtTheDoor, payAtTheDoorExplain, payAtTheDoorImage, payAtTheDoorName,
          paymentAtTheDoorContainer, topViewPayAtTheDoor, viewPayAtTheDoorBottom);
    }
    // getResourceName yields "package:type/entry", e.g.
    // "com.velberio.supplementler:id/payAtTheDoorName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
