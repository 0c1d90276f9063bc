/*
 * Tablet payment screen with two containers. The top one gets a payment fragment chosen by a
 * remote-config flag, and that fragment receives this activity's intent extras as its arguments.
 * Fragments passed to the replace listener go into the bottom container, and the base back stack
 * is off here.
 */
package com.velberio.supplementler.tablet;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragmentReplaceActivity;
import com.velberio.supplementler.base.ui.BaseTabletFragment;
import com.velberio.supplementler.checkout.CheckoutPaymentListFragment;
import com.velberio.supplementler.checkout.OnFragmentReplaceListener;
import com.velberio.supplementler.checkout.payment.CheckoutPaymentFragment;
import com.velberio.supplementler.util.RemoteConfig;

public class PaymentActivity extends BaseFragmentReplaceActivity implements OnFragmentReplaceListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        BaseTabletFragment fragment;
        // The flag picks the newer payment fragment when on and the list fragment otherwise; both
        // share the BaseTabletFragment type used below.
        if (RemoteConfig.INSTANCE.isNewCheckoutEnabled()) {
            fragment = new CheckoutPaymentFragment();
        } else {
            fragment = new CheckoutPaymentListFragment();
        }
        // The extras pass straight through as arguments, so the chosen fragment reads the same
        // keys the launching intent set.
        fragment.setArguments(getIntent().getExtras());
        replaceFragment(R.id.container_top, fragment);
    }

    @Override
    public void fragmentReplace(Fragment fragment) {
        replaceFragment(R.id.container_bottom, fragment);
    }

    @Override
    protected boolean enableFragmentBackStack() {
        return false;
    }
}
