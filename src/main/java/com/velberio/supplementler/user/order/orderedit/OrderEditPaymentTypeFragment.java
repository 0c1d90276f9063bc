/*
 * Lets the user switch an order's payment method between card, card on delivery and money
 * transfer, and choose a bank branch for a transfer. The three labels in paymentMethodList are
 * shown in a selector dialog, and the choice returns to onAddressSelected by index, which sets the
 * payment code and the visible panel. The branch list is requested from OrderEditPresenter when
 * the view is built and arrives in onGetBankList. Picking a branch calls onBankSelected, which
 * fixes the method to money transfer and shows the branch details. The update button sends the
 * order id, the method and, for money transfer, the branch name to the presenter, whose reply goes
 * to orderUpdate.
 */
package com.velberio.supplementler.user.order.orderedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.checkout.AddressSelectorDialogFragment;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.helpers.AppAlertDialog;
import com.velberio.supplementler.network.coreapi.orderedit.PaymentBranch;

import java.util.ArrayList;
import java.util.List;

public class OrderEditPaymentTypeFragment extends OrderEditBaseFragment implements View.OnClickListener, AddressSelectorDialogFragment.AddressSelectorDialogListener, OrderEditPresenter.OrderChangePaymentTypeCallback, PaymentBranchListAdapter.SelectBankListener {

	Button btn_order_update, btn_payment_method;
	OrderEditPresenter orderEditPresenter;
	List<String> paymentMethodList = new ArrayList<>();
	/**
	 * Index into paymentMethodList of the current choice. It is -1 until the user picks one, and
	 * it is passed to the dialog each time the dialog opens.
	 */
	int selectedPaymentType = -1;
	TextView txt_desc;
	/**
	 * Payment code sent to the server. It stays null until a method is set, and the update button
	 * checks for that.
	 */
	String paymentMethod;

	LinearLayout layout_bank;
	RecyclerView list_bank;
	TextView txt_bank_name;

	/**
	 * Kept across method changes, so choosing money transfer again reuses it instead of showing
	 * the branch list.
	 */
	PaymentBranch selectedBank;
	List<PaymentBranch> mBankList = new ArrayList<>();
	FrameLayout layout_bank_list_child_item_layout;
	TextView txt_branch_name, txt_branch_code, txt_account_no, txt_account_name;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orderEditPresenter = new OrderEditPresenter(this);

		// The order matters, because onAddressSelected treats indexes 0, 1 and 2 as these three
		// entries. Reordering or adding labels needs matching changes there.
		paymentMethodList.clear();
		paymentMethodList.add("Kredi Kartı ile Ödeme");
		paymentMethodList.add("Kapıda Kredi Kartı ile Ödeme");
		paymentMethodList.add("Havale ile Ödeme");


	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.orderedit_paymentype_fragment_layout, container, false);
		setToolbarTitle(view, "SİPARİŞİ GÜNCELLE", true, "SİPARİŞ ÖZETİ");
		btn_order_update = view.findViewById(R.id.btn_order_update);
		btn_payment_method = view.findViewById(R.id.btn_payment_method);
		btn_order_update.setOnClickListener(this);
		btn_payment_method.setOnClickListener(this);
		btn_payment_method.setText("Ödeme Tipi Seçiniz..");
		TextView txt_orderedit_title  = view.findViewById(R.id.txt_orderedit_title);
		txt_orderedit_title.setText(getString(R.string.order_change_payment_type_title));

		txt_desc = view.findViewById(R.id.txt_desc);
		layout_bank = view.findViewById(R.id.layout_bank);
		layout_bank_list_child_item_layout = view.findViewById(R.id.layout_bank_list_child_item_layout);
		list_bank = view.findViewById(R.id.list_bank);
		final LinearLayout layout_select_bank = view.findViewById(R.id.layout_select_bank);
		list_bank.setNestedScrollingEnabled(false);
		LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
		list_bank.setLayoutManager(layoutManager);

		txt_bank_name = view.findViewById(R.id.txt_bank_name);
		layout_select_bank.setOnClickListener(this);

		txt_branch_name = layout_bank_list_child_item_layout.findViewById(R.id.txt_branch_name);
		txt_branch_code = layout_bank_list_child_item_layout.findViewById(R.id.txt_branch_code);
		txt_account_no = layout_bank_list_child_item_layout.findViewById(R.id.txt_account_no);
		txt_account_name = layout_bank_list_child_item_layout.findViewById(R.id.txt_account_name);


		// The branches are fetched up front, even if money transfer is never chosen, so the list
		// is ready when layout_bank is shown.
		orderEditPresenter.getPaymentBranches();
		return view;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_payment_method) {
			AddressSelectorDialogFragment.newInstance(paymentMethodList, mActivity, selectedPaymentType,
					"ÖDEME YÖNTEMİ", "", this).show(getActivity().getSupportFragmentManager(),
					"filter_selector");

		} else if (id == R.id.btn_order_update) {
			// Picking money transfer (index 2) sets paymentMethod only if a bank was chosen
			// before; otherwise only onBankSelected does. Without a chosen bank this stays null
			// or keeps the earlier method.
			if (paymentMethod == null) {
				AppAlertDialog.showMessage(mActivity, "Lütfen Ödeme Yöntemi Seçiniz");
				return;
			}

			// Only money transfer carries a branch. For example, Payments.Inveon sends null as the
			// branch, while Payments.MoneyTransfer sends the stored bank's branch name.
			String branch = null;

			if (paymentMethod.equals("Payments.MoneyTransfer")) {
				if (selectedBank != null)
					branch = selectedBank.getBranchName();
			}

			orderEditPresenter.updatePaymentType(orderId, paymentMethod, branch);

		} else if (id == R.id.layout_select_bank) {
			// Reopens the branch list so another bank can be picked. paymentMethod and
			// selectedBank keep their values until a new row is tapped.
			list_bank.setVisibility(View.VISIBLE);
			layout_bank_list_child_item_layout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAddressSelected(int position) {
		selectedPaymentType = position;
		btn_payment_method.setText(paymentMethodList.get(position));
		// The two card choices set the code at once and hide the bank panel. Position 2 shows the
		// bank panel instead, either as the branch list or as the stored bank's details.
		if (position == 0) //Off Kredi Kartı
		{
			paymentMethod = "Payments.Inveon";
			txt_desc.setVisibility(View.VISIBLE);
			layout_bank.setVisibility(View.GONE);
			txt_desc.setText("Ödeme yönteminizi Kredi Kartı olarak değiştirmek için lütfen müşteri hizmetlerimizi arayınız yada aşağıda bulunan butona tıklayarak müşteri hizmetlermizin sizinle iletişime geçmesini sağlayabilirsiniz.\nMüşteri Hizmetleri Numaramız 000 0 000 (000)");
		} else if (position == 1) {
			paymentMethod = "Payments.CreditCardOnDelivery";
			txt_desc.setVisibility(View.VISIBLE);
			layout_bank.setVisibility(View.GONE);
			txt_desc.setText("\"Siparişimi Güncelle\" butonuna bastığınızda ödeme yönteminiz Kapıda Kredi Kartı ile Ödeme olarak güncellenecek.\nKapıda nakit ile ödemelerde 20 TL hizmet bedeli faturanıza eklenir.");
		} else if (position == 2) {
			txt_desc.setVisibility(View.GONE);
			layout_bank.setVisibility(View.VISIBLE);
			if (selectedBank == null) {
				list_bank.setVisibility(View.VISIBLE);
				layout_bank_list_child_item_layout.setVisibility(View.GONE);
			} else {
				paymentMethod = "Payments.MoneyTransfer";
				list_bank.setVisibility(View.GONE);
				layout_bank_list_child_item_layout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onGetBankList(List<PaymentBranch> list) {
		// The adapter receives mBankList itself, so the position passed to onBankSelected indexes
		// the same entries the rows were bound from.
		mBankList.clear();
		mBankList.addAll(list);
		PaymentBranchListAdapter branchListAdapter = new PaymentBranchListAdapter(mActivity, mBankList, this);
		list_bank.setAdapter(branchListAdapter);
	}

	@Override
	public void onUpdateOrder(BaseResponse baseResponse) {
		orderUpdate(baseResponse);
	}

	@Override
	public void onBankSelected(int position) {
		// Picking a branch commits money transfer as the method. The list then collapses into the
		// details card, which setBankInfo fills.
		paymentMethod = "Payments.MoneyTransfer";
		selectedBank = mBankList.get(position);
		list_bank.setVisibility(View.GONE);
		layout_bank_list_child_item_layout.setVisibility(View.VISIBLE);
		setBankInfo();
	}

	/**
	 * Requires selectedBank to be set; it is called only after onBankSelected assigns it.
	 */
	private void setBankInfo() {
		txt_branch_name.setText(selectedBank.getBranchName());
		txt_branch_code.setText(selectedBank.getBranchCode());
		txt_account_no.setText(selectedBank.getAccountNumber());
		txt_account_name.setText(selectedBank.getIban());
	}
}
