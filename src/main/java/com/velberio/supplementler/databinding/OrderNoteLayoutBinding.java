/*
 * Binds order_note_layout to typed fields. inflate creates the view tree and passes it to bind,
 * which looks up a button, an edit text and an image by id under a FrameLayout root and stores
 * them with the root. bind checks the three ids in order and throws a NullPointerException naming
 * the first one that is absent, so any returned binding holds all four views.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class OrderNoteLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddOrderNote;

  @NonNull
  public final EditText edtOrderNote;

  @NonNull
  public final ImageView imgClose;

  private OrderNoteLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button btnAddOrderNote,
      @NonNull EditText edtOrderNote, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.btnAddOrderNote = btnAddOrderNote;
    this.edtOrderNote = edtOrderNote;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderNoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderNoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply the root's layout
    // params. The addView below does the attach, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.order_note_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderNoteLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_order_note;
      Button btnAddOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOrderNote == null) {
        break missingId;
      }

      id = R.id.edt_order_note;
      EditText edtOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (edtOrderNote == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A layout whose root is not a
      // FrameLayout therefore still reports a missing id first, and otherwise fails here with
      // ClassCastException.
      return new OrderNoteLayoutBinding((FrameLayout) rootView, btnAddOrderNote, edtOrderNote,
          imgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
