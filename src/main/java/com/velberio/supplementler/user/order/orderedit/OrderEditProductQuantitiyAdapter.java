/*
 * Shows each line of an order being edited as a row with picture, name, price and a quantity
 * stepper, and lets the user change quantities in place. Display data comes from the order item
 * list. Quantities are read from and written to a separate model list at the same position, so the
 * two lists must stay aligned. The plus and minus buttons change the model in that list and then
 * rebind every row, which updates the quantity text. The model list is the caller's own instance,
 * so the caller sees every change made here.
 */
package com.velberio.supplementler.user.order.orderedit;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.helpers.CommonExtensionsKt;
import com.velberio.supplementler.helpers.FontExtensionsKt;
import com.velberio.supplementler.helpers.MyTypeFaceSpan;
import com.velberio.supplementler.network.coreapi.ApiOrderItem;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ProductVariant;
import com.velberio.supplementler.network.coreapi.orderedit.OrderItemModel;

import euromobileandroid.utils.Utils;

import java.util.List;

public class OrderEditProductQuantitiyAdapter extends RecyclerView.Adapter<OrderEditProductQuantitiyAdapter.OrderEditProductQuantityVH> {

    Activity mActivity;
    /**
     * Source of each row's product, picture and price; its size sets the row count.
     */
    List<ApiOrderItem> mOrderItems;
    /**
     * Editable quantities, one per row at the same index as in mOrderItems; the plus and minus
     * handlers change these objects directly.
     */
    List<OrderItemModel> mOrderItemModelList;
    MyTypeFaceSpan typefaceSpanBold;
    MyTypeFaceSpan typefaceSpanMedium;

    public OrderEditProductQuantitiyAdapter(Activity activity, List<ApiOrderItem> orderItems, List<OrderItemModel> orderItemModelList) {

        mActivity = activity;
        mOrderItems = orderItems;
        mOrderItemModelList = orderItemModelList;

        // Both spans are built once here and reused in the price text of every row.
        typefaceSpanBold = FontExtensionsKt.typeFaceSpan(mActivity, R.string.font_bold);
        typefaceSpanMedium = FontExtensionsKt.typeFaceSpan(mActivity, R.string.font_medium);
    }

    @Override
    public OrderEditProductQuantityVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.orderedit_product_quantity_item_layout, parent, false);
        return new OrderEditProductQuantityVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderEditProductQuantityVH holder, int position) {

        ApiOrderItem orderItem = mOrderItems.get(position);

        Product product = orderItem.getProduct();
        // Turns the HTML numeric entity for Ç in product names into the literal character before
        // display.
        String productName = product.getName().replace("&#199;", "Ç");

        holder.txt_product_name.setText(productName);

        // Only the first picture's thumbnail is used, and nothing is loaded when the product has
        // no pictures.
        if(product.getProductPictures()!=null && product.getProductPictures().size()>0) {
            String imageURL = product.getProductPictures().get(0).getThumbSize();

            CommonExtensionsKt.loadImage(holder.img_product, imageURL);
        }

        // The price comes from the first variant when one exists; otherwise it is worked out from
        // the order line's own amounts.
        if(product.getProductVariants()!=null && product.getProductVariants().size()>0) {

            ProductVariant variant = product.getProductVariants().get(0);

            // A discount is shown only when the old price is strictly higher; an equal or lower
            // old price prints the current price alone.
            if(variant.getOldPrice() > variant.getPrice()){

                String oldPrice  = Utils.formatPrice(variant.getOldPrice()) + " TL";
                StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
                SpannableStringBuilder spannableString_oldPrice = new SpannableStringBuilder();
                spannableString_oldPrice.append(oldPrice);
                // The old price gets medium font, grey colour, a strike-through and the
                // oldprice_text_size size, each spanning the whole string.
                spannableString_oldPrice.setSpan(typefaceSpanMedium, 0, oldPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString_oldPrice.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.warm_grey)), 0, oldPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString_oldPrice.setSpan(STRIKE_THROUGH_SPAN, 0, oldPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int oldpriceTextSize = mActivity.getResources().getDimensionPixelSize(R.dimen.oldprice_text_size);
                spannableString_oldPrice.setSpan(new AbsoluteSizeSpan(oldpriceTextSize), 0, oldPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The leading space keeps the new price apart from the struck-through old price
                // once the two are joined.
                String newPrice = " "+ Utils.formatPrice(variant.getPrice());

                SpannableStringBuilder spannableString_newPrice = new SpannableStringBuilder();
                spannableString_newPrice.append(newPrice).append(" TL");
                spannableString_newPrice.setSpan(typefaceSpanBold, 0, newPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Example: if newPrice is " 49.90" (length 6), the text becomes " 49.90 TL". Bold
                // covers indices 0 to 6 and medium covers 7 to 9, which is just "TL", skipping the
                // space at index 6.
                spannableString_newPrice.setSpan(typefaceSpanMedium, newPrice.length()+1, newPrice.length()+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                SpannableStringBuilder finalstringPrice_pdtDetail = new SpannableStringBuilder();
                finalstringPrice_pdtDetail.append(spannableString_oldPrice).append(spannableString_newPrice);

                holder.txt_product_price.setText(finalstringPrice_pdtDetail);
            }else{

                String productPrice = Utils.formatPrice(variant.getPrice()) + " TL";
                holder.txt_product_price.setText(productPrice);
            }
        }
        else {
            // Unit price is the line total including tax divided by quantity; for example, a total
            // of 150 with quantity 3 shows 50 TL.
            String productPrice = Utils.formatPrice(orderItem.getPriceInclTax() / orderItem.getQuantity()) + " TL";
            holder.txt_product_price.setText(productPrice);

        }

        // The divider is hidden on the last row. Both branches set visibility because holders are
        // recycled and may come back from another position.
        if(position == (mOrderItems.size() - 1))
            holder.line.setVisibility(View.GONE);
        else
            holder.line.setVisibility(View.VISIBLE);

        holder.layout_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Increments the model quantity for this row, then refreshes all rows so the new
                // number is shown.
                int quantity = 0;
                quantity = mOrderItemModelList.get(position).getQuantity();
                mOrderItemModelList.get(position).setQuantity(quantity + 1);
                notifyDataSetChanged();
            }
        });

        holder.layout_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int quantity = 0;
                quantity = mOrderItemModelList.get(position).getQuantity();

                // Lowers the quantity only while it is above 1, so this button cannot take it
                // below 1. The refresh runs even when nothing changed.
                if(quantity>1)
                    mOrderItemModelList.get(position).setQuantity(quantity - 1);
                notifyDataSetChanged();
            }
        });

        // The quantity comes from the model list, not the order item, so it reflects edits made
        // with the buttons.
        holder.txt_prod_quantity.setText(""+mOrderItemModelList.get(position).getQuantity());
    }


    @Override
    public int getItemCount() {
        // The row count follows mOrderItems, so the model list needs at least this many entries
        // for binding to succeed.
        return mOrderItems.size();
    }

    /**
     * Looks up each row's views once at inflation, so binding only sets their content.
     */
    public class OrderEditProductQuantityVH extends RecyclerView.ViewHolder {

        ImageView img_product;
        TextView txt_product_name;
        TextView txt_product_price;
        TextView txt_prod_quantity;
        FrameLayout layout_plus;
        FrameLayout layout_minus;
        View line;

        public OrderEditProductQuantityVH(@NonNull View itemView) {
            super(itemView);

            img_product = itemView.findViewById(R.id.img_product);
            txt_product_name = itemView.findViewById(R.id.txt_product_name);
            txt_product_price = itemView.findViewById(R.id.txt_product_price);
            txt_prod_quantity = itemView.findViewById(R.id.txt_prod_quantity);
            layout_plus = itemView.findViewById(R.id.layout_plus);
            layout_minus = itemView.findViewById(R.id.layout_minus);
            line = itemView.findViewById(R.id.line);


        }
    }
}
