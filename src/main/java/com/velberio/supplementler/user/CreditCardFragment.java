/*
 * Saved-card screen. It loads the user's one-click cards through CardListPresenter, shows them as
 * swipeable card pages in a ViewPager, and mirrors the selected card's bank, name and masked
 * number in text views. The delete button removes the selected card through CheckoutPresenter,
 * whose onCardDeleted callback reloads the list. The adapter reads mCreditCardList directly, so
 * the fragment refills that one list and then rebuilds or notifies the pager.
 */
package com.velberio.supplementler.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.checkout.CardListPresenter;
import com.velberio.supplementler.checkout.CheckoutPresenter;
import com.velberio.supplementler.checkout.OrderTotalKt;
import com.velberio.supplementler.data.remote.model.checkout.PaymentMethod;
import com.velberio.supplementler.network.coreapi.CreditCard;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class CreditCardFragment extends BaseFragment implements View.OnClickListener, CheckoutPresenter.CheckoutPaymentListCallback, CardListPresenter.OneClickCardsCallback {

    TextView txt_bank_name, txt_card_name, txt_card_no, txt_empty_msg;
    LinearLayout layout_credit_card_info;
    FrameLayout layout_delete_card;

    @SuppressWarnings("rawtypes")
    PagerImageAdapter pagerAdapter;
    ViewPager pager_credit_card;

    /**
     * Kept because setPager finds the pager through it, so it must be inflated before setPager
     * runs.
     */
    View view;
    /**
     * The same list instance is given to the adapter, so clearing or refilling it here changes
     * what the pager shows once the pager is rebuilt or notified.
     */
    List<CreditCard> mCreditCardList = new ArrayList<>();
    private CheckoutPresenter mPresenter;
    private CardListPresenter mCardListPresenter;
    /**
     * Null while no card is loaded. Otherwise it is the first card on load, then
     * whichever page was last selected.
     */
    CreditCard mSelectedCard = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.credit_card_layout, container, false);
        setToolbarTitle(view, "KAYITLI KREDİ KARTLARIM", true, "HESABIM");
        layout_delete_card = view.findViewById(R.id.layout_delete_card);
        layout_delete_card.setOnClickListener(this);
        txt_empty_msg = view.findViewById(R.id.txt_empty_msg);

        layout_credit_card_info = view.findViewById(R.id.layout_credit_card_info);
        txt_bank_name = view.findViewById(R.id.txt_bank_name);
        txt_card_name = view.findViewById(R.id.txt_card_name);
        txt_card_no = view.findViewById(R.id.txt_card_no);
        pager_credit_card = view.findViewById(R.id.pager_credit_card);
        setPager();
        mPresenter = new CheckoutPresenter(this);
        mCardListPresenter = new CardListPresenter(this);
        mCardListPresenter.getOneClickCards();
        return view;
    }

    @SuppressWarnings("rawtypes")
    private void setPager() {
        pagerAdapter = new PagerImageAdapter(mActivity, mCreditCardList);
        ViewPager pager = view.findViewById(R.id.pager_credit_card);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // position indexes mCreditCardList, the list the adapter counts. The selected page's
            // card fills the text views and becomes the delete target.
            @Override
            public void onPageSelected(int position) {
                txt_card_no.setText(mCreditCardList.get(position).getMaskedCardNumber());
                txt_card_name.setText(mCreditCardList.get(position).getCreditCardName());
                txt_bank_name.setText(mCreditCardList.get(position).getPaymentCardName());
                mSelectedCard = mCreditCardList.get(position);
            }
        });
        // Keeps up to 3 pages on each side of the current one alive instead of recreating them
        // while swiping.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(pagerAdapter);
        ViewGroup.LayoutParams params;
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // density converts 208 dp into pixels; at density 2.0, pixels is 416.
        final float scale = getResources().getDisplayMetrics().density;
        int pixels = (int) (208 * scale);
        int deviceWidth = getDeviceWidth();

        // Integer arithmetic gives the height. With width 1080 and density 2.0: 1080*126/208 = 654
        // and 416/4 = 104, so the height is 550 px.
        float pagerHeight = (deviceWidth * 126 / 208 - pixels / 4);
        params.width = deviceWidth;
        params.height = (int) pagerHeight;
        pager.setLayoutParams(params);
        pager.setClipToPadding(false);
        // Side padding of pixels/3 (138 px at density 2.0), with clipToPadding off, lets
        // neighbouring cards draw inside the padding at the edges.
        pager.setPadding(pixels / 3, 0, pixels / 3, 0);
    }

    @Override
    public void onCardDeleted() {
        mCardListPresenter.getOneClickCards();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onGetOneClickCards(List<CreditCard> cardList) {
        mCreditCardList.clear();
        if (cardList != null && cardList.size() > 0) {
            mCreditCardList.addAll(cardList);
            mSelectedCard = cardList.get(0);
            setPager();
            txt_bank_name.setText(mCreditCardList.get(0).getPaymentCardName());
            txt_card_no.setText(mCreditCardList.get(0).getMaskedCardNumber());
            txt_card_name.setText(mCreditCardList.get(0).getCreditCardName());
            layout_credit_card_info.setVisibility(View.VISIBLE);
            txt_empty_msg.setVisibility(View.GONE);
        } else {
            mSelectedCard = null;
            // The existing adapter now counts 0 pages, and because getItemPosition returns
            // POSITION_NONE the pager drops every old page.
            pagerAdapter.notifyDataSetChanged();
            layout_credit_card_info.setVisibility(View.GONE);
            txt_empty_msg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetOneClickError(SupError error) {

    }

    @Override
    public void onResponse(OrderTotalKt orderTotal) {

    }

    @Override
    public void onGetPaymentMethods(List<PaymentMethod> paymentMethods) {

    }

    private void deleteCreditCard() {
        // Expects mSelectedCard to be non-null; onClick checks this before calling.
        mPresenter.deleteOneCard(mSelectedCard.getId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_delete_card:
                if (mSelectedCard != null) {
                    deleteCreditCard();
                }
                break;
            default:
                break;
        }
    }

    @SuppressWarnings({"deprecation", "rawtypes", "unchecked"})
    public class PagerImageAdapter extends PagerAdapter {
        private Activity activity;
        private List<CreditCard> imagePaths;
        private LayoutInflater inflater;

        public PagerImageAdapter(Activity activity, List<CreditCard> imagePaths) {
            this.activity = activity;
            this.imagePaths = imagePaths;
        }

        @Override
        public int getCount() {
            return this.imagePaths.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes each notifyDataSetChanged remove and rebuild every page instead
            // of keeping existing ones.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == (LinearLayout) object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CreditCard creditCard = imagePaths.get(position);

            TextView txt_card_name, txt_card_no, txt_expire_date;
            ImageView img_card;

            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewLayout = inflater.inflate(R.layout.credit_card_pager_item, container, false);

            txt_card_name = viewLayout.findViewById(R.id.txt_card_name);
            txt_card_no = viewLayout.findViewById(R.id.txt_card_no);
            txt_expire_date = viewLayout.findViewById(R.id.txt_expire_date);
            img_card = viewLayout.findViewById(R.id.img_card);

            txt_card_name.setText(creditCard.getCreditCardName());
            txt_card_no.setText(creditCard.getMaskedCardNumber());
            txt_expire_date.setText(creditCard.getExpireMonth() + "/" + creditCard.getExpireYear());
            // A masked number starting with "5" gets the Mastercard image; any other gets the Visa
            // image.
            if (creditCard.getMaskedCardNumber().startsWith("5"))
                img_card.setImageResource(R.drawable.mastercard_image);
            else
                img_card.setImageResource(R.drawable.visa_card_image);
            ((ViewPager) container).addView(viewLayout);

            return viewLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((LinearLayout) object);
        }

    }

    @Override
    public int getDeviceWidth() {
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int width = getResources().getDisplayMetrics().widthPixels;
        if (isTablet())
            width = (int) (width * 0.6);
        return width;
    }

    @Override
    public void setupTabletView(View view) {
        hideToolBar(view);
    }
}
