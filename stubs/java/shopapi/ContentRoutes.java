// Stand-in for the shop's backend (the app's own server cannot be had): configuration and content —
// Sys/Config feature flags, Sys/CheckVersion against the minimum and latest versions of the data
// file, sort orders, shops, topics and the pages it serves for them, the fit test, and the
// knowledge base (articles by category, most read, recent, linked products).
package shopapi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopapi.Json.o;

final class ContentRoutes {
    private final Store s;

    ContentRoutes(Store s) {
        this.s = s;
    }

    void register(Router r) {
        r.get("Sys/Config", q -> s.seed.config);
        r.post("Sys/CheckVersion", this::checkVersion);
        r.get("Collection/GetOrderingList", q -> {
            List<Object> out = new ArrayList<>();
            for (Store.Named n : s.seed.orderingList) out.add(Views.keyValue(n.id, String.valueOf(n.id), n.name, String.valueOf(n.id)));
            return out;
        });
        r.get("Collection/GetShops", q -> {
            List<Object> out = new ArrayList<>();
            for (Store.Shop sh : s.seed.shops) {
                out.add(o("ShopName", sh.name, "ShopAddress", sh.address, "ShopPhone", sh.phone, "ShopWorkingHours", sh.hours,
                        "CityName", s.city(sh.city).name, "CityCountyName", s.county(sh.county).name,
                        "LocationCoorX", String.valueOf(sh.lat), "LocationCoorY", String.valueOf(sh.lon),
                        "ShopPictures", List.of(Images.url(s, "x", "shop-" + sh.county, "detail"))));
            }
            return out;
        });
        r.get("Collection/GetTopicMenu", q -> {
            int menu = q.i("id");
            List<Object> out = new ArrayList<>();
            for (Store.Topic t : s.seed.topics) {
                if (t.menu == menu) out.add(o("Id", t.id, "MenuTitle", t.title, "Body", t.body));
            }
            return out;
        });
        r.rootGet("page/*", q -> {
            for (Store.Topic t : s.seed.topics) {
                if (t.systemName.equalsIgnoreCase(q.pathParam)) return Router.Raw.html(CheckoutRoutes.page(t.title, t.body));
            }
            throw new Router.ApiError(404, "Sayfa bulunamadı");
        });
        r.get("Collection/GetFitTestMenu", q -> fitTest());
        r.get("knowledge/list", this::knowledgeList);
        r.get("Knowledge/Detail", q -> {
            Store.Article a = article(q.i("id"));
            a.reads++;
            List<Store.Article> same = new ArrayList<>();
            for (Store.Article x : s.seed.articles) {
                if (x.cat == a.cat && x != a) same.add(x);
            }
            return o("$id", "1", "KnowledgeBase", article(a), "KnowledgeBaseList", articles(same), "CategoryList", categories());
        });
        r.get("Knowledge/GetKnowledgeBaseProductsLight", q -> {
            List<Store.Product> ps = new ArrayList<>();
            for (int id : article(q.i("categoryId")).products) ps.add(s.products.get(id));
            return Views.lights(s, ps);
        });
        r.get("Knowledge/GetMostReadList", q -> articles(page(sorted(Comparator.comparingInt(a -> -a.reads)), q.i("page", 1), q.i("pageSize", 10))));
        r.get("Knowledge/GetRecentList", q -> articles(page(sorted(Comparator.comparing((Store.Article a) -> a.date).reversed()), q.i("page", 1), q.i("pageSize", 10))));
    }

    // ---- version ----

    private Object checkVersion(Router.Req q) {
        String version = q.str("Version");
        if (!"android".equalsIgnoreCase(String.valueOf(q.str("Platform")))) throw new Router.Fail("Platform desteklenmiyor.");
        boolean known = version != null && version.matches("\\d+(\\.\\d+)*.*");
        boolean mustUpdate = known && compare(version, s.seed.minVersion) < 0;
        boolean shouldUpdate = mustUpdate || known && compare(version, s.seed.latestVersion) < 0;
        // The app shows its update dialog when ForceUpdate is set and closes when it is declined if RecommendUpdate is set.
        return o("ForceUpdate", shouldUpdate, "RecommendUpdate", mustUpdate, "MustUpgradeTo", mustUpdate ? s.seed.minVersion : "",
                "ShouldUpgradeTo", shouldUpdate ? s.seed.latestVersion : "", "Message", shouldUpdate ? s.seed.updateMessage : "");
    }

    /** Compares dotted version numbers numerically ("1.10" > "1.9"); trailing text is ignored. */
    static int compare(String a, String b) {
        String[] x = a.replaceAll("[^0-9.].*$", "").split("\\."), y = b.replaceAll("[^0-9.].*$", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, r = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != r) return Integer.compare(p, r);
        }
        return 0;
    }

    // ---- fit test ----

    private List<Object> fitTest() {
        List<Object> out = new ArrayList<>();
        for (Store.FitStep st : s.seed.fitTest) {
            List<Object> pages = new ArrayList<>(), problems = new ArrayList<>();
            int i = 0;
            for (List<Object> p : st.pages) {
                pages.add(o("order", i++, "Type", "Option", "PageCaption", p.get(0), "ButtonCaption", st.button, "SpeficiationId", ((Number) p.get(1)).intValue()));
            }
            if (st.problems != null) {
                for (List<Object> p : st.problems) problems.add(o("SpecId", ((Number) p.get(1)).intValue(), "SpecName", p.get(0)));
            }
            out.add(o("StepOrder", st.step, "Caption", st.caption, "ButtonCaption", st.button, "Pages", pages, "ProblemList", problems));
        }
        return out;
    }

    // ---- knowledge base ----

    private Store.Article article(int id) {
        for (Store.Article a : s.seed.articles) {
            if (a.id == id) return a;
        }
        throw new Router.Fail("Makale bulunamadı.");
    }

    private Map<String, Object> article(Store.Article a) {
        String cat = "";
        for (Store.Named n : s.seed.knowledgeCategories) {
            if (n.id == a.cat) cat = n.name;
        }
        return o("Id", a.id, "Title", a.title, "ShortDescription", a.shortDesc, "Body", a.body, "PictureUrl", Images.url(s, "x", "article-" + a.id, "full"),
                "CategoryId", a.cat, "CategoryName", cat, "CreatedOn", a.date, "ReadCount", a.reads);
    }

    private List<Object> articles(List<Store.Article> list) {
        List<Object> out = new ArrayList<>();
        for (Store.Article a : list) out.add(article(a));
        return out;
    }

    private List<Object> categories() {
        List<Object> out = new ArrayList<>();
        for (Store.Named n : s.seed.knowledgeCategories) out.add(o("Id", n.id, "CategoryName", n.name));
        return out;
    }

    private List<Store.Article> sorted(Comparator<Store.Article> c) {
        List<Store.Article> out = new ArrayList<>(s.seed.articles);
        out.sort(c);
        return out;
    }

    /** One page (1-based) of a list. */
    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = (Math.max(1, page) - 1) * Math.max(1, size);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + Math.max(1, size)));
    }

    private Object knowledgeList(Router.Req q) {
        Integer cat = q.optInt("categoryId");
        List<Store.Article> recent = sorted(Comparator.comparing((Store.Article a) -> a.date).reversed());
        if (cat == null) {
            Store.Article top = sorted(Comparator.comparingInt(a -> -a.reads)).get(0);
            return o("$id", "1", "KnowledgeBase", article(top), "KnowledgeBaseList", articles(page(recent, 1, 5)), "CategoryList", categories());
        }
        if (s.seed.knowledgeCategories.stream().noneMatch(n -> n.id == cat)) throw new Router.Fail("Kategori bulunamadı.");
        recent.removeIf(a -> a.cat != cat);
        return o("$id", "1", "KnowledgeBaseList", articles(page(recent, q.i("page", 1), q.i("pageSize", 10))), "CategoryList", categories());
    }
}
