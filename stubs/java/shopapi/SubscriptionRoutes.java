// Stand-in for the shop's backend (the app's own server cannot be had): subscriptions. They are
// opened by an order whose cart line carries a SubscriptionPeriodId. The app's SubscriptionService
// interface is missing from its source, so these paths are this stand-in's choice:
// GET Subscription/GetAll?isEnabled=&pageIndex=&pageSize= (or POST with
// {pageIndex,pageSize,enabled}), GET Subscription/{id}, POST Subscription/Cancel/{id} (also
// DELETE Subscription/{id}) with {cancellationDescription}, POST Subscription/Update/{id} (also
// PUT Subscription/{id}) with {PaymentCardId,ShippingAddressId}.
package shopapi;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopapi.Json.o;

final class SubscriptionRoutes {
    private final Store s;

    SubscriptionRoutes(Store s) {
        this.s = s;
    }

    void register(Router r) {
        r.get("Subscription/GetAll", this::list);
        r.post("Subscription/GetAll", this::list);
        r.get("Subscription/*", q -> single(own(q)));
        r.post("Subscription/Cancel/*", this::cancel);
        r.route("DELETE", "Subscription/*", this::cancel);
        r.post("Subscription/Update/*", this::update);
        r.route("PUT", "Subscription/*", this::update);
    }

    private Store.Sub own(Router.Req q) {
        Store.Customer c = q.member();
        for (Store.Sub x : s.subscriptions) {
            if (x.id.equalsIgnoreCase(q.pathParam) && x.customerId == c.id) return x;
        }
        throw new Router.Fail("Abonelik bulunamadı.");
    }

    private Object list(Router.Req q) {
        Store.Customer c = q.member();
        String enabled = q.str("isEnabled") != null ? q.str("isEnabled") : q.str("enabled");
        List<Store.Sub> mine = new ArrayList<>();
        for (int i = s.subscriptions.size() - 1; i >= 0; i--) {
            Store.Sub x = s.subscriptions.get(i);
            if (x.customerId == c.id && (enabled == null || x.enabled == Boolean.parseBoolean(enabled))) mine.add(x);
        }
        int size = Math.max(1, q.i("pageSize", 10)), index = Math.max(0, q.i("pageIndex", 0)), pages = (mine.size() + size - 1) / size;
        List<Object> items = new ArrayList<>();
        for (int i = index * size; i < Math.min(mine.size(), index * size + size); i++) {
            Store.Sub x = mine.get(i);
            items.add(o("id", x.id, "periodDescription", period(x), "isEnabled", x.enabled, "label", x.enabled ? "Aktif" : "Pasif",
                    "product", product(x), "order", order(x)));
        }
        return o("Items", items, "PageIndex", index, "PageSize", size, "TotalCount", mine.size(), "TotalPages", pages,
                "HasPreviousPage", index > 0, "HasNextPage", index + 1 < pages);
    }

    private static String period(Store.Sub x) {
        return x.periodDays + " günde bir";
    }

    private Map<String, Object> product(Store.Sub x) {
        Store.Product p = s.products.get(x.productId);
        Store.Variant v = s.variants.get(x.variantId);
        return o("id", p.id, "SKU", v.sku, "name", p.name, "attributeDescription", v.group + ": " + v.value,
                "image", Images.url(s, "p", p.id, "thumb"), "price", Json.round(s.price(v) * (100 - x.rate) / 100.0), "url", s.host + "/" + Views.slug(p.name));
    }

    private Map<String, Object> order(Store.Sub x) {
        return o("firstOrderId", x.orderIds.get(0), "numberOfProducts", x.qty, "paymentCardId", x.cardId, "deliveryType", "Kargo",
                "billingAddressId", x.billingAddressId, "frequencyOfSendingInDays", x.periodDays, "shippingAddressId", x.shippingAddressId,
                "numberOfSendings", x.orderIds.size());
    }

    /** Sendings so far (orders) and the next two planned ones, every periodDays from the first. */
    private Map<String, Object> single(Store.Sub x) {
        List<Object> history = new ArrayList<>();
        LocalDate first = Json.local(x.created).toLocalDate();
        int n = 0;
        for (int id : x.orderIds) {
            n++;
            history.add(o("id", id, "sequenceNumber", n, "orderDate", first.plusDays((long) (n - 1) * x.periodDays).format(Json.TR_DATE), "isConvertedToOrder", true));
        }
        for (int k = 0; x.enabled && k < 2; k++) {
            history.add(o("id", 0, "sequenceNumber", n + k + 1, "orderDate", first.plusDays((long) (n + k) * x.periodDays).format(Json.TR_DATE), "isConvertedToOrder", false));
        }
        return o("id", x.id, "periodDescription", period(x), "product", product(x), "order", order(x),
                "history", o("currentSequenceNumber", n, "orders", history), "isEnabled", x.enabled);
    }

    private Object cancel(Router.Req q) {
        Store.Sub x = own(q);
        if (!x.enabled) throw new Router.Fail("Abonelik zaten iptal edilmiş.");
        String why = q.str("cancellationDescription");
        if (AuthRoutes.blank(why)) throw new Router.Fail("Lütfen iptal nedeninizi yazınız.");
        x.enabled = false;
        System.out.println("[subscription] id=" + x.id + " cancelled: " + why.trim());
        return new Router.Reply(true, "Aboneliğiniz iptal edildi.");
    }

    private Object update(Router.Req q) {
        Store.Sub x = own(q);
        Store.Customer c = q.member();
        if (!x.enabled) throw new Router.Fail("İptal edilmiş abonelik güncellenemez.");
        Integer cardId = q.optInt("PaymentCardId"), addressId = q.optInt("ShippingAddressId");
        if (cardId != null && cardId > 0) {
            Store.Card k = c.cards.stream().filter(y -> y.id == cardId).findFirst().orElseThrow(() -> new Router.Fail("Kayıtlı kart bulunamadı."));
            if (CheckoutRoutes.expired(k.month, k.year)) throw new Router.Fail("Kartınızın son kullanma tarihi geçmiş.");
            x.cardId = k.id;
        }
        if (addressId != null && addressId > 0) {
            Store.Address a = s.address(c, addressId);
            if (a == null) throw new Router.Fail("Adres bulunamadı.");
            if (!a.valid) throw new Router.Fail("Adresinizdeki cep telefonu numarasını doğrulamanız gerekiyor.");
            x.shippingAddressId = a.id;
        }
        return new Router.Reply(true, "Aboneliğiniz güncellendi.");
    }
}
