/*
 * Displays a contract page in a WebView and picks the loading mode from the arguments. It loads a
 * direct URL when isWebView is set, opens an https .docx address through the Google Docs viewer,
 * and otherwise treats the value as a contract key whose HTML UserPresenter fetches and returns
 * through onGetContract. The title and back title go to the toolbar.
 */
package com.velberio.supplementler.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragment;

public class UserContractFragment extends BaseFragment implements UserPresenter.UserContractPresenter{

    WebView webview;

    /**
     * Defaults used when the fragment is created without arguments, as in
     * RegisterFragment.showUserAccount; with them the presenter branch is taken.
     */
    String systemName="uyeliksozlesmesi";
    String title="KULLANICI SÖZLEŞMESİ";
    String backTitle="HESABIM";
    boolean isWebView = false;

    public static final String SYSTEM_NAME = "systemName";
    public static final String PAGE_TITLE = "title";
    public static final String PAGE_BACK_TITLE = "backTitle";
    public static final String IS_WEB_VIEW = "isWebView";


    public static UserContractFragment newInstance(String systemName, String title, String backTitle, boolean isWebView){
        UserContractFragment fragment = new UserContractFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SYSTEM_NAME, systemName);
        bundle.putString(PAGE_TITLE, title);
        bundle.putString(PAGE_BACK_TITLE, backTitle);
        bundle.putBoolean(IS_WEB_VIEW, isWebView);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_contract_layout, container, false);
        webview = view.findViewById(R.id.webview);
        // newInstance always fills all four keys; a bundle without SYSTEM_NAME would leave
        // systemName null, and the contains checks below would throw.
        if (getArguments() != null) {
            systemName = getArguments().getString(SYSTEM_NAME);
            title = getArguments().getString(PAGE_TITLE);
            backTitle = getArguments().getString(PAGE_BACK_TITLE);
            isWebView = getArguments().getBoolean(IS_WEB_VIEW);
        }

        setToolbarTitle(view, title, true, backTitle);

        if (isWebView) {
            webview.setWebViewClient(new WebViewController());
            webview.getSettings().setJavaScriptEnabled(true);
            webview.loadUrl(systemName);
        }
        else if(systemName.toString().contains("https://") && systemName.toString().contains(".docx")){
            webview.setWebViewClient(new WebViewController());
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setUseWideViewPort(true);
            webview.getSettings().setLoadWithOverviewMode(true);
            // The address is appended unencoded as the viewer's url parameter.
            webview.loadUrl("https://docs.google.com/gview?embedded=true&url=" + systemName.toString());
        }
        else {
            UserPresenter userPresenter=new UserPresenter(this);
            userPresenter.getContract(systemName);
        }

        return view;
    }

    /**
     * Called by UserPresenter with the contract HTML. With a null base URL, relative links and
     * resources in that HTML have nothing to resolve against.
     */
    @Override
    public void onGetContract(String html_string) {

        // The encoding is given as UTF-8. The HTML is passed as is, without a base URL.
        webview.loadDataWithBaseURL(null, html_string, "text/html", "UTF-8", null);
    }

    @Override
    public void setupTabletView(View view) {
        // On tablets the toolbar is hidden, so only the WebView content shows.
        hideToolBar(view);
    }
}
