/*
 * Binds each Shop into a card in a vertical list. The card shows name, working hours, address,
 * phone and a nested horizontal strip of shop pictures. Two buttons hand off to other apps: one
 * opens a geo: URI built from the shop coordinates, the other shares the address as plain text.
 * The divider line is hidden on the last card only.
 */
package com.velberio.supplementler.user.shop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.network.coreapi.Shop;

import java.util.List;
import java.util.Locale;

/**
 * The adapter keeps the caller's list reference, so the item count follows that list as it is when
 * the RecyclerView asks.
 */
public class ShopDetailListAdapter extends RecyclerView.Adapter<ShopDetailListAdapter.ShopDetailViewHolder> {

    Activity mActivity;
    List<Shop> mShopList;

    public ShopDetailListAdapter(Activity activity, List<Shop> shopList) {
        this.mActivity = activity;
        this.mShopList = shopList;
    }

    @Override
    public ShopDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_detail_item_layout, parent, false);

        return new ShopDetailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ShopDetailViewHolder holder, int position) {
        updateShopContent(mShopList.get(position), holder, position);
        // Every card except the last shows its divider; for three shops, positions 0 and 1 show it
        // and position 2 hides it.
        if (position == mShopList.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mShopList.size();
    }

    private void updateShopContent(Shop shop, ShopDetailViewHolder holder, int position) {

        // A fresh layout manager and picture adapter are set on every bind because the holder may
        // previously have shown another shop's pictures.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        ShopPictureListAdapter adapter = new ShopPictureListAdapter(mActivity, mShopList.get(position).getShopPictures());
        holder.list_shop_pic.setLayoutManager(layoutManager);
        holder.list_shop_pic.setAdapter(adapter);
        // Commas become line breaks, so "09:00-18:00,10:00-16:00" displays as two lines.
        String result = shop.getShopWorkingHours().replaceAll(",", "\n");

        holder.txt_shop_name.setText(shop.getShopName());
        holder.txt_working_hours.setText(result);
        holder.txt_adress.setText(shop.getShopAddress());
        holder.txt_phone.setText(shop.getShopPhone());

        holder.layout_show_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LocationCoorX is used as latitude and LocationCoorY as longitude. Text that is
                // not a number makes parseDouble throw a NumberFormatException.
                Double latitude = Double.parseDouble(shop.getLocationCoorX());
                Double longitude = Double.parseDouble(shop.getLocationCoorY());
                // Locale.ENGLISH keeps the decimal point a dot, and %f prints six decimals, so
                // 41.0082 and 28.9784 give "geo:41.008200,28.978400".
                String strUri = String.format(Locale.ENGLISH, "geo:%f,%f", latitude, longitude);
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(strUri));

                mActivity.startActivity(intent);
            }
        });
        holder.layout_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares only the address text, through the system chooser.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT,shop.getShopAddress());
                mActivity.startActivity(Intent.createChooser(shareIntent, "Mağaza Paylaş"));
            }
        });
    }

    /**
     * Caches the card's subviews once per inflated view so binding does not repeat the
     * findViewById lookups.
     */
    public class ShopDetailViewHolder extends RecyclerView.ViewHolder {
        RecyclerView list_shop_pic;
        TextView txt_shop_name;
        TextView txt_working_hours;
        TextView txt_adress;
        TextView txt_phone;
        FrameLayout layout_show_shop;
        FrameLayout layout_share;
        View line;

        public ShopDetailViewHolder(View v) {
            super(v);
            list_shop_pic = v.findViewById(R.id.list_shop_pic);
            txt_shop_name = v.findViewById(R.id.txt_shop_name);
            txt_working_hours = v.findViewById(R.id.txt_working_hours);
            txt_adress = v.findViewById(R.id.txt_adress);
            txt_phone = v.findViewById(R.id.txt_phone);
            layout_show_shop = v.findViewById(R.id.layout_show_shop);
            layout_share = v.findViewById(R.id.layout_share);
            line = v.findViewById(R.id.line);
        }
    }

}
