/*
 * Builds the account menu screen: onCreateView inflates a fixed layout, fills each menu row from a
 * list of AccountModel entries and wires a click handler whose behaviour depends on the row's
 * numeric type. Row targets open by replacing this fragment or, on a tablet whose host implements
 * OnFragmentChangeListener, in the host's right panel. A pending deep link or shortcut flag can
 * trigger the same navigation right after the view is built. Logging out goes through
 * UserPresenter: logout clears the session, getToken asks for a new token, and onGetToken stores
 * it before setupLogoutAfter resets the badge, signs out of the third-party SDKs and shows the
 * auth screen. Static flags on SuppApplication and SuppMainActivity are shared with other screens
 * and are cleared here once consumed.
 */
package com.velberio.supplementler.user;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.velberio.supplementler.R;
import com.velberio.supplementler.SuppMainActivity;
import com.velberio.supplementler.UpdateCartItemsCount;
import com.velberio.supplementler.automat.AutomatHomeActivity;
import com.velberio.supplementler.automat.landing.AutomatLandingActivity;
import com.velberio.supplementler.base.OnFragmentChangeListener;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.helpers.AppAlertDialog;
import com.velberio.supplementler.helpers.EuroMessageWrapper;
import com.velberio.supplementler.helpers.FirebaseEventHelper;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.helpers.VisilabsWrapper;
import com.velberio.supplementler.network.coreapi.MobileUser;
import com.velberio.supplementler.network.coreapi.ShoppingCartItem;
import com.velberio.supplementler.user.aboutus.AboutUsListFragment;
import com.velberio.supplementler.user.address.AddressListFragment;
import com.velberio.supplementler.user.auth.AuthFragment;
import com.velberio.supplementler.user.bankinfo.BankInfoFragment;
import com.velberio.supplementler.user.favovite.FavoritesFragment;
import com.velberio.supplementler.user.loyaltyprogramming.LoyaltyProgramFragment;
import com.velberio.supplementler.user.order.OrderListFragment;
import com.velberio.supplementler.user.savedCards.SavedCreditCardsFragment;
import com.velberio.supplementler.user.shop.ShopFragment;
import com.velberio.supplementler.user.subscription.ProductSubscriptionFragment;
import com.velberio.supplementler.user.userupdate.SiteUpdateUserFragment;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for the type 1 row's switch and as the presenter's token callback, so
 * onCheckedChanged and onGetToken are entered from outside this class's own calls.
 */
public class UserFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, UserPresenter.GetTokenCallback {

    /**
     * Root of the inflated layout; it must be assigned before hideOtomatForVitaminler runs, since
     * that method looks rows up through this field rather than a parameter.
     */
    View mView;
    /**
     * Created in onCreateView after the rows are wired; row clicks only happen later, so the
     * logout row can rely on it being set.
     */
    private UserPresenter mPresenter;
    /**
     * Non-null only while attached to a host implementing OnFragmentChangeListener; every tablet
     * branch falls back to replaceFragment when it is null.
     */
    private OnFragmentChangeListener mListener;

    public UserFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.login_fragment, container, false);
        setToolbarTitle(mView, "HESABIM", false, null);
        hideOtomatForVitaminler();
        account(mView);
        mPresenter = new UserPresenter(this);
        // Runs after account(), so a deep link is handled only once all rows are wired; onAttach
        // has already run by now, so mListener is available for the tablet branch.
        handleFromDeeplink();
        return mView;
    }

    /**
     * Runs the pending deep link once. On a tablet with a listener, the target opens in the right
     * panel; every path then reaches the clearing below.
     */
    private void handleFromDeeplink() {
        if(SuppApplication.deeplinkParam != null) {
            switch (SuppApplication.deeplinkParam) {
                case "PERSONAL_INFO":
                    // The break inside the inner if leaves the switch, so replaceFragment below
                    // runs only on a phone, or on a tablet whose host gave no listener; each case
                    // repeats this shape.
                    if(isTablet()) {
                        if(mListener != null) {
                            mListener.onRightPanelChange(new SiteUpdateUserFragment());
                            break;
                        }
                    }
                    replaceFragment(new SiteUpdateUserFragment(), null);
                    break;

                case "LOYALTY":
                    if(isTablet()) {
                        if(mListener != null) {
                            mListener.onRightPanelChange(new LoyaltyProgramFragment());
                            break;
                        }
                    }
                    replaceFragment(new LoyaltyProgramFragment(), null);
                    break;

                case "SHOPS":
                    if(isTablet()) {
                        if(mListener != null) {
                            mListener.onRightPanelChange(new ShopFragment());
                            break;
                        }
                    }
                    replaceFragment(new ShopFragment(), null);
                    break;

                case "FAVOURITE":
                    if(isTablet()) {
                        if(mListener != null) {
                            mListener.onRightPanelChange(new FavoritesFragment());
                            break;
                        }
                    }
                    replaceFragment(new FavoritesFragment(), null);
                    break;
            }

            // Reached on the phone path, the tablet path and for an unrecognised value. Clearing
            // here keeps a recreated view from navigating again.
            SuppApplication.deeplinkParam = null;
            SuppApplication.deeplinkGetProductDto = null;
        }
    }

    private void hideOtomatForVitaminler() {
        // When VIT_FLAVOR is "vit", both the otomat row and its section title are hidden;
        // account() decides separately, from SUPP_FLAVOR, whether that row gets a model and a
        // click handler.
        if ("vit".equals(SuppApplication.VIT_FLAVOR)) {
            mView.findViewById(R.id.layout_otomat).setVisibility(View.GONE);
            mView.findViewById(R.id.otomat_title).setVisibility(View.GONE);
        }
    }


    private void account(View view) {
        // Each entry ties a layout row id to its label, icon and optional target fragment; the
        // leading number is the row type getView switches on: 0 opens the fragment, 1 shows the
        // switch, 2 the store page, 3 the dialer, 4 logs out, 5 starts an otomat activity, 6 opens
        // WhatsApp, 7 shows the personal data document list.
        List<AccountModel> list = new ArrayList<>();
        list.add(new AccountModel(0, R.drawable.icn_order, R.id.layout_order, getString(R.string.order), new OrderListFragment()));
        list.add(new AccountModel(0, R.drawable.ic_favorite_icon, R.id.layout_favorites, getString(R.string.favorites), new FavoritesFragment()));
        // With the flag off or missing, the subscriptions row is hidden and gets no model, so
        // getView never touches it.
        if (sharedPreference.getBooleanValue("is_aok_enabled", false)) {
            list.add(new AccountModel(0, R.drawable.subscription_icon, R.id.layout_subscriptions, getString(R.string.subscriptions), new ProductSubscriptionFragment()));
        } else {
            view.findViewById(R.id.layout_subscriptions).setVisibility(View.GONE);
        }
        list.add(new AccountModel(3, R.drawable.icn_callcenter, R.id.layout_call, getString(R.string.call_center), null));
        list.add(new AccountModel(6, R.drawable.whatsapp_icon, R.id.whatsapp_call, getString(R.string.call_whatsapp), null));
        list.add(new AccountModel(0, R.drawable.icn_my_info, R.id.layout_info, getString(R.string.info), new SiteUpdateUserFragment()));
        list.add(new AccountModel(0, R.drawable.icn_address, R.id.layout_address, getString(R.string.address), new AddressListFragment()));
        list.add(new AccountModel(0, R.drawable.icn_password, R.id.layout_change_pass, getString(R.string.change_password), new ChangePasswordFragment()));
        list.add(new AccountModel(0, R.drawable.icn_credit_card, R.id.layout_credit_card, getString(R.string.saving_credit_card), new SavedCreditCardsFragment()));
        // Type 1 row: the click handler opens fragments only for type 0, so this row is driven by
        // its switch instead.
        list.add(new AccountModel(1, R.drawable.icn_sallagonder, R.id.layout_check_salla_gonder, getString(R.string.salla_gonder), new LoginSiteFragment()));
        if ("vit".equals(SuppApplication.SUPP_FLAVOR)) {
            list.add(new AccountModel(5, R.drawable.icn_otomat, R.id.layout_otomat, getString(R.string.otomat), null));
        }
        list.add(new AccountModel(0, R.drawable.icn_about_us, R.id.layout_about_us, getString(R.string.about_us), new AboutUsListFragment()));
        list.add(new AccountModel(0, R.drawable.icn_bank, R.id.layout_bank_info, getString(R.string.bank_info), new BankInfoFragment()));
        list.add(new AccountModel(0, R.drawable.icn_shop, R.id.layout_shop, getString(R.string.shops), new ShopFragment()));
        list.add(new AccountModel(0, R.drawable.icn_odul_programi, R.id.layout_prize_programming, getString(R.string.prize_programming), new LoyaltyProgramFragment()));
        list.add(new AccountModel(2, R.drawable.icn_google_play, R.id.layout_rate_us, getString(R.string.rate_us), null));
        // Type 7 row: the fragment passed here is not opened; the click shows a chooser dialog
        // that builds its own UserContractFragment per document.
        list.add(new AccountModel(7, R.drawable.icn_personal_data_security, R.id.layout_personal_data_sercurity, getString(R.string.personal_data_security), new UserContractFragment()));
        list.add(new AccountModel(0, R.drawable.icn_usr_contract, R.id.layout_user_contract, getString(R.string.contract_us), new UserContractFragment()));
        list.add(new AccountModel(0, R.drawable.icn_contact, R.id.layout_contact_us, getString(R.string.contact_us), new ContactUsFragment()));
        list.add(new AccountModel(4, R.drawable.icn_logout, R.id.layout_exit, getString(R.string.exit_from_app), null));

        // Every layout id in the list must exist in login_fragment, or getView fails on the null
        // row view.
        for (int i = 0; i < list.size(); i++) {
            AccountModel item = list.get(i);
            getView(item, view);
        }

        // One-shot flag held on SuppMainActivity: it is reset after opening the order list so the
        // next view creation shows the menu itself.
        if (SuppMainActivity.isShortcutOrderList){
            replaceFragment(new OrderListFragment(), null);
            SuppMainActivity.isShortcutOrderList = false;
        }

    }


    private void getView(AccountModel item, View view) {
        // The row view must contain txt, icn and layout_icn children, plus switch_btn and
        // img_arrow unless the row type is 5.
        final View v = view.findViewById(item.getLayoutId());
        FrameLayout layout_icn = v.findViewById(R.id.layout_icn);
        TextView txt = v.findViewById(R.id.txt);
        txt.setText(item.getText());
        ImageView icn = v.findViewById(R.id.icn);

        // A failed drawable lookup is swallowed and leaves the icon empty; an image id of -1 fails
        // here and then also hides the icon frame below.
        try {
            icn.setImageDrawable(getResources().getDrawable(item.getImgResourceId()));
        } catch (Exception e) {
        }
        if (item.getImgResourceId() == -1) {
            layout_icn.setVisibility(View.GONE);
        } else {
            layout_icn.setVisibility(View.VISIBLE);
        }

        // Type 5 rows skip the switch and arrow setup and keep whatever visibility the layout
        // gives them.
        if (item.getType() != 5) {
            Switch switch_btn = v.findViewById(R.id.switch_btn);
            ImageView img_arrow = v.findViewById(R.id.img_arrow);

            if (item.getType() == 1) {
                switch_btn.setVisibility(View.VISIBLE);
                // The saved value is applied 50 ms later, after this listener is attached again,
                // so onCheckedChanged does run for it; since the stored status then equals
                // isChecked, that call only saves the same value back and shows no tutorial.
                // Example: stored true, switch starts unchecked, the delayed setChecked(true)
                // saves true again.
                switch_btn.setOnCheckedChangeListener(null);
                new Handler().postDelayed(() -> {
                    switch_btn.setChecked(sharedPreference.getStatusSallaGonder());
                }, 50);
                switch_btn.setOnCheckedChangeListener(this);
                img_arrow.setVisibility(View.GONE);
            } else {
                switch_btn.setVisibility(View.GONE);
                img_arrow.setVisibility(View.VISIBLE);
            }
        }

        v.setOnClickListener(view1 -> {
            // The break inside the inner if exits this switch, so case 0 falls back to
            // replaceFragment when not on a tablet or when no listener is attached.
            switch (item.getType()) {
                case 0:
                    if (item.getType() != 1) {
                        if(isTablet()) {
                            if(mListener != null) {
                                mListener.onRightPanelChange(item.getFragmentClass());
                                break;
                            }
                        }
                        replaceFragment(item.getFragmentClass(), null);
                    }
                    break;
                case 2:
                    launchMarket();
                    break;
                case 3:
                    callPhone();
                    break;
                case 4:
                    // Logout is split: the presenter clears the session, getToken asks for a token
                    // to continue without login, and the badge reset, SDK sign-outs and move to
                    // the auth screen wait for onGetToken.
                    mPresenter.logout(sharedPreference);

                    //login olmadan devam et
                    mPresenter.getToken();
                    FirebaseEventHelper.Companion.userLogout();
                    break;
                case 5:
                    // Opens the landing activity while the stored tutorial flag says to show it,
                    // otherwise the home activity directly.
                    if (sharedPreference.showOtomatTutorial()) {
                        Intent intent = new Intent(mActivity, AutomatLandingActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, AutomatHomeActivity.class);
                        startActivity(intent);
                    }
                    break;

                case 6:
                    openWhatsApp();
                    break;
                case 7:
                    openPersonalDataSecurityList();
                default:
                    break;
            }
        });


    }

    /**
     * Shows a dialog of six documents; the adapter titles and the keys list are parallel, so the
     * tapped position picks both the title and the key passed to UserContractFragment.newInstance,
     * and an entry added to one list needs its counterpart at the same index in the other.
     */
    private void openPersonalDataSecurityList() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1);
        arrayAdapter.add("İlgili Kişi Başvuru Formu Taslağı");
        arrayAdapter.add("İnternet Siteleri ve Mobil Uygulamalar Müşteri Aydınlatma Metni");
        arrayAdapter.add("Ticari İletişim İzni ve Pazarlama Açık Rıza Metni");
        arrayAdapter.add("Çağrı Merkezi Aydınlatma ve Katmanlı Aydınlatma Metni");
        arrayAdapter.add("Güvenlik Kamerası Katmanlı Aydınlatma Metni Taslağı");
        arrayAdapter.add("Çalışan Adayı Aydınlatma Metni");

        final ArrayList<String> keys = new ArrayList<>();
        // The first key is a full document address while the rest are short keys; all are passed
        // the same way to newInstance.
        keys.add("https://docs.example/Assets/Docs/ilgili-kisi-basvuru-formu.docx");
        keys.add("aydinlatmametni");
        keys.add("iletisimmetni");
        keys.add("cagriaydinlatmametni");
        keys.add("kameraaydinlatmametni");
        keys.add("calisanaydinlatmametni");

        builder.setNegativeButton(
                "İptal",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.setAdapter(
                arrayAdapter,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String strName = arrayAdapter.getItem(which);
                        UserContractFragment frag = UserContractFragment.newInstance(keys.get(which), strName, "HESABIM", false);
                        // Same tablet rule as the menu rows: right panel when a listener exists,
                        // otherwise this fragment is replaced.
                        if (isTablet()) {
                            if (mListener != null) {
                                mListener.onRightPanelChange(frag);
                            } else {
                                replaceFragment(frag, null);
                            }
                        } else {
                            replaceFragment(frag, null);
                        }
                    }
                });
        builder.show();
    }

    @Override
    public void onGetToken(MobileUser mobileUser) {
        // Callback for mPresenter.getToken after logout. A null user or an empty token leaves
        // everything as is: nothing is saved and setupLogoutAfter does not run, so the screen
        // stays on the menu.
        if (mobileUser != null) {
            final String token = mobileUser.getMobileToken();
            if (token != null && token.length() > 0) {
                // The token is stored and handed to mUserHelper before the cart refresh is started
                // with that same mUserHelper.
                sharedPreference.saveAuthToken(mobileUser.getMobileToken());
                mUserHelper.setToken(token);
                mobileUser.setCreateTokenTime();
                new UpdateCartItemsCount(mUserHelper, bootstrapService, mActivity, null).execute();
                setupLogoutAfter();
            }
        }
    }

    private void openWhatsApp() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://api.whatsapp.com/send?phone=905550100"));
        startActivity(i);
    }

    private void callPhone() {
        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather than
        // placing the call.
        Intent callIntent = new Intent(Intent.ACTION_VIEW);
        callIntent.setData(Uri.parse("tel:5550100"));
        startActivity(callIntent);
    }

    private boolean checkIfAlreadyhavePermission() {
        int result = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestForSpecificPermission() {
        // Request code 1 is the one onRequestPermissionsResult matches.
        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // On denial, the handler passed to the dialog re-requests the permission when it
                // receives a message; other request codes go to the base class.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else {
                    Handler handler = new Handler() {
                        @Override
                        public void handleMessage(Message inputMessage) {
                            super.handleMessage(inputMessage);
                            requestForSpecificPermission();
                        }
                    };

                    AppAlertDialog.showMessage(mActivity, null, "Arama yapabilmeniz için bu izni kabul etmeniz gerekmektedir.", true, getString(R.string.okay), handler);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void launchMarket() {
        // Builds a store link from this app's package name; when no app can open it the exception
        // is swallowed and the tap does nothing.
        Uri uri = Uri.parse("market://details?id=" + mActivity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException ignored) {

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tutorial appears only on a change from off to on, because the stored status is read
        // before it is overwritten. Example: stored false and user turns it on, tutorial shows and
        // true is saved; stored true and a restore turns it on, no tutorial.
        if (isChecked && !sharedPreference.getStatusSallaGonder()) {
            mActivity.showAlertSallaGonderTutorial();
        }
        sharedPreference.setStatusSallaGonder(isChecked);
    }

    /**
     * Last step of logout, reached only from onGetToken with a non-empty token.
     */
    private void setupLogoutAfter() {
        // A null cart zeroes the count without notifying the badge; otherwise the count is the
        // item list size (0 for a null list) and is pushed to the host, which must be a
        // SuppMainActivity. Example: 3 cart items give badgeCount 3 and notifyBadge(3).
        if (mUserHelper.getShoppingCart() == null) {
            SuppMainActivity.badgeCount = 0;
        } else {
            List<ShoppingCartItem> shoppingCartItems = mUserHelper.getShoppingCart().getShoppingCartItems();
            SuppMainActivity.badgeCount = (shoppingCartItems != null) ? shoppingCartItems.size() : 0;
            ((SuppMainActivity) mActivity).notifyBadge(SuppMainActivity.badgeCount);
        }

        //euromessage logout
        EuroMessageWrapper.logout(mActivity);

        //clear facebook access
        if (AccessToken.getCurrentAccessToken() != null) {
            // With a current access token, an async DELETE of the user's granted permissions is
            // sent and its callback clears the token; the logOut calls below run before that
            // callback returns.
            GraphRequest delPermRequest =
                    new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, graphResponse -> {
                        AccessToken.setCurrentAccessToken(null);
                        LoginManager.getInstance().logOut();
                    });
            delPermRequest.executeAsync();
        } else {
            LoginManager.getInstance().logOut();
        }
        LoginManager.getInstance().logOut();
        FirebaseEventHelper.Companion.userFacebookLogout();
        VisilabsWrapper.logOut();

        ShowCrouton(mActivity.getString(R.string.exit_msg), false);
        // Replaces this menu with the auth screen so the user lands on login after signing out.
        replaceFragment(AuthFragment.Companion.start(true), null, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only hosts implementing OnFragmentChangeListener enable right-panel navigation; others
        // leave mListener null and every target opens by replacement.
        if(context instanceof OnFragmentChangeListener){
            mListener = (OnFragmentChangeListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a detached host; later tablet branches
        // then fall back to replaceFragment.
        mListener = null;
    }

    @Override
    public void setupTabletView(View view) {
        // Hides this fragment's own toolbar in the tablet layout.
        hideToolBar(view);
    }

}
