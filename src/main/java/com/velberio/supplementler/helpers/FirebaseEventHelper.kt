/*
 * Builds Firebase Analytics events for screen views, the shopping funnel (wishlist, product view,
 * cart, checkout, shipping, payment, purchase), login and sign-up, banners and push campaigns.
 * Every public method lives in a companion object, so callers invoke them statically. Each method
 * fills a Bundle from the app's API models, gets the analytics instance from
 * SuppApplication.getContext(), and logs one event. Commerce events share one layout: event-level
 * currency and value, plus an items array of per-product Bundles carrying id, name, category,
 * variant, price, quantity and list index. Most methods read a product's first variant and last
 * category, so their list contents decide which keys appear and whether a call can throw.
 */
package com.velberio.supplementler.helpers

import android.os.Bundle
import androidx.core.os.bundleOf
import com.velberio.supplementler.droidlib.security.User
import com.velberio.supplementler.network.coreapi.ApiOrder
import com.velberio.supplementler.network.coreapi.ApiProductLight
import com.velberio.supplementler.network.coreapi.ApiShoppingCart
import com.velberio.supplementler.network.coreapi.MobileUser
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.network.coreapi.ProductVariant
import com.google.firebase.analytics.FirebaseAnalytics
import euromsg.com.euromobileandroid.model.Message

/**
 * Holds no instance state; everything runs through the companion, and each call builds and sends
 * its own Bundle.
 */
class FirebaseEventHelper {

    /**
     * Putting members in the companion lets them be called as FirebaseEventHelper.addToCart(...)
     * without creating an instance.
     */
    companion object {

        private const val TAG = "FBHelper"

        //screens
        const val Barcode_Screen = "Barcode Screen"

        /**
         * These constants, with Barcode_Screen above, are the human-readable names that callers
         * pass as screenName to screenLogEvent; changing a value renames that screen in the
         * analytics reports.
         */
        const val Home_Screen = "Home Screen"

        const val Search_Screen = "Search Screen"

        const val Search_Result_Screen = "Search Result Screen"

        const val Menu_Main_Screen = "Menu Main Screen"

        const val Menu_Brands_Screen = "Menu Brands Screen"

        const val Menu_Combinations_Screen = "Menu Combinations Screen"

        const val Menu_Campaign_Screen = "Menu Campaign Screen"

        const val Menu_TargetList_Screen = "Menu TargetList Screen"

        const val Menu_Categories_Screen = "Menu Categories Screen"

        const val ProductDetail_Screen = "ProductDetail Screen"

        const val ProductDetail_Comments_Screen = "ProductDetail Comments Screen"

        const val ProductDetail_About_Screen = "ProductDetail About Screen"

        const val Account_Screen = "Account Screen"

        const val Account_OrderList_Screen = "Account OrderList Screen"

        const val Account_OrderStatus_OrderDetail_Screen = "Account OrderStatus OrderDetail Screen"

        const val Account_FavoritesList_Screen = "Account FavoritesList Screen"

        const val Account_AddressList_Screen = "Account AddressList Screen"

        const val Account_SavedCreditCard_Screen = "Account SavedCreditCard Screen"

        const val Account_ShopsList_Screen = "Account ShopsList Screen"

        const val Account_Loyalty_Screen = "Account Loyalty Screen"

        const val Account_AboutUs_Screen = "Account AboutUs Screen"

        const val Account_AddAddress_Screen = "Account AddAddress Screen"

        const val Account_AddCreditCard_Screen = "Account AddCreditCard Screen"

        const val Account_ContactUs_Screen = "Account ContactUs Screen"

        const val Account_AboutUsDetail_Screen = "Account AboutUsDetail Screen"

        const val Account_BugReport_Screen = "Account BugReport Screen"

        const val Account_ChangePassword_Screen = "Account ChangePassword Screen"

        const val Account_Profile_Screen = "Account Profile Screen"

        const val Fittest_Screen = "Fittest Screen"

        const val Fittest_Age_Screen = "Fittest Age Screen"

        const val Fittest_Gender_Screen = "Fittest Gender Screen"

        const val Fittest_Level_Screen = "Fittest Level Screen"

        const val Fittest_Purpose_Screen = "Fittest Purpose Screen"

        const val Fittest_Results_Screen = "Fittest Results Screen"

        const val Fittest_Submit_Screen = "Fittest Submit Screen"

        const val Checkout_Cart_Screen = "Checkout Cart Screen"

        const val Checkout_BillingAddress_Screen = "Checkout BillingAddress Screen"

        const val Checkout_AddBillingAddress_Screen = "Checkout AddBillingAddress Screen"

        const val Checkout_PaymentMethods_Screen = "Checkout PaymentMethods Screen"

        const val Checkout_PaymentDoor_Screen = "Checkout PaymentDoor Screen"

        const val Checkout_PaymentTransfer_Screen = "Checkout PaymentTransfer Screen"

        const val Checkout_PaymentCreditCard_Screen = "Checkout PaymentCreditCard Screen"

        const val Checkout_Completed_Screen = "Checkout Completed Screen"

        const val Login_Screen = "Login Screen"

        const val Register_Screen = "Register Screen"

        // LOG EVENT

        fun screenLogEvent(screenName: String, screenClass: String) {
            // Sends the standard screen_view event with SCREEN_NAME and SCREEN_CLASS. The two
            // arguments go in through string templates, so the stored values are the texts the
            // caller passed.
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "$screenName")
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "$screenClass")

            val track = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            track?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }

        // Fav ekle
        fun addToWishList(product: Product) {
            val bundle = Bundle()

            val bundleArray = Bundle()
            bundleArray.putInt(FirebaseAnalytics.Param.ITEM_ID, product.id)
            bundleArray.putString(FirebaseAnalytics.Param.ITEM_NAME, product.name)
            // The last category in the list is the one reported. If the list is empty, lastOrNull
            // gives null and ITEM_CATEGORY is stored as a null string.
            val category = product.productCategories.lastOrNull()
            bundleArray.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category?.name)
            bundleArray.putString(
                FirebaseAnalytics.Param.ITEM_VARIANT,
                product.productVariants.first().name
            )
            bundleArray.putDouble(FirebaseAnalytics.Param.PRICE, product.productVariants.first().price)
            // Every commerce event in this helper hard-codes the ISO 4217 code TRY. Prices are
            // sent as they are, with no conversion.
            bundleArray.putString(FirebaseAnalytics.Param.CURRENCY, "TRY")

            // The wishlist event always carries exactly one item Bundle, wrapped in an array under
            // ITEMS.
            bundle.putParcelableArray(
                FirebaseAnalytics.Param.ITEMS,
                arrayOf<Bundle>(bundleArray)
            )

            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            event?.logEvent("add_to_wishlist", bundle)

        }

        // Ürün detay sayfası
        fun productDetail(product: Product) {
            val bundle = Bundle()
            // Unlike the wishlist event, the product view puts CURRENCY and PRICE at event level
            // as well as inside the item. Both prices come from the first variant.
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "TRY")
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, product.productVariants.first().price)

            val bundleArray = Bundle()
            bundleArray.putInt(FirebaseAnalytics.Param.ITEM_ID, product.id)
            bundleArray.putString(FirebaseAnalytics.Param.ITEM_NAME, product.name)
            val category = product.productCategories.lastOrNull()
            bundleArray.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category?.name)
            bundleArray.putDouble(
                FirebaseAnalytics.Param.PRICE,
                product.productVariants.first().price
            )
            bundleArray.putString(
                FirebaseAnalytics.Param.ITEM_VARIANT,
                product.productVariants.first().name
            )
            // Stock status is sent as the text TRUE or FALSE under a custom in_stock key, not as a
            // boolean.
            val hasStock = if (product.productVariants.first().isHasStock) "TRUE" else "FALSE"
            bundleArray.putString("in_stock", hasStock)
            // The index is fixed at 0 because this event holds a single item.
            bundleArray.putInt(FirebaseAnalytics.Param.INDEX, 0)


            bundle.putParcelableArray(
                FirebaseAnalytics.Param.ITEMS,
                arrayOf<Bundle>(bundleArray)
            )
            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            event?.logEvent("view_item", bundle)
        }


        // Sepete ekle
        fun addToCart(product: Product, quantity: Int, productVariant: ProductVariant) {
            // Unlike the wishlist and view events, this event reports the chosen variant passed in
            // by the caller. The product's first variant is used only for the gift row.
            val bundle = Bundle()

            val bundleArray = Bundle()
            bundleArray.putInt(FirebaseAnalytics.Param.ITEM_ID, product.id)
            bundleArray.putString(FirebaseAnalytics.Param.ITEM_NAME, product.name)
            val category = product.productCategories.lastOrNull()
            bundleArray.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category?.name)
            bundleArray.putString(
                FirebaseAnalytics.Param.ITEM_VARIANT,
                productVariant.name
            )
            bundleArray.putInt(FirebaseAnalytics.Param.QUANTITY, quantity)
            bundleArray.putDouble(
                FirebaseAnalytics.Param.PRICE,
                productVariant.price
            )
            bundleArray.putString(FirebaseAnalytics.Param.CURRENCY, "TRY")


            //ÜCRETSİZ HEDİYE
            if (product.productGifts.isNotEmpty()) {
                // When the product has gifts, only the first gift is reported. Its row reuses the
                // parent's ITEM_ID, the parent's first variant name and the same quantity, with
                // price 0.0 and the fixed category HEDIYE. first() on productVariants throws here
                // if a gifted product has no variants.
                var freeGiftProduct = product.productGifts.first()
                val bundleArray2 = Bundle()

                bundleArray2.putInt(FirebaseAnalytics.Param.ITEM_ID, product.id)
                bundleArray2.putString(FirebaseAnalytics.Param.ITEM_NAME, freeGiftProduct.name)
                bundleArray2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "HEDIYE")
                bundleArray2.putString(
                    FirebaseAnalytics.Param.ITEM_VARIANT,
                    product.productVariants.first().name
                )
                bundleArray2.putInt(FirebaseAnalytics.Param.QUANTITY, quantity)
                bundleArray2.putDouble(FirebaseAnalytics.Param.PRICE, 0.0)
                bundleArray2.putString(FirebaseAnalytics.Param.CURRENCY, "TRY")

                // The item order is fixed: the purchased product at index 0, then the gift row.
                // With no gifts, the array holds only the product.
                bundle.putParcelableArray(
                    FirebaseAnalytics.Param.ITEMS,
                    arrayOf<Bundle>(
                        bundleArray,
                        bundleArray2
                    )
                )
            } else {
                bundle.putParcelableArray(
                    FirebaseAnalytics.Param.ITEMS,
                    arrayOf<Bundle>(bundleArray)
                )
            }


            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            event?.logEvent("add_to_cart", bundle)

        }

        //sepet sil
        fun removeFromCart(product: Product, quantity: Int) {

            // Unlike addToCart, this method uses firstOrNull throughout. A product with no
            // variants still logs, with a null ITEM_VARIANT and no PRICE key.
            val bundle = Bundle()

            val bundleArray = Bundle()
            bundleArray.putInt(FirebaseAnalytics.Param.ITEM_ID, product.id)
            bundleArray.putString(FirebaseAnalytics.Param.ITEM_NAME, product.name)
            val category = product.productCategories.lastOrNull()
            bundleArray.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category?.name)
            bundleArray.putString(
                FirebaseAnalytics.Param.ITEM_VARIANT,
                product.productVariants?.firstOrNull()?.name
            )
            bundleArray.putInt(FirebaseAnalytics.Param.QUANTITY, quantity)
            // PRICE is added only when a first variant exists. For example, an empty variant list
            // leaves the item with id, name, category, quantity and currency only.
            product.productVariants.firstOrNull()?.let {
                bundleArray.putDouble(FirebaseAnalytics.Param.PRICE, it.price)
            }
            bundleArray.putString(FirebaseAnalytics.Param.CURRENCY, "TRY")

            //ÜCRETSİZ HEDİYE
            if (product.productGifts.isNotEmpty()) {

                // Mirrors the gift row in addToCart: the parent id, the first gift's name,
                // category HEDIYE, the same quantity and price 0.0. Here a missing variant gives a
                // null ITEM_VARIANT instead of an exception.
                val bundleArray2 = Bundle()

                bundleArray2.putInt(FirebaseAnalytics.Param.ITEM_ID, product.id)
                bundleArray2.putString(FirebaseAnalytics.Param.ITEM_NAME, product.productGifts.firstOrNull()?.name)
                bundleArray2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "HEDIYE")
                bundleArray2.putString(
                    FirebaseAnalytics.Param.ITEM_VARIANT,
                    product.productVariants.firstOrNull()?.name
                )
                bundleArray2.putInt(FirebaseAnalytics.Param.QUANTITY, quantity)
                bundleArray2.putDouble(FirebaseAnalytics.Param.PRICE, 0.0)
                bundleArray2.putString(FirebaseAnalytics.Param.CURRENCY, "TRY")

                bundle.putParcelableArray(
                    FirebaseAnalytics.Param.ITEMS,
                    arrayOf<Bundle>(
                        bundleArray,
                        bundleArray2
                    )
                )
            } else {
                bundle.putParcelableArray(
                    FirebaseAnalytics.Param.ITEMS,
                    arrayOf<Bundle>(bundleArray)
                )
            }

            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            event?.logEvent("remove_from_cart", bundle)
        }

        /**
         * Logs one view_item_list event for a whole product list. groupId and name identify the
         * list, and each ApiProductLight becomes one item Bundle whose INDEX is its position in
         * items.
         */
        fun itemListView(items: ArrayList<ApiProductLight>, name: String, groupId: String) {
            val bundle = Bundle()

            // Custom list keys are spelled out as strings. The groupId is passed through a string
            // template, so it is stored exactly as given.
            bundle.putString("item_list_id", "$groupId")
            bundle.putString("item_list_name", name)

            val bundleArray = ArrayList<Bundle>()

            // The counter follows forEach order, so the first product gets INDEX 0, the second 1,
            // and so on. An empty list still logs, with an empty ITEMS list.
            var index = 0
            items.forEach {
                val item = Bundle()
                item.putInt(FirebaseAnalytics.Param.ITEM_ID, it.id)
                item.putString(
                    FirebaseAnalytics.Param.ITEM_NAME,
                    it.name
                )
                item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it.categoryName)
                item.putDouble(
                    FirebaseAnalytics.Param.PRICE,
                    it.price.toDouble()
                )
                item.putInt(FirebaseAnalytics.Param.INDEX, index)
                // The brand goes in with putSerializable rather than putString, so the Bundle
                // holds the brandName object as it is.
                item.putSerializable(FirebaseAnalytics.Param.ITEM_BRAND, it.brandName)

                bundleArray.add(item)
                index++
            }

            bundle.putParcelableArrayList(
                FirebaseAnalytics.Param.ITEMS,
                bundleArray
            )
            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            event?.logEvent("view_item_list", bundle)
        }

        //sepet görülünce
        fun viewCart(cart: ApiShoppingCart) {

            // With no payment total there is nothing to report as VALUE, so the whole event is
            // skipped.
            if (cart.orderTotals.paymentTotal == null) return
            val bundle = Bundle()

            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "TRY")
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, cart.orderTotals.paymentTotal.toString().replace(" TL", "").replace(",", ".").toDouble())

            val bundleArray = ArrayList<Bundle>()

            // A null or empty item list still logs view_cart with the VALUE and an empty ITEMS
            // list.
            if (!cart.shoppingCartItems.isNullOrEmpty()) {
                var index = 0
                cart.shoppingCartItems.forEach { prod ->
                    val products = Bundle()
                    products.putInt(FirebaseAnalytics.Param.ITEM_ID, prod.product.id)
                    products.putString(FirebaseAnalytics.Param.ITEM_NAME, prod.product.name.toString())
                    // Variant name and price are added only when the product has variants, so
                    // items without variants carry neither key.
                    if (!prod.product.productVariants.isNullOrEmpty()) {
                        products.putString(FirebaseAnalytics.Param.ITEM_VARIANT, prod.product.productVariants?.firstOrNull()?.name.toString())
                        products.putDouble(FirebaseAnalytics.Param.PRICE, prod.product.productVariants?.firstOrNull()?.price ?: 0.0)
                    }
                    products.putInt(FirebaseAnalytics.Param.QUANTITY, prod.quantity)
                    products.putInt(FirebaseAnalytics.Param.INDEX, index)
                    // Special-offer lines are tagged HEDIYE in place of their real category.
                    // Otherwise the last category name is used, and an empty category list yields
                    // the literal text "null" through toString.
                    if (prod.isSpecialOfferItem) {
                        products.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "HEDIYE")
                    } else {
                        products.putString(
                            FirebaseAnalytics.Param.ITEM_CATEGORY,
                            prod.product.productCategories.lastOrNull()?.name.toString()
                        )
                    }

                    bundleArray.add(products)
                    index++
                }
            }
            bundle.putParcelableArrayList(
                FirebaseAnalytics.Param.ITEMS,
                bundleArray
            )

            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            event?.logEvent("view_cart", bundle)
        }

        //ödeme sayfasına geçince
        fun beginCheckout(cart: ApiShoppingCart) {
            // Same guard as viewCart: a null payment total skips the event entirely.
            if (cart.orderTotals.paymentTotal == null) return
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "TRY")
            // removeSuffix strips " TL" only at the end, while viewCart removes it anywhere in the
            // text. For a total such as "120,00 TL" both give 120.0.
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, cart.orderTotals.paymentTotal.toString().removeSuffix(" TL").replace(",", ".").toDouble())
            // The cart's current discount code is sent as COUPON; only this event and nothing else
            // in the shown code reports it.
            bundle.putString(FirebaseAnalytics.Param.COUPON, cart.currentDiscountCode)

            val bundleArray = ArrayList<Bundle>()
            var index = 0
            cart.shoppingCartItems.forEach { prod ->
                val products = Bundle()
                products.putInt(FirebaseAnalytics.Param.ITEM_ID, prod.product.id)
                products.putString(FirebaseAnalytics.Param.ITEM_NAME, prod.product.name.toString())
                // Checkout, shipping and purchase rows report the first variant's optionValue as
                // ITEM_VARIANT, while viewCart reports the variant name. first() throws if any
                // cart product has no variants.
                products.putString(
                    FirebaseAnalytics.Param.ITEM_VARIANT,
                    prod.product.productVariants.first().optionValue
                )
                products.putDouble(
                    FirebaseAnalytics.Param.PRICE,
                    prod.product.productVariants.first().price
                )
                products.putInt(FirebaseAnalytics.Param.QUANTITY, prod.quantity)
                products.putInt(FirebaseAnalytics.Param.INDEX, index)

                //hediye ürünler olduğu için
                if (prod.isSpecialOfferItem) {
                    products.putString(
                        FirebaseAnalytics.Param.ITEM_CATEGORY,
                        "HEDIYE"
                    )
                } else {
                    // The category is written only when a last category exists and its name is
                    // non-null, so such rows simply lack ITEM_CATEGORY instead of holding "null".
                    if (prod.product.productCategories.lastOrNull() != null) {
                        if (prod.product.productCategories.last().name != null) {
                            prod.product.productCategories.last().name?.let {
                                products.putString(
                                    FirebaseAnalytics.Param.ITEM_CATEGORY,
                                    it.toString()
                                )
                            }
                        }
                    }
                }

                bundleArray.add(products)
                index++
            }
            // The literal "items" is the same key as FirebaseAnalytics.Param.ITEMS used by the
            // other events.
            bundle.putParcelableArrayList("items", bundleArray)

            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            event?.logEvent("begin_checkout", bundle)
        }

        /**
         * The caller supplies the total as a Double, so no text parsing happens here. The coupon
         * is always sent as an empty string.
         */
        fun addPaymentInfo(orderTotal: Double, paymentType:String) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "TRY")
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, orderTotal)
            bundle.putString("payment_type", paymentType)
            bundle.putString("coupon", "")

            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            event?.logEvent("add_payment_info", bundle)
        }


        /**
         * Sends an empty Bundle; the event name alone carries the information.
         */
        fun homeSearchTapped() {
            val bundle = Bundle()
            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            event?.logEvent("home_search_tapped", bundle)
        }

        fun addShipping(order: ApiShoppingCart, shippingOption: String) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "TRY")
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, order.orderTotals.orderTotal.toString().removeSuffix(" TL").replace(",", ".").toDouble())
            bundle.putString(FirebaseAnalytics.Param.SHIPPING_TIER, shippingOption)
            bundle.putString(FirebaseAnalytics.Param.COUPON, "")

            val bundleArray = ArrayList<Bundle>()
            var index = 0
            order.shoppingCartItems.forEach { prod ->
                val products = Bundle()
                products.putInt(FirebaseAnalytics.Param.ITEM_ID, prod.product.id)
                products.putString(FirebaseAnalytics.Param.ITEM_NAME, prod.product.name.toString())
                products.putString(
                    FirebaseAnalytics.Param.ITEM_VARIANT,
                    prod.product.productVariants.first().optionValue
                )
                products.putDouble(
                    FirebaseAnalytics.Param.PRICE,
                    prod.product.productVariants.first().price
                )
                products.putInt(FirebaseAnalytics.Param.QUANTITY, prod.quantity)
                products.putInt(FirebaseAnalytics.Param.INDEX, index)

                //hediye ürünler olduğu için
                if (prod.isSpecialOfferItem) {
                    products.putString(
                        FirebaseAnalytics.Param.ITEM_CATEGORY,
                        "HEDIYE"
                    )
                } else {
                    // Non-gift rows call last() on the category list, which throws on an empty
                    // list, unlike the null-checked path in beginCheckout.
                    products.putString(
                        FirebaseAnalytics.Param.ITEM_CATEGORY,
                        prod.product.productCategories.last().name.toString()
                    )
                }

                bundleArray.add(products)
                index++
            }
            bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, bundleArray)

            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            event?.logEvent("add_shipping_info", bundle)
        }

        // bittiğinde
        fun purchased(order: ApiOrder, shoppingCart: ApiShoppingCart) {
            // Event-level figures come from the ApiOrder: transaction id, numeric total, discount
            // and payment method. The item rows come from the shoppingCart argument, so that cart
            // must still hold the purchased lines when this is called.
            val bundle = Bundle()
            bundle.putInt(FirebaseAnalytics.Param.TRANSACTION_ID, order.id)
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "TRY")
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, order.orderTotal)
            bundle.putString(
                FirebaseAnalytics.Param.SHIPPING,
                order.orderTotals.orderTotal.removeSuffix(" TL").replace(",", ".")
            )
            // The discount is sent as the Double held on the order, with no parsing.
            bundle.putDouble(FirebaseAnalytics.Param.DISCOUNT, order.orderDiscount)
            bundle.putString(FirebaseAnalytics.Param.COUPON, "")
            // The payment method's system name goes under a custom payment_type key; COUPON above
            // is always empty for purchases.
            bundle.putString("payment_type", order.paymentMethodSystemName)


            val bundleArray = ArrayList<Bundle>()
            var index = 0
            shoppingCart.shoppingCartItems.forEach { prod ->
                val products = Bundle()
                products.putInt(FirebaseAnalytics.Param.ITEM_ID, prod.product.id)
                products.putString(FirebaseAnalytics.Param.ITEM_NAME, prod.product.name.toString())
                products.putString(
                    FirebaseAnalytics.Param.ITEM_VARIANT,
                    prod.product.productVariants.first().optionValue
                )
                products.putDouble(
                    FirebaseAnalytics.Param.PRICE,
                    prod.product.productVariants.first().price
                )
                products.putInt(FirebaseAnalytics.Param.QUANTITY, prod.quantity)
                products.putInt(FirebaseAnalytics.Param.INDEX, index)

                //hediye ürünler olduğu için
                if (prod.isSpecialOfferItem) {
                    products.putString(
                        FirebaseAnalytics.Param.ITEM_CATEGORY,
                        "HEDIYE"
                    )
                } else {
                    products.putString(
                        FirebaseAnalytics.Param.ITEM_CATEGORY,
                        prod.product.productCategories.last().name.toString()
                    )
                }

                bundleArray.add(products)
                index++
            }
            bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, bundleArray)

            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            // Uses the library's PURCHASE constant, while the other funnel events use literal
            // names.
            event?.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
        }

        fun eventSearch(searchKeyword: String) {
        }

        fun eventShare(itemId: Int, type: String) {
        }

        fun filterEventView(name: ArrayList<String>) {
        }

        fun userLogout() {
            // Logs logout first and then clears the user id and the email user property. Passing
            // null to these setters removes the value, so later events are no longer tied to the
            // user that setUser labelled.
            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            event?.logEvent("logout", null)
            event?.setUserId(null)
            event?.setUserProperty("email", null)
        }


        /**
         * Only the email goes into the login event. toString turns a null email into the text
         * "null".
         */
        fun userLogin(user: MobileUser, method: String) {
            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            val bundle = Bundle()
            bundle.putString("email", user.email.toString())
            event?.logEvent("login", bundle)
        }

        /**
         * Sign-up start and completion are separate events with no parameters, so any funnel
         * between them depends on both being called in order.
         */
        fun userSignUpStart() {
            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            event?.logEvent("signup_initiated", null)
        }

        fun userSignUpCompleted() {
            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            event?.logEvent("signup_completed", null)
        }

        /**
         * The user's userName is reported under the email key for the sign_up event.
         */
        fun userRegistered(user: User, withType: String) {
            val bundle = Bundle()
            bundle.putString("email", user.userName.toString())
            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            event?.logEvent("sign_up", bundle)
        }

        fun readQR(productId: String, storeId: String) {
        }

        fun trackQrFromDeeplink(pageName: String, storeId: String) {
        }

        /**
         * Sets the email user property from userName; it persists on later events until userLogout
         * clears it.
         */
        fun setUser(user: User) {
            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            event?.setUserProperty("email", user.userName)
        }

        /**
         * Logs app_open with no parameters each time it is called.
         */
        fun userAppStart() {
            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            event?.logEvent("app_open", null)
        }

        fun userFacebookLogin(
            isSuccess: Boolean,
            isCancelled: Boolean,
            token: String?,
            exceptionMessage: String? = null
        ) {
            // Success and cancellation are sent as booleans; a null exceptionMessage is stored as
            // null.
            val bundle = Bundle()
            bundle.putBoolean("is_success", isSuccess)
            bundle.putBoolean("is_cancelled", isCancelled)
            bundle.putString("exception_message", exceptionMessage)
            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            event?.logEvent("user_fb_login", bundle)
        }

        fun userFacebookLogout() {
            // Logs a parameter-free event; unlike userLogout, it does not clear the user id or
            // properties.
            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            event?.logEvent("user_fb_logout", null)
        }

        /**
         * Logs under the standard VIEW_ITEM_LIST name, the same event name as itemListView, but
         * with only a category name and a custom category_id instead of an items list.
         */
        fun categoryEventView(name: String, id: Int) {

            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, name)
            bundle.putInt("category_id", id)
            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            event?.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)
        }

        fun bannerClick(contentDescription: String?, link: String? ) {
            // Both values may be null and are stored as given, so reports can show events without
            // location or target.
            val bundle = Bundle()
            bundle.putString("banner_location", contentDescription)
            bundle.putString("banner_target", link)
            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            event?.logEvent("banner_click", bundle)
        }

        /**
         * Copies the utm_source, utm_medium and utm_campaign entries from the push message params
         * into source, medium and campaign. A missing or null entry becomes an empty string, while
         * a non-String value makes the cast throw ClassCastException.
         */
        fun sendPushEvent(message: Message) {
            val bundle = Bundle()
            bundle.putString("source", message.params["utm_source"] as String? ?: "")
            bundle.putString("medium", message.params["utm_medium"] as String? ?: "")
            bundle.putString("campaign", message.params["utm_campaign"] as String? ?: "")

            val event = FirebaseAnalytics.getInstance(SuppApplication.getContext())
            event?.logEvent("campaign_details", bundle)
        }

        fun readPush(title: String) {
        }

        fun clickRegisterModalsButton(buttonName: String, name:String?) {
            // Calls getInstance directly without a null-safe call. bundleOf stores a null name as
            // a null value under the name key.
            FirebaseAnalytics.getInstance(SuppApplication.getContext()).logEvent("click_button", bundleOf("register_click_type" to buttonName, "name" to name))
        }

        fun viewRegisterModal() {
            // An empty bundleOf() sends the event with no parameters.
            FirebaseAnalytics.getInstance(SuppApplication.getContext()).logEvent("view_register_modal", bundleOf())
        }

        private fun sendProductEvent(eventName: String, product: Product, quantity: Int, productVariant: ProductVariant) {
        }

    }

}
