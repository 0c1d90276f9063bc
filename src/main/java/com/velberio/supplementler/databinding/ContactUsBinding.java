/*
 * Binds the contact screen: a LinearLayout root containing a ScrollView plus phone and mail texts.
 * inflate creates the tree from R.layout.contact_us. bind resolves the three children by id and
 * returns the binding, or throws with the name of the first one it could not find.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class ContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child of the root, found by the contactUsBg id; it is not the root itself.
   */
  @NonNull
  public final ScrollView contactUsBg;

  @NonNull
  public final TextView txtCallPhone;

  @NonNull
  public final TextView txtContactMail;

  private ContactUsBinding(@NonNull LinearLayout rootView, @NonNull ScrollView contactUsBg,
      @NonNull TextView txtCallPhone, @NonNull TextView txtContactMail) {
    this.rootView = rootView;
    this.contactUsBg = contactUsBg;
    this.txtCallPhone = txtCallPhone;
    this.txtContactMail = txtContactMail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated unattached so parent only supplies layout params; when attachToParent is true the
   * view is added here and parent must be non-null.
   */
  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup. If contactUsBg is found but txt_call_phone is not, the break
    // leaves id on txt_call_phone and txt_contact_mail is never looked up.
    missingId: {
      id = R.id.contactUsBg;
      ScrollView contactUsBg = ViewBindings.findChildViewById(rootView, id);
      if (contactUsBg == null) {
        break missingId;
      }

      id = R.id.txt_call_phone;
      TextView txtCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtCallPhone == null) {
        break missingId;
      }

      id = R.id.txt_contact_mail;
      TextView txtContactMail = ViewBindings.findChildViewById(rootView, id);
      if (txtContactMail == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three lookups succeed.
      return new ContactUsBinding((LinearLayout) rootView, contactUsBg, txtCallPhone,
          txtContactMail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
