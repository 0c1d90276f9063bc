/*
 * A pager adapter that shows each product picture at full size, one picture per page. Tapping a
 * page opens GalleryActivity and passes it every full-size URL, the tapped position and the
 * product's name, id and URL. It keeps two parallel lists: mImageList of pictures, which gives the
 * page count and content, and imagelist of URL strings, which feeds the intent. setList refills
 * both lists.
 */
package com.velberio.supplementler.menu.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.velberio.supplementler.R;
import com.velberio.supplementler.helpers.CommonExtensionsKt;
import com.velberio.supplementler.menu.product.gallery.GalleryActivity;
import com.velberio.supplementler.network.coreapi.ProductPicture;

import java.util.ArrayList;
import java.util.List;

public class PagerImageAdapter extends PagerAdapter {

    private Activity mActivity;
    private List<ProductPicture> mImageList;
    private LayoutInflater inflater;
    /**
     * Holds getFullSize() of each picture in mImageList, in the same order, so index i here is the
     * URL of page i.
     */
    ArrayList<String> imagelist = new ArrayList<>();
    String productName;
    int productId;
    String productUrl;

    public PagerImageAdapter(Activity activity, List<ProductPicture> imageList, String name, int productId, String productUrl) {
        this.mActivity = activity;
        this.mImageList = imageList;
        this.productName = name;
        this.productId = productId;
        this.productUrl = productUrl;
        for (int i = 0; i < imageList.size(); i++) {
            imagelist.add(imageList.get(i).getFullSize());
        }
    }

    @Override
    public int getCount() {
        return mImageList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE marks every existing page as changed, so notifyDataSetChanged
        // makes the pager rebuild all pages instead of keeping stale ones.
        return POSITION_NONE;
    }

    /**
     * Clears and refills the list passed to the constructor in place, so the caller's list changes
     * too. imagelist is rebuilt after the notification, within the same call.
     */
    public void setList(List<ProductPicture> list) {
        mImageList.clear();
        mImageList.addAll(list);
        notifyDataSetChanged();
        imagelist.clear();
        for (int i = 0; i < list.size(); i++) {
            imagelist.add(list.get(i).getFullSize());
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's view itself as its key, so identity is the right
        // test.
        return (view == object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.pager_image_item, container, false);
        ImageView imgDisplay = viewLayout.findViewById(R.id.imgDisplay);
        CommonExtensionsKt.loadImage(imgDisplay, mImageList.get(position).getFullSize());
        container.addView(viewLayout);
        // The listener captures its own page position; for example, tapping the third page sends
        // position 2, so the gallery opens at that same picture.
        viewLayout.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, GalleryActivity.class);
            intent.putStringArrayListExtra("image_list", imagelist);
            intent.putExtra("position",position);
            intent.putExtra("product_name",productName);
            intent.putExtra("productId",productId);
            intent.putExtra("product_url",productUrl);
            mActivity.startActivity(intent);
        });
        return viewLayout;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem added to the container for this page.
        container.removeView((ImageView) object);
    }
}
