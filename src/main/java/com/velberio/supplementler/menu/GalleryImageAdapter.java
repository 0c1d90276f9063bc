package com.velberio.supplementler.menu;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velberio.supplementler.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Adapter for loading gallery slide images.
 *
 */
public class GalleryImageAdapter extends PagerAdapter {
  private Activity _activity;
  private List<String> _imagePaths;
  private LayoutInflater inflater;
  private PhotoView imgDisplay;

  /**
   * The list is held by reference. A null list makes getCount throw.
   */
  public GalleryImageAdapter(Activity activity, List<String> imagePaths) {
    this._activity = activity;
    this._imagePaths = imagePaths;
  }

  @Override
  public int getCount() {
    return this._imagePaths.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Page keys are the inflated root views, which must be FrameLayouts or this cast and
    // destroyItem throw.
    return view == ((FrameLayout) object);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Wrapping final position within length if user can scroll endlessly.
    // This causes to start from the first image if user tries to go after the last image
    position = position % _imagePaths.size();

    // Layout inflater to call external xml layout
    inflater = (LayoutInflater) _activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    // Inflate the custom layout for swipeable images
    View viewLayout = inflater.inflate(R.layout.gallery_pager_image_item, container, false);

    // This changes the shared Picasso singleton, so logging is enabled app-wide.
    Picasso.get().setLoggingEnabled(true);
    // Overwritten for every page, so the field refers only to the most recently instantiated page.
    imgDisplay = viewLayout.findViewById(R.id.imgDisplay);
    ProgressBar progressBar = viewLayout.findViewById(R.id.progressBar);
    Log.d("product_full_size", String.valueOf(_imagePaths.get(position)));
    // A null or empty path leaves the page blank. The progress bar is never updated.
    if (_imagePaths.get(position) != null && _imagePaths.get(position).length() > 0) {
      Picasso.get()
          .load(_imagePaths.get(position))
          .into(imgDisplay);
    }

    // Add the swipe-able view layout to the container, this is our swipeable image
    ((ViewPager) container).addView(viewLayout);
    // This view is the key object that ViewPager passes back to isViewFromObject and destroyItem.
    return viewLayout;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    ((ViewPager) container).removeView((FrameLayout) object);
  }

  @Override
  public int getItemPosition(Object object) {
    return super.getItemPosition(object);
  }
}
