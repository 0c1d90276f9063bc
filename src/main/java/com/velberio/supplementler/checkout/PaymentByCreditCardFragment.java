/*
 * Runs the credit-card payment step of checkout: the user pays with a new card or a saved card,
 * picks an installment plan, accepts the required forms and submits. Card-number changes and
 * saved-card choices go through loadInstalments and recalculate to the presenter, and the
 * installment replies fill the installment spinner and decide whether 3D Secure is forced.
 * sendPayment checks the shared selection state (mode flags, SelectedOcpCardId, expiry strings,
 * installment position) and then pays directly through the presenter or builds a 3D request. A 3D
 * request opens a web page, and its result leads to an order lookup. Both paths end on the
 * order-complete screen.
 */
package com.velberio.supplementler.checkout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.checkout.ordercomplete.OrderCompleteActivity;
import com.velberio.supplementler.data.remote.model.checkout.PaymentMethod;
import com.velberio.supplementler.helpers.FirebaseEventHelper;
import com.velberio.supplementler.helpers.VirtualStoreManager;
import com.velberio.supplementler.network.coreapi.ApiOrder;
import com.velberio.supplementler.network.coreapi.ApiShoppingCart;
import com.velberio.supplementler.network.coreapi.CreditCard;
import com.velberio.supplementler.network.coreapi.GenericKeyValue;
import com.velberio.supplementler.network.coreapi.MobileUser;
import com.velberio.supplementler.network.coreapi.OrderTotal;
import com.velberio.supplementler.network.coreapi.Pay3dResponse;
import com.velberio.supplementler.network.coreapi.PaymentInstallment;
import com.velberio.supplementler.network.coreapi.PaymentInstallmentData;
import com.velberio.supplementler.user.UserContractFragment;
import com.velberio.supplementler.util.textwatcher.CreditCardsTextListener;
import com.velberio.supplementler.util.textwatcher.CreditCardsTextWatcher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One fragment serves as the presenter callback for card payment, terms, cart recalculation,
 * parameters, order totals and user updates, and also as the card-number text listener. Many
 * fields below therefore hold state that these callbacks share.
 */
public class PaymentByCreditCardFragment extends BasePaymentFragment implements View.OnClickListener, AddOrderNoteDialogFragment.AddNoteDialogListener, CheckoutPresenter.PaymentCreditCardCallback, CheckoutPresenter.TermsCallback, CheckoutPresenter.GetCartAfterCreditCart, CheckoutPresenter.GetParameterCallBack, CreditCardsTextListener, CheckoutPresenter.CheckoutPaymentListCallback, CheckoutPresenter.UpdateUserContractCallback {

    /**
     * When this is still null at view creation, it is filled from the user helper. Later code
     * null-checks it before it logs analytics, reads order totals or requests terms, but
     * sendPayment dereferences it directly.
     */
    protected PaymentMethod activePaymentMethod;

    Button btn_send_payment;
    Spinner spin_credit_card_expiration_month;
    Spinner spin_credit_card_expiration_year;
    EditText edt_credit_card_name, edt_credit_card_number, edt_credit_card_cvv;
    private TextView txt_cart_total;


    /**
     * These two flags mirror the visibility of the matching check-mark images and change both on
     * tap and in onGetTerms. Only isSelectInfo is required to pay.
     */
    boolean isSelectInfo = false;
    boolean isSelectContract = false;
    /**
     * Starts true and is toggled by the reuse row. It is sent as SaveOcpCreditCard in the 3D form
     * and passed to the new-card presenter call.
     */
    boolean reUseCreditCard = true;
    /**
     * The 3D choice. onGetCardInstallments forces it to true when the installment reply requires
     * 3D and resets it to false otherwise, so a manual toggle lasts only until the next
     * installment load.
     */
    boolean ispay3d = false;
    /**
     * Set once an installment recalculation has started. getInstallments uses it with
     * loadedInstallmentPrefix to skip repeat loads for the same six-digit prefix.
     */
    boolean isLoadinstallment = false;
    /**
     * Id of the chosen saved card, where 0 means none chosen. sendPayment uses it to choose
     * between the full-card payment call and the saved-card payment call.
     */
    int SelectedOcpCardId = 0;


    View cart_total_layout;
    FrameLayout layout_add_order_note;
    boolean isPaySaveCreditCard = false;
    boolean isPayNewCreditCard = false;
    ListView list_card;
    FrameLayout layout_reuse_credit_car, layout_pay_3d, layout_3d, layout_check_contract, layout_check_info;
    FrameLayout layout_order_info;
    LinearLayout layout_new_credit_card, layout_payment_info;
    LinearLayout layout_pay_new_credit_card, layout_pay_register_credit_card, layout_installment;
    ImageView img_arrow, img_arrow_register, img_reuse_credit_car, img_pay_3d, img_check_info, img_check_contract;

    List<CreditCard> mCreditCardList;
    CreditCardListAdapter adapter;
    Spinner spin_installement;
    ProgressBar progress_installment;
    /**
     * Filled by onNoteAdded from the note dialog and sent with each payment request. It stays
     * empty if the user adds no note.
     */
    String orderNote = "";

    View view;

    /**
     * Two-character expiry values taken from the spinners. An empty string means the placeholder
     * item is selected, and sendPayment rejects that for a new card.
     */
    protected String expireMonth = "";
    protected String expireYear = "";

    FrameLayout layout_credit_card_expiration_month, layout_credit_card_expiration_year;

    /**
     * The installment count text of the chosen plan. It is sent with new-card and 3D payments, and
     * the position field below only records whether a plan was chosen.
     */
    String numberOfInstallments;
    String mobilepayurl;
    List<PaymentInstallment> paymentInstallmentList = new ArrayList<>();
    private ArrayAdapter mAdapterYear;
    private CheckoutPresenter mPresenter;
    LinearLayout saveCardLayout;

    private CheckoutPresenter orderTotalPresenter;
    private CheckoutPresenter updateUserPresenter;


    /**
     * Keeps the caller's list as it is. initCardList treats a null or empty list as having no
     * saved cards.
     */
    public static PaymentByCreditCardFragment getInstance(List<CreditCard> mCreditCardList) {
        PaymentByCreditCardFragment fragment = new PaymentByCreditCardFragment();
        fragment.mCreditCardList = mCreditCardList;
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.checkout_credit_card, container, false);
        return view;
    }

    /**
     * Binding has to follow this order. initCardList needs the inflated view.
     * initSelectedCreditCart runs last because it clicks layouts, uses the adapter and calls
     * mPresenter, and all of these must already exist.
     */
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a signed-in user the whole back stack is popped and nothing is bound. This keeps
        // later code from reading user data that is not there.
        if (mUserHelper.getCurrentUser() == null) {
            requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            return;
        }

        // Clears any order stored by an earlier checkout, so the completion screen only sees
        // orders set by this payment.
        mUserHelper.setSelectedOrderData(null);
        initCardList(mCreditCardList);

        btn_send_payment = view.findViewById(R.id.btn_send_payment);
        btn_send_payment.setOnClickListener(this);
        setToolbarTitle(view, "KREDİ KARTI", true, "ÖDEME\nSEÇENEKLERİ");
        setCheckoutStepBackground(R.id.step3, view);
        cart_total_layout = view.findViewById(R.id.cart_total_item_layout);
        txt_cart_total = cart_total_layout.findViewById(R.id.txt_cart_total);
        edt_credit_card_name = view.findViewById(R.id.edt_credit_card_name);
        edt_credit_card_number = view.findViewById(R.id.edt_credit_card_number);
        edt_credit_card_cvv = view.findViewById(R.id.edt_credit_card_cvv);
        layout_add_order_note = view.findViewById(R.id.layout_add_order_note);
        layout_add_order_note.setOnClickListener(this);
        edt_credit_card_number.addTextChangedListener(new CreditCardsTextWatcher(this));
        edt_credit_card_cvv.addTextChangedListener(textWatcherCvv);
        edt_credit_card_name.addTextChangedListener(textWatcherCardName);
        layout_reuse_credit_car = view.findViewById(R.id.layout_reuse_credit_car);
        layout_pay_3d = view.findViewById(R.id.layout_pay_3d);
        layout_3d = view.findViewById(R.id.layout_3d);
        layout_reuse_credit_car.setOnClickListener(this);
        layout_pay_3d.setOnClickListener(this);
        img_reuse_credit_car = view.findViewById(R.id.img_reuse_credit_car);
        img_pay_3d = view.findViewById(R.id.img_pay_3d);
        spin_credit_card_expiration_month = view.findViewById(R.id.spin_credit_card_expiration_month);
        spin_credit_card_expiration_year = view.findViewById(R.id.spin_credit_card_expiration_year);

        layout_credit_card_expiration_month = view.findViewById(R.id.layout_credit_card_expiration_month);
        layout_credit_card_expiration_year = view.findViewById(R.id.layout_credit_card_expiration_year);

        if (activePaymentMethod == null) {
            activePaymentMethod = mUserHelper.getActivePaymentMethod();
        }

        ArrayAdapter<CharSequence> credit_card_expiration_month = ArrayAdapter
                .createFromResource(requireActivity(), R.array.creditcard_month_array,
                        R.layout.spinner_item);
        credit_card_expiration_month
                .setDropDownViewResource(R.layout.spinner_item);
        spin_credit_card_expiration_month.setAdapter(credit_card_expiration_month);
        spin_credit_card_expiration_month
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        String selectedValue = parent.getItemAtPosition(position)
                                .toString();
                        // A selected item that contains the placeholder text gives an empty month.
                        // The spinner position is stored as the month number, and the year list is
                        // rebuilt because the month can move its first year.
                        expireMonth = selectedValue.contains("AY") ? "" : selectedValue;
                        layout_credit_card_expiration_month.setBackground(null);
                        mExpireMonthValue = position;
                        generateYearList();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        // The first build runs before mAdapterYear exists, so generateYearList only fills
        // mYearList and skips the selection logic.
        generateYearList();

        // The adapter is built on mYearList itself. generateYearList can then clear and refill
        // that list in place and show the change with notifyDataSetChanged.
        ArrayAdapter<CharSequence> credit_card_expiration_year = new ArrayAdapter<>(requireActivity(),
                R.layout.spinner_item, mYearList);
        mAdapterYear = credit_card_expiration_year;
        credit_card_expiration_year.setDropDownViewResource(R.layout.spinner_item);
        spin_credit_card_expiration_year.setAdapter(credit_card_expiration_year);
        spin_credit_card_expiration_year
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        String selectedValue = parent.getItemAtPosition(position)
                                .toString();
                        // A four-digit year keeps only its last two digits for the payment
                        // request. The placeholder item gives an empty string instead.
                        expireYear = selectedValue.contains("YIL") ? "" : selectedValue
                                .substring(2);
                        layout_credit_card_expiration_year.setBackground(null);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


        spin_installement = view.findViewById(R.id.spin_installement);
        layout_installment = view.findViewById(R.id.layout_installment);
        progress_installment = view.findViewById(R.id.progress_installment);
        saveCardLayout = view.findViewById(R.id.saveCardLayout);

        // Three presenters with different callback sets. mPresenter handles installments, terms,
        // payment, parameters and order lookup. The second handles order totals. The third handles
        // the consent update.
        mPresenter = new CheckoutPresenter(this, this);
        orderTotalPresenter = new CheckoutPresenter((CheckoutPresenter.CheckoutPaymentListCallback) this);
        updateUserPresenter = new CheckoutPresenter((CheckoutPresenter.UpdateUserContractCallback) this);
        orderTotalPresenter.savePaymentOption("Payments.Inveon");
        // The reply arrives in onParameterResponse and can hide the saved-card option. Because it
        // is asynchronous, it may come after initSelectedCreditCart has already chosen a saved
        // card.
        mPresenter.getPaymentIntegrationID("paymentsettings.paymentgatewayintegrationid");
        initContract(view);
        if (mCreditCardList != null)
            initSelectedCreditCart(mCreditCardList);
    }

    private int mExpireMonthValue;

    TextWatcher textWatcherCardNumber = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            getInstallments();

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Typing in the CVV field removes any red error border that validation left on it. The
     * card-name watcher below does the same for the name field.
     */
    TextWatcher textWatcherCvv = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            edt_credit_card_cvv.setBackground(getResources().getDrawable(R.color.transparent));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    TextWatcher textWatcherCardName = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            edt_credit_card_name.setBackground(getResources().getDrawable(R.color.transparent));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Card numbers are typed with spaces, so all whitespace is removed before use. For example,
     * "4543 2100" becomes "45432100".
     */
    private String getCreditCardNumber() {
        return edt_credit_card_number.getText().toString().replaceAll("\\s+", "");
    }

    /**
     * Preselects the last card in the list whose last-used flag is set. If no card has the flag,
     * nothing is selected and the saved-card list stays collapsed.
     */
    private void initSelectedCreditCart(final List<CreditCard> creditCardList) {
        int selectedCard = -1;
        if (!creditCardList.isEmpty()) {
            for (int i = 0; i < creditCardList.size(); i++) {
                CreditCard card = creditCardList.get(i);
                if (card.getLastUsed()) {
                    selectedCard = i;
                }
            }
            if (selectedCard != -1) {
                // The click opens saved-card mode, which resets the adapter selection to -1. The
                // selection is therefore set after the click, not before it.
                layout_pay_register_credit_card.performClick();
                adapter.setSelection(selectedCard);
                // The same toggle logic as a list tap. Choosing the card that is already selected
                // clears the choice and hides the 3D row. Otherwise the card's masked number, id
                // and holder name are stored and installments are loaded for it.
                if (SelectedOcpCardId == creditCardList.get(selectedCard).getId()) {
                    SelectedOcpCardId = 0;
                    cardholderName = "";
                    layout_3d.setVisibility(View.GONE);
                } else {
                    SelectedOcpCarNumber = creditCardList.get(selectedCard).getMaskedCardNumber();
                    SelectedOcpCardId = creditCardList.get(selectedCard).getId();
                    cardholderName = creditCardList.get(selectedCard).getCreditCardName();
                    loadInstalments("saveCreditCard");
                }
            }
        }

    }

    private List<CharSequence> mYearList = new ArrayList<CharSequence>();

    /**
     * Rebuilds the year choices as the placeholder plus 15 years, starting one year later when the
     * chosen month has already passed this year. Then it keeps the spinner on the stored year.
     */
    private void generateYearList() {
        Calendar calendar = Calendar.getInstance();
        int currentCalendarYear = calendar.get(Calendar.YEAR);
        int mCalendarMonth = calendar.get(Calendar.MONTH);
        int startYear = currentCalendarYear;

        // Position 0 is the placeholder and is excluded by the > 0 check. Calendar.MONTH is
        // zero-based, so it gets +1. For example, with Calendar.MONTH 4 (the fifth month),
        // position 3 gives 3 < 5, and the list starts at next year.
        if (mExpireMonthValue < mCalendarMonth + 1 && mExpireMonthValue > 0) {
            startYear = currentCalendarYear + 1;
        }

        // The list is cleared and refilled in place, because the year adapter holds this same list
        // object.
        mYearList.clear();
        mYearList.add("YIL");

        for (int i = 0; i < 15; i++) {
            mYearList.add(String.valueOf(startYear + i));
        }

        if (mAdapterYear != null) {
            mAdapterYear.notifyDataSetChanged();
            // The selection follows the stored year, so a shifted list still shows the year chosen.
            int yearPosition = mYearList.indexOf("20" + expireYear);
            spin_credit_card_expiration_year.setSelection(Math.max(yearPosition, 0));
        }

        // If the stored two-digit year equals the current year's last two digits, it is cleared
        // and the spinner goes back to the placeholder. The user must then pick a year again.
        if ((String.valueOf(currentCalendarYear).substring(2).equals(expireYear))) {
            expireYear = "";
            spin_credit_card_expiration_year.setSelection(0);
        }

    }

    String type = "";

    /**
     * Binds the pay-mode rows and decides the first mode. With no saved cards, only the new-card
     * form shows. Otherwise the saved-card row shows with its list collapsed, and tapping a card
     * runs the select-or-clear toggle.
     */
    private void initCardList(final List<CreditCard> creditCardList) {
        layout_pay_new_credit_card = view.findViewById(R.id.layout_pay_new_credit_card);
        layout_pay_register_credit_card = view.findViewById(R.id.layout_pay_register_credit_card);
        layout_pay_new_credit_card.setOnClickListener(this);
        layout_pay_register_credit_card.setOnClickListener(this);
        img_arrow = view.findViewById(R.id.img_arrow);
        img_arrow_register = view.findViewById(R.id.img_arrow_register);

        layout_new_credit_card = view.findViewById(R.id.layout_new_credit_card);
        layout_payment_info = view.findViewById(R.id.layout_payment_info);
        layout_order_info = view.findViewById(R.id.layout_order_info);


        list_card = view.findViewById(R.id.list_card);
        if (creditCardList == null || creditCardList.size() <= 0) {
            isPayNewCreditCard = true;
            layout_new_credit_card.setVisibility(View.VISIBLE);
            layout_pay_register_credit_card.setVisibility(View.GONE);
        } else {
            isPayNewCreditCard = false;
            layout_new_credit_card.setVisibility(View.GONE);
            layout_pay_register_credit_card.setVisibility(View.VISIBLE);
            list_card.setVisibility(View.GONE);
            adapter = new CreditCardListAdapter(mActivity, creditCardList);
            list_card.setAdapter(adapter);
            // The list is given a fixed height of 80dp per card, converted to pixels. For example,
            // three cards get three times 80dp, so every row shows at full height inside the
            // page's scroll view.
            SetListViewHeight(list_card, adapter.getCount(), 80);
            list_card.requestLayout();
            list_card.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    adapter.setSelection(position);
                    if (SelectedOcpCardId == creditCardList.get(position).getId()) {
                        SelectedOcpCardId = 0;
                        cardholderName = "";
                        layout_3d.setVisibility(View.GONE);
                    } else {
                        SelectedOcpCarNumber = creditCardList.get(position).getMaskedCardNumber();
                        SelectedOcpCardId = creditCardList.get(position).getId();
                        cardholderName = creditCardList.get(position).getCreditCardName();
                        loadInstalments("saveCreditCard");
                    }

                }
            });

            final ScrollView scrollView = view.findViewById(R.id.sv_payment_credit_card);
            // The scroll is posted so it runs after the pending layout pass, when
            // layout_order_info.getTop() holds its laid-out position.
            layout_payment_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.scrollTo(0, layout_order_info.getTop());
                        }
                    });

                }
            });
        }

    }


    /**
     * Records which card source the next recalculation uses. The string "newCreditCard" selects
     * the typed number, and any other value selects the saved card.
     */
    private void loadInstalments(String cardType) {
        type = cardType;
        if (type.equals("newCreditCard")) {
            newCard = true;
        } else {
            newCard = false;
        }
        recalculate();
    }

    /**
     * Hides the installment row and shows its progress bar while a load runs.
     * onGetCardInstallments reverses both.
     */
    @Override
    public void showInstallmentLoadingProgress() {
        layout_installment.setVisibility(View.GONE);
        progress_installment.setVisibility(View.VISIBLE);
    }

    /**
     * Returns early once the fragment is detached, because the view fields may no longer be
     * usable. It then asks for installments by the first six typed digits for a new card, or by
     * SelectedOcpCardId for a saved card.
     */
    @Override
    public void onRecalculate(ApiShoppingCart cart) {
        if (!isAdded())
            return;
        isLoadinstallment = true;
        if (type.equals("newCreditCard")) {
            newCard = true;
            // A new card with fewer than six digits gets no installment request.
            if (getCreditCardNumber().length() > 5)
                mPresenter.getCardInstallments(getCreditCardNumber().substring(0, 6));
        } else {
            newCard = false;
            mPresenter.getCardInstallmentsById(SelectedOcpCardId);
        }
    }

    /**
     * Shows the installment row, applies the 3D rule from the reply, stores the mobile pay URL and
     * puts the plans into the spinner. Each spinner selection stores both its position and its
     * installment count.
     */
    @Override
    public void onGetCardInstallments(PaymentInstallmentData paymentInstallmentData) {
        if (!isAdded())
            return;
        layout_installment.setVisibility(View.VISIBLE);
        progress_installment.setVisibility(View.GONE);
        // A forced-3D reply hides the 3D toggle and sets ispay3d. Otherwise the toggle shows
        // unchecked and ispay3d is cleared, so the check mark and the flag stay in step.
        if (paymentInstallmentData.getPaymentCheck3DsInfo().getForce3Ds()) {
            layout_3d.setVisibility(View.GONE);
            ispay3d = true;
        } else {
            layout_3d.setVisibility(View.VISIBLE);
            ispay3d = false;
            img_pay_3d.setVisibility(View.GONE);
        }

        mobilepayurl = paymentInstallmentData.getPaymentCheck3DsInfo().getMobilePayUrl();
        paymentInstallmentList = paymentInstallmentData.getPaymentInstallment();
        InstallmentAdapter mInstallmentAdapter = new InstallmentAdapter(mActivity, 0,
                paymentInstallmentList);
        spin_installement.setAdapter(mInstallmentAdapter);
        spin_installement
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               final int position, long id) {
                        numberOfInstallmentPosition = position;
                        numberOfInstallments = paymentInstallmentList.get(position).getInstallmentCount();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

    }

    private boolean newCard = false;
    private String SelectedOcpCarNumber = "";

    /**
     * Sends a cart recalculation with a six-character card prefix, taken from the saved card's
     * masked number or from the typed number depending on newCard. With five or fewer characters
     * it returns and sends nothing.
     */
    public void recalculate() {
        String cardQuery = "";
        if (!newCard) {
            if (SelectedOcpCarNumber.length() <= 5) {
                return;
            }
            cardQuery = SelectedOcpCarNumber.substring(0, 6);
        } else {
            if (getCreditCardNumber().length() <= 5) {
                return;
            }
            cardQuery = getCreditCardNumber().toString().substring(0, 6);
        }

        mPresenter.getCartAfterCreditCart(this, cardQuery);
    }

    @Override
    public void getOrderTotal(OrderTotal orderTotals) {
        initOrderInfo(orderTotals);
    }

    /**
     * Replaces the order summary view instead of adding to it, so repeated order-total callbacks
     * do not stack summaries. It then moves focus to the card-number field.
     */
    private void initOrderInfo(OrderTotal cartState) {
        layout_order_info.removeAllViews();
        layout_order_info.addView(new OrderInfoView(mActivity, cartState).getUI());
        txt_cart_total.setText(cartState.getOrderTotal());
        edt_credit_card_number.requestFocus();
    }

    /**
     * Shows the total, logs a payment-info analytics event and lists the cart items from the user
     * helper. An item list is only shown when the cart has at least one item.
     */
    private void initPaymentInfo(View v, OrderTotal cartState) {

        txt_cart_total.setText(cartState.getOrderTotal());
        String orderTotal = cartState.getOrderTotal();
        // Turns the displayed total into a number for the event. For example, "249,90 TL" becomes
        // "249.90" and then 249.9.
        orderTotal = orderTotal.replace(" TL", "");
        orderTotal = orderTotal.replace(",", ".");
        if (activePaymentMethod != null)
            FirebaseEventHelper.Companion.addPaymentInfo(Double.parseDouble(orderTotal), activePaymentMethod.getName());

        // Looks the summary container up again in the given view. Unlike initOrderInfo, this adds
        // to the container without clearing it first.
        layout_order_info = v.findViewById(R.id.layout_order_info);

        if (activePaymentMethod != null)
            layout_order_info.addView(new OrderInfoView(mActivity, cartState).getUI());
        ApiShoppingCart apiShoppingCart = mUserHelper.getShoppingCart();
        ListView list_cart = v.findViewById(R.id.list_cart);

        if (apiShoppingCart != null && apiShoppingCart.getShoppingCartItems() != null) {
            if (apiShoppingCart.getShoppingCartItems() != null && apiShoppingCart.getShoppingCartItems().size() > 0) {
                PaymentCartListAdapter paymentCartListAdapter = new PaymentCartListAdapter(getContext(), apiShoppingCart.getShoppingCartItems());
                paymentCartListAdapter.notifyDataSetChanged();
                list_cart.setAdapter(paymentCartListAdapter);
                // Cart rows get a fixed 150dp each, the same fixed-height approach used for the
                // card list.
                SetListViewHeight(list_cart, paymentCartListAdapter.getCount(), 150);
            }
        }
    }


    /**
     * Restores the two check marks from their flags, makes the form and consent names inside the
     * info texts clickable, and hides the campaign consent row unless the loop below shows it.
     */
    private void initContract(View view) {

        layout_check_contract = view.findViewById(R.id.layout_check_contract);
        layout_check_info = view.findViewById(R.id.layout_check_info);
        img_check_info = view.findViewById(R.id.img_check_info);
        img_check_info.setVisibility(isSelectInfo ? View.VISIBLE : View.GONE);
        img_check_contract = view.findViewById(R.id.img_check_contract);
        img_check_contract.setVisibility(isSelectContract ? View.VISIBLE : View.GONE);
        layout_check_contract.setOnClickListener(this);
        layout_check_info.setOnClickListener(this);
        TextView txt_container = view.findViewById(R.id.txt_information);
        // One spannable is shared by the first two calls. Both link spans end up on the same text,
        // and the second setText shows the two links together.
        SpannableString ss = new SpannableString(getString(R.string.text_payment_info_check_1));
        String value = getString(R.string.text_payment_info_check_1);
        TextView tv = setClicableTextView(txt_container, ss, value, getString(R.string.pre_information_form), "onbilgilendirmeformu");
        tv = setClicableTextView(tv, ss, value, getString(R.string.distance_sales_contract), "satissozlesmesi");
        txt_container = view.findViewById(R.id.text_register_consent_info);
        value = getString(R.string.text_consent_info_key);
        ss = new SpannableString(value);
        txt_container = setClicableTextView(txt_container, ss, value, getString(R.string.customer_clarification_text), "aydinlatmametni");
        txt_container = view.findViewById(R.id.txt_contract);
        value = getString(R.string.text_consent_info_key_check);
        ss = new SpannableString(value);
        txt_container = setClicableTextView(txt_container, ss, value, getString(R.string.consent_text), "iletisimmetni");
        LinearLayout linearLayoutCampaign = view.findViewById(R.id.linearlayout_check_contract);
        linearLayoutCampaign.setVisibility(View.GONE);
        TextView textView = view.findViewById(R.id.text_register_consent_info);
        textView.setVisibility(View.GONE);
        // Show the consent option only if some campaign permission is not granted yet
        for (GenericKeyValue attribute : mUserHelper.getCurrentMobileUser().getAttributes()) {
            if (attribute.getKey().contains("CallCampaignStatus") || attribute.getKey().contains("EMailCampaignStatus") || attribute.getKey().contains("SmsCampaignStatus")) {
                // Boolean.valueOf gives true only for the text "true" in any letter case. Any
                // other value, including null, counts as not granted and shows the consent row.
                if (!Boolean.valueOf(attribute.getValue())) {
                    linearLayoutCampaign.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                }
            }
        }


    }

    /**
     * Puts a clickable span on the first occurrence of infoText in value and shows it in blue. A
     * tap opens the contract fragment for key. The link text must appear within value.
     */
    private TextView setClicableTextView(TextView txt_container, SpannableString ss, String value, final String infoText, final String key) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                UserContractFragment fragment = UserContractFragment.newInstance(key, infoText, "KREDİ KARTI", false);
                replaceFragment(fragment, null);
            }
        };
        int start = value.indexOf(infoText);
        ss.setSpan(clickableSpan, start, start + infoText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_container.setText(ss);
        txt_container.setMovementMethod(LinkMovementMethod.getInstance());
        txt_container.setLinkTextColor(Color.parseColor("#0000FF"));

        return txt_container;
    }

    private void getTermsView(String key) {
        if (activePaymentMethod != null) {
            mPresenter.getTerms(this, activePaymentMethod.getPaymentMethodSystemName(), key);
        }

    }

    /**
     * The pre-information form key gets that form's title and ticks the info check. Any other key
     * gets the sales-contract title and ticks the contract check. Then the terms dialog opens.
     */
    @Override
    public void onGetTerms(String key, String terms) {
        String title = getString(R.string.distance_sales_contract);
        if (key.equals("onbilgilendirmeformu")) {
            title = getString(R.string.pre_information_form);
            img_check_info.setVisibility(View.VISIBLE);
            isSelectInfo = true;
        } else {
            isSelectContract = true;
            img_check_contract.setVisibility(View.VISIBLE);
        }
        replaceFragment(ContractDialogFragment.newInstance(title, terms), null, true);
    }


    /**
     * Sets the list height to count rows of itemHeightDp each, converted to pixels. A count of
     * zero collapses the list to zero height.
     */
    private void SetListViewHeight(ListView listView, int count, int itemHeightDp) {
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = pxFromDp(itemHeightDp) * count;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }


    /**
     * Runs on every card-number change. Below six digits it hides installments and resets the
     * choice to -1, which blocks payment until a new plan is picked. With six or more digits it
     * reloads only when nothing is loaded yet or the first six digits changed.
     */
    private void getInstallments() {
        if (getCreditCardNumber().isEmpty() || getCreditCardNumber().length() <= 5) {
            isLoadinstallment = false;
            layout_installment.setVisibility(View.GONE);
            numberOfInstallmentPosition = -1;
        } else {
            String prefix = getCreditCardNumber().substring(0, 6);
            // For example, after "454321" has loaded, typing a seventh digit keeps the same prefix
            // and sends no new request. Editing the first six digits to "454322" loads again.
            if (!isLoadinstallment || !prefix.equals(loadedInstallmentPrefix)) {
                loadedInstallmentPrefix = prefix;
                numberOfInstallmentPosition = -1;
                loadInstalments("newCreditCard");
            }
        }
        edt_credit_card_number.setBackground(getResources().getDrawable(R.color.transparent));
    }

    protected boolean isValid = true;
    protected String creditCardType = "";
    protected String cardholderName = "";
    protected String cardNumber = "";
    protected String cardCode = "";

    /**
     * The value -1 means no installment chosen. It is reset on every new load and whenever the
     * card number or saved card is cleared, and it is set by the installment spinner.
     */
    private int numberOfInstallmentPosition = -1;
    private String loadedInstallmentPrefix = "";

    /**
     * Clears every error border before validation, so only the problems from the current attempt
     * are shown.
     */
    private void disabledHighlight() {
        edt_credit_card_name.setBackground(getResources().getDrawable(R.color.transparent));
        edt_credit_card_number.setBackground(getResources().getDrawable(R.color.transparent));
        edt_credit_card_cvv.setBackground(getResources().getDrawable(R.color.transparent));
        layout_credit_card_expiration_month.setBackground(null);
        layout_credit_card_expiration_year.setBackground(null);
    }

    /**
     * Each empty field gets a red border and takes focus. The checks run from CVV to name, so
     * focus ends on the empty field that is checked last, and the name field comes before number
     * and CVV.
     */
    private void highlightEdittext() {
        if (edt_credit_card_cvv.getText().toString().isEmpty()) {
            edt_credit_card_cvv.requestFocus();
            edt_credit_card_cvv.setBackground(mActivity.getResources().getDrawable(R.drawable.border_red));
        }
        if (getCreditCardNumber().isEmpty()) {
            edt_credit_card_number.requestFocus();
            edt_credit_card_number.setBackground(mActivity.getResources().getDrawable(R.drawable.border_red));
        }
        if (edt_credit_card_name.getText().toString().isEmpty()) {
            edt_credit_card_name.requestFocus();
            edt_credit_card_name.setBackground(mActivity.getResources().getDrawable(R.drawable.border_red));
        }
        if (expireMonth.isEmpty())
            layout_credit_card_expiration_month.setBackgroundResource(R.drawable.border_red);
        if (expireYear.isEmpty())
            layout_credit_card_expiration_year.setBackgroundResource(R.drawable.border_red);


    }

    /**
     * Shows the message and then outlines fields by matching phrases in the lowercased message. A
     * message that matches none of them only shows the crouton.
     */
    private void showErrorMsg(String msg) {
        ShowCrouton(msg, true);
        if (msg.toLowerCase().contains("kart numarası")) {
            edt_credit_card_number.requestFocus();
            edt_credit_card_number.setBackground(mActivity.getResources().getDrawable(R.drawable.border_red));
        }
        if (msg.toLowerCase().contains("cvc")) {
            edt_credit_card_cvv.requestFocus();
            edt_credit_card_cvv.setBackground(mActivity.getResources().getDrawable(R.drawable.border_red));
        }
        if (msg.toLowerCase().contains("son kullanma tarihi")) {
            layout_credit_card_expiration_month.setBackgroundResource(R.drawable.border_red);
            layout_credit_card_expiration_year.setBackgroundResource(R.drawable.border_red);
        }
    }

    /**
     * Each check row flips its flag and its check-mark image together. The two pay-mode rows also
     * close the other mode, so at most one of isPayNewCreditCard and isPaySaveCreditCard is true
     * after a tap.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_payment:
                sendPayment();
                break;

            case R.id.layout_pay_3d:
                if (ispay3d) {
                    ispay3d = false;
                    img_pay_3d.setVisibility(View.GONE);
                } else {
                    ispay3d = true;
                    img_pay_3d.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layout_reuse_credit_car:
                if (reUseCreditCard) {
                    reUseCreditCard = false;
                    img_reuse_credit_car.setVisibility(View.GONE);
                } else {
                    reUseCreditCard = true;
                    img_reuse_credit_car.setVisibility(View.VISIBLE);
                }
                break;


            case R.id.layout_check_contract:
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
            case R.id.layout_add_order_note:
                AddOrderNoteDialogFragment dialogFragment = AddOrderNoteDialogFragment.newInstance(this, orderNote);
                dialogFragment.show(mActivity.getSupportFragmentManager(), "addedReminder");
                break;
            // Collapsing the new-card panel leaves neither mode active, and sendPayment then
            // rejects the attempt. When saved cards exist, the chosen card is cleared here.
            case R.id.layout_pay_new_credit_card:
                if (isPayNewCreditCard) {
                    isPayNewCreditCard = false;
                    layout_new_credit_card.setVisibility(View.GONE);
                    img_arrow.setImageResource(R.drawable.arrow_down);
                    layout_installment.setVisibility(View.GONE);
                } else {
                    isPayNewCreditCard = true;
                    layout_new_credit_card.setVisibility(View.VISIBLE);
                    img_arrow.setImageResource(R.drawable.arrow_up);
                    layout_installment.setVisibility(View.VISIBLE);
                }
                isPaySaveCreditCard = false;
                if (mCreditCardList != null && mCreditCardList.size() > 0) {
                    img_arrow_register.setImageResource(R.drawable.arrow_down);
                    list_card.setVisibility(View.GONE);
                    SelectedOcpCardId = 0;
                    cardholderName = "";
                }


                break;
            // Opening the saved-card list clears the list highlight but keeps SelectedOcpCardId.
            // Closing the list clears both the id and the installment choice.
            case R.id.layout_pay_register_credit_card:
                if (isPaySaveCreditCard) {
                    isPaySaveCreditCard = false;
                    list_card.setVisibility(View.GONE);
                    layout_installment.setVisibility(View.GONE);
                    numberOfInstallmentPosition = -1;
                    img_arrow_register.setImageResource(R.drawable.arrow_down);
                    SelectedOcpCardId = 0;
                    cardholderName = "";
                } else {
                    isPaySaveCreditCard = true;
                    list_card.setVisibility(View.VISIBLE);
                    adapter.setSelection(-1);
                    img_arrow_register.setImageResource(R.drawable.arrow_up);

                }
                isPayNewCreditCard = false;
                img_arrow.setImageResource(R.drawable.arrow_down);
                layout_new_credit_card.setVisibility(View.GONE);


                break;
        }
    }

    /**
     * Runs the checks in order: a pay mode is chosen, new-card fields and an installment are
     * complete or a saved card is chosen, and the pre-information form is accepted. The first
     * check that fails shows a message and returns before any request is sent.
     */
    private void sendPayment() {
        disabledHighlight();
        isValid = true;
        creditCardType = "";
        // The typed values are copied only in new-card mode. In saved-card mode cardholderName
        // keeps the holder name stored when the card was chosen.
        if (isPayNewCreditCard) {
            cardholderName = edt_credit_card_name.getText().toString();
            cardNumber = getCreditCardNumber();
            cardCode = edt_credit_card_cvv.getText().toString();
        }

        if (!isPaySaveCreditCard && !isPayNewCreditCard) {
            ShowCrouton("Lütfen kayıtlı kredi kartlarınızdan veya kredi kartı ile ilgili tüm alanları doldurun.", true);
            isValid = false;
            return;
        }

        if (isPayNewCreditCard) {
            if (cardholderName.isEmpty() || cardNumber.isEmpty() || expireMonth.isEmpty() || expireYear.isEmpty() || cardCode.isEmpty()) {
                ShowCrouton(getString(R.string.please_fill_all_fields), true);
                highlightEdittext();
                isValid = false;
                return;
            }
            if (numberOfInstallmentPosition < 0) {
                ShowCrouton("Lütfen taksit seçiniz.", true);
                isValid = false;
                return;
            }
            // Clearing the saved-card id makes the final branch use the full-card payment call for
            // a new card.
            SelectedOcpCardId = 0;

        } else {
            // In saved-card mode the number and code are blanked, so no typed card data goes with
            // a saved-card payment.
            if (SelectedOcpCardId == 0) {
                ShowCrouton(getString(R.string.please_fill_all_fields), true);
                isValid = false;
                return;
            } else {
                creditCardType = "";
                cardNumber = "";
                cardCode = "";
            }
        }

        if (!isSelectInfo) {
            ShowCrouton("Lütfen ön bilgilendirme formunu ve mesafeli satış sözleşmesini onaylayınız.", true);
            isValid = false;
            return;
        }

        if (isValid) {
            // A ticked contract box sends a user update with three true flags and the user's
            // email. It runs alongside the payment, and its reply in onUpdateUser is ignored.
            if (isSelectContract) {
                updateUserPresenter.updateUser(mUserHelper.getCurrentUser().getFirstName(),
                        mUserHelper.getCurrentUser().getLastName(),
                        mUserHelper.getCurrentUser().getGender(),
                        mUserHelper.getCurrentUser().getDateOfBirth(),
                        true,
                        true,
                        true,
                        mUserHelper.getCurrentMobileUser().getEmail());
            }

            // The button stays disabled until a result callback or a 3D response or failure
            // enables it again, which blocks double submission.
            btn_send_payment.setEnabled(false);
            showDialog();
            // 3D takes precedence. Without 3D, SelectedOcpCardId 0 means a new card, sent with all
            // card fields. A non-zero id uses the short saved-card call.
            if (ispay3d) {
                pay3d();
            } else if (SelectedOcpCardId == 0) {
                mPresenter.payByCreditCard(activePaymentMethod.getPaymentMethodSystemName(), creditCardType, cardholderName, cardNumber, expireMonth, expireYear, cardCode, numberOfInstallments, orderNote, false, VirtualStoreManager.getInstance().getStoreId(), VirtualStoreManager.getInstance().getProductId(), VirtualStoreManager.getInstance().getVirtualStoreSalesAssistant(), SelectedOcpCardId, reUseCreditCard, ispay3d, mUserHelper.getCurrentMobileUser().getId(), true);
            } else {
                mPresenter.payByCreditCard(activePaymentMethod.getPaymentMethodSystemName(), orderNote, SelectedOcpCardId, false);
            }
        }

    }

    @Override
    public void onNoteAdded(String note) {
        orderNote = note;
    }

    @Override
    public void onCardDeleted() {

    }

    @Override
    public void onGetPaymentMethods(List<PaymentMethod> paymentMethodList) {

    }

    /**
     * A successful direct payment ends the virtual store session, stores the orders for the
     * completion screen and replaces the host activity with it.
     */
    @Override
    public void onPayByCreditCard(List<ApiOrder> orders) {
        VirtualStoreManager.getInstance().clearSession();
        mUserHelper.setSelectedOrderData(orders);
        btn_send_payment.setEnabled(true);
        Intent orderCompleteActivity = new Intent(mActivity, OrderCompleteActivity.class);
        startActivity(orderCompleteActivity);
        mActivity.finish();
    }

    /**
     * The error is ignored once the fragment is detached. Otherwise the button is enabled again
     * and the message is shown.
     */
    @Override
    public void onError(SupError error) {
        if (isAdded()) {
            btn_send_payment.setEnabled(true);
            showErrorMsg(error.getMessage());
        }
    }

    /**
     * Posts the payment as a string map to the stored 3D URL. A new card sends its number, expiry,
     * code and save flag. A saved card sends only its id. The response is handled on the Retrofit
     * callback.
     */
    public void pay3d() {
        HashMap<String, String> map = new HashMap<>();
        map.put("PaymentMethodSystemName", "Payments.Inveon");
        map.put("CardholderName", cardholderName);
        if (isPayNewCreditCard) {
            map.put("CardNumber", cardNumber);
            map.put("ExpireMonth", expireMonth);
            map.put("ExpireYear", expireYear);
            map.put("CardCode", cardCode);
            map.put("SaveOcpCreditCard", String.valueOf(reUseCreditCard));
        } else {
            map.put("SelectedOcpCardId", String.valueOf(SelectedOcpCardId));
        }

        // The virtual store ids are added only when the product id is not "0".
        if (!VirtualStoreManager.getInstance().getProductId().equals("0")) {
            map.put("VirtualStoreId", VirtualStoreManager.getInstance().getStoreId());
            map.put("VirtualStoreProductId", VirtualStoreManager.getInstance().getProductId());
        }
        map.put("OrderNote", orderNote);
        map.put("NumberOfInstallments", numberOfInstallments);
        map.put("UseOcpCreditCard", String.valueOf(false));
        map.put("UserHasRequested3D", "on");
        map.put("customerId", mUserHelper.getCurrentUser().getUserId());
        map.put("isApiRequest", String.valueOf(true));

        // A stored URL that already contains "checkout/pay" only gets a trailing "/". Any other
        // URL gets "/checkout/pay/" added to it.
        String url = sharedPreference.get3DUrl().contains("checkout/pay") ? sharedPreference.get3DUrl() + "/" : sharedPreference.get3DUrl() + "/checkout/pay/";
        bootstrapPay3dService.getCheckoutService().pay3d(url, map).enqueue(new Callback<Pay3dResponse>() {
            @Override
            public void onResponse(Call<Pay3dResponse> call, Response<Pay3dResponse> response) {
                // The dialog closes and the button is enabled before the body is checked. A
                // non-success status or an empty body then shows the generic error.
                dismissDialog();
                btn_send_payment.setEnabled(true);
                if (!response.isSuccessful() || response.body() == null) {
                    showErrorMsg("Bir hata oluştu");
                    return;
                }

                handle3dResponse(response.body());


            }

            @Override
            public void onFailure(Call<Pay3dResponse> call, Throwable t) {


                // Shows the throwable's localized message when it has one, and the generic error
                // otherwise.
                showErrorMsg(t.getLocalizedMessage() != null ? t.getLocalizedMessage() : "Bir hata oluştu");
                dismissDialog();
                btn_send_payment.setEnabled(true);
            }
        });
    }


    /**
     * After the base back handling, the cart recalculation is sent with an empty card prefix
     * instead of the six-character one that recalculate sends.
     */
    @Override
    public void onBackButtonPressed() {
        super.onBackButtonPressed();
        sendBlankRequestToRecalculateMethod();
    }

    private void sendBlankRequestToRecalculateMethod() {
        mPresenter.getCartAfterCreditCart(this, "");
    }

    /**
     * Called by CreditCardsTextWatcher on card-number edits. It routes them into the installment
     * reload check.
     */
    @Override
    public void changed() {
        getInstallments();
    }

    /**
     * This is the reply to the gateway-id request from onViewCreated. Only that parameter name is
     * handled.
     */
    @Override
    public void onParameterResponse(String name, String value) {

        if ("paymentsettings.paymentgatewayintegrationid".equals(name)) {
            hideOrShowSaveCart(value);


        }

    }

    // With gateway integration 14 only a new card can be entered
    private void hideOrShowSaveCart(String value) {
        // Any value other than "14" leaves the layout unchanged. For "14" the fragment switches to
        // new-card mode, and the saved-card row, its list and the save-card option are hidden.
        if ("14".equals(value)) {
            isPayNewCreditCard = true;
            layout_new_credit_card.setVisibility(View.VISIBLE);
            layout_pay_register_credit_card.setVisibility(View.GONE);
            saveCardLayout.setVisibility(View.GONE);
            list_card.setVisibility(View.GONE);
        }
    }

    private void startRequest(String orderId) {
        mPresenter.getOrderById(orderId);
    }


    /**
     * A real HTML body opens the web view with request code 1. A null body or the literal text
     * "null" counts as failure and shows the first warning from the confirm model, or the generic
     * error when there are none.
     */
    private void handle3dResponse(Pay3dResponse body) {
        String html = body.getReturnContent();
        if (html == null || html.equals("null")) {
            if (body.getCheckoutConfirmModel() != null) {
                List<String> errors = body.getCheckoutConfirmModel().getWarnings();
                if (errors != null && !errors.isEmpty()) {
                    showErrorMsg(errors.get(0));
                } else {
                    showErrorMsg("Bir hata oluştu");
                }
            } else {
                showErrorMsg("Bir hata oluştu");
            }
        } else {
            Intent intent = new Intent(mActivity, WebViewActivity.class);
            intent.putExtra("html", html);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and an Intent continues. It reads the "orderid" extra
        // and fetches that order, whose reply arrives in onGetOrderById.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {

            String orderId = data.getStringExtra("orderid");
            startRequest(orderId);
        }
    }

    /**
     * Completes a 3D payment the same way onPayByCreditCard completes a direct one: it clears the
     * virtual store session, stores the orders and moves to the completion screen.
     */
    @Override
    public void onGetOrderById(List<ApiOrder> orders) {
        VirtualStoreManager.getInstance().clearSession();
        mUserHelper.setSelectedOrderData(orders);
        Intent orderCompleteActivity = new Intent(mActivity, OrderCompleteActivity.class);
        startActivity(orderCompleteActivity);
        mActivity.finish();
    }

    @Override
    public void onUpdateUser(MobileUser user) {

    }

    /**
     * Uses the result's order total when present and falls back to the active payment method's
     * totals. When both are missing, nothing is shown.
     */
    @Override
    public void onResponse(@NonNull OrderTotalKt result) {
        if (result.getOrderTotal() != null) {
            initPaymentInfo(view, result.getOrderTotal());
        } else if (activePaymentMethod != null) {
            initPaymentInfo(view, activePaymentMethod.getOrderTotals());
        }
    }

    /**
     * On tablets the toolbar and the bottom total bar are hidden.
     */
    @Override
    public void setupTabletView(View view) {
        hideToolBar(view);
        cart_total_layout.setVisibility(View.GONE);
    }
}
