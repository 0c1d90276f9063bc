/*
 * Shows a horizontal list of shop pictures. Each string in the list is handed to the shared
 * loadImage extension for its ImageView, and the item count is the size of the list passed in.
 */
package com.velberio.supplementler.user.shop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.helpers.CommonExtensionsKt;

import java.util.List;

public class ShopPictureListAdapter extends RecyclerView.Adapter<ShopPictureListAdapter.ShoppictureViewHolder> {

    private Activity mActivity;
    List<String> picList;

    public ShopPictureListAdapter(Activity mActivity, List<String> picList) {
        this.mActivity = mActivity;
        // Keeps the caller's list reference, so the count and the images follow that list; after
        // it changes, the adapter must be notified.
        this.picList = picList;
    }

    @Override
    public ShoppictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pager_image_item, parent, false);
        return new ShoppictureViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ShoppictureViewHolder holder, int position) {
        // The loading is done by CommonExtensionsKt.loadImage, which gets the raw string at this
        // position.
        CommonExtensionsKt.loadImage(holder.imgDisplay, picList.get(position));
    }

    @Override
    public int getItemCount() {

        return picList.size();
    }

    public class ShoppictureViewHolder extends RecyclerView. ViewHolder{
        ImageView imgDisplay;
        public ShoppictureViewHolder(View v) {
            super(v);
            imgDisplay= v.findViewById(R.id.imgDisplay);
        }
    }
}
