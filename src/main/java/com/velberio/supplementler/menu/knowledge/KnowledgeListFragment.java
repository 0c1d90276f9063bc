/*
 * Shows a paged list of knowledge-base articles for one of three category types and opens the
 * detail screen for a tapped item. The category type and id come from newInstance arguments and
 * choose which KnowledgePresenter query loadMoreLight runs. The fragment loads page 1 itself, then
 * KnowledgeListAdapter asks for later pages when its last row is bound. Every page the presenter
 * returns is appended by addData to the list the adapter shares. A page shorter than pageSize, or
 * an empty one, ends paging.
 */
package com.velberio.supplementler.menu.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.network.coreapi.ApiProductLight;
import com.velberio.supplementler.network.coreapi.KnowledgeBaseList;
import com.velberio.supplementler.network.coreapi.KnowledgeMenu;
import com.velberio.supplementler.tablet.MyAccountActivity;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeListFragment extends BaseFragment implements KnowledgePresenter.KnowledgeCallback, KnowledgeListAdapter.KnowledgeListAdapterCallback, KnowledgeListAdapter.ClickMoreListener {


    KnowledgeListAdapter adapter;
    /**
     * Page size sent to the presenter and the threshold in addData: a page with fewer items is
     * taken as the last one.
     */
    final int pageSize = 10;
    /**
     * Starting page; only the first request uses it, and the adapter counts later pages from this
     * value.
     */
    int page = 1;
    /**
     * Shared with the adapter by reference, so appending here and notifying the adapter is how new
     * rows appear.
     */
    List<KnowledgeBaseList> list = new ArrayList<>();
    /**
     * Must match one of the KnowledgeMenuFragment constants; loadMoreLight compares against them
     * and would throw on null.
     */
    String categoryType;
    /**
     * Category id for the main-category query; KnowledgeMenuFragment passes -1 for the recent and
     * most-viewed lists.
     */
    int id;
    KnowledgePresenter knowledgePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        knowledgePresenter = new KnowledgePresenter(this);
        if (getArguments() != null) {
            categoryType = getArguments().getString("categoryType");
            id = getArguments().getInt("id");
        }
    }


    public KnowledgeListFragment() {

    }

    public static KnowledgeListFragment newInstance(String categoryType, int id) {
        KnowledgeListFragment fragment = new KnowledgeListFragment();
        Bundle args = new Bundle();
        args.putString("categoryType", categoryType);
        args.putInt("id", id);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.knowledge_list_fragment_layout, container, false);
        setToolbarTitle(view, "KATEGORİLER", true, isTablet() ? "" : "MENÜ");

        RecyclerView listView = view.findViewById(R.id.list_knowledge);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mActivity, 1);
        listView.setLayoutManager(mGridLayoutManager);
        listView.setHasFixedSize(true);
        // The adapter is kept across view recreation, so page 1 is requested only the first time
        // and rows already loaded are reused.
        if (adapter == null) {
            adapter = new KnowledgeListAdapter(mActivity, list, page, this);
            adapter.setCallback(KnowledgeListFragment.this);
            // Requests the first page directly, since the adapter only asks for pages beyond its
            // starting one.
            loadMoreLight(page);
        }
        listView.setAdapter(adapter);


        if (isTablet()) {
            view.findViewById(R.id.txt_title).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_search).setVisibility(View.GONE);

            view.findViewById(R.id.ll_account).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), MyAccountActivity.class));
                }
            });
            setToolbarTitle(view, "KATEGORİLER", true, isTablet() ? "GERİ" : "");
        } else {
            view.findViewById(R.id.ll_search).setVisibility(View.GONE);
            view.findViewById(R.id.ll_account).setVisibility(View.GONE);
        }

        return view;
    }


    @Override
    public void onGetKnowledgeMenu(KnowledgeMenu knowledgeMenu) {
        // Articles from the main-category query arrive inside the menu object and go through the
        // same append path.
        addData(knowledgeMenu.getKnowledgeBaseList());
    }

    @Override
    public void onGetProductList(List<ApiProductLight> list) {

    }

    @Override
    public void onGetMostKnowledgeList(List<KnowledgeBaseList> list) {
        addData(list);
    }


    private void addData(List<KnowledgeBaseList> tempList) {
        // An empty or null page ends paging without touching the list.
        if (tempList == null || tempList.size() == 0) {
            adapter.notifyNoMoreItems();
            return;
        }

        // add the temporary list to the existing list
        if (tempList.size() < pageSize) {
            // Example: with pageSize 10, a page of 7 items is appended and paging stops, while a
            // page of exactly 10 leaves paging on.
            adapter.notifyNoMoreItems();
        }
        list.addAll(tempList);
        // Notifies the whole data set, which also rebinds the new last row and so lets the adapter
        // request the next page.
        adapter.notifyDataSetChanged();


    }

    @Override
    public void loadMoreLight(int mPage) {
        // Any category type other than the three constants sends no request, so no new page ever
        // arrives.
        if (categoryType.equals(KnowledgeMenuFragment.KNOWLEDGE_MAIN_CATEGORY)) {
            knowledgePresenter.getKnowledgeMenuList(id, mPage, pageSize);
        } else if (categoryType.equals(KnowledgeMenuFragment.KNOWLEDGE_RECENT)) {
            knowledgePresenter.getRecentList(mPage, pageSize);
        } else if (categoryType.equals(KnowledgeMenuFragment.KNOWLEDGE_MOSTVIEWED)) {
            knowledgePresenter.getMostReadList(mPage, pageSize);
        }
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // Passes the tapped article's id under "id", the key KnowledgeDetailFragment reads in
        // onCreate.
        bundle.putInt("id", list.get(position).getId());
        replaceFragment(new KnowledgeDetailFragment(), bundle, true);
    }
}
