/*
 * Tablet checkout screen that keeps one fragment container. It opens with the checkout fragment
 * and, as the replace listener, swaps any fragment it is handed into that same container, with the
 * base class's fragment back stack turned on.
 */
package com.velberio.supplementler.tablet;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragmentReplaceActivity;
import com.velberio.supplementler.checkout.CheckoutFragment;
import com.velberio.supplementler.checkout.OnFragmentReplaceListener;

public class CheckoutActivity extends BaseFragmentReplaceActivity implements OnFragmentReplaceListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);

        // Goes through the listener method so the first fragment lands in the same container as
        // every later swap.
        fragmentReplace(new CheckoutFragment());
    }

    @Override
    public void fragmentReplace(Fragment fragment) {
        replaceFragment(R.id.container, fragment);
    }

    @Override
    protected boolean enableFragmentBackStack() {
        return true;
    }
}
