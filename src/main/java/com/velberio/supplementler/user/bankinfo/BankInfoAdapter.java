/*
 * Binds a list of Bank records into rows that work like an accordion. Each row shows the bank's
 * name, branch fields, IBAN, money-order company name and logo. One shared index,
 * selectedBankItem, decides which row shows its detail section. Tapping a row's name layout
 * changes that index and redraws every row, so at most one row is expanded at a time.
 */
package com.velberio.supplementler.user.bankinfo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.data.remote.model.checkout.Bank;
import com.velberio.supplementler.helpers.CommonExtensionsKt;

import java.util.List;

public class BankInfoAdapter extends RecyclerView.Adapter<BankInfoAdapter.BankInfoViewHolder> {
    List<Bank> mBankList;
    Activity mActivity;
    /**
     * Adapter position of the expanded row; -1 matches no position, so every row starts collapsed.
     */
    int selectedBankItem = -1;

    public BankInfoAdapter(Activity activity, List<Bank> bankList) {
        mActivity = activity;
        mBankList = bankList;
    }

    @NonNull
    @Override
    public BankInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_info_list_item_layout, parent, false);
        return new BankInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BankInfoViewHolder holder, int position) {
        final Bank bank = mBankList.get(position);

        // The bank name fills two views, txt_bank and txt_bank_name, in addition to the branch and
        // account fields below.
        holder.txt_bank.setText(bank.getBankName());
        holder.txt_bank_name.setText(bank.getBankName());
        holder.txt_branch_name.setText(bank.getBranchName());
        holder.txt_branch_code.setText(bank.getBranchCode());
        holder.txt_branch_number.setText(bank.getBranchAccountNumber());
        holder.txt_iban_no.setText(bank.getIban());
        holder.txt_companyname.setText(bank.getMoneyOrderCompanyName());

        CommonExtensionsKt.loadImage(holder.img_bank_logo, bank.getBankImageUrl());
        holder.layout_bank_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time. Tapping another row moves the
                // selection, and tapping the open row again leaves it open. For example, if row 2
                // is open and row 4 is tapped, the index becomes 4 and the full rebind hides row
                // 2's detail.
                selectedBankItem = position;
                // A full rebind is needed because the row that was open before must also collapse,
                // not just the tapped row.
                notifyDataSetChanged();
            }
        });

        // Both branches set visibility because recycled holders keep whatever visibility their
        // previous row left behind.
        if (position == selectedBankItem) {
            holder.layout_bank_info_detail.setVisibility(View.VISIBLE);
        } else {
            holder.layout_bank_info_detail.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mBankList.size();
    }

    public class BankInfoViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_bank_name;
        TextView txt_bank, txt_bank_name, txt_branch_name,
                txt_branch_code, txt_branch_number, txt_iban_no, txt_companyname;
        LinearLayout layout_bank_info_detail;
        ImageView img_bank_logo;

        /**
         * Each view is looked up once when the holder is created, so binding only assigns data.
         */
        public BankInfoViewHolder(@NonNull View itemView) {
            super(itemView);

            layout_bank_name = itemView.findViewById(R.id.layout_bank_name);
            txt_bank = itemView.findViewById(R.id.txt_bank);
            txt_bank_name = itemView.findViewById(R.id.txt_bank_name);
            txt_branch_name = itemView.findViewById(R.id.txt_branch_name);
            txt_branch_code = itemView.findViewById(R.id.txt_branch_code);
            txt_branch_number = itemView.findViewById(R.id.txt_branch_number);
            txt_iban_no = itemView.findViewById(R.id.txt_iban_no);
            txt_companyname = itemView.findViewById(R.id.txt_companyname);
            layout_bank_info_detail = itemView.findViewById(R.id.layout_bank_info_detail);
            img_bank_logo = itemView.findViewById(R.id.img_bank_logo);

        }
    }
}
