// Stand-in for the shop's backend (the app's own server cannot be had): catalogue routes —
// categories and menu, brands, targets and sports, filters with facets computed from the
// catalogue, banners, home product groups, product detail, ingredients and usage, landing pages,
// barcode lookup, best sellers, recommendations and the /gw/Catalog/Search gateway.
package shopapi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static shopapi.Json.o;

/**
 * Answers the catalogue routes from the in-memory Store and its seed, mostly by scanning the
 * products on each call. Search and landing pages both go through query, which narrows by the ids
 * in filterSpecsList and by price, sorts, and derives the brand, spec and price facets from the
 * base list it was given rather than from the filtered result. page then cuts one page of light
 * views from the sorted list.
 */
final class CatalogRoutes {
    private static final Locale TR = Locale.forLanguageTag("tr");
    private static final double[] PRICE_EDGES = {0, 250, 500, 1000, 2000};

    private final Store s;

    CatalogRoutes(Store s) {
        this.s = s;
    }

    void register(Router r) {
        r.get("Category", q -> menuCategories());
        r.get("Category/GetList", q -> menu());
        r.get("Category/GetBrands", q -> group("Marka"));
        r.get("Category/GetSpecs", q -> group("Spor"));
        r.get("Category/GetFiltersBySpec", q -> group(q.need("specName")));
        r.get("Category/GetFilters/*", q -> filters(q));
        r.get("Category/GetBannerList", q -> banners(q.need("systemname")));
        r.get("Product/GetHomePageProductsLight", q -> homeGroups());
        r.get("Product", q -> List.of(Views.product(s, s.product(parseId(q.need("id"))))));
        r.get("Product/GetMultiple", q -> multiple(q.need("productIdList")));
        r.get("Product/GetProductByBarcode", q -> byBarcode(q.need("barcode")));
        r.get("Product/GetProductIngredients", q -> ingredients(s.product(q.i("productId"))));
        r.get("product/GetProductBundleUsage", q -> bundleUsage(s.product(q.i("productId"))));
        r.get("Product/GetBestSellerProducts", q -> bestSellers());
        r.get("product/GetProductRecommendations", q -> recommendations(s.product(q.i("productId"))));
        r.get("product/GetLandingPage", this::landingPage);
        r.rootGet("gw/Catalog/Search", this::search);
    }

    private static int parseId(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Router.ApiError(400, "Geçersiz ürün numarası");
        }
    }

    private List<Object> menuCategories() {
        List<Object> out = new ArrayList<>();
        for (Store.Category c : s.categories.values()) {
            if (c.parent != 0) continue;
            Map<String, Object> m = Views.category(s, c);
            List<Object> children = new ArrayList<>();
            for (Store.Category k : s.categories.values()) {
                if (k.parent == c.id) children.add(Views.category(s, k));
            }
            m.put("itemList", children);
            out.add(m);
        }
        return out;
    }

    private List<Object> menu() {
        List<Object> out = new ArrayList<>();
        for (Store.Category c : s.categories.values()) {
            if (c.parent != 0) continue;
            List<Object> subs = new ArrayList<>();
            for (Store.Category k : s.categories.values()) {
                if (k.parent != c.id) continue;
                Map<String, Object> sub = menuItem(k);
                sub.put("SubCategories", List.of());
                subs.add(sub);
            }
            Map<String, Object> m = menuItem(c);
            m.put("SubCategories", subs);
            out.add(m);
        }
        return out;
    }

    private Map<String, Object> menuItem(Store.Category c) {
        Store.Category parent = s.categories.get(c.parent);
        return o("Id", c.id, "Name", c.name, "ParentCategoryId", c.parent, "ParentCategoryName", parent == null ? "" : parent.name,
                "Description", c.name, "PriceRanges", "", "DisplayOrder", c.order, "SeName", Views.slug(c.name), "GoogleCategoryId", 0,
                "Pictures", List.of(o("Id", c.id, "IconSize", Images.url(s, "c", c.id, "icon"), "ThumbSize", Images.url(s, "c", c.id, "thumb"),
                        "DetailSize", Images.url(s, "c", c.id, "detail"), "FullSize", Images.url(s, "c", c.id, "full"))));
    }

    /** Specs of one group (brands, sports, targets ...), matched by group name without regard to case. */
    private List<Object> group(String name) {
        List<Object> out = new ArrayList<>();
        for (Store.Spec sp : s.specs.values()) {
            if (sp.group.equalsIgnoreCase(name) || Views.slug(sp.group).equals(Views.slug(name))) out.add(Views.spec(s, sp));
        }
        return out;
    }

    private List<Object> filters(Router.Req q) {
        List<Store.Product> ps = inCategoryOrSpec(new ArrayList<>(s.products.values()), parseId(q.pathParam));
        Integer brand = q.optInt("brandId");
        if (brand != null && brand > 0) ps.removeIf(p -> p.brand != brand);
        List<Object> out = facets(ps, Set.of());
        out.addAll(priceFacets(ps));
        return out;
    }

    private Map<String, Object> banners(String systemName) {
        for (Store.BannerSet b : s.seed.banners) {
            if (!b.systemName.equalsIgnoreCase(systemName)) continue;
            List<Object> items = new ArrayList<>();
            int i = 0;
            for (Store.Banner x : b.items) {
                String key = b.systemName.hashCode() + "-" + i++;
                items.add(o("Title", x.title, "Description", x.desc, "Name", x.title, "IconSize", Images.url(s, "b", key, "icon"),
                        "ThumbSize", Images.url(s, "b", key, "thumb"), "DetailSize", Images.url(s, "b", key, "detail"),
                        "FullSize", Images.url(s, "b", key, "full"), "LinkMode", x.link.contains("://") ? "Deeplink" : "Url", "LinkValue", x.link));
            }
            return o("Title", b.title, "BannerContents", items);
        }
        return o("Title", "", "BannerContents", List.of());
    }

    private List<Object> homeGroups() {
        List<Object> out = new ArrayList<>();
        for (Store.HomeGroup g : s.seed.homeGroups) {
            List<Store.Product> ps = switch (g.rule) {
                case "bestseller" -> Views.bestSellers(s);
                case "new" -> sorted(new ArrayList<>(s.products.values()), 15);
                case "discount" -> discounted();
                default -> Views.productsIn(s, g.category);
            };
            ps.removeIf(p -> !Views.hasStock(p) && !g.rule.equals("category"));
            out.add(o("Name", g.name, "SortOrder", g.sort, "GroupId", g.id, "Items", Views.lights(s, ps.subList(0, Math.min(g.limit, ps.size())))));
        }
        return out;
    }

    private List<Store.Product> discounted() {
        List<Store.Product> ps = new ArrayList<>();
        for (Store.Product p : s.products.values()) {
            Store.Variant v = Views.defaultVariant(s, p);
            if (s.oldPrice(v) > s.price(v)) ps.add(p);
        }
        ps.sort(Comparator.comparingDouble(p -> s.price(Views.defaultVariant(s, p)) / s.oldPrice(Views.defaultVariant(s, p))));
        return ps;
    }

    private List<Object> multiple(String ids) {
        List<Object> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.isBlank() && s.products.containsKey(parseId(id))) out.add(Views.product(s, s.products.get(parseId(id))));
        }
        return out;
    }

    private List<Object> byBarcode(String barcode) {
        for (Store.Product p : s.products.values()) {
            if (barcode.trim().equals(p.barcode)) return List.of(Views.product(s, p));
        }
        throw new Router.Fail("Bu barkoda ait ürün bulunamadı.");
    }

    private Map<String, Object> ingredients(Store.Product p) {
        Store.Variant v = Views.defaultVariant(s, p);
        Map<String, Object> usage = p.usage == null ? null : o("ProductId", p.id, "HeaderText", p.usage.header,
                "ServicePerContainer", p.usage.servings, "ServiceSize", p.usage.serviceSize, "ProductSku", v.sku, "AmountTitle", p.usage.amountTitle);
        List<Object> rows = new ArrayList<>();
        int i = 0;
        for (List<String> row : p.ingredients) {
            rows.add(o("ProductId", p.id, "Indent", 0, "RowType", "Ingredient", "RowDisplay", row.get(0), "Name", row.get(0), "DetailNote", "",
                    "Value", row.get(1), "Unit", row.get(2), "DailyValue", row.get(3), "DisplayOrder", i++, "ProductSku", v.sku));
        }
        return o("ProductUsage", usage, "ProductIngredients", rows);
    }

    private List<Object> bundleUsage(Store.Product p) {
        List<Object> out = new ArrayList<>();
        int i = 0;
        for (List<Object> u : p.bundleUsage) {
            Store.Product child = s.products.get(((Number) u.get(0)).intValue());
            out.add(o("ProductBundleUsageTimeSlotId", i + 1, "ParentProductId", p.id, "ProductId", child.id, "ProductName", child.name,
                    "TimeSlotName", u.get(1), "ServiceSize", u.get(2), "DisplayOrder", i++));
        }
        return out;
    }

    private List<Object> bestSellers() {
        List<Object> out = new ArrayList<>();
        for (Store.Product p : Views.bestSellers(s)) {
            if (Views.hasStock(p) && out.size() < 10) out.add(Views.productLight(s, p));
        }
        return out;
    }

    private Map<String, Object> recommendations(Store.Product p) {
        List<Object> related = new ArrayList<>(), also = new ArrayList<>(), sizes = new ArrayList<>();
        for (Store.Product x : s.products.values()) {
            if (x == p) continue;
            if (x.brand == p.brand && !x.cats.isEmpty() && !p.cats.isEmpty() && x.cats.get(0).equals(p.cats.get(0))) sizes.add(Views.product(s, x));
            else if (!x.cats.isEmpty() && !p.cats.isEmpty() && sameTop(x.cats.get(0), p.cats.get(0)) && related.size() < 6) related.add(Views.product(s, x));
        }
        Map<Integer, Integer> together = new LinkedHashMap<>();
        for (Store.Order o : s.orders) {
            if (o.lines.stream().noneMatch(l -> l.productId == p.id)) continue;
            for (Store.OrderLine l : o.lines) {
                if (l.productId != p.id && !l.gift && !l.cartGift) together.merge(l.productId, l.qty, Integer::sum);
            }
        }
        together.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(6)
                .forEach(e -> also.add(Views.product(s, s.products.get(e.getKey()))));
        if (also.isEmpty()) {
            for (Store.Product x : Views.bestSellers(s)) {
                if (x != p && also.size() < 4 && Views.hasStock(x)) also.add(Views.product(s, x));
            }
        }
        return o("RelatedProducts", related, "AlsoBoughtProducts", also, "ProductOtherSizes", sizes);
    }

    private boolean sameTop(int a, int b) {
        Store.Category ca = s.categories.get(a), cb = s.categories.get(b);
        int ta = ca.parent == 0 ? ca.id : ca.parent, tb = cb.parent == 0 ? cb.id : cb.parent;
        return ta == tb;
    }

    private Map<String, Object> landingPage(Router.Req q) {
        String name = q.need("systemName");
        Store.Landing lp = null;
        for (Store.Landing x : s.seed.landingPages) {
            if (x.systemName.equalsIgnoreCase(name)) lp = x;
        }
        if (lp == null) throw new Router.Fail("Kampanya bulunamadı.");
        List<Store.Product> base = Views.productsIn(s, lp.category);
        Result res = query(base, q.str("filterSpecsList"), q.optDouble("priceMin"), q.optDouble("priceMax"), q.i("displayOrder", 110));
        List<Object> page = page(res.products, q.i("pageIndex", 0), q.i("pageSize", 20));
        List<Object> others = new ArrayList<>();
        for (Store.Landing x : s.seed.landingPages) {
            if (x == lp) continue;
            for (Store.Product p : Views.productsIn(s, x.category)) {
                if (others.size() < 6 && !base.contains(p)) others.add(Views.light(s, p));
            }
        }
        String today = java.time.LocalDate.now().toString();
        return o("id", lp.systemName, "systemName", lp.systemName, "Title", lp.title, "Body", lp.body, "DescriptionAlternate", lp.body,
                "FullSizeImageUrl", Images.url(s, "b", "lp-" + lp.systemName, "full"), "Products", page, "FilteredProducts", page,
                "OtherCampaignProducts", others, "StartDate", lp.start, "EndDate", lp.end, "TotalCount", res.products.size(),
                "Facets", res.facets, "PriceFacets", res.priceFacets, "EnableFilteringSorting", true,
                "IsActivePromotion", today.compareTo(lp.start) >= 0 && today.compareTo(lp.end) <= 0, "IsLimitedStock", lp.limitedStock);
    }

    // ---- search ----

    static final class Result {
        List<Store.Product> products;
        List<Object> facets, priceFacets;
    }

    private Map<String, Object> search(Router.Req q) {
        List<Store.Product> ps = new ArrayList<>(s.products.values());
        Integer id = q.optInt("id");
        if (id != null && id > 0) ps.removeIf(p -> p.id != id);
        Integer cat = q.optInt("categoryId");
        if (cat != null && cat > 0) ps = inCategoryOrSpec(ps, cat);
        Integer brand = q.optInt("brandId");
        if (brand != null && brand > 0) ps.removeIf(p -> p.brand != brand);
        String qr = q.str("qrReadText");
        if (qr != null && !qr.isBlank()) ps.removeIf(p -> !qr.trim().equals(p.barcode));
        String kw = q.str("keywords");
        if (kw != null && !kw.isBlank()) ps.removeIf(p -> !matches(p, kw, q.b("searchDescriptions")));
        Result res = query(ps, q.str("filterSpecsList"), q.optDouble("priceMin"), q.optDouble("priceMax"), q.i("displayOrder", 0));
        return o("TotalCount", res.products.size(), "Products", page(res.products, q.i("pageIndex", 0), q.i("pageSize", 20)),
                "Facets", res.facets, "PriceFacets", res.priceFacets);
    }

    /** Filters by specs (or categories) in filterSpecsList — any of a group, all groups; an unknown id is the shop's error — and price, then sorts. */
    private Result query(List<Store.Product> base, String filterSpecs, Double min, Double max, int order) {
        Set<Integer> selected = new LinkedHashSet<>();
        if (filterSpecs != null) {
            for (String part : filterSpecs.split("[,-]")) {
                if (part.isBlank()) continue;
                try {
                    selected.add(Integer.parseInt(part.trim()));
                } catch (NumberFormatException e) {
                    throw new Router.ApiError(400, "Geçersiz filtre: " + part);
                }
            }
        }
        Map<String, Set<Integer>> groups = new LinkedHashMap<>();
        for (int id : selected) {
            Store.Spec sp = s.specs.get(id);
            if (sp != null) groups.computeIfAbsent("spec" + sp.groupId, k -> new LinkedHashSet<>()).add(id);
            else if (s.categories.containsKey(id)) groups.computeIfAbsent("cat", k -> new LinkedHashSet<>()).add(id);
            else throw new Router.Fail("Kategori bulunamadı.");
        }
        List<Store.Product> out = new ArrayList<>();
        for (Store.Product p : base) {
            boolean ok = true;
            for (Set<Integer> g : groups.values()) {
                boolean any = false;
                for (int id : g) any |= has(p, id);
                ok &= any;
            }
            double price = s.price(Views.defaultVariant(s, p));
            if (min != null && min > 0 && price < min) ok = false;
            if (max != null && max > 0 && price > max) ok = false;
            if (ok) out.add(p);
        }
        Result r = new Result();
        r.products = sorted(out, order);
        r.facets = facets(base, selected);
        r.priceFacets = priceFacets(base);
        return r;
    }

    private boolean has(Store.Product p, int id) {
        if (p.brand == id || p.specs.contains(id)) return true;
        for (int c : p.cats) {
            Store.Category cat = s.categories.get(c);
            if (c == id || cat.parent == id) return true;
        }
        return false;
    }

    List<Store.Product> inCategoryOrSpec(List<Store.Product> ps, int id) {
        if (!s.categories.containsKey(id) && !s.specs.containsKey(id)) throw new Router.Fail("Kategori bulunamadı.");
        ps.removeIf(p -> !has(p, id));
        return ps;
    }

    private boolean matches(Store.Product p, String keywords, boolean descriptions) {
        StringBuilder text = new StringBuilder(p.name).append(' ').append(p.barcode);
        Store.Spec b = s.brand(p);
        if (b != null) text.append(' ').append(b.name);
        for (int c : p.cats) text.append(' ').append(s.categories.get(c).name);
        for (int sp : p.specs) text.append(' ').append(s.specs.get(sp).name);
        for (Store.Variant v : p.variants) text.append(' ').append(v.value).append(' ').append(v.sku);
        if (descriptions) text.append(' ').append(p.shortDesc).append(' ').append(p.desc);
        String t = fold(text.toString());
        for (String w : fold(keywords).split("\\s+")) {
            if (!w.isEmpty() && !t.contains(w)) return false;
        }
        return true;
    }

    /** Lower case with Turkish letters folded, so "kreatın", "Kreatin" and "KREATİN" all match. */
    static String fold(String v) {
        return v.toLowerCase(TR).replace('ı', 'i').replace('ğ', 'g').replace('ü', 'u').replace('ş', 's').replace('ö', 'o').replace('ç', 'c');
    }

    List<Store.Product> sorted(List<Store.Product> ps, int order) {
        Comparator<Store.Product> byPrice = Comparator.comparingDouble(p -> s.price(Views.defaultVariant(s, p)));
        Comparator<Store.Product> c = switch (order) {
            case 5 -> Comparator.comparing(p -> fold(p.name));
            case 6 -> Comparator.comparing((Store.Product p) -> fold(p.name)).reversed();
            case 10 -> byPrice;
            case 11 -> byPrice.reversed();
            case 15 -> Comparator.comparing(s::added).reversed();
            case 110 -> Comparator.comparingInt(p -> -Views.soldCount(s, p));
            case 120 -> Comparator.comparingInt(p -> -Views.reviews(s, p.id).size());
            default -> Comparator.comparingInt((Store.Product p) -> Views.hasStock(p) ? 0 : 1).thenComparingInt(p -> -Views.soldCount(s, p));
        };
        List<Store.Product> out = new ArrayList<>(ps);
        out.sort(c);
        return out;
    }

    /** One page of the size asked; a run may cap it (-Dshopapi.maxPageSize=2) so that the seed's few products span pages. */
    private List<Object> page(List<Store.Product> ps, int index, int size) {
        size = Math.min(Math.max(1, size), Integer.getInteger("shopapi.maxPageSize", Integer.MAX_VALUE));
        int from = Math.max(0, index) * size;
        return from >= ps.size() ? new ArrayList<>() : Views.lights(s, ps.subList(from, Math.min(ps.size(), from + size)));
    }

    /** Brand and spec facets present among the products, checked when selected. */
    private List<Object> facets(List<Store.Product> ps, Set<Integer> selected) {
        Set<Integer> present = new LinkedHashSet<>();
        for (Store.Product p : ps) {
            present.add(p.brand);
            present.addAll(p.specs);
        }
        List<Object> out = new ArrayList<>();
        for (Store.Spec sp : s.specs.values()) {
            if (!present.contains(sp.id)) continue;
            Map<String, Object> m = Views.spec(s, sp);
            m.put("ItemChecked", selected.contains(sp.id));
            out.add(m);
        }
        return out;
    }

    /** Price ranges ("min-max" names, group "Fiyat") that hold at least one of the products. */
    private List<Object> priceFacets(List<Store.Product> ps) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < PRICE_EDGES.length; i++) {
            double lo = PRICE_EDGES[i], hi = i + 1 < PRICE_EDGES.length ? PRICE_EDGES[i + 1] : 0;
            boolean any = ps.stream().map(p -> s.price(Views.defaultVariant(s, p))).anyMatch(v -> v >= lo && (hi == 0 || v < hi));
            if (!any) continue;
            String name = (int) lo + "-" + (hi == 0 ? "" : String.valueOf((int) hi));
            out.add(o("Id", 9900 + i, "Name", name, "GroupId", 99, "GroupName", "Fiyat", "DisplayOrderSpecification", i,
                    "DisplayOrderGroup", 99, "ParentId", 0, "ItemChecked", false, "IsFeatured", false, "IsGearBrand", false, "LinkedValue", name));
        }
        return out;
    }
}
