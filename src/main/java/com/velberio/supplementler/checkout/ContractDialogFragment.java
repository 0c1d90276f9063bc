/*
 * Shows a titled page in a WebView, either loading a URL or rendering an HTML string; the
 * newInstance factories set the content and choose the mode.
 */
package com.velberio.supplementler.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragment;

public class ContractDialogFragment extends BaseFragment {

    String title;
    /**
     * Holds HTML markup, or a URL when isUrl is true.
     */
    String html;
    boolean isUrl = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps title, html and isUrl across configuration changes, since
        // they live in fields rather than in the arguments bundle.
        setRetainInstance(true);
    }

    public ContractDialogFragment() {
        // Required empty public constructor
    }

    public static ContractDialogFragment newInstance(String title, String html) {
        ContractDialogFragment f = new ContractDialogFragment();
        f.title = title;
        f.html = html;
        return f;
    }

    public static ContractDialogFragment newInstance(String title, String url, boolean isUrl) {
        ContractDialogFragment f = new ContractDialogFragment();
        f.title = title;
        f.html = url;
        f.isUrl = isUrl;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_contract_layout, container, false);
        setToolbarTitle(view, title, true, "GERİ");

        WebView web_contract = view.findViewById(R.id.web_contract);
        if (isUrl) {
            web_contract.loadUrl(html);
        } else {
            // Inline markup is rendered as UTF-8 text/html with no base URL given.
            web_contract.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }

        return view;
    }
}
