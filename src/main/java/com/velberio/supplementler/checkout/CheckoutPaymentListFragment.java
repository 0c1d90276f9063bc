/*
 * Shows the checkout's payment step. It asks CheckoutPresenter for the payment methods, drops two
 * excluded system names, and binds the first three remaining entries to the credit card, transfer
 * and door rows. Tapping an enabled row stores that method as active in mUserHelper, saves the
 * option through the presenter and replaces the content with that method's fragment. The credit
 * card row first fetches saved one-click cards through CardListPresenter and opens its fragment
 * from either the success or the error callback. On tablets the rows also get a highlight line and
 * colour.
 */
package com.velberio.supplementler.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.base.ui.BaseTabletFragment;
import com.velberio.supplementler.data.remote.model.checkout.PaymentMethod;
import com.velberio.supplementler.network.coreapi.CreditCard;

import java.util.ArrayList;
import java.util.List;

public class CheckoutPaymentListFragment extends BaseTabletFragment implements CheckoutPresenter.CheckoutPaymentListCallback, CardListPresenter.OneClickCardsCallback {
    private CheckoutPresenter mPresenter;
    /**
     * Filtered payment methods in server order. Index 0 feeds the credit card row, 1 the transfer
     * row and 2 the door row, and initUI and the click handlers read them by these fixed
     * positions.
     */
    List<PaymentMethod> paymentMethodList = new ArrayList<>();

    View layout_pay_credit_card;
    View layout_pay_transfer;

    View layout_pay_door;

    TextView txt_cart_total;
    TextView txt_pay_credit_card_name;
    TextView txt_pay_transfer_name;
    TextView txt_pay_door_name;
    TextView txt_pay_credit_card_desc;
    TextView txt_pay_transfer_desc;
    TextView txt_pay_door_desc;

    ImageView iv_info_pay_credit;
    ImageView iv_info_pay_transfer;
    ImageView iv_info_pay_door;

    /**
     * Total shown in txt_cart_total. It starts from the "orderTotal" argument and may be replaced
     * by the active method's total once methods arrive; the error path also passes it to the
     * credit card fragment.
     */
    String orderTotal;

    /**
     * System name of the method already active in mUserHelper when the view is built, or null;
     * used only to pick which method's order total to show.
     */
    String selectedPaymentSystemName;

    private CardListPresenter mCardListPresenter;

    /**
     * Highlight lines under the three rows; chooseLine touches them only when blue_line_1 exists
     * in the inflated layout and the device is a tablet.
     */
    View mLine1;
    View mLine2;
    View mLine3;

    public CheckoutPaymentListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.checkout_paymentlist, container, false);
        setToolbarTitle(view, "ÖDEME SEÇENEKLERİ", true, "ADRES");

        if (getArguments() != null) {
            orderTotal = getArguments().getString("orderTotal");
        }
        setCheckoutStepBackground(R.id.step3, view);

        View cart_total_item_layout = view.findViewById(R.id.cart_total_item_layout);
        txt_cart_total = cart_total_item_layout.findViewById(R.id.txt_cart_total);
        if (mUserHelper.getActivePaymentMethod() != null) {
            selectedPaymentSystemName = mUserHelper.getActivePaymentMethod().getPaymentMethodSystemName();
        }

        LinearLayout layout_payment_info = cart_total_item_layout.findViewById(R.id.layout_payment_info);
        layout_payment_info.setVisibility(View.GONE);

        layout_pay_credit_card = view.findViewById(R.id.layout_pay_credit_card);
        layout_pay_transfer = view.findViewById(R.id.layout_pay_transfer);
        layout_pay_door = view.findViewById(R.id.layout_pay_door);

        iv_info_pay_credit = view.findViewById(R.id.iv_info_pay_credit);
        iv_info_pay_transfer = view.findViewById(R.id.iv_info_pay_transfer);
        iv_info_pay_door = view.findViewById(R.id.iv_info_pay_door);

        txt_pay_credit_card_name = view.findViewById(R.id.txt_pay_credit_card_name);
        txt_pay_transfer_name = view.findViewById(R.id.txt_pay_transfer_name);
        txt_pay_door_name = view.findViewById(R.id.txt_pay_door_name);

        txt_pay_credit_card_desc = view.findViewById(R.id.txt_pay_credit_card_desc);
        txt_pay_transfer_desc = view.findViewById(R.id.txt_pay_transfer_desc);
        txt_pay_door_desc = view.findViewById(R.id.txt_pay_door_desc);

        mLine1 = view.findViewById(R.id.blue_line_1);
        mLine2 = view.findViewById(R.id.blue_line_2);
        mLine3 = view.findViewById(R.id.blue_line_3);
        // The presenters are created and the request started only after every view field is bound,
        // because the callbacks write into those views.
        mPresenter = new CheckoutPresenter(this);
        mCardListPresenter = new CardListPresenter(this);
        startRequest();
        return view;
    }

    private void startRequest() {
        mPresenter.getPaymentMethods();
    }

    @Override
    public void onGetPaymentMethods(List<PaymentMethod> paymentMethods) {
        // A null list leaves the rows and the total untouched.
        if (paymentMethods != null) {
            paymentMethodList.clear();
            for (PaymentMethod paymentMethod : paymentMethods) {
                // Cash-on-delivery and PayPal Standard entries are skipped by system name, so
                // every index used later refers to the filtered list, not the server's list.
                if (!paymentMethod.getPaymentMethodSystemName().contentEquals("Payments.CashOnDelivery")
                        && !paymentMethod.getPaymentMethodSystemName().contentEquals("Payments.PayPalStandard")) {
                    paymentMethodList.add(paymentMethod);
                }
            }

            initUI();

            // When several entries share the active system name, the last one's total wins; with
            // no match, orderTotal keeps its argument value.
            if (selectedPaymentSystemName != null) {
                for (int i = 0; i < paymentMethodList.size(); i++) {
                    if (selectedPaymentSystemName.equals(paymentMethodList.get(i).getPaymentMethodSystemName())) {
                        orderTotal = paymentMethodList.get(i).getOrderTotals().getOrderTotal();
                    }
                }
            }

            txt_cart_total.setText(orderTotal);
        }
        // On tablets the credit card row is clicked in code so its flow starts without a tap,
        // provided that method is not disabled.
        if (isTablet()) {
            layout_pay_credit_card.performClick();
        }
    }


    /**
     * Needs at least three entries in paymentMethodList, since it reads indexes 0 to 2 directly.
     */
    private void initUI() {
        txt_pay_credit_card_name.setText(paymentMethodList.get(0).getName());
        txt_pay_transfer_name.setText(paymentMethodList.get(1).getName());
        // The door row gets a fixed label, while its description still comes from entry 2.
        txt_pay_door_name.setText("Kapıda Ödeme (Nakit/Kredi Kartı)");
        txt_pay_credit_card_desc.setText(paymentMethodList.get(0).getDescription());
        txt_pay_transfer_desc.setText(paymentMethodList.get(1).getDescription());
        txt_pay_door_desc.setText(paymentMethodList.get(2).getDescription());

        // A method flagged by getDisabledForAgt is drawn half transparent with its info icon
        // shown, and its click handler below ignores taps.
        if (paymentMethodList.get(0).getDisabledForAgt()) {
            iv_info_pay_credit.setVisibility(View.VISIBLE);
            layout_pay_credit_card.setAlpha(0.5f);
        }
        if (paymentMethodList.get(1).getDisabledForAgt()) {
            iv_info_pay_transfer.setVisibility(View.VISIBLE);
            layout_pay_transfer.setAlpha(0.5f);
        }
        if (paymentMethodList.get(2).getDisabledForAgt()) {
            iv_info_pay_door.setVisibility(View.VISIBLE);
            layout_pay_door.setAlpha(0.5f);
        }

        // Unlike the other rows, this one does not navigate here; onGetOneClickCards or
        // onGetOneClickError opens the card fragment once the card request returns.
        layout_pay_credit_card.setOnClickListener(view -> {
            if (!paymentMethodList.get(0).getDisabledForAgt()) {
                mUserHelper.setActivePaymentMethod(paymentMethodList.get(0));
                getOneClickCards();
            }
        });

        layout_pay_transfer.setOnClickListener(view -> {
            if (!paymentMethodList.get(1).getDisabledForAgt()) {
                mUserHelper.setActivePaymentMethod(paymentMethodList.get(1));
                Bundle bundle = new Bundle();
                // The option is saved with the presenter before the fragment is replaced; the
                // bundle passed along is empty.
                savePaymentOption(paymentMethodList.get(1).getPaymentMethodSystemName());
                replaceFragment(new PaymentByTransferFragment(), bundle, true);
                chooseLine(1);
            }
        });

        layout_pay_door.setOnClickListener(view -> {
            if (!paymentMethodList.get(2).getDisabledForAgt()) {
                mUserHelper.setActivePaymentMethod(paymentMethodList.get(2));
                Bundle bundle = new Bundle();
                savePaymentOption(paymentMethodList.get(2).getPaymentMethodSystemName());
                replaceFragment(new PaymentByDoorFragment(), bundle, true);
                chooseLine(2);
            }
        });
    }

    private void getOneClickCards() {
        mCardListPresenter.getOneClickCards();
    }

    private void savePaymentOption(String paymentOptionName) {
        mPresenter.savePaymentOption(paymentOptionName);
    }

    @Override
    public void onCardDeleted() {

    }

    @Override
    public void onGetOneClickCards(List<CreditCard> creditCardList) {
        // Success path: the fetched cards go to the card fragment with an empty bundle, so
        // orderTotal is not passed on this path.
        Bundle bundle = new Bundle();
        savePaymentOption(paymentMethodList.get(0).getPaymentMethodSystemName());
        replaceFragment(PaymentByCreditCardFragment.getInstance(creditCardList), bundle, true);
        chooseLine(0);
    }

    @Override
    public void onGetOneClickError(SupError error) {
        // A failed card fetch still opens the card fragment, with an empty card list and the
        // current orderTotal in the bundle.
        Bundle bundle = new Bundle();
        bundle.putString("orderTotal", orderTotal);
        List<CreditCard> creditCardList = new ArrayList<CreditCard>();
        savePaymentOption(paymentMethodList.get(0).getPaymentMethodSystemName());
        replaceFragment(PaymentByCreditCardFragment.getInstance(creditCardList), bundle, true);
        chooseLine(0);
    }

    /**
     * All three lines are hidden and all names greyed, then the line and name at index i (0 card,
     * 1 transfer, 2 door) are activated; any other index leaves all three reset.
     */
    private void chooseLine(int i) {
        if (mLine1 != null) {
            if (isTablet()) {
                int activeTextColor = ContextCompat.getColor(getActivity(), R.color.bright_app_color);
                int disabledTextColor = ContextCompat.getColor(getActivity(), R.color.greyish_brown);
                mLine1.setVisibility(View.INVISIBLE);
                mLine2.setVisibility(View.INVISIBLE);
                mLine3.setVisibility(View.INVISIBLE);

                txt_pay_credit_card_name.setTextColor(disabledTextColor);
                txt_pay_transfer_name.setTextColor(disabledTextColor);
                txt_pay_door_name.setTextColor(disabledTextColor);
                switch (i) {
                    case 0:
                        mLine1.setVisibility(View.VISIBLE);
                        txt_pay_credit_card_name.setTextColor(activeTextColor);
                        break;
                    case 1:
                        mLine2.setVisibility(View.VISIBLE);
                        txt_pay_transfer_name.setTextColor(activeTextColor);
                        break;
                    case 2:
                        mLine3.setVisibility(View.VISIBLE);
                        txt_pay_door_name.setTextColor(activeTextColor);
                        break;
                }
            }
        }
    }

    @Override
    public void onResponse(OrderTotalKt orderTotal) {

    }
}
