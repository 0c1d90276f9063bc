/*
 * Supplies the pages of a ViewPager banner carousel from a list of ApiBannerContent. Each page is
 * inflated from banner_item, shows the banner's full-size image, and reports a tap to the
 * BannerItemClickListener with that page's banner. The page view itself is the key object returned
 * by instantiateItem, which is why isViewFromObject compares by identity and destroyItem removes
 * the object directly.
 */
package com.velberio.supplementler.home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.velberio.supplementler.R;
import com.velberio.supplementler.helpers.CommonExtensionsKt;
import com.velberio.supplementler.network.coreapi.ApiBannerContent;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private Activity _activity;
    private List<ApiBannerContent> mList;
    private BannerItemClickListener mListener;

    public BannerAdapter(Activity activity, List<ApiBannerContent> list, BannerItemClickListener listener) {
        this._activity = activity;
        this.mList = list;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) _activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.banner_item, container,
                false);

        ImageView imgDisplay = viewLayout.findViewById(R.id.img_banner);

        ApiBannerContent banner = mList.get(position);
        CommonExtensionsKt.loadImage(imgDisplay, banner.getFullSize());

        container.addView(viewLayout);

        // The listener must be non-null, since the lambda calls it without a check; it passes the
        // banner captured for this page.
        viewLayout.setOnClickListener(v -> mListener.onClickBanner(banner));

        return viewLayout;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root view of banner_item to be a FrameLayout, because the object
        // is the inflated root returned by instantiateItem.
        container.removeView((FrameLayout) object);
    }

    interface BannerItemClickListener {
        void onClickBanner(ApiBannerContent banner);
    }
}
