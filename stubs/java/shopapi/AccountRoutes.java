// Stand-in for the shop's backend (the app's own server cannot be had): a member's account —
// address book with SMS validation of new mobile numbers, cities/counties/districts of country 77
// and the reverse geo lookup, loyalty program, favourites, reviews and their helpfulness votes,
// stock reminders and the in-app bug report.
package shopapi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopapi.Json.o;

final class AccountRoutes {
    private static final long ADDRESS_CODE_MILLIS = 120_000;

    private final Store s;

    AccountRoutes(Store s) {
        this.s = s;
    }

    void register(Router r) {
        r.get("Auth/Addresses", q -> Views.addresses(s, q.member()));
        r.post("Auth/AddAddressValid", q -> saveAddress(q, null));
        r.post("Auth/UpdateAddressValid", q -> saveAddress(q, q.i("AddressId")));
        r.get("Auth/DeleteAddress", this::deleteAddress);
        r.post("Auth/ValidateAddressCode", this::validateAddress);
        r.post("Auth/ResendValidateAddressCode", q -> {
            Store.Address a = own(q.member(), q.i("AddressId"));
            if (a.valid) throw new Router.Fail("Bu adres zaten doğrulanmış.");
            sendAddressCode(a);
            return new Router.Reply(null, "Doğrulama kodu tekrar gönderildi.");
        });
        r.get("Collection/GetCity", q -> cities(q.i("id")));
        r.get("Collection/GetCityCounty", q -> counties(q.i("id")));
        r.get("Collection/GetCityCountyDistrict", q -> districts(q.i("id")));
        r.rootGet("gw/geo/GetAddressDataFromGeoApi", this::geo);
        r.get("Auth/GetLoyaltyProgram", q -> loyalty(q.member()));
        r.post("product/AddFavoriteProduct", q -> {
            q.member().favorites.add(s.product(q.i("productId")).id);
            return new Router.Reply(null, "Ürün favorilerinize eklendi.");
        });
        r.post("product/DeleteFavoriteSubscription", q -> {
            if (!q.member().favorites.remove(q.i("productId"))) throw new Router.Fail("Ürün favorilerinizde bulunmuyor.");
            return new Router.Reply(null, "Ürün favorilerinizden çıkarıldı.");
        });
        r.get("product/GetFavorites", q -> {
            List<Store.Product> ps = new ArrayList<>();
            for (int id : q.member().favorites) ps.add(s.products.get(id));
            return Views.lights(s, ps);
        });
        r.get("product/IsProductFavorite", q -> {
            Store.Customer c = s.byToken(q.token);
            return o("IsFavorite", c != null && c.favorites.contains(q.i("productId")));
        });
        r.get("Product/AddProductReview", this::addReview);
        r.get("Product/GetReviews", this::reviews);
        r.post("product/setProductReviewHelpfulness", this::vote);
        r.get("Product/AddProductToStockReminderList", q -> {
            Store.Customer c = q.member();
            Store.Variant v = s.variants.get(q.i("productVariantId"));
            if (v == null) throw new Router.Fail("Ürün bulunamadı.");
            if (v.stock > 0) throw new Router.Fail("Bu ürün şu anda stokta.");
            if (!c.reminders.add(v.id)) throw new Router.Fail("Bu ürün için zaten haber verilecek.");
            return new Router.Reply(null, "Ürün stoğa girdiğinde " + c.email + " adresine haber vereceğiz.");
        });
        r.post("Auth/SendApplicationBugReport", q -> {
            Map<String, Object> report = o("CustomerVote", q.str("CustomerVote"), "CustomerId", q.str("CustomerId"), "CustomerEmail", q.str("CustomerEmail"),
                    "DeviceType", q.str("DeviceType"), "DeviceInfo", q.str("DeviceInfo"), "Title", q.str("Title"), "Description", q.str("Description"),
                    "ScreenshotBytes", q.str("Screenshot") == null ? 0 : java.util.Base64.getDecoder().decode(q.str("Screenshot")).length, "Token", q.token);
            System.out.println("[report] " + Json.GSON.toJson(report));
            return new Router.Reply(null, "Geri bildiriminiz için teşekkür ederiz.");
        });
    }

    // ---- addresses ----

    private Store.Address own(Store.Customer c, int id) {
        Store.Address a = s.address(c, id);
        if (a == null) throw new Router.Fail("Adres bulunamadı.");
        return a;
    }

    private Object saveAddress(Router.Req q, Integer id) {
        Store.Customer c = q.member();
        Store.Address a = id == null ? new Store.Address() : own(c, id);
        String first = q.str("FirstName"), last = q.str("LastName"), text = q.str("Address");
        if (AuthRoutes.blank(first) || AuthRoutes.blank(last)) throw new Router.Fail("Ad ve soyad giriniz.");
        if (q.i("CountryId", 77) != 77) throw new Router.Fail("Yalnızca Türkiye adreslerine gönderim yapılmaktadır.");
        Store.City city = s.city(q.i("CityId", 0));
        if (city == null) throw new Router.Fail("İl seçiniz.");
        Store.County county = s.county(q.i("CityCountyId", 0));
        if (county == null || !city.counties.contains(county)) throw new Router.Fail("İlçe seçiniz.");
        int district = q.i("CityCountyDistrictId", 0);
        if (district != 0 && s.districtName(county.id, district) == null) throw new Router.Fail("Mahalle seçiniz.");
        if (text == null || text.trim().length() < 10) throw new Router.Fail("Adres en az 10 karakter olmalıdır.");
        String mobile = AuthRoutes.mobile(AuthRoutes.digits(q.str("MobilePhoneCode")) + AuthRoutes.digits(q.str("MobilePhoneNumber")));
        if (mobile == null) throw new Router.Fail("Geçerli bir cep telefonu numarası giriniz.");
        String title = q.str("title");
        a.title = AuthRoutes.blank(title) ? county.name + " Adresi" : title.trim();
        a.firstName = first.trim();
        a.lastName = last.trim();
        a.email = AuthRoutes.blank(q.str("Email")) ? c.email : q.str("Email").trim();
        a.cityId = city.id;
        a.countyId = county.id;
        a.districtId = district;
        a.address = text.trim();
        a.mobileCode = mobile.substring(0, 3);
        a.mobileNumber = mobile.substring(3);
        a.phoneCode = q.str("PhoneCode");
        a.phoneNumber = q.str("PhoneNumber");
        a.taxOffice = q.str("TaxOffice");
        a.taxNumber = q.str("TaxNumber");
        a.zip = q.str("zipPostalCode");
        if (id == null) {
            a.id = s.id();
            c.addresses.add(a);
        }
        a.valid = c.verifiedPhones.contains(mobile);
        if (!a.valid) sendAddressCode(a);
        return o("$id", "1", "NewAddressId", a.id, "Validate", !a.valid);
    }

    private void sendAddressCode(Store.Address a) {
        a.code = s.code(4);
        a.codeAt = System.currentTimeMillis();
        a.tries = 0;
        s.send("sms", a.mobileCode + a.mobileNumber, "code=" + a.code + " purpose=address addressId=" + a.id);
    }

    private Object validateAddress(Router.Req q) {
        Store.Customer c = q.member();
        Store.Address a = own(c, q.i("AddressId"));
        if (a.valid) return a.id;
        if (a.tries >= 3) throw new Router.Fail("Çok fazla hatalı deneme yaptınız. Yeni kod isteyiniz.", 17);
        if (System.currentTimeMillis() - a.codeAt > ADDRESS_CODE_MILLIS) throw new Router.Fail("Doğrulama kodunun süresi doldu. Yeni kod isteyiniz.", 16);
        if (!String.valueOf(q.str("ValidationCode")).trim().equals(a.code)) {
            a.tries++;
            if (a.tries >= 3) throw new Router.Fail("Çok fazla hatalı deneme yaptınız. Yeni kod isteyiniz.", 17);
            throw new Router.Fail("Doğrulama kodu hatalı.");
        }
        a.valid = true;
        a.code = null;
        c.verifiedPhones.add(a.mobileCode + a.mobileNumber);
        return new Router.Reply(a.id, "Adresiniz doğrulandı.");
    }

    private Object deleteAddress(Router.Req q) {
        Store.Customer c = q.member();
        Store.Address a = own(c, q.i("addressId"));
        if (s.subscriptions.stream().anyMatch(x -> x.enabled && (x.shippingAddressId == a.id || x.billingAddressId == a.id))) {
            throw new Router.Fail("Bu adres aktif bir aboneliğinizde kullanılıyor.");
        }
        c.addresses.remove(a);
        return new Router.Reply(null, "Adres silindi.");
    }

    private List<Object> cities(int country) {
        List<Object[]> out = new ArrayList<>();
        if (country == 77) {
            for (Store.City c : s.seed.cities) out.add(new Object[]{c.id, c.name});
        }
        return Views.genericValues(out);
    }

    private List<Object> counties(int cityId) {
        List<Object[]> out = new ArrayList<>();
        Store.City c = s.city(cityId);
        if (c != null) {
            for (Store.County k : c.counties) out.add(new Object[]{k.id, k.name});
        }
        return Views.genericValues(out);
    }

    private List<Object> districts(int countyId) {
        List<Object[]> out = new ArrayList<>();
        Store.County k = s.county(countyId);
        if (k != null) {
            for (List<Object> d : k.districts) out.add(new Object[]{((Number) d.get(0)).intValue(), d.get(1)});
        }
        return Views.genericValues(out);
    }

    /** The county nearest to "lat,lng" (within about 50 km). */
    private Object geo(Router.Req q) {
        String[] parts = q.need("latLng").split(",");
        double lat, lng;
        try {
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            throw new Router.ApiError(400, "Geçersiz konum");
        }
        Store.City bestCity = null;
        Store.County best = null;
        double bestD = Double.MAX_VALUE;
        for (Store.City c : s.seed.cities) {
            for (Store.County k : c.counties) {
                double d = VendingRoutes.km(lat, lng, k.lat, k.lon);
                if (d < bestD) {
                    bestD = d;
                    best = k;
                    bestCity = c;
                }
            }
        }
        if (best == null || bestD > 50) throw new Router.Fail("Bu konum için adres bulunamadı.");
        String district = (String) best.districts.get(0).get(1);
        return o("address", district + " Mah.", "city", bestCity.name, "county", best.name, "district", district);
    }

    // ---- loyalty ----

    private Map<String, Object> loyalty(Store.Customer c) {
        int points = s.points(c, false);
        Store.LoyaltyGroup g = s.group(points), next = s.nextGroup(points);
        List<Object> confirmed = new ArrayList<>(), pending = new ArrayList<>();
        for (Store.Order o : s.orders) {
            if (o.customerId != c.id || o.statusId == 40) continue;
            String date = Json.local(o.created).format(Json.TR_DATE);
            Map<String, Object> row = o("OrderDate", date, "OrderPoint", o.points, "ReasonText", "#" + o.id + " numaralı sipariş",
                    "EarnedDate", Store.pointsPending(o) ? null : date, "OrderTotal", (float) o.totals.total());
            (Store.pointsPending(o) ? pending : confirmed).add(row);
        }
        if (c.bonusPoints > 0) confirmed.add(o("OrderDate", "", "OrderPoint", c.bonusPoints, "ReasonText", "E-posta doğrulama ödülü", "OrderTotal", 0f));
        return o("LoyaltyPoint", points, "NextGroupPoint", next == null ? "0" : String.valueOf(next.points - points),
                "CurrentLoyaltyGroup", group(g), "NextLoyaltyGroup", next == null ? null : group(next),
                "ConfirmedOrders", confirmed, "PendingOrders", pending,
                "LoyaltyProgramUrl", s.host + "/page/SadakatProgrami", "LoyaltyFaqUrl", s.host + "/page/SadakatSSS");
    }

    private Map<String, Object> group(Store.LoyaltyGroup g) {
        return o("GroupName", g.name, "BadgeUrl", Images.url(s, "x", "loyalty-" + g.name.hashCode(), "icon"), "DiscountRatio", g.ratio);
    }

    // ---- reviews ----

    private Object addReview(Router.Req q) {
        Store.Customer c = q.member();
        Store.Product p = s.product(q.i("ProductId"));
        int rating = q.i("Rating");
        Integer r2 = q.optInt("Rating_2"), r4 = q.optInt("Rating_4");
        String title = q.str("Title"), text = q.str("Message");
        if (rating < 1 || rating > 5 || (r2 != null && (r2 < 0 || r2 > 5)) || (r4 != null && (r4 < 0 || r4 > 5))) throw new Router.Fail("Lütfen puan veriniz.");
        if (AuthRoutes.blank(title)) throw new Router.Fail("Lütfen yorum başlığı giriniz.");
        if (text == null || text.trim().length() < 10) throw new Router.Fail("Yorumunuz en az 10 karakter olmalıdır.");
        for (Store.Review x : s.reviews) {
            if (x.productId == p.id && x.customerId == c.id) throw new Router.Fail("Bu ürünü daha önce değerlendirdiniz.");
        }
        Store.Review r = new Store.Review();
        r.id = s.id();
        r.productId = p.id;
        r.customerId = c.id;
        r.rating = rating;
        r.rating2 = r2 == null ? 0 : r2;
        r.rating4 = r4 == null ? 0 : r4;
        r.title = title.trim();
        r.text = text.trim();
        r.customerName = "YES".equalsIgnoreCase(q.str("Name")) ? c.firstName + " " + initial(c.lastName) : initial(c.firstName) + "*** " + initial(c.lastName) + "***";
        r.purchased = s.orders.stream().anyMatch(o -> o.customerId == c.id && o.statusId != 40 && o.lines.stream().anyMatch(l -> l.productId == p.id));
        s.reviews.add(r);
        return new Router.Reply(null, "Yorumunuz için teşekkür ederiz.");
    }

    private static String initial(String v) {
        return v == null || v.isEmpty() ? "" : v.substring(0, 1) + ".";
    }

    private Object reviews(Router.Req q) {
        Store.Customer viewer = s.byToken(q.token);
        List<Object> out = new ArrayList<>();
        List<Store.Review> rs = Views.reviews(s, s.product(q.i("productId")).id);
        for (int i = rs.size() - 1; i >= 0; i--) {
            Store.Review r = rs.get(i);
            out.add(o("Id", r.id, "CustomerId", r.customerId, "CustomerName", r.customerName, "Title", r.title, "ReviewText", r.text,
                    "Rating", r.rating, "Rating_2", r.rating2, "Rating_4", r.rating4, "HelpfulYesTotal", r.yes, "HelpfulNoTotal", r.no,
                    "IsProductPurchased", r.purchased, "customerHelpfullComment", viewer == null ? 0 : viewer.votes.getOrDefault(r.id, 0)));
        }
        return out;
    }

    private Object vote(Router.Req q) {
        Store.Customer c = q.customer();
        int id = q.i("productReviewId");
        Store.Review r = s.reviews.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new Router.Fail("Yorum bulunamadı."));
        if (r.customerId == c.id) throw new Router.Fail("Kendi yorumunuzu oylayamazsınız.");
        int vote = q.b("washelpful") ? 1 : -1, old = c.votes.getOrDefault(id, 0);
        if (old == vote) throw new Router.Fail("Bu yorumu zaten oyladınız.");
        if (old == 1) r.yes--;
        if (old == -1) r.no--;
        if (vote == 1) r.yes++;
        else r.no++;
        c.votes.put(id, vote);
        return new Router.Reply(o("HelpfulYesTotal", r.yes, "HelpfulNoTotal", r.no), "Oyunuz için teşekkürler.");
    }
}
