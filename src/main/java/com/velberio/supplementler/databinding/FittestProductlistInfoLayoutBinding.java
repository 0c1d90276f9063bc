/*
 * Binds a product info panel of four spec labels and four spec values under a LinearLayout root.
 * bind treats the root itself as layoutFittestProductlistInfo, then looks up the four label views
 * followed by the four value views, and throws on the first one missing. Construction happens only
 * after all eight lookups succeed, so every TextView field is non-null in any instance. Callers
 * reach each text directly through its field.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class FittestProductlistInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView; no child lookup is done for it.
   */
  @NonNull
  public final LinearLayout layoutFittestProductlistInfo;

  /**
   * Labels txtSpec1 to txtSpec4 and values txtSpecValue1 to txtSpecValue4 are separate fields.
   * Adding another requires a field, a constructor parameter and a lookup in bind.
   */
  @NonNull
  public final TextView txtSpec1;

  @NonNull
  public final TextView txtSpec2;

  @NonNull
  public final TextView txtSpec3;

  @NonNull
  public final TextView txtSpec4;

  @NonNull
  public final TextView txtSpecValue1;

  @NonNull
  public final TextView txtSpecValue2;

  @NonNull
  public final TextView txtSpecValue3;

  @NonNull
  public final TextView txtSpecValue4;

  /**
   * Parameters follow the field order, labels 1 to 4 before values 1 to 4, and bind passes its
   * locals in that same order.
   */
  private FittestProductlistInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFittestProductlistInfo, @NonNull TextView txtSpec1,
      @NonNull TextView txtSpec2, @NonNull TextView txtSpec3, @NonNull TextView txtSpec4,
      @NonNull TextView txtSpecValue1, @NonNull TextView txtSpecValue2,
      @NonNull TextView txtSpecValue3, @NonNull TextView txtSpecValue4) {
    this.rootView = rootView;
    this.layoutFittestProductlistInfo = layoutFittestProductlistInfo;
    this.txtSpec1 = txtSpec1;
    this.txtSpec2 = txtSpec2;
    this.txtSpec3 = txtSpec3;
    this.txtSpec4 = txtSpec4;
    this.txtSpecValue1 = txtSpecValue1;
    this.txtSpecValue2 = txtSpecValue2;
    this.txtSpecValue3 = txtSpecValue3;
    this.txtSpecValue4 = txtSpecValue4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FittestProductlistInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FittestProductlistInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs layout params only; a true attachToParent adds the root below and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fittest_productlist_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FittestProductlistInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in `id`.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      LinearLayout layoutFittestProductlistInfo = (LinearLayout) rootView;

      id = R.id.txt_spec1;
      TextView txtSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpec1 == null) {
        break missingId;
      }

      id = R.id.txt_spec2;
      TextView txtSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpec2 == null) {
        break missingId;
      }

      id = R.id.txt_spec3;
      TextView txtSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpec3 == null) {
        break missingId;
      }

      id = R.id.txt_spec4;
      TextView txtSpec4 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpec4 == null) {
        break missingId;
      }

      // All labels are checked before any value, so with txt_spec3 and txt_spec_value1 both
      // missing, the message names txt_spec3.
      id = R.id.txt_spec_value1;
      TextView txtSpecValue1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecValue1 == null) {
        break missingId;
      }

      id = R.id.txt_spec_value2;
      TextView txtSpecValue2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecValue2 == null) {
        break missingId;
      }

      id = R.id.txt_spec_value3;
      TextView txtSpecValue3 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecValue3 == null) {
        break missingId;
      }

      id = R.id.txt_spec_value4;
      TextView txtSpecValue4 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecValue4 == null) {
        break missingId;
      }

      return new FittestProductlistInfoLayoutBinding((LinearLayout) rootView,
          layoutFittestProductlistInfo, txtSpec1, txtSpec2, txtSpec3, txtSpec4, txtSpecValue1,
          txtSpecValue2, txtSpecValue3, txtSpecValue4);
    }
    // id is the failing id at the break; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
