package com.velberio.supplementler.util;

public class Constant {

    /**
     * Each EVENT_ value is used as the AdjustEvent token in TrackingManager; changing one changes
     * which event is recorded.
     */
    public static final String EVENT_CATEGORY = "d3f0v1"; //Kategori sayfasına girildiğinde
    public static final String EVENT_HOME_PAGE = "kapf8x"; //Anasayfaya girildiğinde
    public static final String EVENT_PRODUCT = "weiged"; //Ürün Detaylı Sayfasına girildiğinde
    public static final String EVENT_SALE = "6sciqm";//Tamamlandıktan sonra siparişin bilgilerinde
    public static final String EVENT_ADD_TO_CART = "my0knv";//“Sepete Ekle” Butonuna basıldığında

    public static final String TOKEN_PRODUCT = "ado3da";
    public static final String TOKEN_CART_EVENT = "l1bzns";
    public static final String TOKEN_VIEW_LISTING = "9yhfyo";
    public static final String TOKEN_DEEP_LINK = "qv2d0p";
}
