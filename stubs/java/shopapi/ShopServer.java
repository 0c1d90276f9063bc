// Stand-in for the shop's backend (the app's own server cannot be had): an HTTP server on
// 127.0.0.1 serving the routes the app calls under /v2/ (its base_url) and on the host root
// (/gw/..., the pay3d form at /checkout/pay/, pictures and pages), from an in-memory store seeded
// from shopapi/seed.json. Run alone with: java shopapi.ShopServer [port] (default 8089).
package shopapi;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopServer {
    private final Router router;
    private Store store;
    private HttpServer http;
    private ExecutorService executor;
    private int port;

    private ShopServer(Router router) {
        this.router = router;
    }

    /** Starts the server on 127.0.0.1 at the port (0 = a free port). */
    public static ShopServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Store store = new Store("http://127.0.0.1:" + http.getAddress().getPort());
        Router router = new Router(store);
        CartRoutes carts = new CartRoutes(store);
        new CatalogRoutes(store).register(router);
        new AuthRoutes(store).register(router);
        new AccountRoutes(store).register(router);
        carts.register(router);
        CheckoutRoutes checkout = new CheckoutRoutes(store, carts);
        checkout.register(router);
        new OrderRoutes(store, carts).register(router);
        new SubscriptionRoutes(store).register(router);
        new ContentRoutes(store).register(router);
        new VendingRoutes(store).register(router);
        Images.register(router);
        checkout.seedOrders();
        ShopServer server = new ShopServer(router);
        server.store = store;
        server.listen(http);
        return server;
    }

    private void listen(HttpServer http) {
        this.http = http;
        port = http.getAddress().getPort();
        http.createContext("/", router);
        // One thread: requests are handled one after another, so the store needs no locking.
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "shopapi");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    /** Back on the network at the same port after stop(), with the store as it was. */
    public void restart() throws IOException {
        listen(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
    }

    /** The feature switches Sys/Config hands out (the app takes them in as it starts). */
    public java.util.Map<String, Object> config() {
        return store.seed.config;
    }

    public int port() {
        return port;
    }

    /** What the app's base_url setting gets (the app appends "/" and its relative paths). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/v2";
    }

    /** What the app's base_url_pay_3d setting gets (the app appends "/checkout/pay/"). */
    public String pay3dUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Shop API stand-in: base_url=" + server.baseUrl() + " base_url_pay_3d=" + server.pay3dUrl());
    }
}
