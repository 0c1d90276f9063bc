/*
 * Tablet search screen. It starts with a search fragment seeded from the search-text extra. Each
 * fragment that the search fragment reports as selected then replaces the current one in the same
 * container, with the base back stack on. start() builds and launches the intent.
 */
package com.velberio.supplementler.tablet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragmentReplaceActivity;
import com.velberio.supplementler.search.SearchFragmentKt;

public class SearchActivity extends BaseFragmentReplaceActivity implements SearchFragmentKt.OnSearchItemSelectListener {

    public static final String EXTRA_SEARCH_TEXT = "searchText";
    public static final String EXTRA_SEARCH_SPECS = "specs";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);
        // When start() was given null text the extra is absent, so getStringExtra yields null and
        // the fragment is created with null.
        replaceFragment(new SearchFragmentKt().newInstance(getIntent().getStringExtra(EXTRA_SEARCH_TEXT)));
    }

    /**
     * This one-argument overload pins every swap in this activity to the search container.
     */
    private void replaceFragment(Fragment fragment) {
        replaceFragment(R.id.search_container, fragment);
    }

    @Override
    public void onSearchItemSelected(Fragment fragment) {
        replaceFragment(fragment);
    }

    /**
     * Null text leaves the extra out entirely rather than storing a null value.
     */
    public static void start(Context context, String searchText) {
        Intent intent = new Intent(context, SearchActivity.class);
        if (searchText != null) {
            intent.putExtra(EXTRA_SEARCH_TEXT, searchText);
        }
        context.startActivity(intent);
    }

    @Override
    protected boolean enableFragmentBackStack() {
        return true;
    }
}
