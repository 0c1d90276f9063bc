// Stand-in for the shop's backend (the app's own server cannot be had): the JSON shapes the app's
// model classes read (keys as their @SerializedName or field names), built from the store.
package shopapi;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopapi.Json.o;

final class Views {

    private Views() {
    }

    // ---- catalogue ----

    static Map<String, Object> picture(Store s, String kind, Object key, int id, int variantId, int order) {
        return o("Id", id, "IconSize", Images.url(s, kind, key, "icon"), "ThumbSize", Images.url(s, kind, key, "thumb"),
                "DetailSize", Images.url(s, kind, key, "detail"), "FullSize", Images.url(s, kind, key, "full"),
                "IsSizeImage", false, "DisplayOrder", order, "ProductVariantAttributeCombinationId", variantId);
    }

    static Map<String, Object> category(Store s, Store.Category c) {
        Store.Category parent = s.categories.get(c.parent);
        return o("Id", c.id, "Name", c.name, "ParentCategoryId", c.parent, "DisplayOrder", c.order, "Description", c.name,
                "ParentCategoryName", parent == null ? "" : parent.name, "PriceRanges", "",
                "Pictures", List.of(picture(s, "c", c.id, c.id, 0, 0)), "IsNewBadge", c.isNew, "count", productsIn(s, c.id).size());
    }

    /** Products of a category and its subcategories. */
    static List<Store.Product> productsIn(Store s, int categoryId) {
        List<Store.Product> out = new ArrayList<>();
        for (Store.Product p : s.products.values()) {
            for (int c : p.cats) {
                Store.Category cat = s.categories.get(c);
                if (c == categoryId || (cat != null && cat.parent == categoryId)) {
                    out.add(p);
                    break;
                }
            }
        }
        return out;
    }

    static Map<String, Object> spec(Store s, Store.Spec sp) {
        return o("Id", sp.id, "Name", sp.name, "GroupId", sp.groupId, "GroupName", sp.group, "DisplayOrderSpecification", sp.order,
                "DisplayOrderGroup", sp.groupId, "ParentId", 0, "ItemChecked", false, "FeatureOrder", sp.featured ? sp.order : 0,
                "IsFeatured", sp.featured, "IsGearBrand", sp.gear, "PictureUrl", Images.url(s, "m", sp.id, "thumb"),
                "LinkedValue", String.valueOf(sp.id));
    }

    static Map<String, Object> keyValue(int id, String key, String name, String value) {
        return o("Id", id, "Key", key, "Name", name, "Value", value, "ItemChecked", false);
    }

    static List<Store.Review> reviews(Store s, int productId) {
        List<Store.Review> out = new ArrayList<>();
        for (Store.Review r : s.reviews) {
            if (r.productId == productId) out.add(r);
        }
        return out;
    }

    /** Average of a review score (0 when nobody rated it) on a 0-100 scale, as the app reads it. */
    static int rate(List<Store.Review> rs, int which) {
        int sum = 0, n = 0;
        for (Store.Review r : rs) {
            int v = which == 1 ? r.rating : which == 2 ? r.rating2 : r.rating4;
            if (v > 0) {
                sum += v;
                n++;
            }
        }
        return n == 0 ? 0 : Math.round(sum * 20f / n);
    }

    static Store.Variant defaultVariant(Store s, Store.Product p) {
        for (Store.Variant v : p.variants) {
            if (v.stock > 0) return v;
        }
        return p.variants.get(0);
    }

    static String discountPercent(double price, double old) {
        return old > price ? String.valueOf(Math.round(100 - price * 100 / old)) : "0";
    }

    static Map<String, Object> flash(Store s, Store.Product p) {
        long end = s.flashEnd(p);
        if (end <= System.currentTimeMillis()) return null;
        return o("DiscountPercentage", p.flash.percent, "EndDate", java.time.Instant.ofEpochMilli(end).atOffset(java.time.ZoneOffset.ofHours(3)).toString());
    }

    static Map<String, Object> variant(Store s, Store.Product p, Store.Variant v) {
        double price = s.price(v), old = s.oldPrice(v);
        double transfer = 0;
        for (Store.PayMethod m : s.seed.paymentMethods) transfer = Math.max(transfer, m.discountPercent);
        String expiry = LocalDate.now().plusYears(2).withDayOfMonth(1).format(Json.TR_DATE);
        return o("AttributeValueId", v.id, "DiscountPercentage", discountPercent(price, old), "IsDefault", v == defaultVariant(s, p),
                "LastUsageDateStr", expiry, "LastUsageDate", expiry, "Erpcode", v.sku, "ErpCode", v.sku, "CrossSellQuantity", 0,
                "FlashSale", flash(s, p), "Id", v.id, "Name", p.name + " " + v.value, "Price", price, "OldPrice", old,
                "StockQuantity", v.stock, "OptionValue", v.value, "OptionGroup", v.group, "HasStock", v.stock > 0,
                "HasStockText", v.stock > 0 ? (v.stock < 5 ? "Son " + v.stock + " ürün" : "Stokta") : "Tükendi",
                "MaximumQuantity", Math.min(10, v.stock), "SubscriptionId", p.subscription == null ? null : "S-" + v.id,
                "SubscriptionPrice", s.subscriptionPrice(p, v), "MoneyOrderPrice", Json.round(price * (100 - transfer) / 100),
                "MoneyOrderRatio", (int) transfer, "VariantIconImageUrl", Images.url(s, "p", p.id + "-" + v.id, "icon"));
    }

    static List<Object> subscriptionInfos(Store s, Store.Product p) {
        List<Object> out = new ArrayList<>();
        if (p.subscription == null) return out;
        for (Store.Variant v : p.variants) {
            List<Object> periods = new ArrayList<>();
            int i = 0;
            for (int days : p.subscription.periods) {
                periods.add(o("Id", "P" + days, "Name", days + " günde bir", "Period", days, "DisplayOrder", i, "IsEnabled", true, "MostPreferred", i++ == 0));
            }
            out.add(o("Id", "S-" + v.id, "ProductId", p.id, "Sku", v.sku, "Price", s.subscriptionPrice(p, v),
                    "SubscriptionPeriods", periods, "IsEnabled", v.stock > 0, "DiscountRate", p.subscription.rate));
        }
        return out;
    }

    static List<Object> gifts(Store s, Store.Product p) {
        List<Object> out = new ArrayList<>();
        for (int gid : p.gifts) {
            Store.Product g = s.products.get(gid);
            Store.Variant gv = defaultVariant(s, g);
            out.add(o("ProductId", g.id, "ProductVariantAttributeCombinationId", gv.id, "Name", g.name,
                    "ImageUrl", Images.url(s, "p", g.id, "thumb"), "RequiredQuantity", 1, "RequiredProductVariantId", 0,
                    "SpecialOfferProductVariantId", gv.id, "SpecialOfferId", p.id * 100 + gid % 100, "Selected", false,
                    "ProductVariantId", gv.id, "OrderProductVariantId", 0));
        }
        return out;
    }

    static Map<String, Object> product(Store s, Store.Product p) {
        List<Store.Review> rs = reviews(s, p.id);
        List<Object> cats = new ArrayList<>(), specs = new ArrayList<>(), pictures = new ArrayList<>(), variants = new ArrayList<>(),
                children = new ArrayList<>(), benefits = new ArrayList<>();
        for (int c : p.cats) cats.add(category(s, s.categories.get(c)));
        Store.Spec brand = s.brand(p);
        if (brand != null) specs.add(spec(s, brand));
        for (int id : p.specs) specs.add(spec(s, s.specs.get(id)));
        pictures.add(picture(s, "p", p.id, p.id * 10, 0, 0));
        int order = 1;
        for (Store.Variant v : p.variants) {
            pictures.add(picture(s, "p", p.id + "-" + v.id, v.id, v.id, order++));
            variants.add(variant(s, p, v));
        }
        for (int cid : p.children) {
            Map<String, Object> child = product(s, s.products.get(cid));
            child.put("IsCombinationChildItem", true);
            children.add(child);
        }
        for (String b : p.benefits) benefits.add(o("Description", b));
        int favourites = 0;
        for (Store.Customer c : s.customers.values()) favourites += c.favorites.contains(p.id) ? 1 : 0;
        boolean variantPrice = p.variants.stream().map(s::price).distinct().count() > 1;
        Store.Variant dv = defaultVariant(s, p);
        return o("Id", p.id, "Name", p.name, "SeName", slug(p.name), "Url", s.host + "/" + slug(p.name),
                "ShortDescription", p.shortDesc, "FullDescription", p.desc, "FactPicture", picture(s, "x", "fact-" + p.id, p.id, 0, 0),
                "StoreId", 1, "Published", true, "DisplayOrder", p.id, "ProductCategories", cats, "ProductSpecifications", specs,
                "ProductSpecificationsDoesNotInclude", List.of(), "ProductPictures", pictures, "ProductVariants", variants,
                "ProductGifts", gifts(s, p), "LastUsageDate", keyValue(1, "LastUsageDate", "Son Kullanma Tarihi", (String) variant(s, p, dv).get("LastUsageDateStr")),
                "Comments_TheGoods", keyValue(2, "Comments_TheGoods", "Artıları", p.goods == null ? "" : p.goods),
                "Comments_TheBads", keyValue(3, "Comments_TheBads", "Eksileri", p.bads == null ? "" : p.bads),
                "Usage_Starter", keyValue(4, "Usage_Starter", "Başlangıç", p.usage == null ? "" : p.usage.amountTitle),
                "Usage_Midlevel", keyValue(5, "Usage_Midlevel", "Orta Seviye", p.usage == null ? "" : p.usage.amountTitle),
                "Usage_Professional", keyValue(6, "Usage_Professional", "Profesyonel", p.usage == null ? "" : p.usage.amountTitle),
                "Rate_Taste", keyValue(7, "Rate_Taste", "Lezzet", String.valueOf(rate(rs, 1))),
                "Rate_Performance", keyValue(8, "Rate_Performance", "Performans", String.valueOf(rate(rs, 2))),
                "Rate_Mixability", keyValue(9, "Rate_Mixability", "Çözünürlük", "0"),
                "Rate_Price", keyValue(10, "Rate_Price", "Fiyat", String.valueOf(rate(rs, 4))),
                "Rate_Editor", keyValue(11, "Rate_Editor", "Editör", "0"),
                "Rate_User", keyValue(12, "Rate_User", "Kullanıcı", String.valueOf(rate(rs, 1))),
                "Rate_1", keyValue(13, "Rate_1", "Lezzet", String.valueOf(rate(rs, 1))),
                "Rate_2", keyValue(14, "Rate_2", "Kalite", String.valueOf(rate(rs, 2))),
                "Rate_3", keyValue(15, "Rate_3", "", "0"),
                "Rate_4", keyValue(16, "Rate_4", "Fiyat / Performans", String.valueOf(rate(rs, 4))),
                "Rate_5", keyValue(17, "Rate_5", "", "0"),
                "Rate_General", keyValue(18, "Rate_General", "Genel", String.valueOf(rate(rs, 1))),
                "ChildProducts", children, "VideoEmbedCode", "", "BoughtCount", p.sold, "IsCombinationChildItem", false,
                "InstallmentNotAllowed", false, "ProductCommentCount", rs.size(), "HasVariantBasedPrice", variantPrice,
                "ProductBadgeName", p.badge, "FavouriteCount", favourites, "ProductBenefits", benefits,
                "SubscriptionInfos", subscriptionInfos(s, p), "BadgeName", p.badge);
    }

    static String slug(String name) {
        String t = name.toLowerCase(java.util.Locale.forLanguageTag("tr")).replace('ı', 'i').replace('ğ', 'g').replace('ü', 'u')
                .replace('ş', 's').replace('ö', 'o').replace('ç', 'c');
        return t.replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    static boolean hasStock(Store.Product p) {
        return p.variants.stream().anyMatch(v -> v.stock > 0);
    }

    static Map<String, Object> light(Store s, Store.Product p) {
        Store.Variant v = defaultVariant(s, p);
        List<Store.Review> rs = reviews(s, p.id);
        Store.Spec brand = s.brand(p);
        Store.Category cat = p.cats.isEmpty() ? null : s.categories.get(p.cats.get(0));
        double price = s.price(v), old = s.oldPrice(v);
        return o("SubscriptionInfos", subscriptionInfos(s, p), "FlashSale", flash(s, p), "DiscountPercentage", old > price ? discountPercent(price, old) : "",
                "HasVariantBasedPrice", p.variants.stream().map(s::price).distinct().count() > 1, "ProductBadgeName", p.badge,
                "ProductCommentCount", rs.size(), "ProductTemplateId", p.children.isEmpty() ? 1 : 2, "Id", p.id, "Name", p.name,
                "BrandName", brand == null ? "" : brand.name, "ThumbUrl", Images.url(s, "p", p.id, "thumb"),
                "RateUserValue", rate(rs, 1) / 20f, "RateGeneralValue", String.valueOf(rate(rs, 1)), "StoreId", 1,
                "Price", price, "OldPrice", old, "HasStock", hasStock(p), "Published", true,
                "CategoryName", cat == null ? "" : cat.name, "BadgeName", p.badge);
    }

    static List<Object> lights(Store s, List<Store.Product> ps) {
        List<Object> out = new ArrayList<>();
        for (Store.Product p : ps) out.add(light(s, p));
        return out;
    }

    /** The checkout screen's ProductLight. */
    static Map<String, Object> productLight(Store s, Store.Product p) {
        Store.Variant v = defaultVariant(s, p);
        return o("Id", p.id, "Name", p.name, "Url", s.host + "/" + slug(p.name), "SeName", slug(p.name),
                "FullSizeImageUrl", Images.url(s, "p", p.id, "full"), "ThumbUrl", Images.url(s, "p", p.id, "thumb"), "StoreId", 1,
                "Price", s.price(v), "OldPrice", s.oldPrice(v), "HasStock", hasStock(p),
                "StockTotal", p.variants.stream().mapToInt(x -> x.stock).sum(), "Published", true);
    }

    static List<Store.Product> bestSellers(Store s) {
        List<Store.Product> ps = new ArrayList<>(s.products.values());
        ps.sort(Comparator.comparingInt((Store.Product p) -> -soldCount(s, p)));
        return ps;
    }

    /** Sold count: the seed's count plus what orders of this run sold. */
    static int soldCount(Store s, Store.Product p) {
        int n = p.sold;
        for (Store.Order o : s.orders) {
            for (Store.OrderLine l : o.lines) n += l.productId == p.id && o.statusId != 40 ? l.qty : 0;
        }
        return n;
    }

    // ---- customers ----

    static Map<String, Object> address(Store s, Store.Address a) {
        Store.City city = s.city(a.cityId);
        Store.County county = s.county(a.countyId);
        String district = s.districtName(a.countyId, a.districtId);
        String text = a.address + (district == null ? "" : " " + district) + " " + (county == null ? "" : county.name) + "/" + (city == null ? "" : city.name);
        boolean subscribed = s.subscriptions.stream().anyMatch(x -> x.enabled && x.shippingAddressId == a.id);
        return o("Id", a.id, "Title", a.title, "FirstName", a.firstName, "LastName", a.lastName, "Name", (a.firstName + " " + a.lastName).trim(),
                "Email", a.email, "Company", "", "CountryId", 77, "CityId", a.cityId, "CityName", city == null ? "" : city.name,
                "CityCountyId", a.countyId, "CityCountyName", county == null ? "" : county.name, "CityCountyDistrictId", a.districtId,
                "CityCountyDistrictName", district, "Address1", a.address, "Address2", "",
                "ZipPostalCode", a.zip == null ? "" : a.zip, "AddressText", text, "PhoneCode", nz(a.phoneCode), "PhoneNumber", nz(a.phoneNumber),
                "MobilePhoneCode", nz(a.mobileCode), "MobilePhoneNumber", nz(a.mobileNumber), "FaxCode", "", "FaxNumber", "",
                "TaxOffice", nz(a.taxOffice), "TaxNumber", nz(a.taxNumber), "IdentificationNumber", "", "StateProvinceId", a.cityId,
                "IsValid", a.valid, "HasSubscriptionOrder", subscribed);
    }

    /** A topic's HTML with the customer's name and today's date filled in. */
    static String topicHtml(Store s, String systemName, Store.Customer c) {
        for (Store.Topic t : s.seed.topics) {
            if (t.systemName.equalsIgnoreCase(systemName)) {
                return t.body.replace("{customer}", c == null || c.guest ? "Üye" : c.name()).replace("{date}", java.time.LocalDate.now().format(Json.TR_DATE));
            }
        }
        throw new Router.Fail("Sözleşme bulunamadı.");
    }

    static String nz(String v) {
        return v == null ? "" : v;
    }

    static List<Object> addresses(Store s, Store.Customer c) {
        List<Object> out = new ArrayList<>();
        for (Store.Address a : c.addresses) out.add(address(s, a));
        return out;
    }

    static Map<String, Object> mobileUser(Store s, Store.Customer c, String token) {
        List<Object> attrs = new ArrayList<>();
        if (!c.guest) {
            attrs.add(keyValue(1, "FirstName", "Ad", c.firstName));
            attrs.add(keyValue(2, "LastName", "Soyad", c.lastName));
            if (c.dob != null) attrs.add(keyValue(3, "DateOfBirth", "Doğum Tarihi", c.dob));
            if (c.gender != null) attrs.add(keyValue(4, "Gender", "Cinsiyet", c.gender));
            if (c.phone != null) attrs.add(keyValue(5, "ApprovedMobilePhoneNumber", "Telefon", "0" + c.phone));
            attrs.add(keyValue(6, "SmsCampaignStatus", "SMS", String.valueOf(c.sendSms)));
            attrs.add(keyValue(7, "EMailCampaignStatus", "E-posta", String.valueOf(c.sendEmail)));
            attrs.add(keyValue(8, "CallCampaignStatus", "Telefon ile arama", String.valueOf(c.coldCalling)));
        }
        return o("Id", c.id, "Name", c.guest ? "" : c.name(), "CheckoutAttributes", "", "LanguageId", 1, "MobileToken", token,
                "UserName", c.guest ? "" : c.email, "Email", c.guest ? "" : c.email, "EmailConfirmed", c.emailConfirmed,
                "OldPasswordNotRequired", false, "Addresses", addresses(s, c), "Attributes", attrs, "ActiveTopicId", 0);
    }

    static Map<String, Object> card(Store.Card k, Store s, Store.Customer c) {
        boolean sub = s.subscriptions.stream().anyMatch(x -> x.enabled && x.cardId == k.id);
        return o("Id", k.id, "MaskedCardNumber", k.bin + "**********" + k.last4,
                "CreditCardName", k.holder, "PaymentCardName", k.title, "BankImageUrl", Images.url(s, "x", "bank-" + k.bank.hashCode(), "icon"),
                "ExpireMonth", k.month, "ExpireYear", k.year, "LastUsed", k.lastUsed, "HasActiveSubscription", sub);
    }

    static List<Object> cards(Store s, Store.Customer c) {
        List<Object> out = new ArrayList<>();
        for (Store.Card k : c.cards) out.add(card(k, s, c));
        return out;
    }

    static Map<String, Object> bank(Store s, Store.Bank b) {
        return o("BankName", b.bank, "BankImageUrl", Images.url(s, "x", "bank-" + b.bank.hashCode(), "icon"), "BranchName", b.branch,
                "BranchCode", b.branchCode, "BranchAccountNumber", b.account, "Iban", b.iban, "MoneyOrderCompanyName", b.company);
    }

    static List<Object> genericValues(List<Object[]> items) {
        List<Object> out = new ArrayList<>();
        for (Object[] i : items) out.add(o("Id", i[0], "Name", i[1], "Value", String.valueOf(i[1])));
        return out;
    }

    // ---- orders ----

    static Map<String, Object> orderTotal(Store.Totals t) {
        double total = t.total();
        List<Object> summary = new ArrayList<>();
        summary.add(summaryRow("Ara Toplam", Json.tl(t.sub), true, "SubTotal"));
        if (t.subscriptionDiscount > 0) summary.add(summaryRow("Abonelik İndirimi", "-" + Json.tl(t.subscriptionDiscount), true, "Subscription"));
        if (t.couponDiscount > 0) summary.add(summaryRow("Kupon İndirimi", "-" + Json.tl(t.couponDiscount), true, "Discount"));
        if (t.customerDiscount > 0) summary.add(summaryRow("Sadakat İndirimi", "-" + Json.tl(t.customerDiscount), true, "Loyalty"));
        summary.add(summaryRow(t.agt ? "Aynı Gün Teslimat" : "Kargo", t.shipping == 0 ? "Ücretsiz" : Json.tl(t.shipping), true, "Shipping"));
        if (t.paymentFee > 0) summary.add(summaryRow("Ödeme Hizmet Bedeli", Json.tl(t.paymentFee), true, "PaymentFee"));
        if (t.paymentDiscount > 0) summary.add(summaryRow("Havale İndirimi", "-" + Json.tl(t.paymentDiscount), true, "PaymentDiscount"));
        summary.add(summaryRow("Toplam", Json.tl(total), true, "Total"));
        return o("IsAgt", t.agt, "AgtFee", ifAny(t.agtFee), "OrderTotal", Json.tl(total), "OrderTotalDiscount", ifAny(t.couponDiscount),
                "OrderTotalSubscriptionDiscount", ifAny(t.subscriptionDiscount), "PaymentMethodAdditionalFee", ifAny(t.paymentFee),
                "Shipping", Json.tl(t.shipping), "SubTotal", Json.tl(t.sub), "SubTotalDiscount", ifAny(t.couponDiscount),
                "PaymentDiscount", ifAny(t.paymentDiscount), "CustomerDiscount", ifAny(t.customerDiscount), "PaymentTotal", Json.tl(total),
                "SubscriptionDiscountRate", t.subscriptionRate, "HasSubscriptionItem", t.hasSubscription, "OrderTotalSummary", summary);
    }

    /** A fee or discount, blank when there is none: the app shows its row only for a non-blank amount. */
    private static String ifAny(double v) {
        return v == 0 ? "" : Json.tl(v);
    }

    private static Map<String, Object> summaryRow(String title, String amount, boolean visible, String type) {
        return o("Title", title, "Subtitle", "", "Amount", amount, "IsVisible", visible, "ItemType", type);
    }

    static String status(int id) {
        return switch (id) {
            case 10 -> "Onay Bekliyor";
            case 20 -> "Hazırlanıyor";
            case 30 -> "Tamamlandı";
            default -> "İptal Edildi";
        };
    }

    static String paymentName(Store s, String system) {
        for (Store.PayMethod m : s.seed.paymentMethods) {
            if (m.system.equalsIgnoreCase(system)) return m.name;
        }
        return system;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> order(Store s, Store.Order o) {
        List<Object> items = new ArrayList<>();
        for (Store.OrderLine l : o.lines) {
            Store.Product p = s.products.get(l.productId);
            Store.Variant v = s.variants.get(l.variantId);
            Map<String, Object> prod = product(s, p);
            prod.put("IsCombinationChildItem", l.child);
            // In an order the product's variants tell the line's subscription (none for a one-off buy).
            for (Object pv : (List<?>) prod.get("ProductVariants")) ((Map<String, Object>) pv).put("SubscriptionId", l.subscriptionId);
            items.add(o("Id", l.id, "OrderId", o.id, "ProductVariantId", l.variantId, "Quantity", l.qty, "PriceInclTax", l.price,
                    "DiscountAmountInclTax", 0.0, "AttributeDescription", v.group + ": " + v.value, "Name", p.name, "Sku", v.sku,
                    "TaxRate", 10.0, "SubscriptionId", l.subscriptionId, "Product", prod));
        }
        Store.Bank bank = null;
        for (Store.Bank b : s.seed.banks) {
            if (b.bank.equals(o.bankName)) bank = b;
        }
        return o("Id", o.id, "OrderItems", items, "CustomerId", o.customerId,
                "BillingAddressId", o.billing.id, "BillingAddress", address(s, o.billing).get("AddressText"), "BillingAddressObject", address(s, o.billing),
                "ShippingAddressId", o.shipping.id, "ShippingAddress", address(s, o.shipping).get("AddressText"), "ShippingAddressObject", address(s, o.shipping),
                "OrderStatus", status(o.statusId), "ShippingStatus", shippingStatus(o), "PaymentStatus", paymentStatus(o),
                "PaymentMethodSystemName", o.paymentMethod, "OrderShippingInclTax", o.totals.shipping,
                "PaymentMethodAdditionalFeeInclTax", o.totals.paymentFee, "OrderDiscount", o.totals.couponDiscount,
                "CurrentDiscountCode", o.coupon, "PaymentBankName", bank == null ? o.bankName : bank.bank,
                "PaymentBankBranchName", bank == null ? null : bank.branch, "PaymentBankIban", bank == null ? null : bank.iban,
                "PaymentBankBranchCode", bank == null ? null : bank.branchCode, "PaymentBankAccountNumber", bank == null ? null : bank.account,
                "PaymentBankImagePath", bank == null ? null : Images.url(s, "x", "bank-" + bank.bank.hashCode(), "icon"),
                "CompanyName", bank == null ? null : bank.company,
                // Non-null shows the confirmation's cargo fee; non-blank its same-day block (date and time read from ShippingMethod).
                "AgtMoneyTransferInformationText", o.agt && "Payments.MoneyTransfer".equals(o.paymentMethod) ? "Aynı gün teslimat için ödemenizi saat 12:00'ye kadar yapınız." : "",
                "LoyaltyPoints", o.points, "OrderTotal", o.totals.total(), "ShippingMethod", o.shippingMethod,
                "CreatedOnUtc", Json.utcIso(o.created) + "Z", "CreatedOnText", Json.local(o.created).format(Json.TR_DATE_TIME),
                "OrderNote", o.note,
                "OrderTotals", orderTotal(o.totals));
    }

    /** The shipping status texts the order detail tells apart. */
    static String shippingStatus(Store.Order o) {
        return o.statusId == 40 ? "Kargolanmaz" : o.statusId == 30 ? "Teslim edildi" : "Henüz kargolanmadı";
    }

    static String paymentStatus(Store.Order o) {
        return o.statusId == 40 ? "İptal" : Store.pointsPending(o) && !o.paymentMethod.endsWith("OnDelivery") ? "Ödeme Bekleniyor"
                : o.paymentMethod.endsWith("OnDelivery") ? "Kapıda Ödenecek" : "Ödendi";
    }

    static Map<String, Object> orderMin(Store s, Store.Order o) {
        List<Object> pics = new ArrayList<>();
        int count = 0;
        for (Store.OrderLine l : o.lines) {
            if (!l.child) pics.add(o("ImageUrl", Images.url(s, "p", l.productId, "thumb")));
            count += l.qty;
        }
        List<Object> subs = new ArrayList<>();
        for (String id : o.subscriptionIds) subs.add(o("SubscriptionId", id));
        return o("Id", (long) o.id, "CustomerId", (long) o.customerId, "OrderCode", (long) o.id, "CreatedOnText", Json.local(o.created).format(Json.TR_DATE),
                "OrderStatusId", (long) o.statusId, "OrderStatus", status(o.statusId), "ShippingStatusId", o.statusId == 30 ? 40 : 20,
                "ShippingStatus", shippingStatus(o), "IsReOrderValid", true, "OrderItemsCount", count, "OrderTotal", o.totals.total(),
                "OrderItemsPicture", pics, "SubscriptionInfos", subs);
    }
}
