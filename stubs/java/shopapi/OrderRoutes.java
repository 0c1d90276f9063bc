// Stand-in for the shop's backend (the app's own server cannot be had): orders — detail, the paged
// list, reorder into the cart, and editing an order not yet shipped (PendingEdit/*): quantities,
// addresses, payment type, product and basket gifts, cancel with a reason (stock goes back).
package shopapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopapi.Json.o;

final class OrderRoutes {
    private static final int PAGE = 10;

    private final Store s;
    private final CartRoutes carts;

    OrderRoutes(Store s, CartRoutes carts) {
        this.s = s;
        this.carts = carts;
    }

    void register(Router r) {
        r.get("Checkout/Orders", q -> {
            Store.Customer c = q.member();
            Integer id = q.optInt("id");
            List<Object> out = new ArrayList<>();
            if (id != null) out.add(Views.order(s, s.order(c, id)));
            else for (Store.Order o : mine(c)) out.add(Views.order(s, o));
            return out;
        });
        r.get("Checkout/OrdersMin", q -> {
            List<Store.Order> mine = mine(q.member());
            int from = Math.max(0, q.i("p", 0)) * PAGE;
            List<Object> out = new ArrayList<>();
            for (int i = from; i < Math.min(mine.size(), from + PAGE); i++) out.add(Views.orderMin(s, mine.get(i)));
            return out;
        });
        r.get("Checkout/PlaceReOrder", this::reorder);
        r.get("PendingEdit/GetPendingEditList", q -> menu(editable(q, q.i("orderId"))));
        r.get("PendingEdit/GetOrderCancel", q -> {
            editable(q, q.i("orderId"));
            List<Object> out = new ArrayList<>();
            int i = 1;
            for (String t : s.seed.cancelReasons) out.add(o("Id", i++, "Text", t));
            return out;
        });
        r.post("PendingEdit/UpdateOrderCancel", this::cancel);
        r.get("PendingEdit/GetOrderAddress", q -> {
            Store.Order o = editable(q, q.i("orderId"));
            return o("BillingAddress", Views.address(s, o.billing), "ShippingAddress", Views.address(s, o.shipping));
        });
        r.post("PendingEdit/UpdateOrderAddress", this::updateAddress);
        r.get("PendingEdit/GetPaymentBranches", q -> {
            List<Object> out = new ArrayList<>();
            for (Store.Bank b : s.seed.banks) {
                out.add(o("Id", b.id, "BankName", b.bank, "BranchName", b.branch, "BranchCode", b.branchCode, "AccountNumber", b.account, "Iban", b.iban));
            }
            return out;
        });
        r.get("PendingEdit/UpdateOrderPaymentName", this::updatePayment);
        r.get("PendingEdit/GetProductGifts", q -> productGifts(editable(q, q.i("orderId"))));
        r.post("PendingEdit/UpdateProductGift", q -> updateGifts(q, false));
        r.get("PendingEdit/GetCartGift", q -> cartGift(editable(q, q.i("orderId"))));
        r.post("PendingEdit/UpdateCartGift", q -> updateGifts(q, true));
        r.post("PendingEdit/UpdateOrderItem", this::updateItems);
    }

    private List<Store.Order> mine(Store.Customer c) {
        List<Store.Order> out = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            if (s.orders.get(i).customerId == c.id) out.add(s.orders.get(i));
        }
        return out;
    }

    private Object reorder(Router.Req q) {
        Store.Customer c = q.member();
        Store.Order o = s.order(c, q.i("orderId"));
        List<String> errors = new ArrayList<>();
        int added = 0;
        for (Store.OrderLine l : o.lines) {
            if (l.gift || l.cartGift || l.child) continue;
            Store.Variant v = s.variants.get(l.variantId);
            try {
                carts.add(c, l.productId, v.sku, l.qty, null, null, null, null);
                added++;
            } catch (Router.Fail e) {
                errors.add(s.productOfVariant(v.id).name + ": " + e.getMessage());
            }
        }
        if (added == 0) throw new Router.Fail("Siparişteki ürünler sepetinize eklenemedi. " + String.join(" ", errors));
        return new Router.Reply(o("IsReorderSucceed", true, "ReturnUrl", "supp://basket", "ScreenName", "Cart", "PaymentMethod", o.paymentMethod,
                "Errors", errors, "PaymentMethods", List.of()), "Siparişinizdeki ürünler sepetinize eklendi.");
    }

    // ---- pending edit ----

    /** The customer's order, which must still be editable (not shipped or cancelled). */
    private Store.Order editable(Router.Req q, int id) {
        Store.Order o = s.order(q.member(), id);
        if (o.statusId != 10 && o.statusId != 20) throw new Router.Fail("Bu sipariş artık düzenlenemez.");
        return o;
    }

    private static boolean paid(Store.Order o) {
        return o.paymentMethod.equals(CheckoutRoutes.CARD);
    }

    private Map<String, Object> menu(Store.Order o) {
        List<Object> items = new ArrayList<>();
        add(items, "ChangeProductQuantity", paid(o) ? "Ürün adedini azalt" : "Ürün adetlerini değiştir", "UpdateOrderItem");
        add(items, "ChangeAddress", "Adresi değiştir", "UpdateOrderAddress");
        if (!paid(o)) add(items, "ChangePayment", "Ödeme yöntemini değiştir", "UpdateOrderPaymentName");
        if (o.lines.stream().anyMatch(l -> !s.products.get(l.productId).gifts.isEmpty() && !l.gift && !l.cartGift)) {
            add(items, "ChangeProductGift", "Ürün hediyesini değiştir", "UpdateProductGift");
        }
        if (o.lines.stream().anyMatch(l -> l.cartGift)) add(items, "ChangeCartGift", "Sepet hediyesini değiştir", "UpdateCartGift");
        add(items, "ChangeOrderStatus", "Siparişi iptal et", "UpdateOrderCancel");
        return o("MenuList", items);
    }

    private static void add(List<Object> items, String type, String text, String update) {
        String get = type.equals("ChangeOrderStatus") ? "GetOrderCancel" : type.equals("ChangeAddress") ? "GetOrderAddress"
                : type.equals("ChangePayment") ? "GetPaymentBranches" : type.equals("ChangeProductGift") ? "GetProductGifts"
                : type.equals("ChangeCartGift") ? "GetCartGift" : "GetPendingEditList";
        items.add(o("Id", items.size() + 1, "MenuTypeName", type, "MenuText", text, "UrlGet", "PendingEdit/" + get, "UrlUpdate", "PendingEdit/" + update));
    }

    private Object cancel(Router.Req q) {
        Store.Order o = editable(q, q.i("orderId"));
        int reason = q.i("cancelReasonId");
        if (reason < 1 || reason > s.seed.cancelReasons.size()) throw new Router.Fail("Lütfen iptal nedenini seçiniz.");
        String text = q.str("cancelText");
        if (reason == s.seed.cancelReasons.size() && AuthRoutes.blank(text)) throw new Router.Fail("Lütfen iptal nedeninizi yazınız.");
        o.statusId = 40;
        String why = s.seed.cancelReasons.get(reason - 1) + (AuthRoutes.blank(text) ? "" : ": " + text.trim());
        for (Store.OrderLine l : o.lines) s.variants.get(l.variantId).stock += l.qty;
        s.subscriptions.stream().filter(x -> o.subscriptionIds.contains(x.id)).forEach(x -> x.enabled = false);
        System.out.println("[order] id=" + o.id + " cancelled: " + why);
        if (paid(o)) s.send("bank", "iade", "refund " + Json.tl(o.totals.total()) + " order=" + o.id + " card=" + o.cardMasked);
        return new Router.Reply(null, "Siparişiniz iptal edildi.");
    }

    private Object updateAddress(Router.Req q) {
        Store.Order o = editable(q, q.i("orderId"));
        Store.Customer c = q.member();
        Store.Address bill = s.address(c, q.i("billingAddressId")), ship = s.address(c, q.i("shippingAddressId"));
        if (bill == null || ship == null) throw new Router.Fail("Adres bulunamadı.");
        if (!ship.valid) throw new Router.Fail("Adresinizdeki cep telefonu numarasını doğrulamanız gerekiyor.");
        if (o.agt && !s.seed.shipping.sameDay.cities.contains(ship.cityId)) throw new Router.Fail("Aynı gün teslimat bu adrese yapılamıyor.");
        o.billing = CheckoutRoutes.copy(bill);
        o.shipping = CheckoutRoutes.copy(ship);
        return new Router.Reply(null, "Sipariş adresiniz güncellendi.");
    }

    private Object updatePayment(Router.Req q) {
        Store.Order o = editable(q, q.i("orderId"));
        if (paid(o)) throw new Router.Fail("Kartla ödenmiş siparişin ödeme yöntemi değiştirilemez.");
        Store.PayMethod m = carts.payMethod(q.need("paymentName"));
        if (m == null || m.system.equals(CheckoutRoutes.CARD)) throw new Router.Fail("Ödeme yöntemi bulunamadı.");
        if (m.noAgt && o.agt) throw new Router.Fail(m.name + " aynı gün teslimatta kullanılamaz.");
        String bank = null;
        if (m.system.equals(CheckoutRoutes.TRANSFER)) {
            String branch = q.str("branchName");
            for (Store.Bank b : s.seed.banks) {
                if (b.branch.equalsIgnoreCase(String.valueOf(branch)) || b.bank.equalsIgnoreCase(String.valueOf(branch))) bank = b.bank;
            }
            if (bank == null) throw new Router.Fail("Lütfen havale yapacağınız bankayı seçiniz.");
        }
        o.paymentMethod = m.system;
        o.bankName = bank;
        retotal(o);
        return new Router.Reply(null, "Ödeme yönteminiz " + m.name + " olarak güncellendi.");
    }

    /** Recomputes an order's totals from its lines (prices as ordered), coupon, loyalty ratio and payment method. */
    private void retotal(Store.Order o) {
        Store.Totals t = o.totals;
        t.sub = 0;
        t.subscriptionDiscount = 0;
        for (Store.OrderLine l : o.lines) {
            t.sub += l.listPrice * l.qty;
            t.subscriptionDiscount += (l.listPrice - l.price) * l.qty;
        }
        t.sub = Json.round(t.sub);
        t.subscriptionDiscount = Json.round(t.subscriptionDiscount);
        double base = t.sub - t.subscriptionDiscount;
        Store.Coupon k = carts.coupon(o.coupon);
        t.couponDiscount = k == null || base < k.min ? 0 : Json.round(k.percent > 0 ? base * k.percent / 100 : Math.min(k.amount, base));
        t.customerDiscount = Json.round((base - t.couponDiscount) * o.loyaltyRatio / 100);
        Store.PayMethod m = carts.payMethod(o.paymentMethod);
        t.paymentFee = m == null ? 0 : m.fee;
        t.paymentDiscount = m == null ? 0 : Json.round((base - t.couponDiscount - t.customerDiscount) * m.discountPercent / 100);
        o.points = (int) Math.floor(t.total() * s.seed.pointsPerTl);
    }

    private Object updateItems(Router.Req q) {
        JsonObject b = q.body;
        if (b == null) throw new Router.ApiError(400, "Eksik istek gövdesi");
        Store.Order o = editable(q, Json.integer(b, "OrderId", 0));
        JsonElement items = Json.get(b, "Items");
        if (items == null || !items.isJsonArray()) throw new Router.ApiError(400, "Eksik parametre: Items");
        Map<Store.OrderLine, Integer> wanted = new java.util.LinkedHashMap<>();
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject it = e.getAsJsonObject();
            int id = Json.integer(it, "OrderProductVariantId", 0), qty = Json.integer(it, "Quantity", -1);
            Store.OrderLine l = o.lines.stream().filter(x -> x.id == id || x.variantId == id).filter(x -> !x.gift && !x.cartGift && !x.child)
                    .findFirst().orElseThrow(() -> new Router.Fail("Ürün siparişte bulunamadı."));
            if (qty < 0 || qty > CartRoutes.MAX_LINE_QTY) throw new Router.Fail("Adet geçersiz.");
            if (paid(o) && qty > l.qty) throw new Router.Fail("Kartla ödenmiş siparişte ürün adedi artırılamaz.");
            if (qty - l.qty > s.variants.get(l.variantId).stock) throw new Router.Fail("Stokta yeterli ürün yok.");
            wanted.put(l, qty);
        }
        List<Store.OrderLine> gone = new ArrayList<>();
        for (Store.OrderLine l : o.lines) {
            if (!l.gift && !l.cartGift && !l.child && wanted.getOrDefault(l, l.qty) == 0) gone.add(l);
        }
        for (Store.OrderLine l : o.lines) {
            if ((l.gift || l.child) && gone.stream().anyMatch(g -> g.id == l.parentId)) gone.add(l);
        }
        if (o.lines.stream().noneMatch(l -> !l.gift && !l.cartGift && !l.child && !gone.contains(l))) {
            throw new Router.Fail("Siparişte en az bir ürün kalmalıdır. Siparişi iptal edebilirsiniz.");
        }
        double oldTotal = o.totals.total();
        for (Map.Entry<Store.OrderLine, Integer> e : wanted.entrySet()) {
            Store.OrderLine l = e.getKey();
            int qty = e.getValue();
            s.variants.get(l.variantId).stock -= qty - l.qty;
            for (Store.OrderLine ch : o.lines) {
                if (ch.child && ch.parentId == l.id) {
                    s.variants.get(ch.variantId).stock -= qty - ch.qty;
                    ch.qty = qty;
                }
            }
            l.qty = qty;
        }
        for (Store.OrderLine l : gone) {
            if (l.gift) s.variants.get(l.variantId).stock += l.qty;
        }
        o.lines.removeAll(gone);
        retotal(o);
        if (paid(o) && oldTotal > o.totals.total()) s.send("bank", "iade", "refund " + Json.tl(oldTotal - o.totals.total()) + " order=" + o.id);
        return new Router.Reply(null, "Sipariş ürünleriniz güncellendi.");
    }

    // ---- gifts ----

    private Map<String, Object> giftOf(Store.Order o, Store.OrderLine g) {
        Store.OrderLine parent = o.lines.stream().filter(x -> x.id == g.parentId).findFirst().orElse(null);
        return o("ParentProductId", parent == null ? 0 : parent.productId, "SelectedProductId", g.productId,
                "OrderProductVariantId", parent == null ? 0 : parent.variantId, "SelectedProductVariantId", g.variantId);
    }

    private Map<String, Object> productGifts(Store.Order o) {
        List<Object> items = new ArrayList<>(), selected = new ArrayList<>();
        for (Store.OrderLine l : o.lines) {
            Store.Product p = s.products.get(l.productId);
            if (l.gift) selected.add(giftOf(o, l));
            else if (!l.cartGift && !l.child && !p.gifts.isEmpty()) {
                Store.Variant v = s.variants.get(l.variantId);
                Map<String, Object> prod = Views.product(s, p);
                List<Object> gifts = Views.gifts(s, p);
                for (Object g : gifts) {
                    @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) g;
                    m.put("OrderProductVariantId", v.id);
                    m.put("Selected", o.lines.stream().anyMatch(x -> x.gift && x.parentId == l.id && x.productId == (Integer) m.get("ProductId")));
                }
                prod.put("ProductGifts", gifts);
                items.add(o("Id", l.id, "ProductVariantId", v.id, "Quantity", l.qty, "Sku", v.sku, "Name", p.name + " " + v.value,
                        "StoreId", 1, "IsShipEnabled", true, "Product", prod));
            }
        }
        return o("OrderItems", items, "SelectedGifts", selected);
    }

    private Map<String, Object> cartGift(Store.Order o) {
        double goods = o.totals.sub - o.totals.subscriptionDiscount;
        List<Object> offers = new ArrayList<>(), selected = new ArrayList<>();
        for (Store.BasketOffer b : s.seed.basketOffers) {
            if (goods < b.min || (b.max > 0 && goods > b.max)) continue;
            for (int pid : b.products) {
                Store.Product p = s.products.get(pid);
                Store.Variant v = Views.defaultVariant(s, p);
                offers.add(o("ProductId", p.id, "ProductVariantAttributeCombinationId", v.id, "Name", p.name, "ImageUrl", Images.url(s, "p", p.id, "thumb"),
                        "RequiredQuantity", 1, "RequiredProductVariantId", 0, "SpecialOfferProductVariantId", v.id, "SpecialOfferId", b.levelId,
                        "Selected", o.lines.stream().anyMatch(l -> l.cartGift && l.productId == pid), "ProductVariantId", v.id, "OrderProductVariantId", 0));
            }
        }
        for (Store.OrderLine l : o.lines) {
            if (l.cartGift) selected.add(o("ParentProductId", 0, "SelectedProductId", l.productId, "OrderProductVariantId", l.variantId, "SelectedProductVariantId", l.variantId));
        }
        return o("CartSpecialOffers", offers, "SelectedGifts", selected);
    }

    private Object updateGifts(Router.Req q, boolean basket) {
        JsonObject b = q.body;
        if (b == null) throw new Router.ApiError(400, "Eksik istek gövdesi");
        Store.Order o = editable(q, Json.integer(b, "OrderId", 0));
        JsonElement gifts = Json.get(b, "Gifts");
        if (gifts == null || !gifts.isJsonArray()) throw new Router.ApiError(400, "Eksik parametre: Gifts");
        for (JsonElement e : gifts.getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject();
            int orderVariant = Json.integer(g, "orderProductVariantId", 0), newVariant = Json.integer(g, "specialOfferProductVariantId", 0),
                    offer = Json.integer(g, "specialOfferId", 0);
            Store.Product gp = s.productOfVariant(newVariant);
            Store.Variant gv = s.variants.get(newVariant);
            if (gp == null || gv.stock <= 0) throw new Router.Fail("Seçtiğiniz hediye ürün tükendi.");
            Store.OrderLine target;
            if (basket) {
                double goods = o.totals.sub - o.totals.subscriptionDiscount;
                Store.BasketOffer level = s.seed.basketOffers.stream().filter(x -> x.levelId == offer).findFirst().orElse(null);
                if (level == null || !level.products.contains(gp.id) || goods < level.min) throw new Router.Fail("Seçtiğiniz hediye bu sipariş için geçerli değil.");
                target = o.lines.stream().filter(l -> l.cartGift).findFirst().orElseThrow(() -> new Router.Fail("Siparişte sepet hediyesi bulunmuyor."));
            } else {
                Store.OrderLine parent = o.lines.stream().filter(l -> l.variantId == orderVariant && !l.gift && !l.cartGift && !l.child).findFirst()
                        .orElseThrow(() -> new Router.Fail("Ürün siparişte bulunamadı."));
                Store.Product pp = s.products.get(parent.productId);
                if (!pp.gifts.contains(gp.id) || offer != pp.id * 100 + gp.id % 100) throw new Router.Fail("Seçtiğiniz hediye bu ürün için geçerli değil.");
                target = o.lines.stream().filter(l -> l.gift && l.parentId == parent.id).findFirst().orElse(null);
                if (target == null) {
                    target = new Store.OrderLine();
                    target.id = s.id();
                    target.gift = true;
                    target.qty = 1;
                    target.parentId = parent.id;
                    o.lines.add(target);
                } else {
                    s.variants.get(target.variantId).stock += target.qty;
                }
            }
            if (basket) s.variants.get(target.variantId).stock += target.qty;
            target.productId = gp.id;
            target.variantId = gv.id;
            target.offerId = offer;
            target.offerVariantId = gv.id;
            gv.stock -= target.qty;
        }
        return new Router.Reply(null, "Hediye seçiminiz güncellendi.");
    }
}
