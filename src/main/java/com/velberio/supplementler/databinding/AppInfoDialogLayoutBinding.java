/*
 * Binds the app info dialog layout, a LinearLayout root holding a cancel button and seven
 * TextViews, to typed references. The inflate overloads produce the view and pass it to bind,
 * which looks up the eight children one by one in a fixed order. Each found view becomes a final
 * public field set once in the private constructor, so callers read them directly after inflation.
 * The first missing id ends the lookup and is reported in a NullPointerException, and the
 * remaining ids are never checked.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class AppInfoDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView txt3dUrl;

  @NonNull
  public final TextView txtAppVersion;

  @NonNull
  public final TextView txtBuilddate;

  @NonNull
  public final TextView txtServiceUrl;

  @NonNull
  public final TextView txtToken;

  @NonNull
  public final TextView txtTokenCreate;

  @NonNull
  public final TextView txtTokenUpdate;

  /**
   * Takes the views in the same order bind finds them; all nine arguments, root included, are
   * stored without further checks.
   */
  private AppInfoDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView txt3dUrl, @NonNull TextView txtAppVersion, @NonNull TextView txtBuilddate,
      @NonNull TextView txtServiceUrl, @NonNull TextView txtToken,
      @NonNull TextView txtTokenCreate, @NonNull TextView txtTokenUpdate) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.txt3dUrl = txt3dUrl;
    this.txtAppVersion = txtAppVersion;
    this.txtBuilddate = txtBuilddate;
    this.txtServiceUrl = txtServiceUrl;
    this.txtToken = txtToken;
    this.txtTokenCreate = txtTokenCreate;
    this.txtTokenUpdate = txtTokenUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null but attachToParent is false, the parent only informs layout
    // parameters and the caller still owns attaching the returned root.
    View root = inflater.inflate(R.layout.app_info_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInfoDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If several ids are absent, only the first in this sequence is reported; for example a layout
    // missing both txt_token and txt_builddate fails on txt_builddate.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.txt_3d_url;
      TextView txt3dUrl = ViewBindings.findChildViewById(rootView, id);
      if (txt3dUrl == null) {
        break missingId;
      }

      id = R.id.txt_app_version;
      TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.txt_builddate;
      TextView txtBuilddate = ViewBindings.findChildViewById(rootView, id);
      if (txtBuilddate == null) {
        break missingId;
      }

      id = R.id.txt_service_url;
      TextView txtServiceUrl = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceUrl == null) {
        break missingId;
      }

      id = R.id.txt_token;
      TextView txtToken = ViewBindings.findChildViewById(rootView, id);
      if (txtToken == null) {
        break missingId;
      }

      id = R.id.txt_token_create;
      TextView txtTokenCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtTokenCreate == null) {
        break missingId;
      }

      id = R.id.txt_token_update;
      TextView txtTokenUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtTokenUpdate == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the cast still fails with
      // ClassCastException if the root is not a LinearLayout.
      return new AppInfoDialogLayoutBinding((LinearLayout) rootView, btnCancel, txt3dUrl,
          txtAppVersion, txtBuilddate, txtServiceUrl, txtToken, txtTokenCreate, txtTokenUpdate);
    }
    // id still holds the value set just before the failed lookup, which is why each step assigns
    // id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
