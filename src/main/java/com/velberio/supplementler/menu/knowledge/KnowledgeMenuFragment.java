/*
 * Builds the top-level knowledge-base menu and routes taps to KnowledgeListFragment. It requests
 * the menu from KnowledgePresenter when the view is created, then builds three groups in a fixed
 * order. The first group holds the categories returned by the server; the other two have no
 * children and act as direct links. The same three strings serve as both group titles and the
 * category type that KnowledgeListFragment uses to choose its query. Navigation goes through the
 * host activity on tablets and through the enclosing container fragment on phones.
 */
package com.velberio.supplementler.menu.knowledge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;

import com.velberio.supplementler.R;
import com.velberio.supplementler.SuppMainActivity;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.baseFragment.BaseContainerFragment;
import com.velberio.supplementler.network.coreapi.ApiProductLight;
import com.velberio.supplementler.network.coreapi.KnowledgeBaseList;
import com.velberio.supplementler.network.coreapi.KnowledgeCategoryList;
import com.velberio.supplementler.network.coreapi.KnowledgeMenu;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class KnowledgeMenuFragment extends BaseFragment implements KnowledgePresenter.KnowledgeCallback {


    /**
     * Title of the first group and the category type that makes KnowledgeListFragment query by
     * category id.
     */
    public static String KNOWLEDGE_MAIN_CATEGORY = "BİLGİ BANKASI KATEGORİLERİ";
    public static String KNOWLEDGE_RECENT = "EN GÜNCEL İÇERİKLER";
    public static String KNOWLEDGE_MOSTVIEWED = "EN ÇOK ARANANLAR";

    KnowledgePresenter categoryListPresenter;


    ExpandableListView listView;

    LinkedHashMap<String, List<KnowledgeCategoryList>> knowledgeMenuList = new LinkedHashMap<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_list, container, false);
        listView = view.findViewById(R.id.list_category);
        // The presenter is created here, so each new view sends a fresh menu request.
        categoryListPresenter = new KnowledgePresenter(this);
        categoryListPresenter.getKnowledgeMenu();

        return view;
    }



    @Override
    public void onGetKnowledgeMenu(KnowledgeMenu knowledgeMenu) {


        // Only this group gets real children; the other two get empty lists so the adapter finds
        // an entry for every header.
        knowledgeMenuList.put(KNOWLEDGE_MAIN_CATEGORY, knowledgeMenu.getCategoryList());
        knowledgeMenuList.put(KNOWLEDGE_RECENT, new ArrayList<KnowledgeCategoryList>());
        knowledgeMenuList.put(KNOWLEDGE_MOSTVIEWED, new ArrayList<KnowledgeCategoryList>());

        // Order here sets group positions: 0 is the category group and 1 and 2 are the link-only
        // groups, which the click listeners rely on.
        final List<String> mListDataHeader = new ArrayList<>();
        mListDataHeader.add(KNOWLEDGE_MAIN_CATEGORY);
        mListDataHeader.add(KNOWLEDGE_RECENT);
        mListDataHeader.add(KNOWLEDGE_MOSTVIEWED);

        final KnowledgeMenuAdapter mCategoryListAdapter = new KnowledgeMenuAdapter(mActivity, mListDataHeader, knowledgeMenuList);
        listView.setAdapter(mCategoryListAdapter);
        listView.setIndicatorBounds(0, 20);

        // The category group is expanded up front, because the group click listener below consumes
        // every group tap and groups never toggle.
        listView.expandGroup(0);
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Taps on groups 1 and 2 open the list directly with id -1; a tap on group 0 is
                // consumed and does nothing.
                if(groupPosition > 0){
                    gotoListFragment(mListDataHeader.get(groupPosition), -1);
                }
                return true;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener()  {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                // Only group 0 has children, so this always resolves a server category and passes
                // its id.
                int categoryId = knowledgeMenuList.get(mListDataHeader.get(groupPosition)).get(childPosition).getId();
                gotoListFragment(mListDataHeader.get(groupPosition), categoryId);

                return true;
            }
        });
    }

    @Override
    public void onGetProductList(List<ApiProductLight> list) {

    }

    private void gotoListFragment(String title, int id) {
        KnowledgeListFragment fragment = KnowledgeListFragment.newInstance(title, id);
        if (isTablet()) {
            ((SuppMainActivity)getActivity()).hideLeftMenu();
            ((SuppMainActivity) getActivity()).replaceHomeFragment(fragment);
        } else {
            // On phones the grandparent fragment must be a BaseContainerFragment; any other host
            // would throw ClassCastException here.
            BaseContainerFragment baseContainerFragment = (BaseContainerFragment) getParentFragment().getParentFragment();
            baseContainerFragment.replaceFragment(fragment, true);

        }

    }



    @Override
    public void onGetMostKnowledgeList(List<KnowledgeBaseList> list) {

    }
}
