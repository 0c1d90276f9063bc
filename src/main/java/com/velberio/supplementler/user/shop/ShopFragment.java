/*
 * Shows the shop list with a city spinner, a district spinner, a detail list and a map.
 * CollectionPresenter delivers the shops to onGetShops, and prepareData turns them into a
 * two-level city-to-district map before wiring the spinners. A city selection refills the district
 * list and shows that city's shops. A district selection narrows the shown shops, and each change
 * rebuilds the detail adapter and the map markers. The map may become ready before or after the
 * data arrives, so both onMapReady and each list change call updateMapContents, which does nothing
 * until the map exists.
 */
package com.velberio.supplementler.user.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.network.coreapi.Shop;
import com.velberio.supplementler.user.CollectionPresenter;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopFragment extends BaseFragment implements CollectionPresenter.ShopsCallback,OnMapReadyCallback {
    RecyclerView list_shop_detail;
    /**
     * Holds the shops currently shown in both the detail list and the map. It is initialised here
     * and only cleared and refilled afterwards, never reassigned.
     */
    List<Shop> selectedShopList = new ArrayList<>();
    private CollectionPresenter mPresenter;
    protected GoogleMap mGoogleMap;
    CustomMapView mapView;
    Spinner spin_city;
    Spinner spin_town;
    TextView txtCity;
    TextView txtTown;
    /**
     * Maps city to district to shops. LinkedHashMap keeps first-seen order, so spinner order
     * follows the server list, with "Tümü" first at both levels.
     */
    LinkedHashMap<String, LinkedHashMap<String, List<Shop>>> shopHashMap = new LinkedHashMap<>();
    /**
     * Holds the keys of shopHashMap in the same order, because each city is added to both in the
     * same step, so spinner position i names the i-th city key.
     */
    List<String> cityList = new ArrayList<String>();
    /**
     * This list is shared with townAdapter and refilled in place, so a notifyDataSetChanged call
     * is enough for the district spinner to show new content.
     */
    List<String> townList = new ArrayList<String>();
    String selectedCity;
    FrameLayout layout_show_city;
    FrameLayout layout_show_town;
    /**
     * The three flags decide the spinner header text; see the two selection listeners in
     * setSpinAdapter.
     */
    private boolean isInitialCitySelection = true;
    private boolean isInitialTownSelection = true;
    private boolean isTownSelectionFromOwn = false;
    TownAdapter townAdapter;

    public ShopFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.shop_new_layout, container, false);
        setToolbarTitle(rootView, "MAĞAZALARIMIZ", true, "HESABIM");

        mapView = rootView.findViewById(R.id.googleMap);
        // MapView needs the host lifecycle forwarded by hand. It is created and resumed here, and
        // onResume, onPause and onDestroyView below forward the rest.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();

        try {
            // A failure to initialise the maps library is only printed; setup continues and
            // getMapAsync is still called.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapView.getMapAsync(this);

        spin_city=rootView.findViewById(R.id.spin_city);
        spin_town=rootView.findViewById(R.id.spin_town);
        txtCity=rootView.findViewById(R.id.txtCity);
        txtTown=rootView.findViewById(R.id.txtTown);

        layout_show_city=rootView.findViewById(R.id.layout_show_city);
        layout_show_town=rootView.findViewById(R.id.layout_show_town);

        list_shop_detail = rootView.findViewById(R.id.list_shop_detail);
        list_shop_detail.setNestedScrollingEnabled(false);
        // A one-column grid behaves as a plain vertical list.
        GridLayoutManager gridlayoutManager = new GridLayoutManager(mActivity, 1);
        list_shop_detail.setLayoutManager(gridlayoutManager);
        list_shop_detail.setHasFixedSize(true);

        getShop();

        return rootView;
    }

    private void getShop() {
        mPresenter = new CollectionPresenter(this);
        mPresenter.getShops();
    }


    /**
     * Example: shops A(X,x1), B(X,x2), C(Y,y1) give cityList ["Tümü",X,Y]. The map then holds
     * "Tümü" -> {"Tümü":[A,B,C], x1:[A], x2:[B], y1:[C]}, X -> {"Tümü":[A,B], x1:[A], x2:[B]} and
     * Y -> {"Tümü":[C], y1:[C]}. Districts with the same county name in different cities share one
     * list under the top "Tümü" city. Data is appended to cityList and shopHashMap without
     * clearing them, so this expects one call per view.
     */
    private void prepareData(List<Shop> shopList){
        /******************
         "Tümü" SEÇİLİYSE
         Sadece Tümünün olduğu bölge
         _____________________
         *********************/
        LinkedHashMap<String, List<Shop>> allShopList = new LinkedHashMap<>();
        List<Shop> shopsForAllList = new ArrayList<Shop>();
        for(int i=0;i<shopList.size(); i++){
            shopsForAllList.add(shopList.get(i));
        }
        allShopList.put("Tümü",shopsForAllList);
        for(int i =0; i< shopList.size(); i++)//shopu dolasıcak var olanlara ekleyeceğiz
        {
            Shop shop = shopList.get(i);
            String city_countyName = shop.getCityCountyName();
            if (allShopList.get(city_countyName) != null) {//bölge varsa
                allShopList.get(city_countyName).add(shopList.get(i));

            }else{
                List<Shop> shops = new ArrayList<Shop>();//ilk defa görüyoruz
                shops.add(shop);
                allShopList.put(city_countyName, shops);
            }
        }
        shopHashMap.put("Tümü", allShopList);
        cityList.add("Tümü");
        /*****************************
         Şehir seçiliyse ve tümü degilse
         Sadece seçilen sehirdeki bölgeler
         _____________________________
         ******************************/
        for(int i=0; i<shopList.size(); i++){
            Shop shop = shopList.get(i);
            String cityName = shop.getCityName();
            String city_countyName = shop.getCityCountyName();

            if (shopHashMap.get(cityName) != null) {//city varsa
                LinkedHashMap<String, List<Shop>> shopsInCity = shopHashMap.get(cityName);
                if (shopsInCity.get(city_countyName) != null) {//bölgeyse
                    shopsInCity.get(city_countyName).add(shopList.get(i));
                } else {
                    List<Shop> shops = new ArrayList<Shop>();//ilk defa gördüğümüz bölgeyse
                    shops.add(shop);
                    shopsInCity.put(city_countyName, shops);
                }
                shopHashMap.get(cityName).putAll(shopsInCity); //city  var güncelle


            } else {
                // The first shop of a new city triggers a full scan of the list, which builds that
                // city's complete "Tümü" list at once. It is put in before the first district, so
                // it is always index 0 in the district spinner.
                cityList.add(shop.getCityName()); //ilk defa görüyoruz
                LinkedHashMap<String, List<Shop>> shopsInCity = new LinkedHashMap<String, List<Shop>>();//daha şehir yok

                List<Shop> shops = new ArrayList<Shop>();
                shops.add(shop);
                /********************************************
                 Seçilen şehirdeki tüm bölgeler
                 *****************************************/
                List<Shop> shopsForCityList = new ArrayList<Shop>();
                for(int j=0; j<shopList.size(); j++){
                    if(cityName.equals(shopList.get(j).getCityName()))
                        shopsForCityList.add(shopList.get(j));
                }
                shopsInCity.put("Tümü", shopsForCityList);
                shopsInCity.put(city_countyName, shops);
                shopHashMap.put(cityName, shopsInCity);
            }

        }
        setSpinAdapter();
    }
    /**
     * The visible frames open the spinners with performClick. Tapping the district frame also sets
     * isTownSelectionFromOwn, so that the next district selection shows its name in the header.
     */
    private void setSpinAdapter(){

        layout_show_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spin_city.performClick();
            }
        });
        layout_show_town.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTownSelectionFromOwn = true;
                spin_town.performClick();
            }
        });
        // Spinner adapter
        CityAdapter cityAdapter = new CityAdapter(mActivity, 0, cityList);
        // Both spinners fire onItemSelected once when their adapter first loads, and the initial
        // flags below catch that call.
        spin_city.setAdapter(cityAdapter);
        townAdapter = new TownAdapter(mActivity, 0, townList);
        spin_town.setAdapter(townAdapter);

        spin_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Runs before the header text changes, so the list and map follow every city
                // selection, including the initial automatic one.
                setShopListByTown(position);

                // The automatic first selection keeps the "choose a city" placeholder; later
                // selections show the chosen city's name.
                if(isInitialCitySelection){
                    txtCity.setText("Şehir Seçiniz");
                    isInitialCitySelection =false;
                }else{
                    txtCity.setText(cityList.get(position));

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spin_town.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                notifityShopList(position);
                // The initial call keeps the placeholder, and a pick made after tapping the
                // district frame shows the district name. Any other selection, such as one caused
                // by a city change, puts the placeholder back.
                if(isInitialTownSelection) {
                    txtTown.setText("İlçe Seçiniz");
                    isInitialTownSelection = false;
                }else if(isTownSelectionFromOwn) {
                    txtTown.setText(townList.get(position));
                    isTownSelectionFromOwn = false;
                }else{
                    txtTown.setText("İlçe Seçiniz");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * Returns the keys in the given map's iteration order. LinkedHashMap values from shopHashMap
     * keep "Tümü" first.
     */
    public List<String> getTownListByCity(HashMap<String, List<Shop>> townInCity){
        List<String> townList = new ArrayList<String>();
        for (Map.Entry<String, List<Shop>> entry : townInCity.entrySet()) {
            townList.add(entry.getKey());
        }
        return townList;
    }

    /**
     * selectedCity must be set before notifityShopList runs, because that lookup reads it. The
     * district spinner returns to index 0, the city's "Tümü" entry, and the detail list shows all
     * of that city's shops.
     */
    public void setShopListByTown(int selectedItemPos) {
        selectedCity=cityList.get(selectedItemPos);
        townList.clear();
        townList.addAll(getTownListByCity(shopHashMap.get(cityList.get(selectedItemPos))));
        spin_town.setSelection(0);
        townAdapter.notifyDataSetChanged();

        notifityShopList(0);
    }

    public void notifityShopList(int selectedItemPos){
        selectedShopList.clear();
        // Looks up shopHashMap[selectedCity][townList[pos]]. It depends on setShopListByTown
        // having set selectedCity and filled townList for the same city.
        selectedShopList.addAll(shopHashMap.get(selectedCity).get(townList.get(selectedItemPos)));
        // A new adapter is built over the same list object on every change, and the markers are
        // redrawn after it.
        ShopDetailListAdapter shopDetailListAdapter= new ShopDetailListAdapter(mActivity, selectedShopList);
        list_shop_detail.setAdapter(shopDetailListAdapter);

        updateMapContents();
    }

    @Override
    public void onGetShops(List<Shop> shops) {
        // With an empty result nothing is built, so the spinners never receive adapters and the
        // list and map stay empty.
        if(shops.size() >0 )
            prepareData(shops);
    }

    @Override
    public void setupTabletView(View widgetView) {
        hideToolBar(widgetView);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mGoogleMap = googleMap;
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        // selectedShopList is never null here, so markers for any data that arrived before the map
        // was ready are drawn now.
        if (null != this.selectedShopList  ) {
            updateMapContents() ;
        }
    }

    protected void updateMapContents() {

        if (mGoogleMap == null) {
            // Try later
            return;
        }

        // Removes every earlier marker before drawing the current selection.
        mGoogleMap.clear();
        for (int i=0; i< selectedShopList.size(); i++){
            Shop shop = selectedShopList.get(i);
            double latitude = Double.valueOf(shop.getLocationCoorX());
            double longitude = Double.valueOf(shop.getLocationCoorY());
            LatLng shopLocation = new LatLng(latitude, longitude);

            mGoogleMap.addMarker(new MarkerOptions().position(shopLocation).icon(BitmapDescriptorFactory.fromResource(R.drawable.pin)));
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(shopLocation, 9);
            // The camera moves to each shop at zoom 9 in turn, so the last shop in the list ends
            // up centred. An empty list leaves a cleared map and does not move the camera.
            mGoogleMap.animateCamera(cameraUpdate);
        }
    }


}
