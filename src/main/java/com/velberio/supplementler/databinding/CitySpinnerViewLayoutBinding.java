/*
 * Binds the city spinner layout: a FrameLayout root with an arrow image and a city name text. bind
 * looks up the two children by id, reuses the root itself as layoutCity, and throws naming the
 * first missing id. inflate supplies that root from R.layout.city_spinner_view_layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CitySpinnerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  /**
   * Same object as rootView, since bind assigns it from the root instead of a child lookup.
   */
  @NonNull
  public final FrameLayout layoutCity;

  @NonNull
  public final TextView txtCityname;

  private CitySpinnerViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgArrow, @NonNull FrameLayout layoutCity,
      @NonNull TextView txtCityname) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.layoutCity = layoutCity;
    this.txtCityname = txtCityname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitySpinnerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, only shapes layout params during inflation; the view is attached afterwards
   * and only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static CitySpinnerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_spinner_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitySpinnerViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // This cast comes after the img_arrow lookup, so a missing arrow is reported before a wrong
      // root type could raise ClassCastException.
      FrameLayout layoutCity = (FrameLayout) rootView;

      id = R.id.txt_cityname;
      TextView txtCityname = ViewBindings.findChildViewById(rootView, id);
      if (txtCityname == null) {
        break missingId;
      }

      return new CitySpinnerViewLayoutBinding((FrameLayout) rootView, imgArrow, layoutCity,
          txtCityname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
