// Stand-in for the shop's backend (the app's own server cannot be had): the cart — add (with
// product gifts, subscription periods and bundles), update, remove, clear, coupons, basket-level
// gift offers, and the totals computed from catalogue prices, shipping, payment method, coupon,
// subscription and loyalty discounts.
package shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopapi.Json.o;

/**
 * Registers the checkout routes, all working on the requesting customer's Store.Cart, a flat list
 * of lines in which bundle children and product gifts point at their parent through parentId and a
 * basket gift is marked cartGift. add checks quantity, the 30-item cart limit (child lines not
 * counted), stock and subscription period, merges into a top-level line of the same variant and
 * period up to 10 units, and keeps child quantities equal to the parent's. cart() first
 * normalizes, dropping a basket gift the merchandise total no longer reaches and any child or gift
 * whose parent is gone. It then builds totals from catalogue subtotal, subscription discount,
 * coupon on the discounted base, loyalty discount for members, shipping and payment fee.
 */
final class CartRoutes {
    static final int MAX_LINE_QTY = 10, MAX_CART_QTY = 30;

    private final Store s;

    CartRoutes(Store s) {
        this.s = s;
    }

    void register(Router r) {
        r.get("Checkout/AddToCart", q -> {
            Store.Customer c = q.customer();
            add(c, q.i("ProductId"), q.need("Sku"), q.i("Quantity"), q.str("SubscriptionPeriodId"), q.optInt("SpecialOfferId"),
                    q.optInt("SpecialOfferProductVariantId"), null);
            return new Router.Reply(cart(c), "Ürün sepetinize eklendi.");
        });
        r.post("checkout/addtocartpost", this::addPost);
        r.get("Checkout/CartItemsCount", q -> count(q.customer().cart));
        r.get("Checkout/Cart", q -> cart(q.customer()));
        r.get("Checkout/UpdateCartItem", this::update);
        r.get("Checkout/RemoveFromCart", q -> {
            Store.Customer c = q.customer();
            Store.Line l = line(c.cart, q.i("Id"));
            c.cart.lines.removeIf(x -> x == l || x.parentId == l.id);
            return new Router.Reply(cart(c), "Ürün sepetinizden çıkarıldı.");
        });
        r.get("Checkout/ClearCart", q -> {
            Store.Cart cart = q.customer().cart;
            cart.lines.clear();
            cart.coupon = null;
            return new Router.Reply(null, "Sepetiniz boşaltıldı.");
        });
        r.post("Checkout/updateproductgift", this::updateProductGift);
        r.get("Checkout/AvailableCartSpecialOfferLevels", q -> offerLevels(q.customer()));
        r.get("Checkout/AddToCartBasketSpecialOffer", this::addBasketOffer);
        r.post("checkout/ApplyDiscountCoupon", this::applyCoupon);
        r.get("checkout/RemoveDiscountCoupon", q -> {
            Store.Customer c = q.customer();
            if (c.cart.coupon == null) throw new Router.Fail("Sepetinizde kupon bulunmuyor.");
            c.cart.coupon = null;
            return new Router.Reply(cart(c), "Kupon kaldırıldı.");
        });
        r.post("Checkout/CartReCalculate", q -> {
            Store.Customer c = q.customer();
            if (AuthRoutes.digits(q.str("CardNumber")).length() >= 6) c.cart.paymentMethod = CheckoutRoutes.CARD;
            return cart(c);
        });
    }

    // ---- changes ----

    private static int count(Store.Cart cart) {
        int n = 0;
        for (Store.Line l : cart.lines) n += l.child ? 0 : l.qty;
        return n;
    }

    private Store.Line line(Store.Cart cart, int id) {
        for (Store.Line l : cart.lines) {
            if (l.id == id) return l;
        }
        throw new Router.Fail("Ürün sepetinizde bulunamadı.");
    }

    private Store.Variant variantBySku(Store.Product p, String sku) {
        for (Store.Variant v : p.variants) {
            if (v.sku.equalsIgnoreCase(sku.trim())) return v;
        }
        throw new Router.Fail("Seçtiğiniz ürün seçeneği bulunamadı.");
    }

    /** Quantity of a variant already in the cart (children of bundles included). */
    private int inCart(Store.Cart cart, int variantId, Store.Line except) {
        int n = 0;
        for (Store.Line l : cart.lines) {
            if (l != except && l.variantId == variantId && !l.productGift && !l.cartGift) n += l.qty;
        }
        return n;
    }

    private void checkStock(Store.Cart cart, Store.Variant v, int qty, Store.Line except) {
        int have = inCart(cart, v.id, except);
        if (v.stock <= 0) throw new Router.Fail("Bu ürün şu anda stokta bulunmuyor.");
        if (have + qty > v.stock) throw new Router.Fail("Stokta yeterli ürün yok. En fazla " + Math.max(0, v.stock - have) + " adet ekleyebilirsiniz.");
    }

    Store.Line add(Store.Customer c, int productId, String sku, int qty, String period, Integer offerId, Integer offerVariantId,
                           JsonArray children) {
        Store.Product p = s.product(productId);
        Store.Variant v = variantBySku(p, sku);
        Store.Cart cart = c.cart;
        if (qty < 1) throw new Router.Fail("Adet en az 1 olmalıdır.");
        if (count(cart) + qty > MAX_CART_QTY) throw new Router.Fail("Sepetinize en fazla " + MAX_CART_QTY + " ürün ekleyebilirsiniz.");
        checkStock(cart, v, qty, null);
        if (period != null && !period.isBlank()) {
            if (p.subscription == null || !p.subscription.periods.contains(periodDays(period))) throw new Router.Fail("Bu ürün için abonelik seçeneği bulunamadı.");
        } else period = null;
        List<Store.Variant> childVariants = new ArrayList<>();
        if (!p.children.isEmpty()) {
            for (int cid : p.children) {
                Store.Product cp = s.products.get(cid);
                Store.Variant cv = Views.defaultVariant(s, cp);
                if (children != null) {
                    for (JsonElement e : children) {
                        JsonObject ch = e.getAsJsonObject();
                        if (Json.integer(ch, "ProductId", 0) == cid && Json.str(ch, "Sku") != null) cv = variantBySku(cp, Json.str(ch, "Sku"));
                    }
                }
                checkStock(cart, cv, qty, null);
                childVariants.add(cv);
            }
        }
        Store.Line line = null;
        for (Store.Line l : cart.lines) {
            if (l.variantId == v.id && l.parentId == 0 && !l.productGift && !l.cartGift && java.util.Objects.equals(l.periodId, period)) line = l;
        }
        if (line != null && line.qty + qty > MAX_LINE_QTY) throw new Router.Fail("Bir üründen en fazla " + MAX_LINE_QTY + " adet alabilirsiniz.");
        if (line == null) {
            if (qty > MAX_LINE_QTY) throw new Router.Fail("Bir üründen en fazla " + MAX_LINE_QTY + " adet alabilirsiniz.");
            line = new Store.Line();
            line.id = s.id();
            line.productId = p.id;
            line.variantId = v.id;
            line.periodId = period;
            cart.lines.add(line);
            for (Store.Variant cv : childVariants) {
                Store.Line ch = new Store.Line();
                ch.id = s.id();
                ch.productId = s.productOfVariant(cv.id).id;
                ch.variantId = cv.id;
                ch.child = true;
                ch.parentId = line.id;
                cart.lines.add(ch);
            }
        }
        line.qty += qty;
        for (Store.Line l : cart.lines) {
            if (l.child && l.parentId == line.id) l.qty = line.qty;
        }
        if (offerId != null && offerId > 0) setGift(cart, line, p, offerId, offerVariantId);
        return line;
    }

    static int periodDays(String periodId) {
        try {
            return Integer.parseInt(periodId.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Puts the chosen product gift (one of the product's gifts) beside the line, replacing an earlier one. */
    private void setGift(Store.Cart cart, Store.Line parent, Store.Product p, int offerId, Integer offerVariantId) {
        Map<String, Object> gift = null;
        for (Object g : Views.gifts(s, p)) {
            Map<?, ?> m = (Map<?, ?>) g;
            if (((Integer) m.get("SpecialOfferId")) == offerId && (offerVariantId == null || offerVariantId.equals(m.get("SpecialOfferProductVariantId")))) {
                @SuppressWarnings("unchecked") Map<String, Object> x = (Map<String, Object>) m;
                gift = x;
            }
        }
        if (gift == null) throw new Router.Fail("Seçtiğiniz hediye bu ürün için geçerli değil.");
        Store.Variant gv = s.variants.get((Integer) gift.get("SpecialOfferProductVariantId"));
        if (gv.stock <= 0) throw new Router.Fail("Seçtiğiniz hediye ürün tükendi.");
        cart.lines.removeIf(l -> l.productGift && l.parentId == parent.id);
        Store.Line l = new Store.Line();
        l.id = s.id();
        l.productId = (Integer) gift.get("ProductId");
        l.variantId = gv.id;
        l.qty = 1;
        l.productGift = true;
        l.parentId = parent.id;
        l.offerId = offerId;
        l.offerVariantId = gv.id;
        cart.lines.add(l);
    }

    private Object addPost(Router.Req q) {
        Store.Customer c = q.customer();
        JsonObject b = q.body;
        if (b == null) throw new Router.ApiError(400, "Eksik istek gövdesi");
        JsonElement ch = Json.get(b, "ChildList");
        Integer offer = Json.integer(b, "SpecialOfferId", 0);
        Integer offerVariant = Json.integer(b, "SpecialOfferProductVariantId", 0);
        add(c, Json.integer(b, "ProductId", 0), q.need("Sku"), Json.integer(b, "Quantity", 1), Json.str(b, "SubscriptionPeriodId"),
                offer, offerVariant == 0 ? null : offerVariant, ch != null && ch.isJsonArray() ? ch.getAsJsonArray() : null);
        return new Router.Reply(cart(c), "Ürün sepetinize eklendi.");
    }

    private Object update(Router.Req q) {
        Store.Customer c = q.customer();
        Store.Line l = line(c.cart, q.i("Id"));
        int qty = q.i("Quantity");
        if (l.child || l.productGift || l.cartGift) throw new Router.Fail("Hediye ve paket içi ürünlerin adedi değiştirilemez.");
        if (qty <= 0) {
            c.cart.lines.removeIf(x -> x == l || x.parentId == l.id);
            return cart(c);
        }
        if (qty > MAX_LINE_QTY) throw new Router.Fail("Bir üründen en fazla " + MAX_LINE_QTY + " adet alabilirsiniz.");
        if (count(c.cart) - l.qty + qty > MAX_CART_QTY) throw new Router.Fail("Sepetinize en fazla " + MAX_CART_QTY + " ürün ekleyebilirsiniz.");
        checkStock(c.cart, s.variants.get(l.variantId), qty, l);
        for (Store.Line x : c.cart.lines) {
            if (x.child && x.parentId == l.id) checkStock(c.cart, s.variants.get(x.variantId), qty, x);
        }
        l.qty = qty;
        for (Store.Line x : c.cart.lines) {
            if (x.child && x.parentId == l.id) x.qty = qty;
        }
        // The app shows a message of this reply as a warning, so a plain update sends none.
        return cart(c);
    }

    private Object updateProductGift(Router.Req q) {
        Store.Customer c = q.customer();
        Store.Line parent = line(c.cart, q.i("SpecialOfferParentId"));
        setGift(c.cart, parent, s.products.get(parent.productId), q.i("UpdateToSpecialOfferId"), q.optInt("UpdateToSpecialOfferProductVariantId"));
        return new Router.Reply(null, "Hediyeniz değiştirildi.");
    }

    // ---- basket offers and coupons ----

    /** The basket offer level the cart's merchandise total reaches, or null. */
    Store.BasketOffer eligibleLevel(Store.Customer c) {
        double base = merchandise(c.cart);
        Store.BasketOffer best = null;
        for (Store.BasketOffer b : s.seed.basketOffers) {
            if (base >= b.min && (b.max <= 0 || base <= b.max)) best = b;
        }
        return best;
    }

    private List<Object> offerProducts(Store.BasketOffer b, Store.Cart cart, boolean light) {
        List<Object> out = new ArrayList<>();
        for (int pid : b.products) {
            Store.Product p = s.products.get(pid);
            Store.Variant v = Views.defaultVariant(s, p);
            boolean chosen = cart.lines.stream().anyMatch(l -> l.cartGift && l.offerId == b.levelId && l.productId == pid);
            Map<String, Object> m = o("ProductId", p.id, "ProductVariantAttributeCombinationId", v.id, "Name", p.name,
                    "ImageUrl", Images.url(s, "p", p.id, "thumb"), "RequiredQuantity", 1, "SpecialOfferId", b.levelId,
                    "SpecialOfferProductVariantId", v.id, "ProductVariantId", v.id);
            if (light) {
                m.put("ProductPrice", s.price(v));
            } else {
                m.put("RequiredProductVariantId", 0);
                m.put("Selected", chosen);
                m.put("OrderProductVariantId", 0);
            }
            out.add(m);
        }
        return out;
    }

    private List<Object> offerLevels(Store.Customer c) {
        Store.BasketOffer now = eligibleLevel(c);
        List<Object> out = new ArrayList<>();
        for (Store.BasketOffer b : s.seed.basketOffers) {
            out.add(o("LevelId", b.levelId, "IsActive", b == now, "IsDefault", b == s.seed.basketOffers.get(0), "Min", (int) b.min,
                    "Max", (int) b.max, "OfferProducts", offerProducts(b, c.cart, true)));
        }
        return out;
    }

    private Object addBasketOffer(Router.Req q) {
        Store.Customer c = q.customer();
        Store.BasketOffer b = eligibleLevel(c);
        int level = q.i("specialOfferId"), variantId = q.i("specialOfferProductVariantId");
        if (b == null || b.levelId != level) throw new Router.Fail("Sepet tutarınız bu hediye için yeterli değil.");
        Store.Product p = s.productOfVariant(variantId);
        if (p == null || !b.products.contains(p.id)) throw new Router.Fail("Seçtiğiniz hediye bu kampanyada bulunmuyor.");
        if (s.variants.get(variantId).stock <= 0) throw new Router.Fail("Seçtiğiniz hediye ürün tükendi.");
        c.cart.lines.removeIf(l -> l.cartGift);
        Store.Line l = new Store.Line();
        l.id = s.id();
        l.productId = p.id;
        l.variantId = variantId;
        l.qty = 1;
        l.cartGift = true;
        l.offerId = level;
        l.offerVariantId = variantId;
        c.cart.lines.add(l);
        return new Router.Reply(null, "Hediyeniz sepetinize eklendi.");
    }

    private Object applyCoupon(Router.Req q) {
        Store.Customer c = q.customer();
        Store.Coupon k = coupon(q.need("DiscountCouponCode"));
        if (k == null) throw new Router.Fail("Kupon kodu geçersiz.");
        if (merchandise(c.cart) < k.min) throw new Router.Fail("Bu kupon " + Json.tl(k.min) + " ve üzeri alışverişlerde geçerlidir.");
        c.cart.coupon = k.code;
        return new Router.Reply(cart(c), "Kupon uygulandı: " + k.message);
    }

    Store.Coupon coupon(String code) {
        if (code == null) return null;
        for (Store.Coupon k : s.seed.coupons) {
            if (k.code.equalsIgnoreCase(code.trim())) return k;
        }
        return null;
    }

    // ---- totals ----

    /** Unit price of a line as charged: gifts and bundle children are free, subscriptions discounted. */
    double unitPrice(Store.Line l) {
        if (l.productGift || l.cartGift || l.child) return 0;
        Store.Variant v = s.variants.get(l.variantId);
        return l.periodId != null ? s.subscriptionPrice(s.products.get(l.productId), v) : s.price(v);
    }

    /** Goods total after subscription discounts (what basket offers and coupons look at). */
    double merchandise(Store.Cart cart) {
        double sum = 0;
        for (Store.Line l : cart.lines) sum += unitPrice(l) * l.qty;
        return Json.round(sum);
    }

    Store.Totals totals(Store.Customer c, Store.Cart cart, String paymentOverride) {
        Store.Totals t = new Store.Totals();
        for (Store.Line l : cart.lines) {
            if (l.productGift || l.cartGift || l.child) continue;
            Store.Variant v = s.variants.get(l.variantId);
            t.sub += s.price(v) * l.qty;
            if (l.periodId != null) {
                Store.Product p = s.products.get(l.productId);
                t.subscriptionDiscount += (s.price(v) - s.subscriptionPrice(p, v)) * l.qty;
                t.subscriptionRate = Math.max(t.subscriptionRate, p.subscription.rate);
                t.hasSubscription = true;
            }
        }
        t.sub = Json.round(t.sub);
        t.subscriptionDiscount = Json.round(t.subscriptionDiscount);
        double base = t.sub - t.subscriptionDiscount;
        Store.Coupon k = coupon(cart.coupon);
        boolean freeShipping = false;
        if (k != null && base >= k.min) {
            t.couponDiscount = Json.round(k.percent > 0 ? base * k.percent / 100 : Math.min(k.amount, base));
            freeShipping = k.freeShipping;
        }
        if (!c.guest) t.customerDiscount = Json.round((base - t.couponDiscount) * s.group(s.points(c, false)).ratio / 100);
        double goods = base - t.couponDiscount - t.customerDiscount;
        Store.SameDay sd = s.seed.shipping.sameDay;
        if (cart.lines.isEmpty()) {
            t.shipping = 0;
        } else if (sd.option.equals(cart.shippingOption)) {
            t.agt = true;
            t.agtFee = sd.price;
            t.shipping = sd.price;
        } else {
            Store.ShipMethod m = shipMethod(cart.shippingOption);
            t.shipping = freeShipping || (m.freeAbove > 0 && goods >= m.freeAbove) ? 0 : m.fee;
        }
        Store.PayMethod pm = payMethod(paymentOverride != null ? paymentOverride : cart.paymentMethod);
        if (pm != null && !cart.lines.isEmpty()) {
            t.paymentFee = pm.fee;
            t.paymentDiscount = Json.round(goods * pm.discountPercent / 100);
        }
        return t;
    }

    Store.ShipMethod shipMethod(String option) {
        for (Store.ShipMethod m : s.seed.shipping.methods) {
            if (m.option.equalsIgnoreCase(String.valueOf(option))) return m;
        }
        return s.seed.shipping.methods.get(0);
    }

    Store.PayMethod payMethod(String system) {
        for (Store.PayMethod m : s.seed.paymentMethods) {
            if (m.system.equalsIgnoreCase(String.valueOf(system))) return m;
        }
        return null;
    }

    // ---- view ----

    /** Drops a basket gift the total no longer reaches, and a coupon that no longer applies. */
    private void normalize(Store.Customer c) {
        Store.BasketOffer b = eligibleLevel(c);
        c.cart.lines.removeIf(l -> l.cartGift && (b == null || b.levelId != l.offerId));
        c.cart.lines.removeIf(l -> (l.child || l.productGift) && c.cart.lines.stream().noneMatch(p -> p.id == l.parentId));
    }

    Map<String, Object> cart(Store.Customer c) {
        normalize(c);
        Store.Cart cart = c.cart;
        Store.Totals t = totals(c, cart, null);
        List<Object> items = new ArrayList<>();
        for (Store.Line l : cart.lines) items.add(item(c, l));
        Store.BasketOffer level = eligibleLevel(c);
        boolean selected = cart.lines.stream().anyMatch(l -> l.cartGift);
        Store.Coupon k = coupon(cart.coupon);
        String discountMessage = k == null ? "" : t.couponDiscount > 0 || k.freeShipping && t.sub >= k.min ? k.message
                : "Kupon için sepet tutarı en az " + Json.tl(k.min) + " olmalıdır.";
        double minOffer = s.seed.basketOffers.stream().mapToDouble(b -> b.min).min().orElse(0);
        return o("ShoppingCartItems", items, "IsBasketSpecialOfferSelected", selected, "IsBasketNeedSpecialOfferSelection", level != null && !selected,
                "ShowDiscountBox", true, "DiscountMessage", discountMessage, "CurrentDiscountCode", cart.coupon,
                "AvailableBasketSpecialOffers", level == null ? List.of() : offerProducts(level, cart, false), "OrderTotals", Views.orderTotal(t),
                "MinimumPriceForBasketOffer", minOffer, "IsOnlyCampaignProduct", !s.seed.basketOffers.isEmpty(),
                "AvailableBasketSpecialOfferName", level == null ? null : level.name, "CustomerLoyalty", loyalty(c, t),
                "ShowClearCartButton", !cart.lines.isEmpty());
    }

    private Map<String, Object> loyalty(Store.Customer c, Store.Totals t) {
        if (c.guest) return null;
        int points = s.points(c, false);
        Store.LoyaltyGroup g = s.group(points), next = s.nextGroup(points);
        int basketPoints = (int) Math.floor(t.total() * s.seed.pointsPerTl);
        return o("CustomerName", c.name(), "LoyaltyName", g.name, "LoyaltyDisplayName", g.name + " Üye",
                "NextLoyaltyName", next == null ? null : next.name, "BasketPoints", basketPoints,
                "AmountToAddToBasket", next == null ? 0.0 : Json.round(Math.max(0, (next.points - points - basketPoints) / s.seed.pointsPerTl)),
                "NextLoyaltyDiscountRate", next == null ? 0.0 : next.ratio);
    }

    private Map<String, Object> item(Store.Customer c, Store.Line l) {
        Store.Product p = s.products.get(l.productId);
        Store.Variant v = s.variants.get(l.variantId);
        Map<String, Object> prod = Views.product(s, p);
        Map<String, Object> variant = Views.variant(s, p, v);
        variant.put("Price", l.child ? s.price(v) : unitPrice(l));
        if (l.periodId != null) variant.put("OldPrice", s.price(v));
        prod.put("ProductVariants", List.of(variant));
        prod.put("IsCombinationChildItem", l.child);
        Store.Product sp = l.periodId == null ? null : p;
        return o("SubscriptionDiscountRate", sp == null ? 0 : sp.subscription.rate, "SubscriptionPeriodId", l.periodId,
                "SubscriptionPeriodName", l.periodId == null ? null : periodDays(l.periodId) + " günde bir", "Id", l.id, "CustomerId", c.id,
                "ProductVariantId", v.id, "Quantity", l.qty, "IsFreeShipping", false, "IsShipEnabled", true, "AdditionalShippingCharge", 0.0,
                "Sku", v.sku, "Name", p.name + " " + v.value, "SpecialOfferId", l.offerId, "SpecialOfferProductVariantId", l.offerVariantId,
                "IsSpecialOfferItem", l.productGift || l.cartGift, "StoreId", 1, "SpecialOfferParentId", l.productGift ? l.parentId : 0,
                "IsCartSpecialOffer", l.cartGift, "IsChildItem", l.child, "ParentId", l.child ? l.parentId : 0, "Product", prod);
    }
}
