package com.velberio.supplementler.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.databinding.ContactUsBinding;

/**
 * The store's contact details: a tap on the phone line dials the call centre, a tap on the mail
 * line opens a mail to the address it shows.
 */
public class ContactUsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContactUsBinding binding = ContactUsBinding.inflate(inflater, container, false);
        setToolbarTitle(binding.getRoot(), getString(R.string.contact_us), true, "HESABIM");
        // The same call-centre number as the account screen's call row.
        binding.txtCallPhone.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:5550100"))));
        binding.txtContactMail.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + binding.txtContactMail.getText()))));
        return binding.getRoot();
    }
}
