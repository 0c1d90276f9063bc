// Stand-in for the shop's backend (the app's own server cannot be had): checkout and payment —
// shipping methods with same-day slots, payment methods and their fees, card installments, saved
// cards (masked), sales terms, Checkout/Pay by card (accepted when the number passes the Luhn
// check and is not expired), transfer or payment at the door, and 3D Secure: the pay3d form gets a
// bank page this server serves; its code (sent to the server's log) completes the payment and
// redirects to .../apppaycompleted?OrderId=<id>, the URL the app's WebView waits for.
package shopapi;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopapi.Json.o;

/**
 * Runs checkout against the customer's in-memory cart. Shipping and payment choices are written
 * onto the cart, and placeOrder turns the cart into an order, takes stock and clears the cart. A
 * card payment either completes at once through pay, which refuses it when 3D Secure is required,
 * or goes through pay3d. pay3d leaves a pending entry whose six-digit code confirm3d must receive
 * within three minutes and three tries before the order is placed.
 */
final class CheckoutRoutes {
    static final String CARD = "Payments.Inveon", TRANSFER = "Payments.MoneyTransfer";

    private final Store s;
    private final CartRoutes carts;

    CheckoutRoutes(Store s, CartRoutes carts) {
        this.s = s;
        this.carts = carts;
    }

    void register(Router r) {
        r.get("Checkout/GetCheckoutShippingMethodsWithAgt", this::shippingMethods);
        r.get("Checkout/SaveCheckoutShippingMethod", this::saveShipping);
        r.get("Checkout/GetCheckoutPaymentMethods", q -> paymentMethods(q.member()));
        r.get("Checkout/SavePaymentOption", q -> {
            Store.Customer c = q.member();
            Store.PayMethod m = usableMethod(c, q.need("paymentMethodName"));
            c.cart.paymentMethod = m.system;
            return o("OrderTotals", Views.orderTotal(carts.totals(c, c.cart, null)));
        });
        r.post("Checkout/GetCardInstallmentInfo", this::installments);
        r.get("Checkout/GetOneClickCards", q -> Views.cards(s, q.member()));
        r.get("Checkout/DeleteOneClickCard", this::deleteCard);
        r.post("Checkout/AddOneClickCard", q -> {
            Store.Customer c = q.member();
            Store.Card k = newCard(q.str("CreditCardNumber"), q.str("CreditCardExpireMonth"), q.str("CreditCardExpireYear"), null,
                    q.str("PaymentCardName"), q.str("CreditCardName"));
            c.cards.add(k);
            return new Router.Reply(Views.card(k, s, c), "Kartınız kaydedildi.");
        });
        r.post("CreditCard/Save", this::saveCardWith3d);
        r.get("Checkout/GetTerms", this::salesTerms);
        r.get("Collection/getpaymentbranches", q -> {
            List<Object> out = new ArrayList<>();
            for (Store.Bank b : s.seed.banks) out.add(Views.bank(s, b));
            return out;
        });
        r.get("parameter/get", q -> {
            String v = s.seed.parameters.get(q.need("parameterName").toLowerCase(java.util.Locale.ROOT));
            if (v == null) throw new Router.Fail("Parametre bulunamadı.");
            return v;
        });
        r.get("Checkout/Pay", this::pay);
        r.rootPost("checkout/pay", this::pay3d);
        r.rootGet("bank3d/confirm", this::confirm3d);
        r.rootGet("bank3d/cancel", q -> {
            s.pending3d.remove(q.need("pid"));
            return Router.Raw.html(page("İşlem iptal edildi", "<p>Ödeme yapılmadı. Bu pencereyi kapatabilirsiniz.</p>"));
        });
        r.rootGet("apppaycompleted", q -> Router.Raw.html(page("İşlem tamamlandı", "<p>Uygulamaya dönülüyor...</p>")));
    }

    // ---- shipping ----

    private Store.Address checkoutAddress(Store.Customer c, Integer id) {
        Store.Address a = s.address(c, id);
        if (a == null) throw new Router.Fail("Lütfen teslimat adresi seçiniz.");
        if (!a.valid) throw new Router.Fail("Adresinizdeki cep telefonu numarasını doğrulamanız gerekiyor.");
        return a;
    }

    private Object shippingMethods(Router.Req q) {
        Store.Customer c = q.member();
        Store.Address ship = checkoutAddress(c, q.optInt("shippingAddressId"));
        Store.Address bill = s.address(c, q.optInt("billingAddressId"));
        c.cart.shippingAddressId = ship.id;
        c.cart.billingAddressId = bill == null ? ship.id : bill.id;
        List<Object> methods = new ArrayList<>();
        int i = 0;
        for (Store.ShipMethod m : s.seed.shipping.methods) {
            String saved = c.cart.shippingOption;
            c.cart.shippingOption = m.option;
            double fee = carts.totals(c, c.cart, null).shipping;
            c.cart.shippingOption = saved;
            // The app takes a method sent as Selected for a same-day choice (CheckoutAddressFragment), so none is pre-selected.
            methods.add(o("Selected", false, "SortOrder", i++, "Description", m.desc,
                    "Fee", fee == 0 ? "Ücretsiz" : Json.tl(fee), "Name", m.name, "ImageUrl", Images.url(s, "x", "cargo-" + m.option, "icon"),
                    "ShippingMethodOption", m.option, "ShippingRateComputationMethodSystemName", "Shipping.FixedRate"));
        }
        Store.SameDay sd = s.seed.shipping.sameDay;
        Object agt = sd.cities.contains(ship.cityId) ? o("AgtDailySlots", slots(), "AgtPrice", sd.price, "AgtRadioButtonText", sd.text) : null;
        return o("$id", "1", "ShippingMethods", methods, "Agt", agt);
    }

    /** Same-day delivery slots of today and the next days; a slot is open (IsActive, the app's tap gate) until leadHours before it starts; a day with none open is left out. */
    private List<Object> slots() {
        Store.SameDay sd = s.seed.shipping.sameDay;
        LocalDateTime now = LocalDateTime.now(java.time.ZoneOffset.ofHours(3));
        List<Object> days = new ArrayList<>();
        for (int d = 0; d < sd.days; d++) {
            LocalDate day = now.toLocalDate().plusDays(d);
            List<Object> models = new ArrayList<>();
            boolean any = false;
            for (Store.Slot sl : sd.slots) {
                boolean open = now.plusHours(sd.leadHours).isBefore(day.atTime(sl.from, 0));
                any |= open;
                models.add(o("$id", String.valueOf(d * 10 + sl.id), "Id", sl.id, "DeliveryId", d * 10 + sl.id,
                        "DisplayName", String.format("%02d:00 - %02d:00", sl.from, sl.to), "Clock", String.format("%02d:00-%02d:00", sl.from, sl.to),
                        "DeliveryDate", day + "T00:00:00", "IsActive", open, "DisplayOrder", sl.id, "IsNextDay", d > 0, "IsAvailable", open,
                        "DisplayStatus", open ? 1 : 0, "Message", open ? "" : "Dolu", "ShippingMethodOption", sd.option));
            }
            if (any) days.add(o("FriendlyDayName", d == 0 ? "Bugün" : d == 1 ? "Yarın" : day.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.forLanguageTag("tr")),
                    "FriendlyDate", day.format(Json.TR_DATE), "IsAvailable", any, "IsActive", d == 0, "AgtSlotModels", models));
        }
        return days;
    }

    private boolean slotOpen(Integer slotId, String date) {
        Store.SameDay sd = s.seed.shipping.sameDay;
        LocalDateTime now = LocalDateTime.now(java.time.ZoneOffset.ofHours(3));
        for (Store.Slot sl : sd.slots) {
            try {
                LocalDate day = LocalDate.parse(date);
                if (slotId != null && sl.id == slotId && !day.isAfter(now.toLocalDate().plusDays(sd.days - 1))
                        && now.plusHours(sd.leadHours).isBefore(day.atTime(sl.from, 0))) return true;
            } catch (RuntimeException e) {
                return false;
            }
        }
        return false;
    }

    private Object saveShipping(Router.Req q) {
        Store.Customer c = q.member();
        String option = q.need("ShippingMethodOption");
        Store.SameDay sd = s.seed.shipping.sameDay;
        if (option.equalsIgnoreCase(sd.option)) {
            Store.Address ship = checkoutAddress(c, c.cart.shippingAddressId);
            if (!sd.cities.contains(ship.cityId)) throw new Router.Fail("Aynı gün teslimat bu adrese yapılamıyor.");
            if (!slotOpen(q.optInt("selectedAgtSlotOptionId"), q.str("selectedAgtSlotDate"))) throw new Router.Fail("Seçtiğiniz teslimat saati artık uygun değil.");
            c.cart.shippingOption = sd.option;
            c.cart.agtSlotId = q.optInt("selectedAgtSlotOptionId");
            c.cart.agtDate = q.str("selectedAgtSlotDate");
            Store.PayMethod pm = carts.payMethod(c.cart.paymentMethod);
            if (pm != null && pm.noAgt) c.cart.paymentMethod = null;
        } else {
            Store.ShipMethod m = carts.shipMethod(option);
            if (!m.option.equalsIgnoreCase(option)) throw new Router.Fail("Kargo seçeneği bulunamadı.");
            c.cart.shippingOption = m.option;
            c.cart.agtSlotId = null;
            c.cart.agtDate = null;
        }
        return o("$id", "1", "OrderTotals", Views.orderTotal(carts.totals(c, c.cart, null)));
    }

    // ---- payment methods ----

    private boolean agt(Store.Customer c) {
        return s.seed.shipping.sameDay.option.equals(c.cart.shippingOption);
    }

    private Store.PayMethod usableMethod(Store.Customer c, String system) {
        Store.PayMethod m = carts.payMethod(system);
        if (m == null) throw new Router.Fail("Ödeme yöntemi bulunamadı.");
        if (m.noAgt && agt(c)) throw new Router.Fail(m.name + " aynı gün teslimatta kullanılamaz.");
        return m;
    }

    private List<Object> paymentMethods(Store.Customer c) {
        List<Object> out = new ArrayList<>();
        for (Store.PayMethod m : s.seed.paymentMethods) {
            List<Object> banks = new ArrayList<>();
            if (m.system.equals(TRANSFER)) {
                for (Store.Bank b : s.seed.banks) banks.add(Views.bank(s, b));
            }
            boolean disabled = m.noAgt && agt(c);
            out.add(o("Fee", m.fee > 0 ? Json.tl(m.fee) : "", "DisabledForAgt", disabled, "DisabledForAgtMessage", disabled ? m.name + " aynı gün teslimatta kullanılamaz." : null,
                    "Name", m.name, "Description", m.desc, "PaymentMethodSystemName", m.system,
                    "Discount", m.discountPercent > 0 ? "%" + (int) m.discountPercent : "", "OrderTotals", Views.orderTotal(carts.totals(c, c.cart, m.system)),
                    "PaymentBanks", banks, "IsEnabled", !disabled, "Selected", m.system.equals(c.cart.paymentMethod)));
        }
        return out;
    }

    // ---- cards ----

    static boolean luhn(String digits) {
        int sum = 0;
        boolean dbl = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (dbl && (d *= 2) > 9) d -= 9;
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }

    static boolean expired(int month, int year) {
        return YearMonth.of(year, month).isBefore(YearMonth.now());
    }

    /** A new card from the form's fields, after the Luhn, expiry and security code checks. */
    private Store.Card newCard(String number, String month, String year, String cvc, String holder, String title) {
        String digits = AuthRoutes.digits(number);
        if (digits.length() < 13 || digits.length() > 19 || !luhn(digits)) throw new Router.Fail("Kart numarası geçersiz.");
        int m, y;
        try {
            m = Integer.parseInt(month.trim());
            y = Integer.parseInt(year.trim());
        } catch (RuntimeException e) {
            throw new Router.Fail("Son kullanma tarihi geçersiz.");
        }
        if (y < 100) y += 2000;
        if (m < 1 || m > 12) throw new Router.Fail("Son kullanma tarihi geçersiz.");
        if (expired(m, y)) throw new Router.Fail("Kartınızın son kullanma tarihi geçmiş.");
        if (cvc != null && !cvc.trim().matches("\\d{3,4}")) throw new Router.Fail("Güvenlik kodu geçersiz.");
        return s.newCard(digits, holder == null ? "" : holder.trim(), title, m, y);
    }

    private Store.Card savedCard(Store.Customer c, int id) {
        for (Store.Card k : c.cards) {
            if (k.id == id) {
                if (expired(k.month, k.year)) throw new Router.Fail("Kayıtlı kartınızın son kullanma tarihi geçmiş.");
                return k;
            }
        }
        throw new Router.Fail("Kayıtlı kart bulunamadı.");
    }

    private Object deleteCard(Router.Req q) {
        Store.Customer c = q.member();
        Store.Card k = savedCard(c, q.i("cardId"));
        if (s.subscriptions.stream().anyMatch(x -> x.enabled && x.cardId == k.id)) throw new Router.Fail("Bu kart aktif bir aboneliğinizde kullanılıyor.");
        c.cards.remove(k);
        return new Router.Reply(Views.cards(s, c), "Kartınız silindi.");
    }

    /** Installment options of the card's bank for the cart total (single payment for other banks). */
    private Object installments(Router.Req q) {
        Store.Customer c = q.member();
        Integer cardId = q.optInt("SelectedOcpCardId");
        String bin = cardId != null && cardId > 0 ? savedCard(c, cardId).bin : AuthRoutes.digits(q.str("CardNumber"));
        if (bin.length() < 6) throw new Router.Fail("Kart numarasının ilk 6 hanesini giriniz.");
        c.cart.paymentMethod = CARD;
        Store.Totals t = carts.totals(c, c.cart, CARD);
        double total = t.total();
        Store.CardBank b = s.cardBank(bin);
        List<Object> rows = new ArrayList<>();
        rows.add(installment(b, 1, total));
        // A subscription is charged in one go, so its cart has no instalments.
        if (b != null && !t.hasSubscription) {
            b.installments.entrySet().stream().sorted(Map.Entry.comparingByKey((x, y) -> Integer.parseInt(x) - Integer.parseInt(y)))
                    .forEach(e -> rows.add(installment(b, Integer.parseInt(e.getKey()), Json.round(total * (100 + e.getValue()) / 100))));
        }
        return o("PaymentInstallment", rows, "Check3DsInfo", o("$id", "1", "Force3Ds", force3d(bin, total), "MobilePayUrl", s.host + "/checkout/pay"));
    }

    private Map<String, Object> installment(Store.CardBank b, int count, double total) {
        return o("BankName", b == null ? "Diğer Bankalar" : b.bank, "BankImageUrl", Images.url(s, "x", "bank-" + (b == null ? 0 : b.bank.hashCode()), "icon"),
                "CreditCardName", b == null ? "Tek Çekim" : b.card, "CreditCardImageUrl", Images.url(s, "x", "card-" + (b == null ? 0 : b.card.hashCode()), "icon"),
                "InstallmentCount", String.valueOf(count), "InstallmentAmount", Json.tl(total / count), "TotalAmount", Json.tl(total));
    }

    private boolean force3d(String bin, double total) {
        Store.CardBank b = s.cardBank(bin);
        return (b != null && b.force3d) || total >= s.seed.force3dAbove;
    }

    private int checkInstallments(String bin, String value) {
        int n;
        try {
            n = value == null || value.isBlank() ? 1 : Math.max(1, Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            throw new Router.Fail("Taksit sayısı geçersiz.");
        }
        Store.CardBank b = s.cardBank(bin);
        if (n > 1 && (b == null || !b.installments.containsKey(String.valueOf(n)))) throw new Router.Fail("Bu kart için " + n + " taksit seçeneği bulunmuyor.");
        return n;
    }

    private double installmentTotal(String bin, int n, double total) {
        Store.CardBank b = s.cardBank(bin);
        return n <= 1 || b == null ? total : Json.round(total * (100 + b.installments.get(String.valueOf(n))) / 100);
    }

    // ---- pay ----

    private Object pay(Router.Req q) {
        Store.Customer c = q.member();
        String method = q.need("PaymentMethodSystemName");
        Store.PayMethod m = usableMethod(c, method);
        Store.Order order;
        if (m.system.equals(CARD)) {
            Integer cardId = q.optInt("SelectedOcpCardId");
            boolean saved = cardId != null && cardId > 0 && AuthRoutes.blank(q.str("CardNumber"));
            Store.Card card = saved ? savedCard(c, cardId) : newCard(q.str("CardNumber"), q.str("ExpireMonth"), q.str("ExpireYear"), q.str("CardCode"),
                    q.str("CardholderName"), null);
            int n = checkInstallments(card.bin, q.str("NumberOfInstallments"));
            if (force3d(card.bin, carts.totals(c, c.cart, CARD).total())) throw new Router.Fail("Bu ödeme için 3D Secure doğrulaması gerekiyor.");
            order = placeOrder(c, m.system, null, q.str("OrderNote"));
            charge(c, order, card, n, !saved && q.b("SaveOneClickCard"));
        } else if (m.system.equals(TRANSFER)) {
            order = placeOrder(c, m.system, bankName(q.str("SelectedPaymentBankName")), q.str("OrderNote"));
        } else {
            order = placeOrder(c, m.system, null, q.str("OrderNote"));
        }
        return new Router.Reply(List.of(Views.order(s, order)), "Siparişiniz alındı.");
    }

    private String bankName(String name) {
        if (AuthRoutes.blank(name)) throw new Router.Fail("Lütfen havale yapacağınız bankayı seçiniz.");
        for (Store.Bank b : s.seed.banks) {
            if (b.bank.equalsIgnoreCase(name.trim()) || b.branch.equalsIgnoreCase(name.trim())) return b.bank;
        }
        throw new Router.Fail("Seçtiğiniz banka bulunamadı.");
    }

    /** Records the card payment on the order: paid, card masked, card saved when asked or needed by a subscription. */
    private void charge(Store.Customer c, Store.Order o, Store.Card card, int n, boolean save) {
        // No payment provider or bank is contacted here. Unlike a real card payment, no money
        // moves: the method only sets the masked card and the status on the order, ties the
        // order's subscriptions to the card, and sends a log line with the installment total.
        o.cardMasked = card.bin.substring(0, 4) + " " + card.bin.substring(4) + "** **** " + card.last4;
        o.statusId = 20;
        if ((save || !o.subscriptionIds.isEmpty()) && !c.cards.contains(card)) c.cards.add(card);
        for (Store.Card k : c.cards) k.lastUsed = k == card;
        for (Store.Sub x : s.subscriptions) {
            if (o.subscriptionIds.contains(x.id)) x.cardId = card.id;
        }
        s.send("bank", card.bank, "charged " + Json.tl(installmentTotal(card.bin, n, o.totals.total())) + " order=" + o.id + " card=" + o.cardMasked);
    }

    /** The seed customers' past orders, placed from a cart as the app places them. */
    void seedOrders() {
        for (Store.SeedCustomer sc : s.seed.customers) {
            if (sc.orders == null) continue;
            Store.Customer c = s.byEmail(sc.email);
            for (Store.SeedOrder so : sc.orders) {
                for (List<String> l : so.lines) {
                    for (Store.Variant v : s.variants.values()) {
                        if (v.sku.equals(l.get(0))) carts.add(c, s.productOfVariant(v.id).id, v.sku, Integer.parseInt(l.get(1)), l.get(2), null, null, null);
                    }
                }
                Store.Order o = placeOrder(c, so.payment, null, null);
                if (so.payment.equals(CARD)) charge(c, o, c.cards.get(0), 1, false);
                o.created -= so.daysAgo * 86_400_000L;
                o.statusId = so.status;
            }
        }
    }

    /** Turns the cart into an order: checks stock, address and slot, takes stock, opens subscriptions, empties the cart. */
    Store.Order placeOrder(Store.Customer c, String method, String bank, String note) {
        Store.Cart cart = c.cart;
        carts.cart(c);
        if (cart.lines.isEmpty()) throw new Router.Fail("Sepetinizde ürün bulunmuyor.");
        Integer shipId = cart.shippingAddressId;
        if (shipId == null && !c.addresses.isEmpty()) shipId = c.addresses.get(0).id;
        Store.Address ship = checkoutAddress(c, shipId);
        Store.Address bill = s.address(c, cart.billingAddressId);
        if (bill == null) bill = ship;
        for (Store.Line l : cart.lines) {
            Store.Variant v = s.variants.get(l.variantId);
            int need = cart.lines.stream().filter(x -> x.variantId == v.id).mapToInt(x -> x.qty).sum();
            if (v.stock < need) throw new Router.Fail(s.productOfVariant(v.id).name + " için yeterli stok kalmadı.");
        }
        boolean agt = s.seed.shipping.sameDay.option.equals(cart.shippingOption);
        if (agt && !slotOpen(cart.agtSlotId, cart.agtDate)) throw new Router.Fail("Seçtiğiniz teslimat saati artık uygun değil. Lütfen yeniden seçiniz.");
        boolean hasSub = cart.lines.stream().anyMatch(l -> l.periodId != null);
        if (hasSub && !method.equals(CARD)) throw new Router.Fail("Abonelikli ürünler yalnızca kartla ödenebilir.");
        Store.Order o = new Store.Order();
        o.id = s.id();
        o.customerId = c.id;
        o.created = System.currentTimeMillis();
        o.paymentMethod = method;
        o.bankName = bank;
        o.note = note == null || note.isBlank() ? null : note.trim();
        o.billing = copy(bill);
        o.shipping = copy(ship);
        o.agt = agt;
        // A same-day order's method ends with its date and time ("... 17.12.2026 10:00-14:00"), as the confirmation reads them.
        Store.Slot slot = s.seed.shipping.sameDay.slots.stream().filter(x -> Integer.valueOf(x.id).equals(cart.agtSlotId)).findFirst().orElse(null);
        o.shippingMethod = agt ? String.format("%s %s %02d:00-%02d:00", s.seed.shipping.sameDay.name, LocalDate.parse(cart.agtDate).format(Json.TR_DATE), slot.from, slot.to)
                : carts.shipMethod(cart.shippingOption).name;
        o.coupon = cart.coupon;
        o.totals = carts.totals(c, cart, method);
        o.loyaltyRatio = c.guest ? 0 : s.group(s.points(c, false)).ratio;
        o.points = (int) Math.floor(o.totals.total() * s.seed.pointsPerTl);
        for (Store.Line l : cart.lines) {
            Store.OrderLine ol = new Store.OrderLine();
            ol.id = l.id;
            ol.productId = l.productId;
            ol.variantId = l.variantId;
            ol.qty = l.qty;
            ol.parentId = l.parentId;
            ol.offerId = l.offerId;
            ol.offerVariantId = l.offerVariantId;
            ol.price = carts.unitPrice(l);
            ol.listPrice = l.productGift || l.cartGift || l.child ? 0 : s.price(s.variants.get(l.variantId));
            ol.gift = l.productGift;
            ol.cartGift = l.cartGift;
            ol.child = l.child;
            s.variants.get(l.variantId).stock -= l.qty;
            if (l.periodId != null) {
                Store.Sub sub = new Store.Sub();
                sub.id = "ABN-" + s.id();
                sub.customerId = c.id;
                sub.productId = l.productId;
                sub.variantId = l.variantId;
                sub.qty = l.qty;
                sub.periodDays = CartRoutes.periodDays(l.periodId);
                sub.rate = s.products.get(l.productId).subscription.rate;
                sub.shippingAddressId = ship.id;
                sub.billingAddressId = bill.id;
                sub.created = o.created;
                sub.orderIds.add(o.id);
                s.subscriptions.add(sub);
                o.subscriptionIds.add(sub.id);
                ol.subscriptionId = sub.id;
            }
            o.lines.add(ol);
        }
        s.orders.add(o);
        cart.lines.clear();
        cart.coupon = null;
        cart.shippingOption = null;
        cart.agtSlotId = null;
        cart.agtDate = null;
        cart.paymentMethod = null;
        System.out.println("[order] id=" + o.id + " customer=" + c.id + " total=" + Json.tl(o.totals.total()) + " payment=" + method);
        return o;
    }

    static Store.Address copy(Store.Address a) {
        Store.Address b = new Store.Address();
        b.id = a.id;
        b.title = a.title;
        b.firstName = a.firstName;
        b.lastName = a.lastName;
        b.email = a.email;
        b.cityId = a.cityId;
        b.countyId = a.countyId;
        b.districtId = a.districtId;
        b.address = a.address;
        b.mobileCode = a.mobileCode;
        b.mobileNumber = a.mobileNumber;
        b.phoneCode = a.phoneCode;
        b.phoneNumber = a.phoneNumber;
        b.taxOffice = a.taxOffice;
        b.taxNumber = a.taxNumber;
        b.zip = a.zip;
        b.valid = true;
        return b;
    }

    // ---- 3D Secure ----

    private Object pay3d(Router.Req q) {
        Store.Customer c = s.byToken(q.token);
        if (c == null && q.optInt("customerId") != null) c = s.customers.get(q.optInt("customerId"));
        if (c == null || c.guest) return pay3dFail("Oturumunuz bulunamadı. Lütfen giriş yapınız.");
        try {
            if (!CARD.equalsIgnoreCase(q.str("PaymentMethodSystemName"))) throw new Router.Fail("3D Secure yalnızca kartla ödemede kullanılabilir.");
            Integer cardId = q.optInt("SelectedOcpCardId");
            Store.Card card = cardId != null && cardId > 0 && AuthRoutes.blank(q.str("CardNumber")) ? savedCard(c, cardId)
                    : newCard(q.str("CardNumber"), q.str("ExpireMonth"), q.str("ExpireYear"), q.str("CardCode"), q.str("CardholderName"), null);
            int n = checkInstallments(card.bin, q.str("NumberOfInstallments"));
            if (c.cart.lines.isEmpty()) throw new Router.Fail("Sepetinizde ürün bulunmuyor.");
            checkoutAddress(c, c.cart.shippingAddressId != null ? c.cart.shippingAddressId : c.addresses.isEmpty() ? null : c.addresses.get(0).id);
            double amount = installmentTotal(card.bin, n, carts.totals(c, c.cart, CARD).total());
            Store.Pending3d p = pending(c, "order", card, q.params);
            return Router.Raw.json(o("CheckoutConfirmModel", o("Warnings", List.of()), "SelectedPaymentMethodName", CARD,
                    "AggrementAccepted", "true", "IsAgt", agt(c), "ReturnContent", bankPage(p, card, amount, null), "SetTimeout", 180,
                    "InstallmentNotAllowedProductsExists", false, "Is3dsResponse", true, "IsRecurring", false, "IsPreOrder", false));
        } catch (Router.Fail e) {
            return pay3dFail(e.getMessage());
        }
    }

    private static Router.Raw pay3dFail(String message) {
        return Router.Raw.json(o("CheckoutConfirmModel", o("Warnings", List.of(message)), "ReturnContent", null, "Is3dsResponse", false));
    }

    private Store.Pending3d pending(Store.Customer c, String kind, Store.Card card, Map<String, String> form) {
        Store.Pending3d p = new Store.Pending3d();
        p.id = s.token();
        p.kind = kind;
        p.customerId = c.id;
        p.form = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        p.form.putAll(form);
        p.card = card;
        p.created = System.currentTimeMillis();
        p.code = s.code(6);
        s.pending3d.put(p.id, p);
        String phone = AuthRoutes.mobile(c.phone);
        if (phone == null && !c.addresses.isEmpty()) phone = c.addresses.get(0).mobileCode + c.addresses.get(0).mobileNumber;
        s.send("sms", phone, "code=" + p.code + " purpose=3dsecure pid=" + p.id);
        return p;
    }

    private String bankPage(Store.Pending3d p, Store.Card card, double amount, String error) {
        String masked = card.bin.substring(0, 4) + " " + card.bin.substring(4) + "** **** " + card.last4;
        return page(card.bank + " 3D Secure",
                (error == null ? "" : "<p style=\"color:#b00020\">" + error + "</p>")
                        + "<p>Tutar: <b>" + (amount > 0 ? Json.tl(amount) : "Kart doğrulama") + "</b><br>Kart: " + masked + "</p>"
                        + "<p>Cep telefonunuza gönderilen 6 haneli şifreyi giriniz.</p>"
                        + "<form method=\"get\" action=\"" + s.host + "/bank3d/confirm\"><input type=\"hidden\" name=\"pid\" value=\"" + p.id + "\">"
                        + "<input name=\"code\" inputmode=\"numeric\" maxlength=\"6\" autocomplete=\"one-time-code\"> <button type=\"submit\">Onayla</button></form>"
                        + "<form method=\"get\" action=\"" + s.host + "/bank3d/cancel\"><input type=\"hidden\" name=\"pid\" value=\"" + p.id + "\">"
                        + "<button type=\"submit\">İptal</button></form>");
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html lang=\"tr\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body style=\"font-family:sans-serif;margin:24px;color:#222\">" + (body.startsWith("<h") ? "" : "<h3>" + title + "</h3>") + body + "</body></html>";
    }

    private Object confirm3d(Router.Req q) {
        Store.Pending3d p = s.pending3d.get(q.need("pid"));
        if (p == null || System.currentTimeMillis() - p.created > 180_000) {
            return Router.Raw.html(page("İşlem zaman aşımına uğradı", "<p>Ödeme yapılmadı. Bu pencereyi kapatıp yeniden deneyiniz.</p>"));
        }
        Store.Customer c = s.customers.get(p.customerId);
        Store.Card card = p.card;
        if (!p.code.equals(String.valueOf(q.str("code")).trim())) {
            if (++p.tries >= 3) {
                s.pending3d.remove(p.id);
                return Router.Raw.html(page("Doğrulama başarısız", "<p>Şifre 3 kez hatalı girildi. Ödeme yapılmadı.</p>"));
            }
            double amount = p.kind.equals("order") ? carts.totals(c, c.cart, CARD).total() : 0;
            return Router.Raw.html(bankPage(p, card, amount, "Şifre hatalı. Kalan deneme: " + (3 - p.tries)));
        }
        s.pending3d.remove(p.id);
        if (p.kind.equals("card")) {
            if (c.cards.stream().noneMatch(k -> k.bin.equals(card.bin) && k.last4.equals(card.last4) && k.month == card.month && k.year == card.year)) c.cards.add(card);
            return Router.Raw.redirect(s.host + "/apppaycompleted?CardId=" + card.id);
        }
        try {
            Map<String, String> f = p.form;
            Store.Order o = placeOrder(c, CARD, null, f.get("OrderNote"));
            charge(c, o, card, checkInstallments(card.bin, f.get("NumberOfInstallments")),
                    "true".equalsIgnoreCase(f.get("SaveOcpCreditCard")) || "true".equalsIgnoreCase(f.get("SaveOneClickCard")));
            return Router.Raw.redirect(s.host + "/apppaycompleted?OrderId=" + o.id);
        } catch (Router.Fail e) {
            return Router.Raw.html(page("Ödeme tamamlanamadı", "<p>" + e.getMessage() + "</p>"));
        }
    }

    /** Saves a card after a 3D check: data is the bank page the app shows (WebViewActivity, add_card). */
    private Object saveCardWith3d(Router.Req q) {
        Store.Customer c = q.member();
        Store.Card card = newCard(q.str("CreditCardNumber"), q.str("CreditCardExpireMonth"), q.str("CreditCardExpireYear"), q.str("Cvc"),
                q.str("CreditCardName"), q.str("PaymentCardName"));
        Store.Pending3d p = pending(c, "card", card, Map.of());
        return bankPage(p, card, 0, null);
    }

    // ---- terms ----

    private Object salesTerms(Router.Req q) {
        Store.Customer c = q.member();
        Store.PayMethod m = carts.payMethod(q.str("paymentMethodName"));
        Store.Totals t = carts.totals(c, c.cart, m == null ? null : m.system);
        Store.Address a = s.address(c, c.cart.shippingAddressId);
        StringBuilder rows = new StringBuilder();
        for (Store.Line l : c.cart.lines) {
            Store.Variant v = s.variants.get(l.variantId);
            rows.append("<tr><td>").append(s.productOfVariant(v.id).name).append(" ").append(v.value).append("</td><td>").append(l.qty)
                    .append("</td><td>").append(Json.tl(carts.unitPrice(l) * l.qty)).append("</td></tr>");
        }
        String html = Views.topicHtml(s, q.need("systemName"), c) + "<p>Teslimat adresi: " + (a == null ? "-" : Views.address(s, a).get("AddressText"))
                + "</p><table border=\"1\" cellpadding=\"4\"><tr><th>Ürün</th><th>Adet</th><th>Tutar</th></tr>" + rows + "</table>"
                + "<p>Kargo: " + Json.tl(t.shipping) + "<br>Ödeme yöntemi: " + (m == null ? "-" : m.name) + "<br>Toplam: <b>" + Json.tl(t.total()) + "</b></p>";
        return new Router.Reply(null, null).with("SatisSozlesmesi", html);
    }
}
