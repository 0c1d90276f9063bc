/*
 * Adapts a list of saved credit cards to card_list_item rows that show bank name, masked number
 * and card name. At most one row carries a tick. setSelection toggles the selected position and
 * refreshes the list, and getView compares each row with that position to show or hide its tick.
 */
package com.velberio.supplementler.checkout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.network.coreapi.CreditCard;

import java.util.List;

public class CreditCardListAdapter extends BaseAdapter {
    Activity mActivity;
    List<CreditCard> mCreditCards;
    /**
     * Selected row position, or -1 when no row is selected.
     */
    int pos = -1;

    public CreditCardListAdapter(Activity activity, List<CreditCard> creditCards) {
        this.mActivity = activity;
        this.mCreditCards = creditCards;
    }

    @Override
    public int getCount() {
        return mCreditCards.size();
    }

    @Override
    public CreditCard getItem(int i) {
        return mCreditCards.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        final CreditCard item = getItem(i);
        // Rows are recycled through a ViewHolder stored as the view's tag, so the child views are
        // looked up only once per inflated row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.card_list_item, viewGroup, false);

            holder.txt_bank_name = convertView.findViewById(R.id.txt_bank_name);
            holder.txt_card_no = convertView.findViewById(R.id.txt_card_no);
            holder.txt_card_name = convertView.findViewById(R.id.txt_card_name);
            holder.img_tick = convertView.findViewById(R.id.img_tick);

            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();

        // Both branches set the tick, because a recycled row may still show the tick from the row
        // it last displayed.
        if (pos == i) {
            holder.img_tick.setVisibility(View.VISIBLE);
        } else {
            holder.img_tick.setVisibility(View.INVISIBLE);
        }

        holder.txt_bank_name.setText(item.getPaymentCardName());
        holder.txt_card_no.setText(item.getMaskedCardNumber());
        holder.txt_card_name.setText(item.getCreditCardName());
        return convertView;
    }

    /**
     * Toggles the selection: choosing the selected row again clears it. For example, with pos at
     * 2, setSelection(2) gives -1, while setSelection(3) gives 3.
     */
    public void setSelection(int i) {
        if (pos == i) {
            pos = -1;
        } else {
            pos = i;
        }
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        TextView txt_bank_name;
        TextView txt_card_no;
        TextView txt_card_name;
        ImageView img_tick;
    }
}
