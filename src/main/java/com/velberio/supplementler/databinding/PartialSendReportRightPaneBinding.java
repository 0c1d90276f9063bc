/*
 * Wraps the inflated send-report right pane, a LinearLayout root holding two EditTextBackEvent
 * views and a FrameLayout, so callers reach those views through typed final fields instead of
 * repeated id lookups. Both inflate overloads lead into bind, which resolves every child by id
 * before the constructor runs, so a built instance never holds a null view.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.velberio.supplementler.helpers.EditTextBackEvent;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class PartialSendReportRightPaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextBackEvent edtDesc;

  @NonNull
  public final EditTextBackEvent edtTitle;

  @NonNull
  public final FrameLayout layoutEmpty;

  private PartialSendReportRightPaneBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextBackEvent edtDesc, @NonNull EditTextBackEvent edtTitle,
      @NonNull FrameLayout layoutEmpty) {
    this.rootView = rootView;
    this.edtDesc = edtDesc;
    this.edtTitle = edtTitle;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSendReportRightPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialSendReportRightPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // separately through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.partial_send_report_right_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialSendReportRightPaneBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order: edt_desc, then edt_title, then layout_empty. When several of
    // these are missing, the exception names the first one.
    missingId: {
      id = R.id.edt_desc;
      EditTextBackEvent edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edt_title;
      EditTextBackEvent edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      FrameLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all three lookups succeed.
      return new PartialSendReportRightPaneBinding((LinearLayout) rootView, edtDesc, edtTitle,
          layoutEmpty);
    }
    // getResourceName turns the numeric id into its full resource name. For example, the message
    // ends in "id/edt_title" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
