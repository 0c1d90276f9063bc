/*
 * Turns a deeplink string into a destination key plus a GetProductDto, and stores both in shared
 * SuppApplication fields so that a fragment can act on them later. parseDeeplink finds the first
 * known "://" segment by substring, splits the string on "/" and reads fixed positions: index 3
 * holds an id or name and index 5 holds filter specs. A string with no known segment is read as
 * comma-separated "key:value" pairs. route then dispatches on the key and, for some targets,
 * clears the shared fields after navigating; targets that only switch tabs leave them set.
 */
package com.velberio.supplementler.util

import androidx.lifecycle.MutableLiveData

import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.helpers.SuppApplication
import com.velberio.supplementler.network.coreapi.GetProductDto

import kotlin.jvm.JvmStatic

object DeeplinkRouter {
    /**
     * Gets true after every parse that passes the empty check, even when no branch set
     * deeplinkParam, in which case the key from an earlier link stays in place.
     */
    val deeplinkObserver = MutableLiveData<Boolean>()

    @JvmStatic
    fun parseDeeplink(deeplink: String?, title: String? = null, backTitle: String? = null) {
        // Null or empty input returns before any shared state changes or any value is posted.
        if (deeplink.isNullOrEmpty()) return

        val getProductDto = GetProductDto()
        getProductDto.title = title
        getProductDto.backTitle = backTitle

        // Branches are tested top to bottom with contains, so the first matching segment decides
        // the target.
        when {
            deeplink.contains("://basket") -> {
                SuppApplication.deeplinkParam = "BASKET"
            }
            deeplink.contains("://brand") -> {
                val list = deeplink.split("/")
                when {
                    list.size == 3 -> {
                        SuppApplication.deeplinkParam = "BRANDS"
                    }
                    list.size == 4 -> {
                        getProductDto.brandId = list[3].toIntOrNull()
                        SuppApplication.deeplinkParam = "PRODUCT_BRAND_PAGE"
                    }
                    deeplink.contains("specs") && list.size > 5 -> {
                        if (!list[5].contains(list[3])) {
                            getProductDto.filterSpecsList = "${list[3]},${list[5]}"
                        } else {
                            getProductDto.filterSpecsList = list[5]
                        }
                        SuppApplication.deeplinkParam = "c"
                    }
                }
            }
            deeplink.contains("://category") -> {
                val list = deeplink.split("/")
                when {
                    list.size == 3 -> {
                        SuppApplication.deeplinkParam = "CATEGORIES"
                    }
                    // Any link with an id sets the "c" key, whether or not a specs part follows at
                    // index 5.
                    list.size >= 4 -> {
                        getProductDto.categoryId = list[3].toIntOrNull()
                        SuppApplication.deeplinkParam = "c"
                        if (deeplink.contains("specs") && list.size > 5) {
                            getProductDto.filterSpecsList = list[5]
                        }
                    }
                }
            }
            deeplink.contains("://search") -> {
                val list = deeplink.split("/")
                // Index 3 is used as the keywords exactly as it appears, with no decoding.
                if (list.size >= 4) {
                    getProductDto.keywords = list[3]
                }
                if (deeplink.contains("specs") && list.size > 5) {
                    getProductDto.filterSpecsList = deeplink.split("/")[5]
                }
                SuppApplication.deeplinkParam = "SEARCH"
            }
            deeplink.contains("://product") -> {
                // Only a 4-part link is handled; any other length leaves deeplinkParam unchanged.
                if (deeplink.split("/").size == 4) {
                    getProductDto.id = deeplink.split("/")[3].toIntOrNull()
                    SuppApplication.deeplinkParam = "urun"
                }
            }
            deeplink.contains("://campaign") -> {
                SuppApplication.deeplinkParam = "CAMPAIGNS"
            }
            deeplink.contains("://combinations") -> {
                SuppApplication.deeplinkParam = "COMBINATIONS"
            }
            deeplink.contains("://shops") -> {
                SuppApplication.deeplinkParam = "SHOPS"
            }
            deeplink.contains("://page/") -> {
                // An unrecognised subpage falls back to PERSONAL_INFO.
                SuppApplication.deeplinkParam = when {
                    deeplink.contains("/personalinfo") -> "PERSONAL_INFO"
                    deeplink.contains("/favourite") -> "FAVOURITE"
                    deeplink.contains("/loyalty") -> "LOYALTY"
                    deeplink.contains("/statik-bulk") -> "STATIC_BULK"
                    else -> "PERSONAL_INFO"
                }
            }
            deeplink.contains("://fittest") -> {
                SuppApplication.deeplinkParam = "FITTEST"
            }
            deeplink.contains("://landingpage") -> {
                val list = deeplink.split("/")
                if (list.size >= 4) {
                    SuppApplication.deeplinkParam = "PRODUCT_LANDING_PAGE"
                    getProductDto.lpSystemName = list[3]
                    if (list.size > 5 && deeplink.contains("specs")) {
                        getProductDto.filterSpecsList = list[5]
                    }
                }
            }
            deeplink.contains("://pagehtml") -> {
                SuppApplication.deeplinkParam = "HTML_PAGE"
                // Takes the last "/" segment, which is empty when the link ends with "/".
                getProductDto.htmlPageUrl = deeplink.split("/").lastOrNull().orEmpty()
            }
            deeplink.contains("://store") -> {
                SuppApplication.deeplinkParam = "STORE"
            }
            else -> {
                // Comma-separated "key:value" pairs
                try {
                    // For "C:5,Pmin:10,Pmax:50", categoryId becomes 5, the price bounds become 10
                    // and 50, and the key becomes "c". Later pairs overwrite the key, so the last
                    // pair that sets it wins, and unknown keys are ignored. A pair without ":"
                    // throws at index [1]; the catch ends the loop but keeps the values already
                    // set, and the value is still posted below.
                    deeplink.split(",").forEach { data ->
                        val key = data.split(":")[0]
                        val value = data.split(":")[1]
                        when (key) {
                            "C" -> {
                                getProductDto.categoryId = value.toIntOrNull()
                                SuppApplication.deeplinkParam = "c"
                            }
                            "P" -> {
                                getProductDto.id = value.toIntOrNull()
                                SuppApplication.deeplinkParam = "urun"
                            }
                            "K" -> {
                                getProductDto.keywords = value
                                SuppApplication.deeplinkParam = "c"
                            }
                            "B" -> {
                                SuppApplication.deeplinkParam = "c"
                                getProductDto.filterSpecsList = value.replace("-", ",")
                            }
                            "Pmin" -> {
                                getProductDto.priceMin = value.toIntOrNull()
                            }
                            "Pmax" -> {
                                getProductDto.priceMax = value.toIntOrNull()
                            }
                            "M" -> {
                                getProductDto.brandId = value.toIntOrNull()
                                SuppApplication.deeplinkParam = "PRODUCT_BRAND_PAGE"
                            }
                            "L" -> {
                                SuppApplication.deeplinkParam = "PRODUCT_LANDING_PAGE"
                                getProductDto.lpSystemName = value
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The DTO is replaced on every parse, including when deeplinkParam was left over from an
        // earlier link.
        deeplinkObserver.postValue(true)
        SuppApplication.deeplinkGetProductDto = getProductDto
    }

    @JvmStatic
    fun route(fragment: BaseFragment, param: String, getProductDto: GetProductDto?) {
        // A param that matches no case does nothing.
        when (param) {
            "BASKET" -> {
                fragment.openBasketTab()
                SuppApplication.deeplinkParam = null
                SuppApplication.deeplinkGetProductDto = null
            }
            "CATEGORIES", "BRANDS" -> {
                // Tab-only targets like this one leave deeplinkParam and the DTO set.
                fragment.openMenuTab()
            }
            "urun" -> {
                // A null id skips navigation, but the shared state is still cleared.
                getProductDto?.id?.let { fragment.gotoProduct(it, false) }
                SuppApplication.deeplinkParam = null
                SuppApplication.deeplinkGetProductDto = null
            }
            "PRODUCT_BRAND_PAGE" -> {
                getProductDto?.brandId?.let {
                    fragment.goToBrand(it, getProductDto.title, getProductDto.backTitle)
                }
                SuppApplication.deeplinkParam = null
                SuppApplication.deeplinkGetProductDto = null
            }
            "SEARCH" -> {
                fragment.showSearchPage(getProductDto?.keywords ?: "", getProductDto?.filterSpecsList ?: "")
                SuppApplication.deeplinkParam = null
                SuppApplication.deeplinkGetProductDto = null
            }
            "c" -> {
                fragment.gotoFilterSpec(getProductDto)
                SuppApplication.deeplinkParam = null
                SuppApplication.deeplinkGetProductDto = null
            }
            "CAMPAIGNS" -> {
                fragment.openMenuTab()
            }
            "COMBINATIONS" -> {
                fragment.openMenuTab()
            }
            "SHOPS" -> {
                fragment.openUserTab()
            }
            "PERSONAL_INFO" -> {
                fragment.openUserTab()
            }
            "FAVOURITE" -> {
                fragment.openUserTab()
            }
            "LOYALTY" -> {
                fragment.openUserTab()
            }
            "PRODUCT_LANDING_PAGE" -> {
                getProductDto?.lpSystemName?.let {
                    fragment.gotoLandingPage(it, getProductDto.filterSpecsList)
                }
                SuppApplication.deeplinkParam = null
                SuppApplication.deeplinkGetProductDto = null
            }
            "HTML_PAGE" -> {
                // Reads the page name and title from the shared SuppApplication DTO rather than
                // from the getProductDto argument.
                val deeplinkHtmlPageLink = "https://cdn.shop.example/Themes/mobile/Store/Content/applandingpage/" +
                        "${SuppApplication.deeplinkGetProductDto?.htmlPageUrl}.html"
                fragment.openWebActivity(
                    deeplinkHtmlPageLink,
                    SuppApplication.deeplinkGetProductDto?.title ?: "",
                    SuppApplication.deeplinkGetProductDto?.htmlPageUrl
                )
                SuppApplication.deeplinkParam = null
                SuppApplication.deeplinkGetProductDto = null
            }
            "FITTEST" -> {
                fragment.openMenuTab()
                SuppApplication.deeplinkParam = null
                SuppApplication.deeplinkGetProductDto = null
            }
            "STATIC_BULK" -> {
                // Navigates only for the "vit" flavor, and clears only the param, leaving the DTO
                // in place.
                if (SuppApplication.SUPP_FLAVOR == "vit") {
                    fragment.gotoLandingPage("STATIC_BULK", null)
                }
                SuppApplication.deeplinkParam = null
            }
            "STORE" -> {
                fragment.openStores()
                SuppApplication.deeplinkParam = null
                SuppApplication.deeplinkGetProductDto = null
            }
        }
    }
}
