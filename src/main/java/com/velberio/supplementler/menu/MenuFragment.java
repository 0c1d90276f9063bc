/*
 * Builds the top-level menu as a list of MenuListModel rows and acts on taps by each row's page
 * type: "fragment" rows open MenuDetailFragment on the tab whose index equals the row position,
 * and "activity" rows start the class named in the row. On tablets a fragment row is instead
 * reported to the host activity through TabletMenuItemSelectListener, which is captured in
 * onAttach and cleared in onDetach. Deeplink state held in static SuppApplication fields is
 * consumed in two ways: handleFromDeeplink runs during each view creation, and a DeeplinkRouter
 * observer routes when the router signals ready.
 */
package com.velberio.supplementler.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.fittest.FitTestActivity;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.util.DeeplinkRouter;
import com.visilabs.Visilabs;
import com.visilabs.inApp.InAppButtonInterface;

import java.util.ArrayList;

public class MenuFragment extends BaseFragment {





    /**
     * Rows 0 to 4 line up with MenuDetailFragment's tab positions, so a row's position is passed
     * on as the "item" tab index.
     */
    ArrayList<MenuListModel> menuListModelArrayList;


    private TabletMenuItemSelectListener mTabletMenuItemSelectListener;
    Bundle selectionBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.menu_fragment, container, false);

        setToolbarTitle(view, "MENÜ", false, null);

        menuListModelArrayList = new ArrayList<>();
        // The first three rows are added whatever the flavor is.
        menuListModelArrayList.add(new MenuListModel(getString(R.string.menu_campaign_product_title),
                getString(R.string.menu_campaign_product_desc), R.drawable.menu_campaign_product_bg,"fragment",new MenuDetailFragment(),null));

        menuListModelArrayList.add(new MenuListModel(getString(R.string.menu_category_title),
                getString(R.string.menu_category_desc), R.drawable.menu_category_bg,"fragment",new MenuDetailFragment(),null));


        menuListModelArrayList.add(new MenuListModel(getString(R.string.menu_marka_title),
                getString(R.string.menu_marka_desc), R.drawable.menu_marka_bg,"fragment",new MenuDetailFragment(),null));

        // VIT_FLAVOR is checked first and SUPP_FLAVOR second. If neither equals "vit", the list
        // has only the three rows above.
        if ("vit".equals(SuppApplication.VIT_FLAVOR)) {
            menuListModelArrayList.add(new MenuListModel(getString(R.string.menu_kombinasyonlar_title_vit),
                    getString(R.string.menu_kombinasyonlar_desc_vit), R.drawable.menu_kombinasyonlar_bg,"fragment",new MenuDetailFragment(),null));


            menuListModelArrayList.add(new MenuListModel(getString(R.string.menu_hedef_title),
                    getString(R.string.menu_hedef_desc), R.drawable.menu_hedef_bg,"fragment",new MenuDetailFragment(),null));

            // Activity rows carry a class name string instead of a fragment and are resolved with
            // Class.forName on tap.
            menuListModelArrayList.add(new MenuListModel(getString(R.string.menu_kisiseltavsiye_title),
                    getString(R.string.menu_kisiseltavsiye_desc), R.drawable.menu_fittest_bg,"activity",null, FitTestActivity.class.getName()));
        } else if ("vit".equals(SuppApplication.SUPP_FLAVOR)) {
            menuListModelArrayList.add(new MenuListModel(getString(R.string.menu_kombinasyonlar_title_supp),
                    getString(R.string.menu_kombinasyonlar_desc_supp), R.drawable.menu_kombinasyonlar_bg,"fragment",new MenuDetailFragment(),null));


            menuListModelArrayList.add(new MenuListModel(getString(R.string.menu_hedef_title),
                    getString(R.string.menu_hedef_desc), R.drawable.menu_hedef_bg,"fragment",new MenuDetailFragment(),null));
            menuListModelArrayList.add(new MenuListModel(getString(R.string.menu_fittest_title),
                    getString(R.string.menu_fittest_desc), R.drawable.menu_fittest_bg,"activity",null,FitTestActivity.class.getName()));
        }

        ListView menuListview = view.findViewById(R.id.list_menu);
        menuListview.setAdapter(new MenuListAdapter(mActivity, menuListModelArrayList));


        menuListview.setOnItemClickListener((parent, view1, position, id) -> {
            if (menuListModelArrayList.get(position).getPageType().equals("fragment")){
                // On a tablet whose activity does not implement the listener, tapping a fragment
                // row does nothing.
                if (isTablet()) {
                    if (mTabletMenuItemSelectListener != null) {

                        resetTextViewColors();

                        mTabletMenuItemSelectListener.onMenuItemSelected(position);
                    }
                } else {
                    // For example, tapping the third row (position 2) opens the detail screen on
                    // tab 2.
                    selectionBundle = new Bundle();
                    selectionBundle.putInt("item",position);
                    replaceFragment(new MenuDetailFragment(),selectionBundle);
                }
            }else  if (menuListModelArrayList.get(position).getPageType().equals("activity")){
                String classname = menuListModelArrayList.get(position).getClassname();
                if (classname != null) {
                    try {
                        // If the name cannot be resolved, the stack trace is printed and the tap
                        // is ignored.
                        Class<?> c = Class.forName(classname);
                        Intent intent = new Intent(mActivity,c);
                        // Uses the same request code 1001 as the FITTEST deeplink path below.
                        startActivityForResult(intent, 1001);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }

        });

        // Visilabs in-app button clicks are sent to DeeplinkRouter.parseDeeplink with both extra
        // arguments null.
        InAppButtonInterface iabi = link -> DeeplinkRouter.parseDeeplink(link,null,null);
        Visilabs.CallAPI()
                .setInAppButtonInterface(iabi);

        // The observer is tied to the view lifecycle, so LiveData drops it when the view is
        // destroyed. It routes only when both static fields are set and the signal is true, then
        // posts false so the same signal does not route twice.
        DeeplinkRouter.INSTANCE.getDeeplinkObserver().observe(getViewLifecycleOwner(), ready -> {
            if (SuppApplication.deeplinkParam != null && SuppApplication.deeplinkGetProductDto != null
                    && ready) {
                DeeplinkRouter.route(MenuFragment.this,
                        SuppApplication.deeplinkParam, SuppApplication.deeplinkGetProductDto);
                DeeplinkRouter.INSTANCE.getDeeplinkObserver().postValue(false);
            }
        });

        resetTextViewColors();

        // LiveData delivers to the observer above only once the view lifecycle starts, which is
        // after this method returns. A key consumed here therefore leaves deeplinkParam null for
        // the observer.
        handleFromDeeplink();

        return view;
    }


    public void resetTextViewColors() {
        if (isAdded()) {
            final int white = ContextCompat.getColor(getActivity(), R.color.white);
        }
    }



    /**
     * Maps deeplink keys to detail tabs, so CAMPAIGNS goes to 0, CATEGORIES to 1, BRANDS to 2 and
     * COMBINATIONS to 3, while FITTEST starts the activity. Each handled key clears deeplinkParam
     * so that recreating the view does not repeat the navigation. Unknown keys leave the field
     * set.
     */
    public void handleFromDeeplink(){
        Bundle bundle = new Bundle();
        if (SuppApplication.deeplinkParam != null) {
            switch (SuppApplication.deeplinkParam) {
                case "CAMPAIGNS":
                    bundle.putInt("item",0);
                    replaceFragment(new MenuDetailFragment(),bundle);
                    SuppApplication.deeplinkParam = null;
                    break;
                case "CATEGORIES":
                    bundle.putInt("item",1);
                    replaceFragment(new MenuDetailFragment(),bundle);
                    SuppApplication.deeplinkParam = null;
                    break;
                case "BRANDS":
                    bundle.putInt("item",2);
                    replaceFragment(new MenuDetailFragment(),bundle);
                    SuppApplication.deeplinkParam = null;
                    break;
                case "COMBINATIONS":
                    bundle.putInt("item",3);
                    replaceFragment(new MenuDetailFragment(),bundle);
                    SuppApplication.deeplinkParam = null;
                    break;
                case "FITTEST":
                    startActivityForResult(new Intent(mActivity, FitTestActivity.class), 1001);
                    SuppApplication.deeplinkParam = null;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host only needs to implement the interface on tablets, and any other host leaves the
        // field null.
        if (context instanceof TabletMenuItemSelectListener) {
            mTabletMenuItemSelectListener = (TabletMenuItemSelectListener) context;
        }
    }



    @Override
    public void onDetach() {
        super.onDetach();
        mTabletMenuItemSelectListener = null;
    }

    /**
     * Implemented by a host activity that shows the detail page beside the menu, receiving the
     * tapped row position.
     */
    public interface TabletMenuItemSelectListener {
        void onMenuItemSelected(int selectedMenuItem);
    }


    @Override
    public void setupTabletView(View layout) {
        hideToolBar(layout);
    }

}
