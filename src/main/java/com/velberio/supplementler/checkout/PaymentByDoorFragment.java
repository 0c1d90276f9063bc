/*
 * Runs the checkout step where the buyer pays at the door, choosing cash or card on delivery,
 * ticking agreement boxes, optionally adding an order note and then submitting the order.
 * onCreateView builds the view once and caches it, wires the click listeners, and creates three
 * CheckoutPresenter instances, each bound to a different callback interface of this fragment. The
 * order total comes back through onResponse, which fills the total text, logs a payment-info event
 * and builds the order summary and cart list. onClick routes taps to the checkbox toggles, the
 * cash/card switch, the note dialog or sendPayment, and onPayByTransfer opens the completion
 * screen. The state read at submit time is paymentMethodName, orderNote and the two checkbox
 * flags.
 */
package com.velberio.supplementler.checkout;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velberio.supplementler.R;
import com.velberio.supplementler.checkout.ordercomplete.OrderCompleteActivity;
import com.velberio.supplementler.data.remote.model.checkout.PaymentMethod;
import com.velberio.supplementler.helpers.FirebaseEventHelper;
import com.velberio.supplementler.helpers.VirtualStoreManager;
import com.velberio.supplementler.network.coreapi.ApiOrder;
import com.velberio.supplementler.network.coreapi.ApiShoppingCart;
import com.velberio.supplementler.network.coreapi.GenericKeyValue;
import com.velberio.supplementler.network.coreapi.MobileUser;
import com.velberio.supplementler.network.coreapi.OrderTotal;
import com.velberio.supplementler.user.UserContractFragment;

import java.util.List;

public class PaymentByDoorFragment extends BasePaymentFragment implements View.OnClickListener, AddOrderNoteDialogFragment.AddNoteDialogListener, CheckoutPresenter.PaymentByTransferCallback, CheckoutPresenter.TermsCallback, CheckoutPresenter.CheckoutPaymentListCallback, CheckoutPresenter.UpdateUserContractCallback {
    /**
     * Cached root view: a second onCreateView call returns this same hierarchy, so the selections
     * made on it survive.
     */
    View view;

    Button btn_send_payment;
    View cart_total_layout;
    /**
     * Filled from the user helper in onCreateView only when still null. At submit its system name
     * is overwritten with paymentMethodName.
     */
    protected PaymentMethod activePaymentMethod;
    private CheckoutPresenter mPresenter;
    FrameLayout layout_order_info;
    FrameLayout layout_add_order_note;
    FrameLayout layout_check_contract;
    ImageView img_check_contract;
    FrameLayout layout_check_info;
    ImageView img_check_info;
    private CheckoutPresenter updateUserPresenter;

    /**
     * Checkbox states. isSelectInfo must be true before sendPayment will submit, while
     * isSelectContract only decides whether the user's consent flags are updated.
     */
    boolean isSelectInfo = false;
    boolean isSelectContract = false;

    TextView txt_cart_total;

    TextView txt_selected_cash;
    TextView txt_selected_credit_card;
    LinearLayout layout_select_cash;
    LinearLayout layout_select_credit_card;

    ImageView img_check_credit_card;
    ImageView img_check_cash;

    boolean isChoosenCash = true;

    TextView txt_header_info;
    TextView txt_content_info;

    /**
     * Starts empty, is replaced by onNoteAdded, and is passed to payByTransfer as the order note.
     */
    String orderNote = "";

    LinearLayout layout_payment_info;

    /**
     * The default matches the cash option the screen starts with. choosenCash and
     * choosenCreditCard switch it, and sendPayment copies it into activePaymentMethod.
     */
    String paymentMethodName = "Payments.CashOnDelivery";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A View can have only one parent, so the cached view is detached from its old container
        // before it is handed back for reuse.
        if (view != null) {
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
            return view;
        }
        view = inflater.inflate(R.layout.checkout_payment_door, container, false);

        // With no logged-in user the whole back stack is popped, and the bare inflated view is
        // returned without listeners or presenters.
        if (mUserHelper.getCurrentUser() == null) {
            requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            return view;
        }
        // Clears any previously selected order data before this step.
        mUserHelper.setSelectedOrderData(null);
        btn_send_payment = view.findViewById(R.id.btn_send_payment);
        btn_send_payment.setOnClickListener(this);

        // Only loaded when not already set, so a payment method assigned before the view is
        // created is kept.
        if (activePaymentMethod == null)
            activePaymentMethod = mUserHelper.getActivePaymentMethod();

        String title = "KAPIDA ÖDEME";
        setToolbarTitle(view, title, true, "ÖDEME\nSEÇENEKLERİ");

        setCheckoutStepBackground(R.id.step3, view);

        cart_total_layout = view.findViewById(R.id.cart_total_item_layout);
        txt_cart_total = cart_total_layout.findViewById(R.id.txt_cart_total);
        layout_add_order_note = view.findViewById(R.id.layout_add_order_note);
        layout_add_order_note.setOnClickListener(this);


        txt_selected_cash = view.findViewById(R.id.txt_selected_cash);
        layout_select_cash = view.findViewById(R.id.layout_select_cash);

        txt_selected_credit_card = view.findViewById(R.id.txt_selected_credit_card);
        layout_select_credit_card = view.findViewById(R.id.layout_select_credit_card);

        img_check_credit_card = view.findViewById(R.id.img_check_credit_card);
        img_check_cash = view.findViewById(R.id.img_check_cash);

        layout_select_cash.setOnClickListener(this);
        layout_select_credit_card.setOnClickListener(this);

        txt_header_info = view.findViewById(R.id.txt_header_info);
        txt_content_info = view.findViewById(R.id.txt_content_info);

        layout_payment_info = view.findViewById(R.id.layout_payment_info);
        layout_order_info = view.findViewById(R.id.layout_order_info);
        ScrollView sv_payment_door = view.findViewById(R.id.sv_payment_door);
        // Tapping the payment info area scrolls to the order summary. The scroll is posted so it
        // runs after pending layout, when layout_order_info's top position is known.
        layout_payment_info.setOnClickListener(v -> {
            sv_payment_door.post(() -> {
                // Y ekseni konumunu ayarlayın
                sv_payment_door.scrollTo(0, layout_order_info.getTop());
            });
        });

        // Each cast picks the CheckoutPresenter constructor for one callback interface; this
        // fragment implements all of them, so without the cast the call would be ambiguous.
        mPresenter = new CheckoutPresenter((CheckoutPresenter.PaymentByTransferCallback) this);
        updateUserPresenter = new CheckoutPresenter((CheckoutPresenter.UpdateUserContractCallback) this);

        orderTotalPresenter = new CheckoutPresenter((CheckoutPresenter.CheckoutPaymentListCallback) this);
        // Records cash on delivery as the chosen option as soon as the screen opens, matching the
        // default highlight.
        orderTotalPresenter.savePaymentOption(paymentMethodName);
        initContract(view);
        return view;
    }

    /**
     * Highlights the cash option in green and the card option in greyish brown, shows the
     * cash-specific header and message, and sets the system name that sendPayment will submit.
     */
    private void choosenCash() {
        txt_selected_cash.setTextColor(getResources().getColor(R.color.apple_green));
        txt_selected_credit_card.setTextColor(getResources().getColor(R.color.greyish_brown));

        img_check_cash.setVisibility(View.VISIBLE);
        img_check_credit_card.setVisibility(View.GONE);

        txt_header_info.setText(mActivity.getString(R.string.pay_door_cash_title_msg));
        txt_content_info.setText(mActivity.getString(R.string.pay_door_cash_msg));

        layout_select_cash.setBackground(mActivity.getResources().getDrawable(R.drawable.rectangle_apple_green));
        layout_select_credit_card.setBackground(mActivity.getResources().getDrawable(R.drawable.rectangle_greyish_brown));

        paymentMethodName = "Payments.CashOnDelivery";
    }

    /**
     * Mirror of choosenCash for the card option. The two must stay in step, since each resets the
     * styling of the other option.
     */
    private void choosenCreditCard() {
        txt_selected_credit_card.setTextColor(getResources().getColor(R.color.apple_green));
        txt_selected_cash.setTextColor(getResources().getColor(R.color.greyish_brown));

        img_check_credit_card.setVisibility(View.VISIBLE);
        img_check_cash.setVisibility(View.GONE);

        txt_header_info.setText(mActivity.getString(R.string.pay_door_card_title_msg));
        txt_content_info.setText(mActivity.getString(R.string.pay_door_card_msg));

        layout_select_credit_card.setBackground(mActivity.getResources().getDrawable(R.drawable.rectangle_apple_green));
        layout_select_cash.setBackground(mActivity.getResources().getDrawable(R.drawable.rectangle_greyish_brown));

        paymentMethodName = "Payments.CreditCardOnDelivery";
    }


    /**
     * Adds an OrderInfoView built from the total into layout_order_info. The cart list is filled
     * only when the shopping cart exists and has at least one item.
     */
    private void initPaymentInfo(View v, OrderTotal orderTotal) {
        layout_order_info = v.findViewById(R.id.layout_order_info);
        layout_order_info.addView(new OrderInfoView(mActivity, orderTotal).getUI());

        ApiShoppingCart shoppingCart = mUserHelper.getShoppingCart();
        ListView cart_list;
        cart_list = v.findViewById(R.id.list_cart);

        if (shoppingCart != null && shoppingCart.getShoppingCartItems() != null && shoppingCart.getShoppingCartItems().size() > 0) {
            PaymentCartListAdapter adapter = new PaymentCartListAdapter(getContext(), shoppingCart.getShoppingCartItems());
            adapter.notifyDataSetChanged();
            cart_list.setAdapter(adapter);
            SetListViewHeight(cart_list, adapter.getCount());
        }
    }

    private void SetListViewHeight(ListView cart_list, int count) {
        ViewGroup.LayoutParams params = cart_list.getLayoutParams();
        // Gives each row a fixed 150dp, so the list's height is 150dp times the item count. For
        // example, if pxFromDp(150) returns 300, three items give a list 900 pixels tall.
        params.height = pxFromDp(150) * count;
        cart_list.setLayoutParams(params);
        cart_list.requestLayout();
    }

    /**
     * Shows each checkbox icon according to its current flag, then makes the legal texts
     * clickable.
     */
    private void initContract(View v) {
        layout_check_contract = v.findViewById(R.id.layout_check_contract);
        layout_check_info = v.findViewById(R.id.layout_check_info);

        img_check_info = v.findViewById(R.id.img_check_info);
        img_check_info.setVisibility(isSelectInfo ? View.VISIBLE : View.GONE);
        img_check_contract = v.findViewById(R.id.img_check_contract);
        img_check_contract.setVisibility(isSelectContract ? View.VISIBLE : View.GONE);

        layout_check_contract.setOnClickListener(this);
        layout_check_info.setOnClickListener(this);

        TextView txt_contract = v.findViewById(R.id.txt_information);

        String text = getString(R.string.text_payment_info_check_1);
        SpannableString ss = new SpannableString(text);

        // Both links are set on the same SpannableString, so the second call writes the text back
        // with both spans. txt_one is the same TextView as txt_contract.
        TextView txt_one = setClicableTextView(txt_contract, ss, text, getString(R.string.pre_information_form), "onbilgilendirmeformu");
        txt_one = setClicableTextView(txt_one, ss, text, getString(R.string.distance_sales_contract), "satissozlesmesi");

        TextView text_register_consent_info = v.findViewById(R.id.text_register_consent_info);
        SpannableString consentSs = new SpannableString(getString(R.string.text_consent_info_key));
        String consentKey = getString(R.string.text_consent_info_key);

        // The same string serves as both the spanned text and the text searched for the link.
        text_register_consent_info = setClicableTextView(text_register_consent_info, consentSs, consentKey, getString(R.string.customer_clarification_text), "aydinlatmametni");

        TextView txt_contract2 = v.findViewById(R.id.txt_contract);

        SpannableString ss_txt2 = new SpannableString(getString(R.string.text_consent_info_key_check));
        String txt_key = getString(R.string.text_consent_info_key_check);
        txt_contract2 = setClicableTextView(txt_contract2, ss_txt2, txt_key, getString(R.string.consent_text), "iletisimmetni");

        LinearLayout linearlayout_check_contract = v.findViewById(R.id.linearlayout_check_contract);
        // The consent checkbox and its info text are hidden by default. They appear only if a
        // call, email or SMS campaign attribute has a value that Boolean.valueOf does not read as
        // true (anything other than "true" in any case, including null). The loop stops at the
        // first such attribute.
        linearlayout_check_contract.setVisibility(View.GONE);
        text_register_consent_info.setVisibility(View.GONE);
        if (mUserHelper.getCurrentMobileUser() != null) {
            for (GenericKeyValue item : mUserHelper.getCurrentMobileUser().getAttributes()) {
                if (item.getKey().contains("CallCampaignStatus") || item.getKey().contains("EMailCampaignStatus") || item.getKey().contains("SmsCampaignStatus")) {
                    if (!Boolean.valueOf(item.getValue())) {
                        linearlayout_check_contract.setVisibility(View.VISIBLE);
                        text_register_consent_info.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }

    }

    /**
     * Makes the first occurrence of clicableText inside text clickable. A tap opens
     * UserContractFragment with resString as its key. clicableText must occur in text: otherwise
     * indexOf returns -1 and setSpan throws.
     */
    private TextView setClicableTextView(TextView txt_contract, SpannableString ss, String text, String clicableText, String resString) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Fragment mFragment = UserContractFragment.newInstance(resString, clicableText, "KAPIDA ÖDEME", false);
                replaceFragment(mFragment, null);
            }

        };

        int startIndexOfLink = text.indexOf(clicableText);
        ss.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + clicableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_contract.setText(ss);


        // LinkMovementMethod is what passes taps on to the ClickableSpan; without it the link text
        // would not react.
        txt_contract.setMovementMethod(LinkMovementMethod.getInstance());
        txt_contract.setLinkTextColor(Color.parseColor("#0000FF"));
        return txt_contract;
    }

    private void getTermsView(String key) {
        mPresenter.getTerms(this, activePaymentMethod.getPaymentMethodSystemName(), key);
    }

    @Override
    public void onGetTerms(String resKey, String description) {
        String title;
        if (resKey.equals("onbilgilendirmeformu")) {
            title = getString(R.string.pre_information_form);
            img_check_info.setVisibility(View.VISIBLE);
            isSelectInfo = true;
        } else {
            title = getString(R.string.distance_sales_contract);
            isSelectContract = true;
            img_check_contract.setVisibility(View.VISIBLE);
        }
        Fragment mFragment = ContractDialogFragment.newInstance(title, description);
        replaceFragment(mFragment, null, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_add_order_note:
                // The dialog gets this fragment as its listener and the current note, so an
                // earlier note can be edited. The result arrives in onNoteAdded.
                DialogFragment d = AddOrderNoteDialogFragment.newInstance(this, orderNote);
                d.show(mActivity.getSupportFragmentManager(), "addedReminder");
                break;

            case R.id.btn_send_payment:
                sendPayment();
                break;
            case R.id.layout_check_contract:
                // Each checkbox row flips its flag and shows or hides its tick icon to match.
                if (isSelectContract) {
                    isSelectContract = false;
                    img_check_contract.setVisibility(View.GONE);
                } else {
                    isSelectContract = true;
                    img_check_contract.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layout_check_info:
                if (isSelectInfo) {
                    isSelectInfo = false;
                    img_check_info.setVisibility(View.GONE);
                } else {
                    isSelectInfo = true;
                    img_check_info.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layout_select_cash:
                choosenCash();
                break;
            case R.id.layout_select_credit_card:
                choosenCreditCard();
                break;
        }
    }

    /**
     * Stops with a message unless the pre-information box is ticked. When the contract box is
     * ticked, updates the user with all three consent flags set to true. The payment call follows
     * at once without waiting for onUpdateUser, whose body is empty.
     */
    private void sendPayment() {
        if (!isSelectInfo) {
            ShowCrouton("Lütfen ön bilgilendirme formunu ve mesafeli satış sözleşmesini onaylayınız.", true);
            return;
        }
        if (isSelectContract) {
            updateUserPresenter.updateUser(mUserHelper.getCurrentUser().getFirstName(), mUserHelper.getCurrentUser().getLastName(), mUserHelper.getCurrentUser().getGender(), mUserHelper.getCurrentUser().getDateOfBirth(), true, true, true, mUserHelper.getCurrentMobileUser().getEmail());
        }
        // The cash/card choice takes effect only here, by renaming the active method just before
        // submission.
        activePaymentMethod.setPaymentMethodSystemName(paymentMethodName);

        // Disabled so that repeated taps cannot send the order twice while the request is in
        // flight. It is enabled again in onPayByTransfer.
        btn_send_payment.setEnabled(false);
        mPresenter.payByTransfer(activePaymentMethod.getPaymentMethodSystemName(), "", orderNote, false
                , VirtualStoreManager.getInstance().getStoreId(), VirtualStoreManager.getInstance().getProductId(), VirtualStoreManager.getInstance().getVirtualStoreSalesAssistant());
    }


    @Override
    public void onPayByTransfer(List<ApiOrder> apiOrderList) {
        // The returned order list is not read. The completion activity is started and the host
        // activity is finished, so going back does not return to checkout.
        Intent intent = new Intent(mActivity, OrderCompleteActivity.class);
        startActivity(intent);
        mActivity.finish();
        btn_send_payment.setEnabled(true);
    }

    @Override
    public void onNoteAdded(String note) {
        this.orderNote = note;
    }

    @Override
    public void setupTabletView(View view) {
        hideToolBar(view);

        cart_total_layout.setVisibility(View.GONE);
    }

    @Override
    public void onGetPaymentMethods(List<PaymentMethod> paymentMethods) {

    }

    private CheckoutPresenter orderTotalPresenter;

    @Override
    public void onResponse(@NonNull OrderTotalKt orderTotal) {
        // Receives the order total and builds the rest of the screen from it.
        initView(orderTotal.getOrderTotal());
    }

    private void initView(OrderTotal data) {
        txt_cart_total.setText(data.getOrderTotal());
        // The displayed total is turned into a number for analytics. For example, "149,90 TL"
        // becomes "149,90", then "149.90", which parses to 149.9.
        String cartPrice = data.getOrderTotal().replace(" TL", "");
        cartPrice = cartPrice.replace(",", ".");
        // Logs the amount together with the active payment method's name, then builds the order
        // summary and cart list from the same data.
        FirebaseEventHelper.Companion.addPaymentInfo(Double.parseDouble(cartPrice), activePaymentMethod.getName());
        initPaymentInfo(view, data);
    }

    @Override
    public void onCardDeleted() {

    }

    @Override
    public void onUpdateUser(MobileUser response) {

    }
}
