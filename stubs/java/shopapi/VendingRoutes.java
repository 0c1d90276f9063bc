// Stand-in for the shop's backend (the app's own server cannot be had): the vending machines
// (Nayax) — closest machines by distance, a vend started with a saved card (Nayax/Notify), its
// transaction polled by the app, the customer's history and last used machine. The machine's own
// side (the buyer picks a product on it) is simulated by /nayax-machine/vend (by transaction or
// terminal id) and /cancel on this
// server; a vend nobody completes is cancelled after a minute.
package shopapi;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopapi.Json.o;

final class VendingRoutes {
    private static final long VEND_TIMEOUT = 60_000;

    private final Store s;

    VendingRoutes(Store s) {
        this.s = s;
    }

    void register(Router r) {
        r.get("Nayax/ClosestMachines", q -> closest(q.optDouble("lat"), q.optDouble("lon")));
        r.post("Nayax/Notify", this::notifyVend);
        r.get("Nayax/GetOrderByTransaction", q -> {
            Store.VendTx t = tx(q.need("transactionId"));
            if (t.customerId != q.member().id) throw new Router.Fail("İşlem bulunamadı.");
            return response(t);
        });
        r.get("Nayax/GetLastUsedMachine", q -> {
            Store.Customer c = q.member();
            for (int i = s.vends.size() - 1; i >= 0; i--) {
                if (s.vends.get(i).customerId == c.id) return response(s.vends.get(i));
            }
            return null;
        });
        r.get("Nayax/GetOrdersByCustomerId", this::history);
        r.rootGet("nayax-machine/products", q -> {
            List<Object> out = new ArrayList<>();
            for (List<Object> p : machine(q.need("terminalId")).products) out.add(o("ProductId", ((Number) p.get(0)).intValue(), "Price", p.get(1), "Name", p.get(2)));
            return out;
        });
        r.rootPost("nayax-machine/vend", this::vend);
        r.rootPost("nayax-machine/cancel", q -> {
            Store.VendTx t = tx(q.need("transactionId"));
            if (status(t) != 10) throw new Router.Fail("İşlem beklemede değil.");
            t.status = 80;
            t.error = "Makinede iptal edildi";
            return response(t);
        });
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private List<Object> closest(Double lat, Double lon) {
        if (lat == null || lon == null) throw new Router.ApiError(400, "Eksik parametre: lat/lon");
        List<Store.Machine> ms = new ArrayList<>(s.seed.machines);
        ms.sort((a, b) -> Double.compare(km(lat, lon, a.lat, a.lon), km(lat, lon, b.lat, b.lon)));
        List<Object> out = new ArrayList<>();
        for (Store.Machine m : ms) {
            out.add(o("Id", m.id, "TerminalId", m.terminalId, "Name", m.name, "Address", m.address, "City", m.city, "Country", "Türkiye",
                    "Latitude", m.lat, "Longitude", m.lon, "Distance", Json.round(km(lat, lon, m.lat, m.lon) * 1000), "MerchantId", m.merchantId,
                    "MerchantName", m.merchant));
        }
        return out;
    }

    private Store.Machine machine(String terminalId) {
        for (Store.Machine m : s.seed.machines) {
            if (m.terminalId.equalsIgnoreCase(terminalId.trim())) return m;
        }
        throw new Router.Fail("Otomat bulunamadı.");
    }

    private Store.VendTx tx(String id) {
        for (Store.VendTx t : s.vends) {
            if (t.id.equals(id)) return t;
        }
        throw new Router.Fail("İşlem bulunamadı.");
    }

    /** The transaction the machine waits on (the buyer at the machine knows only the machine). */
    private Store.VendTx pending(String terminalId) {
        for (Store.VendTx t : s.vends) {
            if (t.terminalId.equals(terminalId) && status(t) == 10) return t;
        }
        throw new Router.Fail("İşlem bulunamadı.");
    }

    /** 10 waiting for the buyer's choice, 30 paid, 80 cancelled (also when nobody chose in time). */
    private static int status(Store.VendTx t) {
        if (t.status == 10 && System.currentTimeMillis() - t.created > VEND_TIMEOUT) {
            t.status = 80;
            t.error = "Ürün seçilmediği için işlem iptal edildi";
        }
        return t.status;
    }

    private Object notifyVend(Router.Req q) {
        Store.Customer c = q.member();
        Store.Machine m = machine(q.need("terminalId"));
        int cardId = q.i("cardId");
        Store.Card card = c.cards.stream().filter(k -> k.id == cardId).findFirst().orElse(null);
        String error = card == null ? "Kart bulunamadı." : CheckoutRoutes.expired(card.month, card.year) ? "Kartınızın son kullanma tarihi geçmiş."
                : s.vends.stream().anyMatch(t -> t.terminalId.equals(m.terminalId) && status(t) == 10) ? "Otomat şu anda başka bir işlemde. Lütfen biraz sonra tekrar deneyiniz." : null;
        if (error != null) {
            return o("Status", o("Verdict", "Declined", "ErrorCode", card == null ? 14 : 54, "ErrorDescription", error, "StatusMessage", error));
        }
        Store.VendTx t = new Store.VendTx();
        t.id = "NX" + s.id() + s.code(4);
        t.customerId = c.id;
        t.cardId = card.id;
        t.terminalId = m.terminalId;
        t.created = System.currentTimeMillis();
        s.vends.add(t);
        System.out.println("[machine] terminal=" + m.terminalId + " waiting for a choice, transaction=" + t.id);
        return o("Status", o("Verdict", "Approved", "ErrorCode", 0, "ErrorDescription", "", "StatusMessage", "Otomattan ürününüzü seçiniz."), "TransactionId", t.id);
    }

    /** The machine's side: the buyer picked a product, the card is charged its price. */
    private Object vend(Router.Req q) {
        Store.VendTx t = q.str("transactionId") != null ? tx(q.str("transactionId")) : pending(machine(q.need("terminalId")).terminalId);
        if (status(t) != 10) throw new Router.Fail("İşlem beklemede değil.");
        int productId = q.i("productId");
        List<Object> item = machine(t.terminalId).products.stream().filter(p -> ((Number) p.get(0)).intValue() == productId).findFirst()
                .orElseThrow(() -> new Router.Fail("Ürün bu otomatta bulunmuyor."));
        t.amount = ((Number) item.get(1)).doubleValue();
        t.status = 30;
        t.paid = System.currentTimeMillis();
        Store.Card card = s.customers.get(t.customerId).cards.stream().filter(k -> k.id == t.cardId).findFirst().orElse(null);
        s.send("bank", card == null ? "-" : card.bank, "charged " + Json.tl(t.amount) + " vend=" + t.id + " product=" + item.get(2));
        return response(t);
    }

    private Map<String, Object> response(Store.VendTx t) {
        Store.Machine m = machine(t.terminalId);
        int st = status(t);
        return o("Id", Math.abs(t.id.hashCode() % 1_000_000), "TransactionId", t.id, "TerminalId", t.terminalId, "Status", st,
                "Amount", (float) t.amount, "CurrencyCode", "TRY", "CustomerId", (long) t.customerId, "MachineName", m.name, "MachineAddress", m.address,
                "City", m.city, "Country", "Türkiye", "CountryCode", "TR", "ZipCode", "", "MerchantId", String.valueOf(m.merchantId), "MerchantName", m.merchant,
                "CreatedOnUtc", Json.utcIso(t.created), "PaidDateUtc", t.paid == 0 ? null : Json.utcIso(t.paid),
                "AuthorizationTransactionCode", st == 30 ? "A" + t.id.substring(2, 8) : null, "CaptureTransactionId", st == 30 ? "C" + t.id : null,
                "PaymentTypeErpCode", "KK", "FraudStatus", 0, "ErrorMessage", st == 80 ? t.error : null);
    }

    private Object history(Router.Req q) {
        Store.Customer c = q.member();
        Integer filter = q.optInt("filter");
        LocalDate month = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1);
        List<Store.VendTx> mine = new ArrayList<>();
        for (int i = s.vends.size() - 1; i >= 0; i--) {
            Store.VendTx t = s.vends.get(i);
            if (t.customerId != c.id || status(t) != 30) continue;
            LocalDate d = LocalDate.ofEpochDay(t.created / 86_400_000L);
            if (filter != null && filter == 10 && d.isBefore(month)) continue;
            if (filter != null && filter == 20 && (d.isBefore(month.minusMonths(1)) || !d.isBefore(month))) continue;
            mine.add(t);
        }
        int size = Math.max(1, q.i("pageSize", 10)), from = Math.max(0, q.i("pageIndex", 0)) * size;
        List<Object> out = new ArrayList<>();
        for (int i = from; i < Math.min(mine.size(), from + size); i++) out.add(response(mine.get(i)));
        return out;
    }
}
