/*
 * Gives payment screens the two checkout term strings with their last six characters underlined.
 */
package com.velberio.supplementler.checkout;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragment;

public class BasePaymentFragment extends BaseFragment {

    protected SpannableString getTermInfoString() {
        String text = getString(R.string.checkout_term1);
        SpannableString content = new SpannableString(text);
        // The span runs from length - 6 to length, so the text must have at least six characters
        // or setSpan throws; flag 0 sets no span flags.
        content.setSpan(new UnderlineSpan(), content.length() - 6, content.length(), 0);
        return content;
    }

    protected SpannableString getContractInfoString() {
        String text = getString(R.string.checkout_term2);
        SpannableString content = new SpannableString(text);
        content.setSpan(new UnderlineSpan(), content.length() - 6, content.length(), 0);
        return content;
    }
}
