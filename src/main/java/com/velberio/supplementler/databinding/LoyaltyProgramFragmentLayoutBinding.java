/*
 * Gives typed access to the views of the loyalty_program_fragment_layout layout, whose root is a
 * LinearLayout. The two inflate methods create the view tree and hand it to bind. bind can also be
 * called directly on a tree inflated elsewhere. bind resolves fifteen children by ID, in field
 * order, and stops with an exception at the first one it cannot find. An instance therefore only
 * ever exists with every field set. The child views range from a Button and two ImageViews to a
 * RecyclerView, a nested LinearLayout and ten TextViews.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class LoyaltyProgramFragmentLayoutBinding implements ViewBinding {
  /**
   * This is the layout root, returned by getRoot. bind casts the view it receives to LinearLayout,
   * so a root of another type cannot produce a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoyaltyUsage;

  @NonNull
  public final ImageView imgCurrentBadge;

  @NonNull
  public final ImageView imgNextBadge;

  /**
   * This is the only RecyclerView in the layout. This binding only locates it; attaching an
   * adapter or layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView listPoint;

  /**
   * This is a LinearLayout found by ID below the root. It is a separate view from rootView, even
   * though both have the same type.
   */
  @NonNull
  public final LinearLayout nextGroupLl;

  @NonNull
  public final TextView txtCurrentDiscountratio;

  @NonNull
  public final TextView txtCurrentGroupname;

  @NonNull
  public final TextView txtCurrentPoint;

  @NonNull
  public final TextView txtEarnedtext;

  @NonNull
  public final TextView txtEmptyPoint;

  @NonNull
  public final TextView txtNextDiscountratio;

  @NonNull
  public final TextView txtNextGroupname;

  @NonNull
  public final TextView txtNextGrouppoint;

  @NonNull
  public final TextView txtNextPoint;

  @NonNull
  public final TextView txtPendingtext;

  private LoyaltyProgramFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLoyaltyUsage, @NonNull ImageView imgCurrentBadge,
      @NonNull ImageView imgNextBadge, @NonNull RecyclerView listPoint,
      @NonNull LinearLayout nextGroupLl, @NonNull TextView txtCurrentDiscountratio,
      @NonNull TextView txtCurrentGroupname, @NonNull TextView txtCurrentPoint,
      @NonNull TextView txtEarnedtext, @NonNull TextView txtEmptyPoint,
      @NonNull TextView txtNextDiscountratio, @NonNull TextView txtNextGroupname,
      @NonNull TextView txtNextGrouppoint, @NonNull TextView txtNextPoint,
      @NonNull TextView txtPendingtext) {
    this.rootView = rootView;
    this.btnLoyaltyUsage = btnLoyaltyUsage;
    this.imgCurrentBadge = imgCurrentBadge;
    this.imgNextBadge = imgNextBadge;
    this.listPoint = listPoint;
    this.nextGroupLl = nextGroupLl;
    this.txtCurrentDiscountratio = txtCurrentDiscountratio;
    this.txtCurrentGroupname = txtCurrentGroupname;
    this.txtCurrentPoint = txtCurrentPoint;
    this.txtEarnedtext = txtEarnedtext;
    this.txtEmptyPoint = txtEmptyPoint;
    this.txtNextDiscountratio = txtNextDiscountratio;
    this.txtNextGroupname = txtNextGroupname;
    this.txtNextGrouppoint = txtNextGrouppoint;
    this.txtNextPoint = txtNextPoint;
    this.txtPendingtext = txtPendingtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent: the returned root has no parent-derived layout params and stays
   * detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static LoyaltyProgramFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyProgramFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a supplied parent only contributes layout params.
    // Attachment happens below under the caller's flag.
    View root = inflater.inflate(R.layout.loyalty_program_fragment_layout, parent, false);
    // If attachToParent is true while parent is null, addView is invoked on null, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view given here must be the root of this layout, or at least a LinearLayout containing all
   * fifteen IDs. A non-LinearLayout fails at the final cast with ClassCastException.
   */
  @NonNull
  public static LoyaltyProgramFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup. When a lookup returns null, the break jumps past the
    // return with id still holding the ID that failed, which the error message below reports.
    missingId: {
      id = R.id.btn_loyalty_usage;
      // The lookup searches the descendants of rootView and yields null for a missing ID. Children
      // are checked in field order, so with several IDs absent only the earliest is named.
      Button btnLoyaltyUsage = ViewBindings.findChildViewById(rootView, id);
      if (btnLoyaltyUsage == null) {
        break missingId;
      }

      id = R.id.img_current_badge;
      ImageView imgCurrentBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentBadge == null) {
        break missingId;
      }

      id = R.id.img_next_badge;
      ImageView imgNextBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgNextBadge == null) {
        break missingId;
      }

      id = R.id.list_point;
      RecyclerView listPoint = ViewBindings.findChildViewById(rootView, id);
      if (listPoint == null) {
        break missingId;
      }

      id = R.id.next_group_ll;
      LinearLayout nextGroupLl = ViewBindings.findChildViewById(rootView, id);
      if (nextGroupLl == null) {
        break missingId;
      }

      id = R.id.txt_current_discountratio;
      TextView txtCurrentDiscountratio = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentDiscountratio == null) {
        break missingId;
      }

      id = R.id.txt_current_groupname;
      TextView txtCurrentGroupname = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentGroupname == null) {
        break missingId;
      }

      id = R.id.txt_current_point;
      TextView txtCurrentPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentPoint == null) {
        break missingId;
      }

      id = R.id.txt_earnedtext;
      TextView txtEarnedtext = ViewBindings.findChildViewById(rootView, id);
      if (txtEarnedtext == null) {
        break missingId;
      }

      id = R.id.txt_empty_point;
      TextView txtEmptyPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyPoint == null) {
        break missingId;
      }

      id = R.id.txt_next_discountratio;
      TextView txtNextDiscountratio = ViewBindings.findChildViewById(rootView, id);
      if (txtNextDiscountratio == null) {
        break missingId;
      }

      id = R.id.txt_next_groupname;
      TextView txtNextGroupname = ViewBindings.findChildViewById(rootView, id);
      if (txtNextGroupname == null) {
        break missingId;
      }

      id = R.id.txt_next_grouppoint;
      TextView txtNextGrouppoint = ViewBindings.findChildViewById(rootView, id);
      if (txtNextGrouppoint == null) {
        break missingId;
      }

      id = R.id.txt_next_point;
      TextView txtNextPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtNextPoint == null) {
        break missingId;
      }

      id = R.id.txt_pendingtext;
      TextView txtPendingtext = ViewBindings.findChildViewById(rootView, id);
      if (txtPendingtext == null) {
        break missingId;
      }

      // This line runs only after all fifteen lookups succeeded, so none of the constructor
      // arguments is null.
      return new LoyaltyProgramFragmentLayoutBinding((LinearLayout) rootView, btnLoyaltyUsage,
          imgCurrentBadge, imgNextBadge, listPoint, nextGroupLl, txtCurrentDiscountratio,
          txtCurrentGroupname, txtCurrentPoint, txtEarnedtext, txtEmptyPoint, txtNextDiscountratio,
          txtNextGroupname, txtNextGrouppoint, txtNextPoint, txtPendingtext);
    }
    // The numeric ID becomes its package-qualified resource name. A missing txt_pendingtext, for
    // example, gives a message ending in ":id/txt_pendingtext".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
