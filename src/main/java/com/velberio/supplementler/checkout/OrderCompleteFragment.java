/*
 * Shows the order confirmation after checkout. onCreate reads the selected orders and the cart
 * from mUserHelper, reports the purchase to Visilabs and Firebase, and fills the addresses, order
 * number, date, total, payment type and bank-transfer box from the first order only. The totals
 * panel comes from OrderDetailInfoView and the cart rows from PaymentCartListAdapter, while
 * UpdateCart refreshes the cart in the background. On portrait-only devices, an order with loyalty
 * points gets a card that slides in and later hides. The continue button and the toolbar close
 * both open SuppMainActivity and finish this screen.
 */
package com.velberio.supplementler.checkout;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.adjust.sdk.criteo.CriteoProduct;
import com.velberio.supplementler.R;
import com.velberio.supplementler.SuppMainActivity;
import com.velberio.supplementler.base.ui.BaseActivity;
import com.velberio.supplementler.data.remote.model.checkout.PaymentMethod;
import com.velberio.supplementler.helpers.CommonExtensionsKt;
import com.velberio.supplementler.helpers.FirebaseEventHelper;
import com.velberio.supplementler.helpers.VisilabsWrapper;
import com.velberio.supplementler.network.coreapi.ApiOrder;
import com.velberio.supplementler.network.coreapi.ApiOrderItem;
import com.velberio.supplementler.network.coreapi.ApiShoppingCart;
import com.velberio.supplementler.network.coreapi.MobileUserAddress;
import com.velberio.supplementler.network.coreapi.OrderTotal;
import com.velberio.supplementler.user.order.OrderDetailActivity;
import com.velberio.supplementler.util.UpdateCart;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderCompleteFragment extends BaseActivity {

    /**
     * Id of the first selected order. It is set in onCreate and shown as the order number.
     */
    private int mOrderId;

    /**
     * Taken from mUserHelper in onCreate, but only while it is still null.
     */
    protected PaymentMethod activePaymentMethod;

    LinearLayout layout_bank_detail;
    FrameLayout layout_order_info;
    /**
     * Card that holds the loyalty-points banner. The portrait-only branch slides it in and then
     * hides it.
     */
    CardView layout;
    FrameLayout layout2;
    /**
     * Points row. It is shown only when the first order has more than 0 loyalty points, and hidden
     * otherwise on portrait-only devices.
     */
    FrameLayout layoutPoint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VisilabsWrapper.CreateAPI(this);
        startTimerAppRating(2000);
        // The content view must be set before setToolbar and every findViewById below, or those
        // lookups find nothing.
        setContentView(R.layout.checkout_order_complete);


        if (activePaymentMethod == null) {
            activePaymentMethod = mUserHelper.getActivePaymentMethod();
        }

        // Read once here and reused for the rest of onCreate. The order-detail click handler also
        // captures this list.
        List<ApiOrder> orders = mUserHelper.getSelectedOrderData();

        // Gets the whole list before the null/empty check below, so this call runs even when there
        // are no orders.
        VisilabsWrapper.purchaseProduct(appCompatActivity,orders);


        setToolbar();
        // Starts the cart refresh. Its callback runs later, after UpdateCart finishes, and updates
        // the badge.
        setCartItemsTask();


        TextView txtShippingAddress = (TextView) findViewById(R.id.txt_shipping_address);
        TextView txtShippingAddressType = (TextView) findViewById(R.id.txt_shipping_address_type);
        TextView txtAgtInfo = (TextView) findViewById(R.id.agtInfoText);
        TextView txtBillingAddress = (TextView) findViewById(R.id.txt_billing_address);
        TextView txtBillingAddressType = (TextView) findViewById(R.id.txt_billing_address_type);

        TextView txtShippingCode = (TextView) findViewById(R.id.txt_shipping_code);
        TextView txtShippingDate = (TextView) findViewById(R.id.txt_shipping_date);
        TextView txtShippingAmount = (TextView) findViewById(R.id.txt_shipping_amount);
        TextView txtShippingPaymentType = (TextView) findViewById(R.id.txt_shipping_payment_type);
        TextView txtShippingPoint = (TextView) findViewById(R.id.txt_shipping_point);
        layoutPoint = (FrameLayout) findViewById(R.id.layout_point);

        // Order-specific fields are filled only when at least one order exists. Only the first
        // order is displayed.
        if (orders != null && !orders.isEmpty()) {

            MobileUserAddress shipping = orders.get(0).getShippingAddressObject();
            MobileUserAddress billing = orders.get(0).getBillingAddressObject();

            String shippingCityInfo;
            // The district is prefixed only when it is non-null and non-empty. With district D,
            // county C and city T the line is "D/C/T", otherwise "C/T".
            if (shipping.getCityCountyDistrictName() != null && !shipping.getCityCountyDistrictName().isEmpty()) {
                shippingCityInfo = shipping.getCityCountyDistrictName() + "/" + shipping.getCityCountyName() + "/" + shipping.getCityName();
            } else {
                shippingCityInfo = shipping.getCityCountyName() + "/" + shipping.getCityName();
            }

            String billingCityInfo;
            if (billing.getCityCountyDistrictName() != null && !billing.getCityCountyDistrictName().isEmpty()) {
                billingCityInfo = billing.getCityCountyDistrictName() + "/" + billing.getCityCountyName() + "/" + billing.getCityName();
            } else {
                billingCityInfo = billing.getCityCountyName() + "/" + billing.getCityName();
            }

            // Title "Home", first name F and last name L give "Home - F L". The address line is
            // address1, a space, then the city path.
            txtShippingAddressType.setText(String.format("%s - %s %s", shipping.getTitle(), shipping.getFirstName(), shipping.getLastName()));
            txtShippingAddress.setText(String.format("%s %s", shipping.getAddress1(), shippingCityInfo));
            txtBillingAddressType.setText(String.format("%s - %s %s", billing.getTitle(), billing.getFirstName(), billing.getLastName()));
            txtBillingAddress.setText(String.format("%s %s", billing.getAddress1(), billingCityInfo));

            // siparis no
            mOrderId = orders.get(0).getId();
            txtShippingCode.setText(String.valueOf(mOrderId));

            //siparis tarihi
            txtShippingDate.setText(orders.get(0).getCreatedOnText());

            //siparis toplam fiyati
            txtShippingAmount.setText(orders.get(0).getOrderTotals().getOrderTotal());

            //odeme turu
            txtShippingPaymentType.setText(orders.get(0).getPaymentMethodSystemName());
            //havale ise banka bilgilerini yaz
            setBank(orders.get(0));

            // The transfer information is HTML supplied by the order. The view is shown only for a
            // non-null, non-empty string and hidden otherwise.
            if (orders.get(0).getAgtMoneyTransferInformationText() != null && !orders.get(0).getAgtMoneyTransferInformationText().isEmpty()) {

                txtAgtInfo.setVisibility(View.VISIBLE);
                txtAgtInfo.setText(Html.fromHtml(orders.get(0).getAgtMoneyTransferInformationText()));

            } else {
                txtAgtInfo.setVisibility(View.GONE);
            }

            Button btn_order_detail = (Button) findViewById(R.id.btn_order_detail);
            btn_order_detail.setOnClickListener(clickedView -> {
                Intent intent = new Intent(OrderCompleteFragment.this, OrderDetailActivity.class);
                // The first order is passed to OrderDetailActivity as a Serializable extra under
                // the key "order".
                intent.putExtra("order", (Serializable) orders.get(0));
                startActivity(intent);
            });
            // The purchase event gets the first order together with the current cart from
            // mUserHelper.
            FirebaseEventHelper.Companion.purchased(orders.get(0), mUserHelper.getShoppingCart());
        }


        // Runs whether or not there are orders, because initPaymentInfo checks the order list
        // itself.
        initPaymentInfo();
        Button btnContinue = (Button) findViewById(R.id.btn_continue);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(appCompatActivity, SuppMainActivity.class);
                startActivity(intent);
                // finish() removes this screen, so back navigation from the main screen does not
                // return to the confirmation.
                finish();
            }
        });

        // Any exception inside this block is caught and ignored, so the question-icon setup after
        // it still runs. With a null or empty order list, orders.get(0) throws here and the rest
        // of the block is skipped.
        try {
            // The loyalty banner logic runs only when the portrait_only boolean resource is true.
            // That branch also locks the screen to portrait.
            if (getResources().getBoolean(R.bool.portrait_only)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                layout = (CardView) findViewById(R.id.layout);
                layout2 = (FrameLayout) findViewById(R.id.layout2);

                if (orders.get(0).getLoyaltyPoints() > 0) {
                    TextView txtLoyaltyPoint = (TextView) findViewById(R.id.txt_loyalty_point);
                    // The layout's current text serves as the format pattern. Its placeholder
                    // receives the points as a string, so 25 points put "25" into it.
                    txtLoyaltyPoint.setText(String.format(txtLoyaltyPoint.getText().toString(), orders.get(0).getLoyaltyPoints() + ""));
                    layoutPoint.setVisibility(View.VISIBLE);
                    txtShippingPoint.setText(String.format("%d", orders.get(0).getLoyaltyPoints()));

                    final Handler handler = new Handler();
                    final Runnable r = new Runnable() {
                        public void run() {
                            // Slides the card from one card-height below its position up to its
                            // laid-out place over 3000 ms. layout2 becomes visible as the slide
                            // starts.
                            ObjectAnimator anim = ObjectAnimator.ofFloat(layout, View.TRANSLATION_Y, layout.getHeight(), 0);
                            anim.setDuration(3000);
                            anim.start();
                            layout2.setVisibility(View.VISIBLE);
                            // Hides the card 6000 ms after the slide starts, which is 3000 ms
                            // after the animation ends.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    layout.setVisibility(View.GONE);
                                }
                            }, 6000);

                        }
                    };

                    ImageView imgClose = (ImageView) findViewById(R.id.img_close);
                    imgClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Lets the user hide the card before the timer fires. The later GONE
                            // then changes nothing.
                            layout.setVisibility(View.GONE);
                        }
                    });

                    // Posted rather than run at once, because getHeight() is 0 while onCreate runs
                    // and the views are not yet measured. A 0 height would make the slide start in
                    // place.
                    layout.post(r);

                } else {
                    // Without points, all three loyalty views are hidden.
                    layoutPoint.setVisibility(View.GONE);
                    layout2.setVisibility(View.GONE);
                    layout.setVisibility(View.GONE);
                }


            }
        } catch (Exception ex) {

        }


        // Opens PointInfoDialogFragment with the tag "addedReminder". The icon is wired even when
        // the points row is hidden.
        ImageView imgQuestion = (ImageView) findViewById(R.id.img_question);
        imgQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PointInfoDialogFragment addedReminderDialog = PointInfoDialogFragment.newInstance();
                addedReminderDialog.show(getSupportFragmentManager(), "addedReminder");
            }
        });

    }

    private void adjustTrackSale() {
        ApiOrder order = new ApiOrder();
        order.setId(0);

        List<CriteoProduct> productList = new ArrayList<>();
        if (mUserHelper.getSelectedOrderData() == null) {
            return;
        }
        if (mUserHelper.getSelectedOrderData().isEmpty()) {
            return;
        }

        try {
            order = mUserHelper.getSelectedOrderData().get(0);
        } catch (Exception ex) {
            order.setId(0);
        }
        double price = 0d;
        double adjustedPrice;
        int adjustedQuality;
        if (order.getId() > 0) {

            for(ApiOrderItem item: order.getOrderItems()){
                if(!item.getProduct().isCombinationChildItem()){
                    continue;
                }

                price = item.getPriceInclTax();
                adjustedQuality = item.getQuantity();

                if(price > 0){
                    adjustedPrice = price / adjustedQuality;
                }else{
                    adjustedPrice = 0;
                }

                if(adjustedPrice != 0){
                    productList.add(new CriteoProduct((float) adjustedPrice, adjustedQuality , String.valueOf(item.getProduct().getId())));
                }


            }

        }

    }


    private void setCartItemsTask() {
        callCartUpdateService();

    }

    /**
     * Builds the totals panel and the cart list. Each is skipped when its data is missing, which
     * leaves the layout's empty container as it is.
     */
    private void initPaymentInfo() {

        layout_order_info = (FrameLayout) findViewById(R.id.layout_order_info);
        ApiShoppingCart cart;

        if (mUserHelper.getSelectedOrderData() != null && !mUserHelper.getSelectedOrderData().isEmpty()) {
            OrderTotal orderTotal = mUserHelper.getSelectedOrderData().get(0).getOrderTotals();
            // getUI inflates a new view on every call and addView appends it. A second call to
            // this method would therefore add a second panel.
            View ui = new OrderDetailInfoView(appCompatActivity, orderTotal).getUI();
            layout_order_info.addView(ui);
        }

        cart = mUserHelper.getShoppingCart();

        ListView listCart = (ListView) findViewById(R.id.list_cart);

        // The adapter is attached only when the cart has at least one item.
        if (cart != null && cart.getShoppingCartItems() != null && cart.getShoppingCartItems().size() > 0) {

            PaymentCartListAdapter adapter = new PaymentCartListAdapter(appCompatActivity, cart.getShoppingCartItems());
            adapter.notifyDataSetChanged();
            listCart.setAdapter(adapter);
            // The height is derived from the item count, so every row gets space without the list
            // scrolling on its own.
            SetListViewHeight(listCart, adapter.getCount());
        }
    }


    /**
     * UpdateCart receives the helper, the bootstrap service, this activity and a callback.
     * execute() starts it.
     */
    private void callCartUpdateService() {
        new UpdateCart(mUserHelper, bootstrapService, this, new Runnable() {
            @Override
            public void run() {
                // The cast succeeds only if appCompatActivity is a SuppMainActivity. The catch
                // swallows a failed cast or any other error, and getCurrentUser is then not
                // reached.
                try {

                    ((SuppMainActivity) appCompatActivity).notifyBadge(SuppMainActivity.badgeCount);
                    mUserHelper.getCurrentUser();
                } catch (Exception ex) {

                }
            }
        }).execute();
    }

    /**
     * Fills the bank-transfer box from the order. Visibility depends only on whether a branch name
     * is present, and the fields below are filled either way.
     */
    private void setBank(ApiOrder orders) {
        layout_bank_detail = (LinearLayout) findViewById(R.id.layout_bank_detail);

        if (orders.getPaymentBankBranchName() == null) {
            layout_bank_detail.setVisibility(View.GONE);
        } else {
            layout_bank_detail.setVisibility(View.VISIBLE);
        }

        TextView txt_branch_name = (TextView) layout_bank_detail.findViewById(R.id.txt_branch_name);
        TextView txt_branch_code = (TextView) layout_bank_detail.findViewById(R.id.txt_branch_code);
        TextView txt_account_no = (TextView) layout_bank_detail.findViewById(R.id.txt_account_no);
        TextView txt_account_name = (TextView) layout_bank_detail.findViewById(R.id.txt_account_name);
        final TextView txt_iban = (TextView) layout_bank_detail.findViewById(R.id.txt_iban);
        ImageView img_bank_icon = (ImageView) layout_bank_detail.findViewById(R.id.img_bank_icon);


        txt_account_name.setText(orders.getCompanyName());
        txt_account_no.setText(orders.getPaymentBankAccountNumber());
        txt_branch_code.setText(orders.getPaymentBankBranchCode());
        txt_branch_name.setText(orders.getPaymentBankBranchName());
        txt_iban.setText(orders.getPaymentBankIban());
        // Tapping the IBAN opens a share chooser that sends the displayed IBAN as plain text.
        txt_iban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, txt_iban.getText().toString());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "IBAN Paylaş"));
            }
        });
        // Loads the bank logo from the order's image path through the shared extension function.
        CommonExtensionsKt.loadImage(img_bank_icon, orders.getPaymentBankImagePath());

        TextView txtWarn = (TextView) layout_bank_detail.findViewById(R.id.txt_warn);
        // getAgt() returns a Boolean, so it is null-checked before unboxing. A null or false value
        // selects warning2, and true selects warning2_agt.
        if (orders.getOrderTotals() != null && orders.getOrderTotals().getAgt() != null && orders.getOrderTotals().getAgt()) {
            txtWarn.setText(getSpannedText(getString(R.string.warning2_agt)));
        } else {
            txtWarn.setText(getSpannedText(getString(R.string.warning2)));

        }
    }

    /**
     * Compact mode separates block-level HTML elements with single line breaks.
     */
    private Spanned getSpannedText(String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
    }

    /**
     * Fixes the list height at 150dp per item. At density 2.0 with 3 items, that is 300 px × 3 =
     * 900 px.
     */
    private void SetListViewHeight(ListView lvName, int size) {
        ViewGroup.LayoutParams params = lvName.getLayoutParams();
        params.height = pxFromDp(150) * size;
        lvName.setLayoutParams(params);
        lvName.requestLayout();
    }

    public int pxFromDp(final float dp) {
        // Multiplies dp by the display density and truncates. 150dp at density 1.5 gives 225 px,
        // and 7dp at 1.5 gives 10.5, which becomes 10.
        return (int) (dp * appCompatActivity.getApplicationContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Installs the layout's toolbar as the action bar and hides its title. It must run after
     * setContentView.
     */
    public void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView txt_close = (TextView) toolbar.findViewById(R.id.txt_close);
        // The close action behaves like the continue button: it opens SuppMainActivity and
        // finishes this screen.
        txt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(appCompatActivity, SuppMainActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }
}
