/*
 * Shows a product's description as HTML in a WebView and, when the product has a video embed code,
 * places a video player object in fragment_youtube_player. The text comes from the CONTENT
 * argument read in onCreate or, failing that, from the product held by ProductDetailHolder.
 * onCreateView merges that text into the html/suppfont.html asset and then calls
 * initYouTubePlayer. The two listener callbacks read the same product field, so that field must be
 * set in onCreateView before initYouTubePlayer runs.
 */
package com.velberio.supplementler.menu.product.productabout;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.vitaminler.R;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.c;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DescriptionTabFragment extends BaseFragment implements YouTubePlayer.OnInitializedListener {

    private String content;
    Product product;

    public static DescriptionTabFragment newInstance(String content) {

        Bundle bundle = new Bundle();
        bundle.putString("CONTENT", content);

        DescriptionTabFragment descriptionTabFragment = new DescriptionTabFragment();
        descriptionTabFragment.setArguments(bundle);

        return descriptionTabFragment;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
        // Acts only when the third argument is false, passing the product's video embed code to
        // the player.
        if (!b) {
            youTubePlayer.a(product.getVideoEmbedCode());
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        int RECOVERY_REQUEST = 1001;
        // Recoverable failures get the library's error dialog with request code 1001; any other
        // failure is shown as a long toast with the result's text.
        if (youTubeInitializationResult.isUserRecoverableError()) {
            youTubeInitializationResult.getErrorDialog(getActivity(), RECOVERY_REQUEST).show();
        } else {
            String error = String.format("Error: %s", youTubeInitializationResult.toString());
            Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing unless the product exists and has a non-null, non-empty embed code.
     */
    public void initYouTubePlayer() {
        if (product != null && product.getVideoEmbedCode() != null && !product.getVideoEmbedCode().isEmpty()){
            c youTubePlayerFragment = new c();
            youTubePlayerFragment.E1(getString(R.string.google_maps_key), this);

            FragmentTransaction t = getFragmentManager().m();
            t.r(R.id.fragment_youtube_player, youTubePlayerFragment);
            t.j();
        }
    }

    /**
     * Reads a whole asset as text, joining lines with a single newline and adding none at the end,
     * so lines a and b give a\nb. It returns null if the asset cannot be opened or read, and
     * closes the reader either way.
     */
    private String readAssetFile(Context context, String filename) {
        BufferedReader reader = null;

        try {
            StringBuilder buf = new StringBuilder();
            InputStream json = context.getAssets().open(filename);
            reader = new BufferedReader(new InputStreamReader(json));

            String str;
            boolean isFirst = true;
            while ((str = reader.readLine()) != null) {
                if (isFirst)
                    isFirst = false;
                else
                    buf.append('\n');
                buf.append(str);
            }

            return buf.toString();
        } catch (IOException e) {

        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {

                }
            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            this.content = getArguments().getString("CONTENT");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View tab_desc_fragment = inflater.inflate(R.layout.tab_desc_fragment, container, false);

        product = ProductDetailHolder.getProduct();

        // With no CONTENT argument, the product's full description is used unless it is null,
        // empty or the literal text null. Only this path turns each percent sign into the entity
        // &#37;; passed content is used as is.
        String desc = "";
        if (content == null) {
            if (product != null) {
                if (!"null".equals(product.getFullDescription()) && product.getFullDescription() != null && !product.getFullDescription().isEmpty()) {
                    desc = product.getFullDescription();
                }
            }
            desc = desc.replaceAll("%", "&#37;");
        } else {
            desc = content;
        }

        // This local shadows the field of the same name. Every occurrence of the word desc in the
        // template is replaced, so the template should use it only as the placeholder.
        String content = readAssetFile(getActivity(), "html/suppfont.html");
        content = content.replace("desc", desc);

        WebView wv = (WebView) tab_desc_fragment.findViewById(R.id.web);
        wv.setBackgroundColor(Color.WHITE);
        wv.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        wv.getSettings().setUseWideViewPort(false);

        initYouTubePlayer();

        return tab_desc_fragment;
    }
}
