/*
 * Runs the bank-transfer checkout step. It reads the active payment method and its order totals
 * from the user helper, registers the method name with a presenter, and builds the bank picker,
 * order-note dialog, contract checkmarks and instruction texts. Three CheckoutPresenter instances
 * report back through separate callback interfaces that this fragment implements. Fields carry
 * state between clicks and callbacks: the chosen bank, the note, the two checkmark flags and the
 * order total. A payment is sent only after a bank is chosen and the info form is ticked, and
 * success replaces the host activity with the order-complete screen.
 */
package com.velberio.supplementler.checkout;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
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
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.velberio.supplementler.R;
import com.velberio.supplementler.checkout.ordercomplete.OrderCompleteActivity;
import com.velberio.supplementler.data.remote.model.checkout.Bank;
import com.velberio.supplementler.data.remote.model.checkout.PaymentMethod;
import com.velberio.supplementler.helpers.CommonExtensionsKt;
import com.velberio.supplementler.helpers.FirebaseEventHelper;
import com.velberio.supplementler.helpers.FontExtensionsKt;
import com.velberio.supplementler.helpers.MyTypeFaceSpan;
import com.velberio.supplementler.helpers.VirtualStoreManager;
import com.velberio.supplementler.network.coreapi.ApiOrder;
import com.velberio.supplementler.network.coreapi.ApiShoppingCart;
import com.velberio.supplementler.network.coreapi.GenericKeyValue;
import com.velberio.supplementler.network.coreapi.MobileUser;
import com.velberio.supplementler.network.coreapi.OrderTotal;
import com.velberio.supplementler.user.UserContractFragment;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Locale;

/**
 * Implements the dialog and presenter listener interfaces so that every dialog result and server
 * reply arrives back on this one instance.
 */
public class PaymentByTransferFragment extends BasePaymentFragment implements View.OnClickListener, AddOrderNoteDialogFragment.AddNoteDialogListener, CheckoutPresenter.PaymentByTransferCallback, CheckoutPresenter.CheckoutPaymentListCallback, CheckoutPresenter.TermsCallback, BankSelectorDialogFragment.BankSelectorDialogListener, CheckoutPresenter.UpdateUserContractCallback {

    /**
     * The inflated root is kept in a field so onCreateView can hand the same view back when the
     * fragment is shown again, instead of rebuilding it.
     */
    View view, cart_total_layout;
    LinearLayout layout_payment_info, layout_select_bank;
    FrameLayout layout_bank_list_child_item_layout, layout_order_info, layout_check_contract, layout_add_order_note, layout_check_info;
    ImageView img_bank_icon, img_check_contract, img_check_info;
    TextView txt_bank_name, txt_product_price, txt_discount_msg;
    /**
     * Both checkmark flags outlive the view. initContract reads them to restore the checkmark
     * icons, and the layout clicks and onGetTerms set them.
     */
    boolean isSelectInfo = false;
    boolean isSelectContract = false;
    /**
     * Stays as set if a value was given before the view is created; otherwise onCreateView takes
     * it from the user helper.
     */
    protected PaymentMethod activePaymentMethod;
    private CheckoutPresenter mPresenter, updateUserPresenter;
    private CheckoutPresenter orderTotalPresenter;
    /**
     * Starts empty, is replaced by onNoteAdded, and is sent with the payment request and used to
     * prefill the note dialog.
     */
    String orderNote = "";
    Button btn_send_payment;
    MyTypeFaceSpan typefaceSpanBold;
    private String methodName = "Payments.MoneyTransfer";
    /**
     * Seeded from the payment method in onCreateView and replaced in onResponse when the reply
     * carries its own total.
     */
    OrderTotal ordertotal;
    /**
     * Stays null until a bank comes back from the bank dialog; sendPayment refuses to send while
     * it is null.
     */
    Bank selectedBank;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once here so setHavaleStep can reuse the same bold span on its texts.
        typefaceSpanBold = FontExtensionsKt.typeFaceSpan(mActivity, R.string.font_bold);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view must be detached from its old
        // container before it is returned, or adding it again would throw.
        if (view != null) {
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
            return view;
        }
        view = inflater.inflate(R.layout.checkout_payment_transfer, container, false);
        // Without a logged-in user the whole back stack is popped and the inflated view is
        // returned with nothing bound or listening.
        if (mUserHelper.getCurrentUser() == null) {
            requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            return view;
        } else {
            mUserHelper.setSelectedOrderData(null);

            btn_send_payment = view.findViewById(R.id.btn_send_payment);
            btn_send_payment.setOnClickListener(this);
            if (activePaymentMethod == null)
                activePaymentMethod = mUserHelper.getActivePaymentMethod();
            setToolbarTitle(view, "HAVALE", true, "ÖDEME\nSEÇENEKLERİ");
            setCheckoutStepBackground(R.id.step3, view);
            cart_total_layout = view.findViewById(R.id.cart_total_item_layout);
            // The total text must reduce to a plain decimal: "149,90 TL" drops " TL" to "149,90",
            // becomes "149.90", and is parsed as 149.9. Any text Double cannot read throws here.
            FirebaseEventHelper.Companion.addPaymentInfo(Double.parseDouble(String.valueOf(activePaymentMethod.getOrderTotals().getOrderTotal().replace(" TL", "").replace(",", "."))), activePaymentMethod.getName());


            // Gives showPrice and initPaymentInfo a fallback total before onResponse replaces it.
            ordertotal = activePaymentMethod.getOrderTotals();


            txt_product_price = view.findViewById(R.id.txt_product_price);
            txt_discount_msg = view.findViewById(R.id.txt_discount_msg);
            layout_bank_list_child_item_layout = view.findViewById(R.id.layout_bank_list_child_item_layout);
            layout_bank_list_child_item_layout.setVisibility(View.GONE);

            layout_select_bank = view.findViewById(R.id.layout_select_bank);
            layout_select_bank.setOnClickListener(this);
            txt_bank_name = view.findViewById(R.id.txt_bank_name);
            img_bank_icon = view.findViewById(R.id.img_bank_icon);

            layout_add_order_note = view.findViewById(R.id.layout_add_order_note);
            layout_add_order_note.setOnClickListener(this);
            // Each cast chooses the constructor overload for the callback that presenter should
            // report through.
            mPresenter = new CheckoutPresenter((CheckoutPresenter.PaymentByTransferCallback) this);
            updateUserPresenter = new CheckoutPresenter((CheckoutPresenter.UpdateUserContractCallback) this);

            orderTotalPresenter = new CheckoutPresenter((CheckoutPresenter.CheckoutPaymentListCallback) this);
            orderTotalPresenter.savePaymentOption(methodName);
            // Must run before any click or onGetTerms touches the checkmark image fields it binds.
            initContract(view);
            layout_payment_info = view.findViewById(R.id.layout_payment_info);
            layout_order_info = view.findViewById(R.id.layout_order_info);
            final ScrollView sv_payment_transfer = view.findViewById(R.id.sv_payment_transfer);
            // Scroll down to the order summary
            layout_payment_info.setOnClickListener(v -> sv_payment_transfer.post(() -> sv_payment_transfer.scrollTo(0, layout_order_info.getTop())));
            setHavaleStep();
        }
        return view;
    }

    private void setHavaleStep() {

        TextView txt_havale_step1 = view.findViewById(R.id.txt_havale_step1);
        TextView txt_havale_step2 = view.findViewById(R.id.txt_havale_step2);
        TextView txt_warning1 = view.findViewById(R.id.txt_warning1);




        SpannableStringBuilder ssBuilder1=new SpannableStringBuilder();
        ssBuilder1.append("Havale Yapacağın Banka Hesabını Seç,"+
                "Siparişini Tamamla!");
        // The searched phrase must match the appended text exactly, including the missing space
        // after the comma. Here it starts at index 17 and ends at 55, the full length, so the bold
        // span runs to the end.
        int textStart1 = (ssBuilder1.toString()).indexOf("Banka Hesabını Seç,Siparişini Tamamla!");
        int textEnd1 = textStart1 + "Banka Hesabını Seç,Siparişini Tamamla!".length();


        ssBuilder1.setSpan(typefaceSpanBold, textStart1, textEnd1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);



        txt_havale_step1.setText(ssBuilder1);

        SpannableStringBuilder ssBuilder2=new SpannableStringBuilder();
        ssBuilder2.append("Seçtiğin Hesaba Havaleni Yap");
        // In "Seçtiğin Hesaba Havaleni Yap" the match starts at 16 and ends at 28, so only the
        // last two words are bold.
        int textStart2 = (ssBuilder2.toString()).indexOf("Havaleni Yap");
        int textEnd2 = textStart2 + "Havaleni Yap".length();


        ssBuilder2.setSpan(typefaceSpanBold, textStart2, textEnd2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        txt_havale_step2.setText(ssBuilder2);

        SpannableStringBuilder ssBuilder3=new SpannableStringBuilder();
        ssBuilder3.append("Siparişinizi gönderebilmemiz için yukarıda seçtiğiniz hesabımıza ");

        SpannableStringBuilder ssBuilder8 = new SpannableStringBuilder();
        ssBuilder8.append("7 gün içerisinde");

        SpannableStringBuilder ssBuilder10 = new SpannableStringBuilder();
        ssBuilder10.append(" havale yapmanız gerekmektedir.\n\n" +
                "Ödemenizin işleme alınması için ödeme esnasında dekontun ");

        SpannableStringBuilder ssBuilder11 = new SpannableStringBuilder();
        ssBuilder11.append("açıklama alanına");
        ssBuilder11.setSpan(typefaceSpanBold, 0, "açıklama alanına".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder ssBuilder12 = new SpannableStringBuilder();
        ssBuilder12.append(" sipariş tamamlandıktan sonra oluşan ");

        SpannableStringBuilder ssBuilder13 = new SpannableStringBuilder();
        ssBuilder13.append("sipariş numaranızı");
        ssBuilder13.setSpan(typefaceSpanBold, 0, "sipariş numaranızı".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder ssBuilder14 = new SpannableStringBuilder();
        ssBuilder14.append(" mutlaka belirtmelisiniz.");
        new SpannableStringBuilder().append(ssBuilder3).append(ssBuilder8).append(ssBuilder10).append(ssBuilder11)
                .append(ssBuilder12).append(ssBuilder13).append(ssBuilder14);


        // A flag set by the address step chooses between two warning resources. Both are HTML
        // rendered through getSpannedText.
        if(CheckoutAddressFragmentKt.IS_LAST_SELECTED_CARGO_AGT){
            txt_warning1.setText(getSpannedText(getString(R.string.warning_agt)));
        }else{
            txt_warning1.setText(getSpannedText(getString(R.string.warning)));


        }


    }
    private Spanned getSpannedText(String warning){
        // Compact mode separates block-level HTML elements with a single newline, not a blank
        // line.
        return Html.fromHtml(warning,Html.FROM_HTML_MODE_COMPACT);

    }




    /**
     * Shows subtotal plus shipping as a struck-through, grey, smaller old price, followed by the
     * order total. For example, "100,00 TL" plus "9,90 TL" gives 109.9, shown as "109,90 TL".
     */
    private void showPrice() {
        double totalPrice;
        // If either value fails to parse, the catch leaves this raw subtotal as the old price,
        // without shipping.
        String priceText = ordertotal.getSubTotal();
        try {
            String price = ordertotal.getSubTotal().replace(",", ".");
            String shipping = ordertotal.getShipping().replace(",", ".");
            double cartPrice = Double.parseDouble(price.replace(" TL", ""));
            double shippingPrice = Double.parseDouble(shipping.replace(" TL", ""));
            totalPrice = cartPrice + shippingPrice;
            // %.2f uses no grouping. If the default locale already writes a comma decimal, the dot
            // replacement below changes nothing.
            priceText = String.format(Locale.getDefault(), "%.2f", totalPrice);
            priceText = priceText.replace(".", ",") + " TL";
        } catch (Exception ignored) {
        }

        // The discount value is inserted exactly as the payment method returns it.
        txt_discount_msg.setText(String.format("Havale ile ödemelerde %s indirim uygulanır.", activePaymentMethod.getDiscount()));
        String priceZeroText = " " + ordertotal.getOrderTotal();

        Spannable colorText;
        StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
        // SPANNABLE makes getText return a Spannable, so spans set on it afterwards change the
        // displayed text.
        txt_product_price.setText(priceText + priceZeroText, TextView.BufferType.SPANNABLE);
        colorText = (Spannable) txt_product_price.getText();

        // Every span covers only priceText's characters, so the order total after the space keeps
        // normal styling.
        colorText.setSpan(STRIKE_THROUGH_SPAN, 0, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.light_grey)), 0, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int fontsize = getActivity().getResources().getDimensionPixelSize(R.dimen.oldprice_text_size);
        colorText.setSpan(new AbsoluteSizeSpan(fontsize), 0, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    /**
     * Fills the order summary from the current ordertotal: the total label, an OrderInfoView added
     * to the order-info container, and the cart list.
     */
    private void initPaymentInfo(View view) {
        ((TextView) cart_total_layout.findViewById(R.id.txt_cart_total)).setText(ordertotal.getOrderTotal());


        layout_order_info = view.findViewById(R.id.layout_order_info);
        OrderInfoView cartInfoView = new OrderInfoView(mActivity, ordertotal);
        View orderinfoView = cartInfoView.getUI();
        layout_order_info.addView(orderinfoView);

        ApiShoppingCart orderData = mUserHelper.getShoppingCart();
        ListView list_cart = view.findViewById(R.id.list_cart);
        if (orderData != null) {
            // The list gets an adapter only when the cart exists and holds at least one item;
            // otherwise it stays empty.
            if (orderData.getShoppingCartItems() != null && orderData.getShoppingCartItems().size() > 0) {
                PaymentCartListAdapter adapter = new PaymentCartListAdapter(getContext(), orderData.getShoppingCartItems());
                adapter.notifyDataSetChanged();
                list_cart.setAdapter(adapter);
                // Fixes the list height at 150 dp per row so every row shows without the list
                // scrolling on its own.
                SetListViewHeight(list_cart, adapter.getCount(), 150);
            }

        }
    }


    /**
     * Height is the converted row height times the row count. If pxFromDp(150) returns 300, three
     * rows give 900 px. A count of zero gives a height of 0.
     */
    private void SetListViewHeight(ListView list, int count, int height) {
        ViewGroup.LayoutParams params = list.getLayoutParams();
        int setHeight = pxFromDp(height);
        params.height = setHeight * count;
        list.setLayoutParams(params);
        list.requestLayout();
    }

    /**
     * Asks the presenter for the terms HTML of the given type; the reply arrives in onGetTerms.
     */
    private void getTermsView(String termType) {
        mPresenter.getTerms(this, activePaymentMethod.getPaymentMethodSystemName(), termType);
    }

    @Override
    public void onGetTerms(String termsType, String html) {
        String title;

        // Only the "onbilgilendirmeformu" key counts as the info form, and any other type is
        // treated as the sales contract. Opening either one also ticks its checkmark.
        if (termsType.equals("onbilgilendirmeformu")) {
            title = getString(R.string.pre_information_form);
            img_check_info.setVisibility(View.VISIBLE);
            isSelectInfo = true;
        } else {
            title = getString(R.string.distance_sales_contract);
            isSelectContract = true;
            img_check_contract.setVisibility(View.VISIBLE);

        }
        ContractDialogFragment fragment = ContractDialogFragment.newInstance(title, html);
        replaceFragment(fragment, null, true);
    }

    /**
     * Restores the checkmark icons from the flags, wires the two checkmark rows, adds links into
     * three texts, and decides whether the consent option is shown.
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
        TextView txt_information = view.findViewById(R.id.txt_information);
        String contractText = getString(R.string.text_payment_info_check_1);
        SpannableString contractSpannable = new SpannableString(contractText);
        // Both calls share contractSpannable, so both clickable spans end up on the same text.
        // Each word must occur in the resource string, or indexOf gives -1 and setSpan throws.
        // Only its first occurrence becomes a link.
        txt_information = setClicableTextView(txt_information, contractSpannable, contractText, getString(R.string.pre_information_form), "onbilgilendirmeformu");
        txt_information = setClicableTextView(txt_information, contractSpannable, contractText, getString(R.string.distance_sales_contract), "satissozlesmesi");

        // Each of the other two texts has its own SpannableString, so it gets only its own link.
        TextView txt_information_2 = view.findViewById(R.id.text_register_consent_info);
        String consentInfoText = getString(R.string.text_consent_info_key);
        SpannableString consentInfoSpannable = new SpannableString(consentInfoText);
        txt_information_2 = setClicableTextView(txt_information_2, consentInfoSpannable, consentInfoText, getString(R.string.customer_clarification_text), "aydinlatmametni");

        TextView txt_contract = view.findViewById(R.id.txt_contract);
        String consentCheckText = getString(R.string.text_consent_info_key_check);
        SpannableString consentCheckSpannable = new SpannableString(consentCheckText);
        txt_contract = setClicableTextView(txt_contract, consentCheckSpannable, consentCheckText, getString(R.string.consent_text), "iletisimmetni");



        LinearLayout linearlayout_check_contract = view.findViewById(R.id.linearlayout_check_contract);
        // Hidden by default; the loop below shows it again.
        linearlayout_check_contract.setVisibility(View.GONE);
        txt_information_2.setVisibility(View.GONE);
        // Show the consent option if any campaign permission is not granted yet
        for (GenericKeyValue genericKeyValue : mUserHelper.getCurrentMobileUser().getAttributes()) {
            // Keys match by substring. Boolean.valueOf returns true only for "true" in any letter
            // case, so null or any other value counts as not granted.
            if ((genericKeyValue.getKey().contains("CallCampaignStatus") || genericKeyValue.getKey().contains("EMailCampaignStatus") || genericKeyValue.getKey().contains("SmsCampaignStatus")) && !Boolean.valueOf(genericKeyValue.getValue())) {
                linearlayout_check_contract.setVisibility(View.VISIBLE);
                txt_information_2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Puts a link over the first occurrence of word in ss and shows ss in txt. A tap opens the
     * contract page for type, titled with word. Returns the same TextView it was given.
     */
    private TextView setClicableTextView(TextView txt, SpannableString ss, String text, String word, String type) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UserContractFragment newFragment = UserContractFragment.newInstance(type, word, "HAVALE", false);
                replaceFragment(newFragment, null);
            }
        };

        // start is -1 when word does not occur in text.
        int start = text.indexOf(word);
        int end = start + word.length();

        ss.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt.setText(ss);
        txt.setMovementMethod(LinkMovementMethod.getInstance());
        txt.setLinkTextColor(Color.parseColor("#0000FF"));
        return txt;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_payment:
                sendPayment();
                break;
            case R.id.layout_select_bank:
                // Offers the payment method's banks. The chosen bank comes back through
                // onBankSelected.
                BankSelectorDialogFragment.newInstance(activePaymentMethod.getPaymentBanks(), mActivity, -1, this).show(getActivity().getSupportFragmentManager(), "filter_selector");
                break;
            case R.id.layout_add_order_note:
                // Passes the current note so the dialog can show it; the edited note comes back
                // through onNoteAdded.
                AddOrderNoteDialogFragment.newInstance(this, orderNote).show(mActivity.getSupportFragmentManager(), "addedReminder");
                break;
            case R.id.layout_check_info:
                // Each tap flips the flag and shows or hides its checkmark to match.
                if (isSelectInfo) {
                    isSelectInfo = false;
                    img_check_info.setVisibility(View.GONE);
                } else {
                    isSelectInfo = true;
                    img_check_info.setVisibility(View.VISIBLE);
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
        }
    }

    private void sendPayment() {
        // Checks run in order: a bank first, then the info-form tick. The contract tick is not
        // required; it only decides whether consents are updated.
        if (selectedBank == null)
            ShowCrouton("Lütfen havale yapacağınız bankanızı seçiniz.", true);
        else if (!isSelectInfo)
            ShowCrouton("Lütfen ön bilgilendirme formunu ve mesafeli satış sözleşmesini onaylayınız.", true);
        else {
            // With the contract ticked, resends the current profile fields with three true flags.
            // This call is not awaited, and onUpdateUser ignores the reply.
            if (isSelectContract)
                updateUserPresenter.updateUser(mUserHelper.getCurrentUser().getFirstName(), mUserHelper.getCurrentUser().getLastName(), mUserHelper.getCurrentUser().getGender(), mUserHelper.getCurrentUser().getDateOfBirth(), true, true, true, mUserHelper.getCurrentMobileUser().getEmail());
            // Disabled so a second tap cannot send another transfer while this request is pending;
            // onPayByTransfer enables it again.
            btn_send_payment.setEnabled(false);
            mPresenter.payByTransfer(activePaymentMethod.getPaymentMethodSystemName(), selectedBank.getBankName(), orderNote, false, VirtualStoreManager.getInstance().getStoreId(), VirtualStoreManager.getInstance().getProductId(), VirtualStoreManager.getInstance().getVirtualStoreSalesAssistant());
        }
    }

    @Override
    public void onPayByTransfer(List<ApiOrder> response) {
        // The returned orders are not read. Success opens the order-complete screen and finishes
        // the host activity.
        Intent intent = new Intent(mActivity, OrderCompleteActivity.class);
        startActivity(intent);
        mActivity.finish();
        btn_send_payment.setEnabled(true);
    }

    @Override
    public void onCardDeleted() {

    }


    @Override
    public void onGetPaymentMethods(List<PaymentMethod> response) {

    }

    @Override
    public void onUpdateUser(MobileUser mobileUser) {

    }

    @Override
    public void onNoteAdded(String note) {
        // Replaces any earlier note; only the latest note is sent.
        orderNote = note;
    }

    @Override
    public void setupTabletView(View view) {
        hideToolBar(view);
        cart_total_layout.setVisibility(View.GONE);
    }


    @Override
    public void onBankSelected(Bank bank) {
        setBank(bank);
    }

    /**
     * Stores the bank for sendPayment, reveals the hidden account panel, fills its fields and
     * loads the bank icon.
     */
    private void setBank(Bank bank) {
        selectedBank = bank;
        layout_bank_list_child_item_layout.setVisibility(View.VISIBLE);
        TextView txt_branch_name = layout_bank_list_child_item_layout.findViewById(R.id.txt_branch_name);
        TextView txt_branch_code = layout_bank_list_child_item_layout.findViewById(R.id.txt_branch_code);
        TextView txt_account_no = layout_bank_list_child_item_layout.findViewById(R.id.txt_account_no);
        TextView txt_account_name = layout_bank_list_child_item_layout.findViewById(R.id.txt_account_name);
        TextView txt_iban = layout_bank_list_child_item_layout.findViewById(R.id.txt_iban);
        // The account holder name is fixed text; every other field comes from the chosen bank.
        txt_account_name.setText("Ornek Ticaret Ltd.");
        txt_account_no.setText(selectedBank.getBranchAccountNumber());
        txt_branch_code.setText(selectedBank.getBranchCode());
        txt_branch_name.setText(selectedBank.getBranchName());
        txt_bank_name.setText(selectedBank.getBankName());
        txt_iban.setText(selectedBank.getIban());
        // Reads the label's current text at tap time and opens a share chooser with it as plain
        // text.
        txt_iban.setOnClickListener(v -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, txt_iban.getText().toString());
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "IBAN Paylaş"));
        });

        CommonExtensionsKt.loadImage(img_bank_icon, selectedBank.getBankImageUrl());
    }

    @Override
    public void onResponse(@NotNull OrderTotalKt response) {
        // Keeps the payment method's own totals when the reply has none.
        ordertotal = response.getOrderTotal() != null ? response.getOrderTotal() : activePaymentMethod.getOrderTotals();
        // initPaymentInfo runs before showPrice; both read the ordertotal set just above.
        initPaymentInfo(view);
        showPrice();
    }
}
