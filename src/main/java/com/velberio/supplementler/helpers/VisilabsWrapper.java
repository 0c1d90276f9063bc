/*
 * Reports shopping and navigation events from the app to the Visilabs analytics SDK through static
 * methods. CreateAPI must run first: it initializes the SDK and stores the activity and app alias
 * that later calls read. The event methods build a map of OM.* parameters, and customEvent adds
 * the app alias and token ID before passing it to Visilabs. Login stores the visitor ID that
 * purchase events send. Most methods log failures and record them to Firebase Crashlytics instead
 * of throwing, but sendCategory, sendBanner, signedUp, syncUser, the favorite events and
 * sendPageView let exceptions reach the caller.
 */
package com.velberio.supplementler.helpers;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.velberio.supplementler.R;
import com.velberio.supplementler.droidlib.security.UserHelper;
import com.velberio.supplementler.netmera.CancelOrderModel;
import com.velberio.supplementler.network.coreapi.ApiOrder;
import com.velberio.supplementler.network.coreapi.ApiOrderItem;
import com.velberio.supplementler.network.coreapi.ApiShoppingCart;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ProductVariant;
import com.velberio.supplementler.network.coreapi.ShoppingCartItem;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.visilabs.Visilabs;

import java.util.HashMap;
import java.util.List;

public class VisilabsWrapper {

    private static final String DataSource = "YOUR_VISILABS_DATA_SOURCE";
    private static final String OrganizasyonID = "YOUR_VISILABS_ORGANIZATION_ID";
    private static final String SiteID = "YOUR_VISILABS_SITE_ID";
    private static final boolean debug = false;
    /**
     * Set only by login and read only by purchaseProduct, so a purchase sent before any login
     * carries a null OM.exVisitorID.
     */
    private static String exVisitorID;
    /**
     * Sent as OM.sys.TokenID on every event; it stays the empty string until some caller assigns
     * it.
     */
    public static String tokenID="";
    public static String appAlias;
    /**
     * Saved by CreateAPI and used as the activity for the favorite, landing page and app install
     * events, so those need CreateAPI to have run.
     */
    public static Activity mActivity;
    public static  void CreateAPI(Activity activity){
        mActivity=activity;
        try {
            // If this throws, appAlias stays unset, and every later event sends a null
            // OM.sys.AppID.
            Visilabs.CreateAPI(VisilabsWrapper.OrganizasyonID, VisilabsWrapper.SiteID,
                    "https://lgr.visilabs.net", VisilabsWrapper.DataSource, "https://rt.visilabs.net",
                    activity.getString(R.string.visilabs_channel_name),
                    activity.getApplicationContext(), "http://s.visilabs.net/json",
                    "http://s.visilabs.net/actjson",30,"native");
            appAlias = activity.getString(R.string.euro_message_app_alias);
            Log.d("VISILABS-TEST", "Api Created");
        }
        catch (Exception ex){
            Log.d("VISILABS-TEST", "CreatAPI"+ex);
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }
    public static  void login(String userName) {
        // User names containing facebook.com are neither stored nor sent, so exVisitorID keeps its
        // previous value.
        if(userName.contains("facebook.com"))
            return;
        exVisitorID = userName;
        try {
            Visilabs.CallAPI().login(userName);
        } catch (Exception ex) {
            Log.d("VISILABS-TEST", "login"+ex);
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }
    public static  void logOut(){

    }
    public static  void search(Activity activity,String keyword,int productCount){
        try {
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("OM.OSS", keyword);
            parameters.put("OM.OSSR", productCount+"");
            parameters.put("OM.vchannel", activity.getString(R.string.visilabs_channel_name));
            // The inner catch only logs and rethrows; the outer catch records the exception to
            // Crashlytics, so nothing reaches the caller.
            try {
                customEvent("Mobile_Search", parameters, activity);
            } catch (Exception e) {
                Log.d("VISILABS-TEST", "search"+e);
                throw (e);
            }
        }
        catch (Exception ex){
            FirebaseCrashlytics.getInstance().recordException(ex); }
    }

    public static  void sendCategory(Activity activity,String category, UserHelper userHelper){
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("OM.clist", category);
        // The visitor ID is added only when a user is signed in. Otherwise the event goes out
        // without OM.exVisitorID.
        if (userHelper.getCurrentUser()!=null)
            parameters.put("OM.exVisitorID",userHelper.getCurrentUser().getUserName());
        customEvent("Category View", parameters, activity);
    }

    public static  void sendBanner(Activity activity,String bannerName,UserHelper userHelper){
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("OM.OSB", bannerName);
        if (userHelper.getCurrentUser()!=null)
            parameters.put("OM.exVisitorID",userHelper.getCurrentUser().getUserName());
        customEvent("Banner Click", parameters, activity);
    }

    public static  void signedUp(Activity activity,String userName){
        if(userName.contains("facebook.com"))
            return;
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("OM.b_sgnp", "SignUp");
        parameters.put("OM.exVisitorID", userName);
        parameters.put("OM.vchannel", activity.getString(R.string.visilabs_channel_name));
        customEvent("SignUp", parameters, activity);
    }

    public static  void syncUser(Activity activity, String userName){
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("OM.vchannel", activity.getString(R.string.visilabs_channel_name));
        customEvent("SyncUser", parameters, activity);
    }

    public static  void purchaseProduct(Activity activity,List<ApiOrder> orders){
        try {
            HashMap<String, String> parameters = new HashMap<>();
            // Only the first order in the list is reported. A null or empty list sends nothing
            // from this block.
            if (orders!=null && orders.size()>0) {
                ApiOrder order = orders.get(0);
                String sPrice = "";
                String sID = "";
                String sQuantity = "";
                // Each counted item adds one entry, with a trailing ';', to each of the three
                // parallel lists. Items with a zero tax-inclusive price, combination child items
                // and items whose variant ID matches no variant of the product are skipped. All
                // three lists skip the same items, so they stay aligned by position.
                for (int i = 0; i < order.getOrderItems().size(); i++) {
                    ApiOrderItem oItem = order.getOrderItems().get(i);
                    if (oItem.getPriceInclTax() == 0)
                        continue;
                    if(oItem.getProduct().isCombinationChildItem())
                        continue;
                    ProductVariant productVariant = null;
                    // Finds the variant the order line refers to. Its price times the quantity
                    // gives the line total sent in OM.ppr.
                    for (int k = 0; k < oItem.getProduct().getProductVariants().size(); k++) {
                        ProductVariant pv = oItem.getProduct().getProductVariants().get(k);
                        if (pv.getId() == oItem.getProductVariantId()) {
                            productVariant = pv;
                            break;
                        }
                    }
                    if(productVariant==null)
                        continue;
                    sID += oItem.getProduct().getId() + ";";
                    sPrice += oItem.getQuantity() * productVariant.getPrice() + ";";
                    sQuantity += oItem.getQuantity() + ";";
                }
                // Trims the final ';'. Example: product 5 with quantity 2 at price 10, and product
                // 7 with quantity 1 at price 3.5, give OM.pp "5;7", OM.pu "2;1" and OM.ppr holding
                // the two line totals, 20 and 3.5, joined by ';'.
                if (sPrice.endsWith(";"))
                    sPrice = sPrice.substring(0, sPrice.length() - 1);
                if (sID.endsWith(";"))
                    sID = sID.substring(0, sID.length() - 1);
                if (sQuantity.endsWith(";"))
                    sQuantity = sQuantity.substring(0, sQuantity.length() - 1);
                parameters.put("OM.pp", sID);
                parameters.put("OM.ppr", sPrice);
                parameters.put("OM.pu", sQuantity);
                parameters.put("OM.exVisitorID", exVisitorID);
                parameters.put("OM.tid", order.getId() + "");
                parameters.put("OM.vchannel", activity.getString(R.string.visilabs_channel_name));

                try {
                    customEvent("Mobile_Purchase", parameters, activity);
                } catch (Exception e) {
                    Log.d("VISILABS-ERROR", "purchaseProduct:"+e);
                    throw (e);
                }
            }
        }
        catch (Exception ex){
            FirebaseCrashlytics.getInstance().recordException(ex); }
        // Sums quantity times variant price over the combination child items of the first order,
        // which the block above skipped. Any exception here, including from a null order list, is
        // swallowed.
        try {
            ApiOrder order = orders.get(0);
            Double basketPrice = 0.0;
            for (int i = 0; i < order.getOrderItems().size(); i++) {
                ApiOrderItem oItem = order.getOrderItems().get(i);
                if (oItem.getPriceInclTax() == 0)
                    continue;
                if(!oItem.getProduct().isCombinationChildItem())
                    continue;
                ProductVariant productVariant = null;
                for (int k = 0; k < oItem.getProduct().getProductVariants().size(); k++) {
                    // Unlike the loops above, this keeps the last variant checked when none
                    // matches its ID, and throws when the product has no variants.
                    productVariant = oItem.getProduct().getProductVariants().get(k);
                    if (productVariant.getId() == oItem.getProductVariantId())
                        break;
                }
                basketPrice +=   oItem.getQuantity() * productVariant.getPrice();
            }
        }catch (Exception ex){}
    }

    public static  void lookToProduct(Activity activity,Product product,ProductVariant productVariant){
        try {
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("OM.pv", product.getId() + "");
            parameters.put("OM.pn", product.getName());
            parameters.put("OM.ppr", productVariant.getPrice() + "");
            // Stock availability is sent as 1 or 0 rather than as a boolean string.
            parameters.put("OM.inv", (productVariant.isHasStock() ? 1 : 0) + "");
            parameters.put("OM.vchannel", activity.getString(R.string.visilabs_channel_name));
            try {
                customEvent("Mobile_ProductView", parameters, activity);
            } catch (Exception e) {
                Log.d("VISILABS-ERROR", "lookToProduct:"+e);
                throw (e); }
        }
        catch (Exception ex){
            FirebaseCrashlytics.getInstance().recordException(ex); }
    }

    public static  void cartTransaction(Activity activity,int itemCount,int transactionType,String basketID,String basketName,ApiShoppingCart shoppingCart){

        try {
            String mEventName;
            // Types 0 to 3 choose the event name. Any other value still sends an event, with an
            // empty name.
            if (transactionType==0)
                mEventName="AddItemToCart";
            else if (transactionType==1)
                mEventName="RemoveItemFromCart";
            else if (transactionType==2)
                mEventName="UpdateCartItem";
            else if (transactionType==3)
                mEventName="Cart";
            else
                mEventName= "";


            HashMap<String, String> parameters = new HashMap<>();

            StringBuilder pbidList = new StringBuilder();
            StringBuilder qtyList =new  StringBuilder();
            // For a removal, the quantity list begins with the negated removed count, ahead of the
            // quantities of the items still in the cart.
            if (transactionType==1)
                qtyList = new StringBuilder("-" + itemCount);
            StringBuilder pbList = new StringBuilder();

            // PB=cart item IDs, PU=quantities, PPR=total prices
            if (shoppingCart != null && shoppingCart.getShoppingCartItems()!=null && shoppingCart.getShoppingCartItems().size()>0) {
                // Separates the leading removal count from the cart quantities. Example: removing
                // 2 from a cart holding quantities 1 and 3 gives "-2;" then "-2;1;3;", trimmed to
                // "-2;1;3".
                if (qtyList.length() > 0)
                    qtyList.append(";");
                List<ShoppingCartItem> basketItems = shoppingCart.getShoppingCartItems();
                for (int i = 0; i < basketItems.size(); i++) {
                    ShoppingCartItem item = basketItems.get(i);
                    Product product = item.getProduct();
                    // Combination child items and items with no matching variant are left out of
                    // all three lists, which keeps OM.pb, OM.pu and OM.ppr aligned by position.
                    if (product.isCombinationChildItem())
                        continue;
                    ProductVariant productVariant = null;
                    for (ProductVariant pv : product.getProductVariants()) {
                        if (pv.getId() == item.getProductVariantId()) {
                            productVariant = pv;
                            break;
                        }
                    }
                    if(productVariant==null)
                        continue;
                    // OM.ppr holds line totals, quantity times variant price, not unit prices,
                    // while OM.pb holds the cart item IDs rather than product IDs.
                    pbList.append(item.getQuantity() * productVariant.getPrice()).append(";");
                    qtyList.append(item.getQuantity()).append(";");
                    pbidList.append(item.getId()).append(";");
                }
                // Removes the trailing ';'. If every item was skipped after a removal, "-2;"
                // becomes "-2".
                if (pbList.toString().endsWith(";"))
                    pbList = new StringBuilder(pbList.substring(0, pbList.length() - 1));
                if (qtyList.toString().endsWith(";"))
                    qtyList = new StringBuilder(qtyList.substring(0, qtyList.length() - 1));
                if (pbidList.toString().endsWith(";"))
                    pbidList = new StringBuilder(pbidList.substring(0, pbidList.length() - 1));
            }
            else
            {
                pbidList.append("");
                pbList.append("");

            }
            // With no cart items, OM.pb and OM.ppr are empty strings and OM.pu is empty, or only
            // the negated count for a removal.
            parameters.put("OM.pbid", basketID);
            parameters.put("OM.pb", pbidList.toString());
            parameters.put("OM.pu", qtyList.toString());
            parameters.put("OM.ppr", pbList.toString());
            parameters.put("OM.basketType",basketName);
            parameters.put("OM.vchannel", activity.getString(R.string.visilabs_channel_name));
            try {
                customEvent(mEventName, parameters, activity);
            } catch (Exception e) {
                Log.d("VISILABS-ERROR", "setBasket:"+e);
                throw (e); }
        }
        catch (Exception ex){
            FirebaseCrashlytics.getInstance().recordException(ex); }

    }

    public static void addFavoriteEvent(Product product){
        HashMap<String, String> parameters = new HashMap<>();
        // Adding and removing a favorite send the same event with OM.pfu set to 1 or -1, and the
        // first variant's price. The product must have at least one variant, and no exception is
        // caught here.
        parameters.put("OM.pf", String.valueOf(product.getId()));
        parameters.put("OM.pfu", "1");
        parameters.put("OM.pfr", String.valueOf(product.getProductVariants().get(0).getPrice()));
        customEvent("/om_evt.gif", parameters, mActivity);
    }
    public static void removeFavoriteEvent(Product product){
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("OM.pf", String.valueOf(product.getId()));
        parameters.put("OM.pfu", "-1");
        parameters.put("OM.pfr", String.valueOf(product.getProductVariants().get(0).getPrice()));
        customEvent("/om_evt.gif", parameters, mActivity);
    }

    /**
     * Adds the app-wide fields to the map passed in, so the caller's map is changed. When
     * Visilabs.CallAPI() returns null, the event is dropped without any error.
     */
    private static void customEvent(String eventName, HashMap<String, String> parameters, Activity activity){
        parameters.put("OM.sys.AppID", appAlias);
        parameters.put("OM.sys.TokenID", tokenID);
        if(Visilabs.CallAPI()!=null)
            Visilabs.CallAPI().customEvent(eventName, parameters, activity);
    }
    /**
     * Sends an event with no parameters besides the app alias and token added by customEvent.
     */
    public static void sendLandingPageViewEvent(String eventName) {
        HashMap<String, String> parameters = new HashMap<>();
        customEvent(eventName, parameters, mActivity);
    }
    public static  void sendAppInstallEvent(int usedDays) {

        // Returns early when the SDK gives no API instance, so no parameters are built.
        if(Visilabs.CallAPI()==null)
            return;
        HashMap<String, String> parameters = new HashMap<>();
        // The number of days is sent as its decimal string, so 3 becomes "3".
        parameters.put("OM.AppInstall", "" + usedDays);
        parameters.put("OM.AppInstall_n", "Installed");
        customEvent("App Install", parameters, mActivity);
    }
    public static void sendPageView(String eventName,FragmentActivity activity) {
        HashMap<String, String> parameters = new HashMap<>();
        // The exception is only logged and rethrown, so a failure reaches the caller and is not
        // recorded to Crashlytics.
        try {
            customEvent(eventName, parameters, activity);
        } catch (Exception e) {
            Log.d("VISILABS-TEST", "search"+e);
            throw (e); }
    }

    public static void cancelOrder(CancelOrderModel cancelOrderModel) {
    }
}
