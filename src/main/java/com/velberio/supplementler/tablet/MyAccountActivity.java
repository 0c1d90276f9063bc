/*
 * Tablet account screen laid out in two panels. A signed-in user gets the user fragment on the
 * left and the order list on the right. With no current user, it opens the login screen with a
 * flag to come back to the account, then finishes itself.
 */
package com.velberio.supplementler.tablet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseTwoPanelActivity;
import com.velberio.supplementler.user.LoginActivity2;
import com.velberio.supplementler.user.UserFragment;
import com.velberio.supplementler.user.order.OrderListFragment;

public class MyAccountActivity extends BaseTwoPanelActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);

        if (mUserHelper.getCurrentUser() == null) {
            Intent i = new Intent(MyAccountActivity.this, LoginActivity2.class);
            // Same string as LoginActivity2.KEY_GO_TO_ACCOUNT.
            i.putExtra("GO_TO_ACCOUNT", true);
            startActivity(i);
            // Finishing here means back from the login screen does not land on an account screen
            // with no panels filled.
            finish();
        } else {
            replaceFragment(R.id.rl_left_container, new UserFragment());
            replaceRightContainer(new OrderListFragment());

            setToolbarTitle("", true, "ANASAYFA");
            // The search and account toolbar entries are hidden on this screen, and the title text
            // is then set directly.
            findViewById(R.id.ll_search).setVisibility(View.GONE);
            findViewById(R.id.ll_account).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.txt_title)).setText("HESABIM");
        }
    }
}
