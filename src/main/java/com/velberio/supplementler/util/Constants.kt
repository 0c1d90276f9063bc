/*
 * Collects app-wide constants: service base addresses, intent, preference and remote-setting keys,
 * analytics event names and deeplink values. All members except one are compile-time constants,
 * and the nested objects group values by use, so callers refer to them as, for example,
 * Constants.DeeplinkParams.BASKET.
 */
package com.velberio.supplementler.util

object Constants {
    /**
     * Each prefix group (SUPP, VIT, FIT) repeats the same three variants: no suffix, _PREP and
     * _DEBUG. API addresses end with a version path segment, while PAY3D addresses are bare hosts.
     */
    const val SUPP_BASE_URL = "https://api.alpha-shop.example/v2"
    const val SUPP_BASE_URL_PREP = "https://stage-api.alpha-shop.example/v2"
    const val SUPP_BASE_URL_DEBUG = "https://test-api.alpha-shop.example/v2"
    const val SUPP_BASE_PAY3D_URL = "https://m.alpha-shop.example"
    const val SUPP_BASE_PAY3D_URL_PREP = "https://stage-m.alpha-shop.example"
    const val SUPP_BASE_PAY3D_URL_DEBUG = "https://test-m.alpha-shop.example"

    const val VIT_BASE_URL = "https://api.beta-shop.example/v2"
    const val VIT_BASE_URL_PREP = "https://stage-api.beta-shop.example/v2"
    const val VIT_BASE_URL_DEBUG = "https://test-api.beta-shop.example/v2"
    const val VIT_BASE_PAY3D_URL = "https://m.beta-shop.example"
    const val VIT_BASE_PAY3D_URL_PREP = "https://stage-m.beta-shop.example"
    const val VIT_BASE_PAY3D_URL_DEBUG = "https://test-m.beta-shop.example"

    const val FIT_BASE_URL = "https://api.gamma-shop.example/v2"
    const val FIT_BASE_URL_PREP = "https://stage-api.gamma-shop.example/v2"
    const val FIT_BASE_URL_DEBUG = "https://test-api.gamma-shop.example/v2"
    const val FIT_BASE_PAY3D_URL = "https://m.gamma-shop.example"
    const val FIT_BASE_PAY3D_URL_PREP = "https://stage-m.gamma-shop.example"
    const val FIT_BASE_PAY3D_URL_DEBUG = "https://test-m.gamma-shop.example"

    /**
     * Unlike their neighbours, these three are key names, not addresses.
     */
    const val BASE_URL = "base_url"
    const val BASE_URL_PAY_3D = "base_url_pay_3d"
    const val BASE_URL_GEO_API = "base_url_geo_api"

    /**
     * The geo groups use the same three suffixes, but their hosts do not follow the pattern of the
     * API groups, so each value must be read as written.
     */
    const val SUPP_BASE_URL_GEO_API = "https://api.alpha-shop.example/gw"
    const val SUPP_BASE_URL_GEO_API_PREP = "https://geo-api.stg.internal-apps.example"
    const val SUPP_BASE_URL_GEO_API_DEBUG = "https://geo-api.dev.internal-apps.example"

    const val VIT_BASE_URL_GEO_API = "https://api.beta-shop.example/gw"
    const val VIT_BASE_URL_GEO_API_PREP = "https://stage-api.alpha-shop.example/v2/geo"
    const val VIT_BASE_URL_GEO_API_DEBUG = "https://test-api.alpha-shop.example/v2/geo"

    const val FIT_BASE_URL_GEO_API = "https://geo-api.dev.internal-apps.example"
    const val FIT_BASE_URL_GEO_API_PREP = "https://geo-api.dev.internal-apps.example"
    const val FIT_BASE_URL_GEO_API_DEBUG = "https://geo-api.dev.internal-apps.example"

    /**
     * Plain environment names, lower-case.
     */
    const val RELEASE = "release"
    const val STAGE = "stage"
    const val DEBUG = "debug"
    /**
     * Dotted remote-setting names, kept exactly as written.
     */
    const val GOOGLE_MAPS_PARAM = "sitesettings.usegooglemapsearchlocationpopup"
    const val PAYMENT_INTEGRATION_ID_PARAM = "paymentsettings.paymentgatewayintegrationid"

    @JvmField
    var KEY_CAME_FROM: String = "came_from"
    const val SELECTED_VARIANT = "selected_variant"

    /**
     * Unlike most keys here, this one is upper-case with hyphens.
     */
    const val GET_PRODUCT_DTO: String = "GET-PRODUCT-DTO"

    const val HOME_PAGE_UPDATE_TIME = "HOME_PAGE_UPDATE_TIME"

    const val IS_NOTIFICATION_ALERT_SHOWN = "is_notification_alert_shown"

    const val RATE_1 = "Rate_1"
    const val RATE_2 = "Rate_2"
    const val RATE_4 = "Rate_4"

    const val COMBINATION_PRODUCT_ID = 7

    /**
     * Event names are snake_case strings.
     */
    object FirebaseCustomEvent {
        const val CLICK_BUTTON = "click_button"
        const val USER_FB_LOGIN = "user_fb_login"
        const val USER_FB_LOGOUT = "user_fb_logout"
    }

    /**
     * Keys for messages and extras about the home tab.
     */
    object LocalBroadcastKey {
        const val HOME_TAB_SELECTOR = "home_tab_selector"
        const val HOME_SELECTED_POSITION = "home_selected_position"
    }

    /**
     * Most values repeat the constant name, but PRODUCT and PRODUCT_LIST carry short lower-case
     * values, so comparisons must use the value, not the name.
     */
    object DeeplinkParams {
        const val PERSONAL_INFO = "PERSONAL_INFO"
        const val PRODUCT = "urun"
        const val PRODUCT_LIST = "c"
        const val SHOPS = "SHOPS"
        const val BRANDS = "BRANDS"
        const val PRODUCT_LANDING_PAGE = "PRODUCT_LANDING_PAGE"
        const val PRODUCT_BRAND_PAGE = "PRODUCT_BRAND_PAGE"
        const val STATIC_BULK = "STATIC_BULK"
        const val STORE = "STORE"
        const val CAMPAIGNS = "CAMPAIGNS"
        const val CATEGORIES = "CATEGORIES"
        const val BASKET = "BASKET"
        const val LOYALTY = "LOYALTY"
        const val HTML_PAGE = "HTML_PAGE"
        const val SEARCH = "SEARCH"
        const val COMBINATIONS = "COMBINATIONS"
        const val FITTEST = "FITTEST"
        const val FAVOURITE = "FAVOURITE"
    }
}
