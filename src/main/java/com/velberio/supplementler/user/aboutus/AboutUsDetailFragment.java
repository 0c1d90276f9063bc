/*
 * Shows one topic's HTML body in a WebView under a toolbar titled with the topic's menu title. The
 * topic arrives through the fragment arguments set by newInstance and is read in onCreate, and
 * onCreateView relies on it being there. The body is wrapped in a small styled HTML page and
 * loaded from the success callback of an async task, which also dismisses the dialog.
 */
package com.velberio.supplementler.user.aboutus;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.droidlib.utils.SafeAsyncTask;
import com.velberio.supplementler.network.coreapi.ApiTopic;

public class AboutUsDetailFragment extends BaseFragment {

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String KEY_TOPIC = "TOPIC";
    private ApiTopic mTopic;
    protected WebView webView;
    private SafeAsyncTask<ApiTopic> serviceTask;

    /**
     * Storing the topic as a Serializable argument keeps it when the system re-creates the
     * fragment, which a constructor field would not survive.
     */
    public static AboutUsDetailFragment newInstance(ApiTopic topic) {
        AboutUsDetailFragment fragment = new AboutUsDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_TOPIC, topic);
        fragment.setArguments(args);
        return fragment;
    }

    public AboutUsDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTopic stays null when no arguments were set, and onCreateView dereferences it for the
        // toolbar title.
        if (getArguments() != null) {
            mTopic = (ApiTopic) getArguments().getSerializable(KEY_TOPIC);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView =  inflater.inflate(R.layout.about_us_detail, container, false);
        setToolbarTitle(rootView, mTopic.getMenuTitle(), true, "HAKKIMIZDA");
        webView = rootView.findViewById(R.id.about_body);
        // Matches the text encoding to the UTF-8 charset declared when the page is loaded.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        BindWebView();

        return rootView;
    }

    private void BindWebView() {
        // The task's call only hands back the topic already held, so onSuccess receives mTopic and
        // binds it to the WebView.
        serviceTask = new SafeAsyncTask<ApiTopic>() {
            @Override
            public ApiTopic call() throws Exception {
                return mTopic;
            }

            @Override
            protected void onSuccess(ApiTopic topic) throws Exception {
                if (topic != null) {
                    // The style block makes body text grey and links a fixed color without
                    // underline; !important lets these win over styles inside the topic's own
                    // markup.
                    String htmlData = "<html><head><style type='text/css'>body{color:#636363!important;} a{color:#2760a0!important;text-decoration:none;}</style></head><body>"+topic.getBody()+"</body></html>";
                    // A transparent background lets the fragment layout's background show behind
                    // the text.
                    webView.setBackgroundColor(Color.TRANSPARENT);
                    // The body is inserted into the page as raw HTML, not escaped text, and no
                    // base or history URL is given.
                    webView.loadDataWithBaseURL(null, htmlData, "text/html; charset=UTF-8", "utf-8", null);
                }


                dismissDialog();
            }


            @Override
            protected void onException(Exception e) throws RuntimeException {
            }

            @Override
            protected void onFinally() throws RuntimeException {
                // Clears the reference once the task ends, so a later BindWebView starts from a
                // fresh task.
                serviceTask = null;
            }
        };

        serviceTask.execute();
    }

    @Override
    public void setupTabletView(View rootView) {
        hideToolBar(rootView);
    }
}
