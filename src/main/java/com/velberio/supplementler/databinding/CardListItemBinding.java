/*
 * Binds card_list_item, a LinearLayout with a tick image and three text views, to typed fields.
 * bind looks up img_tick, txt_bank_name, txt_card_name and txt_card_no in that order. It either
 * returns an instance holding all four or throws naming the first id not found. Both inflate
 * overloads end in bind, and the private constructor is reached only from there.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CardListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgTick;

    @NonNull
    public final TextView txtBankName;

    @NonNull
    public final TextView txtCardName;

    @NonNull
    public final TextView txtCardNo;

    private CardListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTick,
            @NonNull TextView txtBankName, @NonNull TextView txtCardName,
            @NonNull TextView txtCardNo) {
        this.rootView = rootView;
        this.imgTick = imgTick;
        this.txtBankName = txtBankName;
        this.txtCardName = txtCardName;
        this.txtCardNo = txtCardNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the item comes back detached and without layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent lets the inflater build layout params for the root while it stays
        // detached. addView below attaches it only when asked and needs a non-null parent then.
        View root = inflater.inflate(R.layout.card_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardListItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Each lookup overwrites id before it runs, so when a lookup fails, id names that view. If
        // txt_card_name is missing, the message names it and txt_card_no is never looked up.
        missingId: {
            id = R.id.img_tick;
            ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
            if (imgTick == null) {
                break missingId;
            }

            id = R.id.txt_bank_name;
            TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
            if (txtBankName == null) {
                break missingId;
            }

            id = R.id.txt_card_name;
            TextView txtCardName = ViewBindings.findChildViewById(rootView, id);
            if (txtCardName == null) {
                break missingId;
            }

            id = R.id.txt_card_no;
            TextView txtCardNo = ViewBindings.findChildViewById(rootView, id);
            if (txtCardNo == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException for any other root type, after all
            // four lookups succeed.
            return new CardListItemBinding((LinearLayout) rootView, imgTick, txtBankName,
                    txtCardName, txtCardNo);
        }
        // Reached only through a break; getResourceName turns the int id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
