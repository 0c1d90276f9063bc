/*
 * Lists about-us topics on phones and hands them to a tabbed panel on tablets, and hides an
 * environment switcher behind the version label. onCreateView asks the presenter for topics. Its
 * onGetTopics callback either fills the list adapter on phones or, on tablets, passes an
 * AboutUsFragment to the right panel through the attached listener. Tapping the version label ten
 * times opens a password dialog, then a variant picker that writes API addresses into shared
 * preferences for the current build flavor; a custom option asks for an address instead.
 */
package com.velberio.supplementler.user.aboutus;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.velberio.supplementler.BuildConfig;
import com.velberio.supplementler.R;
import com.velberio.supplementler.base.OnFragmentChangeListener;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.network.coreapi.ApiTopic;
import com.velberio.supplementler.user.CollectionPresenter;

import euromobileandroid.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AboutUsListFragment extends BaseFragment implements CollectionPresenter.TopicsCallback {

    /**
     * Set only on phones by onGetTopics, at the same time as the list gains rows, so
     * openTopicDetail reads it once it is filled.
     */
    private List<ApiTopic> mTopics;
    private AboutUsArrayAdapter adapter;
    private CollectionPresenter mCollectionPresenter;
    private OnFragmentChangeListener mListener;

    LinearLayout layout_mobile;


    /**
     * Set to the spinner position when the variants dialog opens and again on confirm.
     */
    private int selectedVariantPosition = 0;

    /**
     * Counts taps on the version label. Cancel buttons and a saved environment set it back to 0,
     * after which ten fresh taps are needed.
     */
    int clickCount = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, android.view.ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.about_list, container, false);

        setToolbarTitle(rootView, "HAKKIMIZDA", true, "BİLGİLERİM");
        // The adapter is built over this empty list; onGetTopics fills it later through
        // adapter.add.
        ArrayList<ApiTopic> topics = new ArrayList<>();

        layout_mobile = rootView.findViewById(R.id.layout_mobile);

        if (isTablet()) {
            layout_mobile.setVisibility(View.GONE);
        } else {
            layout_mobile.setVisibility(View.VISIBLE);
            adapter = new AboutUsArrayAdapter(getActivity(), topics, mUserHelper);
            ListView listView = rootView.findViewById(R.id.list_about_us);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The header added below sits at position 0, so tapping it shows app info, and
                    // list position n opens topic n-1; the first topic, at position 1, is mTopics
                    // index 0.
                    if (position > 0)
                        openTopicDetail(position - 1);
                    else
                        showAppInfoDialog();
                }
            });

            LayoutInflater activityInflater = getActivity().getLayoutInflater();

            View header = activityInflater.inflate(R.layout.about_header_item_layout, null);

            TextView txt_version = header.findViewById(R.id.txt_app_version);
            txt_version.setText(Utils.getAppVersion(mActivity));
            txt_version.setOnClickListener(view -> {
                clickCount++;
                // Uses equality rather than >=, so only the tenth tap opens the dialog; later taps
                // do nothing until a reset brings the count back to 0.
                if(clickCount == 10){
                    showVariantsPasswordDialog();
                }
            });


            // For the FIT flavor the header logo is replaced with another drawable.
            if (BuildConfig.FLAVOR.equals(SuppApplication.FIT_FLAVOR) ) {
                ImageView logo = header.findViewById(R.id.logo);
                logo.setImageResource(R.drawable.header_logo);
            }

            // The header is added before setAdapter, an order ListView required on older platform
            // versions.
            listView.addHeaderView(header);
            listView.setAdapter(adapter);

        }

        // The topics arrive asynchronously in onGetTopics.
        mCollectionPresenter = new CollectionPresenter(this);
        mCollectionPresenter.getTopics(1);


        return rootView;
    }

    /**
     * Cannot be dismissed by back or an outside touch, so only its two buttons close it.
     * Confirming with the expected code closes it and opens the variants dialog. Any other input
     * shows a toast and leaves the dialog open.
     */
    public void showVariantsPasswordDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setCancelable(false);

        View contentView = getLayoutInflater().inflate(
                R.layout.dialog_change_environment_password, null);
        builder.setView(contentView);
        EditText passwordET = contentView.findViewById(R.id.passwordEditText);

        TextView confirmButton = contentView.findViewById(R.id.confirmButton);
        TextView cancelButton = contentView.findViewById(R.id.cancelButton);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();


        confirmButton.setOnClickListener(v -> {
            if(passwordET.getText().toString().equals("147823")){
                alertDialog.cancel();
                showBuildVariantsDialog();
            }else{
                Toast.makeText(requireContext(), "Şifre yanlış.", Toast.LENGTH_SHORT).show();
            }
        });

        cancelButton.setOnClickListener(v -> {
            // Resets the tap counter so the label needs ten fresh taps.
            clickCount = 0;

            if (alertDialog != null) alertDialog.cancel();
        });

    }

    /**
     * Offers the four variant names in a spinner preset to the saved variant; confirm applies the
     * chosen name, cancel resets the tap counter, and copyToken puts the user's token on the
     * clipboard.
     */
    private void showBuildVariantsDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setCancelable(false);

        View contentView = getLayoutInflater().inflate(
                R.layout.dialog_build_variants, null);
        builder.setView(contentView);
        Spinner variantsSpinner = contentView.findViewById(R.id.variantsSpinner);
        TextView confirmButton = contentView.findViewById(R.id.confirmButton);
        TextView cancelButton = contentView.findViewById(R.id.cancelButton);
        TextView copyToken = contentView.findViewById(R.id.copyToken);

        // These strings are both the spinner entries, in this order, and the case labels that
        // changeEnvironmentVariants switches on.
        List<String> variants = new ArrayList<>();

        variants.add("release");
        variants.add("stage");
        variants.add("debug");
        variants.add("custom");


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireContext(),
                android.R.layout.simple_spinner_item, variants);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        variantsSpinner.setAdapter(adapter);


        // Preselects the saved variant by its index in the list above.
        variantsSpinner.setSelection(variants.indexOf(sharedPreference.getSelectedVariant()));
        selectedVariantPosition = variantsSpinner.getSelectedItemPosition();

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        confirmButton.setOnClickListener(v -> {
            selectedVariantPosition = variantsSpinner.getSelectedItemPosition();
            // Passes the variant name, not its position, to changeEnvironmentVariants.
            changeEnvironmentVariants(variants.get(variantsSpinner.getSelectedItemPosition()));
            if (alertDialog != null) alertDialog.cancel();
        });

        cancelButton.setOnClickListener(v -> {
            clickCount = 0;
            if (alertDialog != null) alertDialog.cancel();
        });

        copyToken.setOnClickListener(v -> {
            // The toast below is shown even when no clipboard service is returned and nothing is
            // copied.
            ClipboardManager clipboard = (ClipboardManager) ContextCompat.getSystemService(
                    mActivity.getApplicationContext(),
                    ClipboardManager.class
            );
            ClipData clip = ClipData.newPlainText("Token", mUserHelper.getToken());
            if (clipboard != null)
                clipboard.setPrimaryClip(clip);
            Toast.makeText(mActivity, "Token Kopyalandı", Toast.LENGTH_SHORT).show();


        });

    }


    @Override
    public void setupTabletView(View rootView) {
        hideToolBar(rootView);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only when the host implements OnFragmentChangeListener; otherwise
        // it stays null and onGetTopics skips the tablet panel change.
        if (context instanceof OnFragmentChangeListener) {
            mListener = (OnFragmentChangeListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment no longer refers to the detached activity.
        mListener = null;
    }

    /**
     * position is already a topic index, meaning the list position minus the header. The topic is
     * stored on the user helper, then the detail opens in the right panel on tablets or replaces
     * this fragment on phones.
     */
    private void openTopicDetail(int position) {
        ApiTopic topic = mTopics.get(position);
        mUserHelper.setSelectedApiTopic(topic);
        AboutUsDetailFragment fragment = AboutUsDetailFragment.newInstance(topic);
        if (isTablet()) {
            mListener.onRightPanelChange(fragment);
        } else {
            replaceFragment(fragment, null);
        }
    }

    @Override
    public void onGetTopics(List<ApiTopic> topics) {
        // A null result leaves whatever is shown unchanged.
        if (topics == null)
            return;

        if (isTablet()) {
            // On tablets no list is shown; the whole topic list goes to a tabbed AboutUsFragment
            // in the right panel, and nothing happens while no listener is attached.
            if (mListener != null)
                mListener.onRightPanelChange(AboutUsFragment.newInstance(topics));

        } else {
            mTopics = topics;
            // Clearing first makes a repeated callback replace the rows rather than append
            // duplicates.
            adapter.clear();
            for (ApiTopic item : topics) {
                adapter.add(item);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * For each of three known flavors, maps a variant name to two API addresses, saved with the
     * variant name through setBaseAPIs, plus a value for set3DUrl. "custom" saves nothing here and
     * opens the custom dialog instead. A flavor matching none of the three saves nothing.
     */
    private void changeEnvironmentVariants(String selectedVariant){

        if(BuildConfig.FLAVOR.equals(SuppApplication.SUPP_FLAVOR)){
            switch (selectedVariant) {
                case "release" -> {
                    sharedPreference.setBaseAPIs("https://api.shopalpha.example/v2",
                            "https://api.shopalpha.example/gw",
                            "release");
                    sharedPreference.set3DUrl("https://m.shopalpha.example");
                }
                case "stage" -> {
                    sharedPreference.setBaseAPIs("https://stage-api.shopalpha.example/v2",
                            "https://geo-api.stg.apps.internal.example",
                            "stage");
                    sharedPreference.set3DUrl("https://stage-m.shopalpha.example");
                }
                case "debug" -> {
                    sharedPreference.setBaseAPIs(
                            "https://test-api.shopalpha.example/v2",
                            "https://geo-api.dev.apps.internal.example",
                            "debug");
                    sharedPreference.set3DUrl("https://test-m.shopalpha.example");
                }
                case "custom" -> showCustomEnvDialog();
            }

        }else if(BuildConfig.FLAVOR.equals(SuppApplication.VIT_FLAVOR)){
            switch (selectedVariant) {
                case "release" -> {
                    sharedPreference.setBaseAPIs("https://api.shopbeta.example/v2",
                            "https://api.shopbeta.example/gw",
                            "release");
                    sharedPreference.set3DUrl("https://m.shopbeta.example");
                }
                case "stage" -> {
                    sharedPreference.setBaseAPIs("https://stage-api.shopbeta.example/v2",
                            "https://stage-api.shopalpha.example/v2/geo",
                            "stage");
                    sharedPreference.set3DUrl("https://stage-m.shopbeta.example");
                }
                case "debug" -> {
                    sharedPreference.setBaseAPIs("https://test-api.shopbeta.example/v2",
                            "https://test-api.shopalpha.example/v2/geo",
                            "debug");
                    sharedPreference.set3DUrl("https://test-m.shopbeta.example");
                }
                case "custom" -> showCustomEnvDialog();
            }
        }
        else if(BuildConfig.FLAVOR.equals(SuppApplication.FIT_FLAVOR)){
            switch (selectedVariant) {
                case "release" -> {
                    sharedPreference.setBaseAPIs("https://api.shopgamma.example/v2",
                            "https://geo-api.dev.apps.internal.example",
                            "release");
                    sharedPreference.set3DUrl("https://m.shopgamma.example");
                }
                case "stage" -> {
                    sharedPreference.setBaseAPIs("https://stage-api.shopgamma.example/v2",
                            "https://geo-api.dev.apps.internal.example",
                            "stage");
                    sharedPreference.set3DUrl("https://stage-m.shopgamma.example");
                }
                case "debug" -> {
                    sharedPreference.setBaseAPIs("https://test-api.shopgamma.example/v2",
                            "https://geo-api.dev.apps.internal.example",
                            "debug");
                    sharedPreference.set3DUrl("https://test-m.shopgamma.example");
                }
                case "custom" -> showCustomEnvDialog();
            }
        }

        if(selectedVariant != "custom"){
            clickCount = 0;
            Toast.makeText(requireContext(), selectedVariant + " seçildi. " +
                    "Uygulamayı yeniden başlatıp seçilen ortamda çalışmaya devam edebilirsiniz.",Toast.LENGTH_LONG ).show();

        }
    }

    /**
     * Asks for a custom base address and saves it together with a second address fixed by flavor.
     * Invalid input shows a toast and keeps the dialog open; only valid input or cancel closes it.
     */
    private void showCustomEnvDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setCancelable(false);

        View contentView = getLayoutInflater().inflate(
                R.layout.dialog_custom_variant, null);
        builder.setView(contentView);
        EditText customENVText = contentView.findViewById(R.id.customENVText);
        TextView confirmButton = contentView.findViewById(R.id.confirmButton);
        TextView cancelButton = contentView.findViewById(R.id.cancelButton);


        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        confirmButton.setOnClickListener(v -> {
            String customEnvUrl = customENVText.getText().toString();
            if(!customEnvUrl.isEmpty() && customEnvUrl.toLowerCase().contains(".com") && customEnvUrl.startsWith("https://")){

                String geoUrl = "";

                // The SUPP flavor gets one fixed second address and every other flavor gets the
                // other.
                if(BuildConfig.FLAVOR.equals(SuppApplication.SUPP_FLAVOR))
                    geoUrl = "https://api.shopalpha.example/gw";
                else
                    geoUrl = "https://api.shopbeta.example/gw";

                sharedPreference.setBaseAPIs(customEnvUrl,
                        geoUrl,
                        "custom");
                clickCount = 0;

                Toast.makeText(requireContext(),
                        customEnvUrl + " seçildi. " +
                                "Uygulamayı yeniden başlatıp seçilen ortamda çalışmaya devam edebilirsiniz.", Toast.LENGTH_LONG).show();
                alertDialog.cancel();
            }else{
                Toast.makeText(getContext(), "Lütfen gerekli alanı doldurun!", Toast.LENGTH_SHORT).show();
            }
        });

        cancelButton.setOnClickListener(v -> {
            // Cancel resets the tap counter without saving anything.
            clickCount = 0;
            if (alertDialog != null) alertDialog.cancel();
        });
    }
}
