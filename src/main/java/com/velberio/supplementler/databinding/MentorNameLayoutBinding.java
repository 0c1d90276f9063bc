/*
 * Gives typed access to a small mentor-name layout: an add button, a CustomEditText input and a
 * close image under a LinearLayout root. inflate builds the tree and hands it to bind. bind checks
 * btn_add_mentor, edt_mentor_name and img_close in that order and throws a NullPointerException
 * carrying the resource name of the first one that is absent.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.velberio.supplementler.helpers.CustomEditText;

public final class MentorNameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddMentor;

  /**
   * Typed as the app's CustomEditText, so the view under edt_mentor_name must be that class or a
   * subclass; anything else fails the cast of the lookup result in bind with ClassCastException.
   */
  @NonNull
  public final CustomEditText edtMentorName;

  @NonNull
  public final ImageView imgClose;

  private MentorNameLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddMentor,
      @NonNull CustomEditText edtMentorName, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.btnAddMentor = btnAddMentor;
    this.edtMentorName = edtMentorName;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MentorNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped, and attaching the returned root is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MentorNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mentor_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MentorNameLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_add_mentor;
      Button btnAddMentor = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMentor == null) {
        break missingId;
      }

      id = R.id.edt_mentor_name;
      CustomEditText edtMentorName = ViewBindings.findChildViewById(rootView, id);
      if (edtMentorName == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      return new MentorNameLayoutBinding((LinearLayout) rootView, btnAddMentor, edtMentorName,
          imgClose);
    }
    // Example: a layout lacking img_close passes the first two checks, sets id to R.id.img_close
    // and breaks, so the message ends with id/img_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
