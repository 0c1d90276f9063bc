// Stand-in for the shop's backend (the app's own server cannot be had): the in-memory store. The
// catalogue and reference data come from the plain data file shopapi/seed.json on the class path;
// customers, tokens, carts, orders, cards, reviews, subscriptions and vending transactions live
// here while the server runs.
package shopapi;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    // ---- seed (plain data file) ----

    static final class Seed {
        String minVersion, latestVersion, updateMessage;
        Map<String, Object> config;
        Map<String, String> parameters;
        List<Named> orderingList, knowledgeCategories;
        List<Category> categories;
        List<Spec> specs;
        List<Product> products;
        List<HomeGroup> homeGroups;
        List<BannerSet> banners;
        List<Landing> landingPages;
        List<Coupon> coupons;
        List<BasketOffer> basketOffers;
        Shipping shipping;
        List<PayMethod> paymentMethods;
        List<CardBank> cardBanks;
        double force3dAbove, pointsPerTl;
        List<Bank> banks;
        List<LoyaltyGroup> loyaltyGroups;
        List<City> cities;
        List<Shop> shops;
        List<Topic> topics;
        List<Article> articles;
        List<FitStep> fitTest;
        List<String> cancelReasons;
        List<Machine> machines;
        List<SeedCustomer> customers;
        List<Review> reviews;
    }

    static final class Named {
        int id;
        String name;
    }

    static final class Category {
        int id, parent, order;
        String name;
        boolean isNew;
    }

    static final class Spec {
        int id, groupId, order;
        String name, group;
        boolean featured, gear;
    }

    static final class Product {
        int id, brand, sold;
        String name, desc, barcode, badge, added, family, goods, bads;
        List<Integer> cats = new ArrayList<>(), specs = new ArrayList<>(), gifts = new ArrayList<>(), children = new ArrayList<>();
        List<String> benefits = new ArrayList<>();
        Subscription subscription;
        Flash flash;
        List<Variant> variants = new ArrayList<>();
        Usage usage;
        List<List<String>> ingredients = new ArrayList<>();
        List<List<Object>> bundleUsage = new ArrayList<>();
        @com.google.gson.annotations.SerializedName("short")
        String shortDesc;
    }

    static final class Subscription {
        int rate;
        List<Integer> periods;
    }

    static final class Flash {
        int percent, hours;
    }

    static final class Variant {
        int id, stock;
        String sku, group, value;
        double price, old;
    }

    static final class Usage {
        String header, servings, amountTitle;
        int serviceSize;
    }

    static final class HomeGroup {
        int id, sort, limit, category;
        String name, rule;
    }

    static final class BannerSet {
        String systemName, title;
        List<Banner> items;
    }

    static final class Banner {
        String title, desc, link;
    }

    static final class Landing {
        String systemName, title, body, start, end;
        int category;
        boolean limitedStock;
    }

    static final class Coupon {
        String code, message;
        double percent, amount, min;
        boolean freeShipping;
    }

    static final class BasketOffer {
        int levelId;
        String name;
        double min, max;
        List<Integer> products;
    }

    static final class Shipping {
        List<ShipMethod> methods;
        SameDay sameDay;
    }

    static final class ShipMethod {
        String option, name, desc;
        double fee, freeAbove;
    }

    static final class SameDay {
        String option, name, text;
        double price;
        List<Integer> cities;
        List<Slot> slots;
        int days, leadHours;
    }

    static final class Slot {
        int id, from, to;
    }

    static final class PayMethod {
        String system, name, desc;
        double fee, discountPercent;
        boolean noAgt;
    }

    static final class CardBank {
        String bank, card;
        List<String> bins;
        Map<String, Double> installments;
        boolean force3d;
    }

    static final class Bank {
        int id;
        String bank, branch, branchCode, account, iban, company;
    }

    static final class LoyaltyGroup {
        String name;
        int points;
        double ratio;
    }

    static final class City {
        int id;
        String name;
        List<County> counties;
    }

    static final class County {
        int id;
        String name;
        double lat, lon;
        List<List<Object>> districts;
    }

    static final class Shop {
        String name, address, phone, hours;
        int city, county;
        double lat, lon;
    }

    static final class Topic {
        int id, menu;
        String systemName, title, body;
    }

    static final class Article {
        int id, cat, reads;
        String title, body, date;
        List<Integer> products;
        @com.google.gson.annotations.SerializedName("short")
        String shortDesc;
    }

    static final class FitStep {
        int step;
        String caption, button;
        List<List<Object>> pages, problems;
    }

    static final class Machine {
        int id;
        long merchantId;
        String terminalId, name, address, city, merchant;
        double lat, lon;
        List<List<Object>> products;
    }

    static final class SeedCustomer {
        String email, password, firstName, lastName, gender, dob, phone;
        boolean emailConfirmed;
        List<SeedAddress> addresses;
        List<SeedCard> cards;
        List<SeedOrder> orders;
    }

    /** A past order: cart lines as [sku, qty, subscription period or null], placed daysAgo, then at status. */
    static final class SeedOrder {
        int daysAgo, status;
        String payment;
        List<List<String>> lines;
    }

    static final class SeedAddress {
        String title, address, zip;
        int city, county, district;
    }

    static final class SeedCard {
        String number, name, title;
        int month, year;
    }

    // ---- state ----

    static final class Customer {
        int id;
        boolean guest, deleted;
        String email, password, firstName = "", lastName = "", gender, dob, phone;
        boolean emailConfirmed, sendSms, sendEmail, coldCalling;
        int bonusPoints;
        final Map<String, String> firstLogin = new LinkedHashMap<>();
        final List<Address> addresses = new ArrayList<>();
        final Set<Integer> favorites = new LinkedHashSet<>();
        final Set<Integer> reminders = new LinkedHashSet<>();
        final List<Card> cards = new ArrayList<>();
        final Map<Integer, Integer> votes = new HashMap<>();
        final Set<String> verifiedPhones = new LinkedHashSet<>();
        final Cart cart = new Cart();

        String name() {
            return (firstName + " " + lastName).trim();
        }
    }

    static final class Address {
        int id, cityId, countyId, districtId;
        String title, firstName, lastName, email, address, mobileCode, mobileNumber, phoneCode, phoneNumber,
                taxOffice, taxNumber, zip;
        boolean valid;
        String code;
        long codeAt;
        int tries;
    }

    static final class Card {
        int id;
        String bin, last4, holder, title, bank, cardName;
        int month, year;
        boolean lastUsed;
    }

    static final class Cart {
        final List<Line> lines = new ArrayList<>();
        String coupon, shippingOption, paymentMethod, agtDate;
        Integer agtSlotId, billingAddressId, shippingAddressId;
    }

    static final class Line {
        int id, productId, variantId, qty, parentId, offerId, offerVariantId;
        String periodId;
        boolean productGift, cartGift, child;
    }

    static final class Order {
        int id, customerId, statusId = 10, points;
        long created;
        String paymentMethod, bankName, shippingMethod, note, coupon, cardMasked;
        Address billing, shipping;
        final List<OrderLine> lines = new ArrayList<>();
        Totals totals;
        double loyaltyRatio;
        final List<String> subscriptionIds = new ArrayList<>();
        boolean agt;
    }

    static final class OrderLine {
        int id, productId, variantId, qty, parentId, offerId, offerVariantId;
        double price, listPrice;
        boolean gift, cartGift, child;
        String subscriptionId;
    }

    /** Totals of a cart or an order, in TL. */
    static final class Totals {
        double sub, couponDiscount, subscriptionDiscount, shipping, agtFee, paymentFee, paymentDiscount, customerDiscount;
        int subscriptionRate;
        boolean agt, hasSubscription;

        double total() {
            return Json.round(sub - couponDiscount - subscriptionDiscount + shipping + paymentFee - paymentDiscount - customerDiscount);
        }
    }

    static final class Otp {
        String guid, code, purpose, target;
        int customerId, resends, tries;
        long expiresAt;
        com.google.gson.JsonObject signup;
    }

    static final class Review {
        int id, productId, customerId, rating, rating2, rating4, yes, no;
        String customerName, title, text;
        boolean purchased;
    }

    static final class Pending3d {
        String id, code, kind;
        int customerId, tries;
        Map<String, String> form;
        Card card;
        long created;
    }

    static final class Sub {
        String id;
        int customerId, productId, variantId, qty, periodDays, cardId, shippingAddressId, billingAddressId, rate;
        boolean enabled = true;
        long created;
        final List<Integer> orderIds = new ArrayList<>();
    }

    static final class VendTx {
        String id, terminalId;
        int customerId, cardId, status = 10;
        long created, paid;
        double amount;
        String error;
    }

    static final long OTP_SECONDS = 180;

    final Seed seed;
    final String host;
    final long startedAt = System.currentTimeMillis();
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final Map<Integer, Variant> variants = new HashMap<>();
    final Map<Integer, Integer> variantProduct = new HashMap<>();
    final Map<Integer, Spec> specs = new LinkedHashMap<>();
    final Map<Integer, Category> categories = new LinkedHashMap<>();
    final Map<Integer, Customer> customers = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, Integer> resetTokens = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Review> reviews = new ArrayList<>();
    final Map<String, Pending3d> pending3d = new HashMap<>();
    final List<Sub> subscriptions = new ArrayList<>();
    final List<VendTx> vends = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    Store(String host) {
        this.host = host;
        try (InputStream in = Store.class.getResourceAsStream("/shopapi/seed.json")) {
            if (in == null) throw new IllegalStateException("shopapi/seed.json is not on the class path");
            seed = Json.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The minimum app version can be raised for a run (-Dshopapi.minVersion=2.0) to see the forced update.
        seed.minVersion = System.getProperty("shopapi.minVersion", seed.minVersion);
        for (Category c : seed.categories) categories.put(c.id, c);
        for (Spec s : seed.specs) specs.put(s.id, s);
        for (Product p : seed.products) {
            products.put(p.id, p);
            for (Variant v : p.variants) {
                variants.put(v.id, v);
                variantProduct.put(v.id, p.id);
            }
        }
        for (SeedCustomer sc : seed.customers) {
            Customer c = newCustomer(false);
            c.email = sc.email;
            c.password = sc.password;
            c.firstName = sc.firstName;
            c.lastName = sc.lastName;
            c.gender = sc.gender;
            c.dob = sc.dob;
            c.phone = sc.phone;
            c.emailConfirmed = sc.emailConfirmed;
            c.verifiedPhones.add(sc.phone);
            for (SeedAddress sa : sc.addresses) {
                Address a = new Address();
                a.id = id();
                a.title = sa.title;
                a.firstName = c.firstName;
                a.lastName = c.lastName;
                a.email = c.email;
                a.cityId = sa.city;
                a.countyId = sa.county;
                a.districtId = sa.district;
                a.address = sa.address;
                a.zip = sa.zip;
                a.mobileCode = sc.phone.substring(0, 3);
                a.mobileNumber = sc.phone.substring(3);
                a.valid = true;
                c.addresses.add(a);
            }
            for (SeedCard sk : sc.cards) c.cards.add(newCard(sk.number, sk.name, sk.title, sk.month, sk.year));
        }
        for (Review r : seed.reviews) {
            r.id = id();
            reviews.add(r);
        }
    }

    int id() {
        return ++nextId;
    }

    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String code(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    Customer newCustomer(boolean guest) {
        Customer c = new Customer();
        c.id = id();
        c.guest = guest;
        customers.put(c.id, c);
        return c;
    }

    /** Issues a new token for the customer (each sign-in gets its own). */
    String issueToken(Customer c) {
        String t = token();
        tokens.put(t, c.id);
        return t;
    }

    Customer byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        Customer c = id == null ? null : customers.get(id);
        return c == null || c.deleted ? null : c;
    }

    Customer byEmail(String email) {
        if (email == null) return null;
        for (Customer c : customers.values()) {
            if (!c.guest && !c.deleted && email.trim().equalsIgnoreCase(c.email)) return c;
        }
        return null;
    }

    Card newCard(String number, String holder, String title, int month, int year) {
        Card k = new Card();
        k.id = id();
        k.bin = number.substring(0, 6);
        k.last4 = number.substring(number.length() - 4);
        k.holder = holder;
        k.month = month;
        k.year = year;
        CardBank b = cardBank(k.bin);
        k.bank = b == null ? "Diğer Bankalar" : b.bank;
        k.cardName = b == null ? (number.startsWith("4") ? "Visa" : "Mastercard") : b.card;
        k.title = title == null || title.isBlank() ? k.cardName : title.trim();
        return k;
    }

    CardBank cardBank(String bin) {
        if (bin == null || bin.length() < 6) return null;
        for (CardBank b : seed.cardBanks) {
            if (b.bins.contains(bin.substring(0, 6))) return b;
        }
        return null;
    }

    Product product(int id) {
        Product p = products.get(id);
        if (p == null) throw new Router.Fail("Ürün bulunamadı.");
        return p;
    }

    Product productOfVariant(int variantId) {
        Integer pid = variantProduct.get(variantId);
        return pid == null ? null : products.get(pid);
    }

    Spec brand(Product p) {
        return specs.get(p.brand);
    }

    /** Price now: the flash sale takes its percent off while it lasts. */
    double price(Variant v) {
        Product p = productOfVariant(v.id);
        return flashEnd(p) > System.currentTimeMillis() ? Json.round(v.price * (100 - p.flash.percent) / 100.0) : v.price;
    }

    double oldPrice(Variant v) {
        return Math.max(v.old, v.price);
    }

    long flashEnd(Product p) {
        return p == null || p.flash == null ? 0 : startedAt + p.flash.hours * 3_600_000L;
    }

    double subscriptionPrice(Product p, Variant v) {
        return p.subscription == null ? price(v) : Json.round(price(v) * (100 - p.subscription.rate) / 100.0);
    }

    LocalDate added(Product p) {
        return p.added == null ? LocalDate.of(2020, 1, 1) : LocalDate.parse(p.added);
    }

    Order order(Customer c, int id) {
        for (Order o : orders) {
            if (o.id == id && o.customerId == c.id) return o;
        }
        throw new Router.Fail("Sipariş bulunamadı.");
    }

    Address address(Customer c, Integer id) {
        if (id == null) return null;
        for (Address a : c.addresses) {
            if (a.id == id) return a;
        }
        return null;
    }

    City city(int id) {
        for (City c : seed.cities) {
            if (c.id == id) return c;
        }
        return null;
    }

    County county(int id) {
        for (City c : seed.cities) {
            for (County k : c.counties) {
                if (k.id == id) return k;
            }
        }
        return null;
    }

    String districtName(int countyId, int districtId) {
        County k = county(countyId);
        if (k != null) {
            for (List<Object> d : k.districts) {
                if (((Number) d.get(0)).intValue() == districtId) return (String) d.get(1);
            }
        }
        return null;
    }

    /** Loyalty points: confirmed from paid orders plus bonuses (e.g. e-mail verification). */
    int points(Customer c, boolean pending) {
        int sum = pending ? 0 : c.bonusPoints;
        for (Order o : orders) {
            if (o.customerId == c.id && o.statusId != 40 && pointsPending(o) == pending) sum += o.points;
        }
        return sum;
    }

    static boolean pointsPending(Order o) {
        return o.statusId == 10;
    }

    LoyaltyGroup group(int points) {
        LoyaltyGroup g = seed.loyaltyGroups.get(0);
        for (LoyaltyGroup x : seed.loyaltyGroups) {
            if (points >= x.points) g = x;
        }
        return g;
    }

    LoyaltyGroup nextGroup(int points) {
        for (LoyaltyGroup x : seed.loyaltyGroups) {
            if (points < x.points) return x;
        }
        return null;
    }

    /** What a device or mailbox would receive: written to the server's log. */
    void send(String channel, String to, String text) {
        System.out.println("[" + channel + "] to=" + to + " " + text);
    }
}
