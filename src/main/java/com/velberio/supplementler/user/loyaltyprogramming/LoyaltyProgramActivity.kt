package com.velberio.supplementler.user.loyaltyprogramming

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseActivity

class LoyaltyProgramActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loyalty_program)

        // The loyalty program fragment is placed in content_main with no back-stack entry and no
        // arguments.
        setFragment(LoyaltyProgramFragment(), R.id.content_main, false, null)
    }
}
