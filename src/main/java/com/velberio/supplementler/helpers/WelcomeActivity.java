package com.velberio.supplementler.helpers;

import android.content.Intent;
import android.os.Bundle;

import com.velberio.supplementler.R;
import com.velberio.supplementler.SuppMainActivity;
import com.velberio.supplementler.base.ui.BaseActivity;

/**
 * The first-launch screen. Going on clears the first-open setting, so later launches skip it, and
 * opens the main screen with the extras the splash handed over.
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        findViewById(R.id.welcome_start).setOnClickListener(view -> {
            sharedPreference.setFirstOpenApp(false);
            Intent intent = new Intent(this, SuppMainActivity.class);
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }
}
