/*
 * Supplies the app's networking objects to Dagger: an event bus, a Gson with a date-only pattern,
 * a request interceptor with a custom User-Agent, one OkHttpClient setup, and three
 * Retrofit/BootstrapService pairs that differ only in base URL. The constructor stores the
 * application Context and base URL in static fields that the providers read when they run, so a
 * NetModule must exist before any of these objects is requested. Bus and the network plugin are
 * singletons. Every other provider builds a new instance per injection, so each Retrofit gets its
 * own OkHttpClient while all clients share one plugin.
 */
package com.velberio.supplementler.dagger;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.velberio.supplementler.droidlib.security.UserHelper;
import com.velberio.supplementler.droidlib.utils.Strings;
import com.velberio.supplementler.network.coreapi.PostFromAnyThreadBus;
import com.velberio.supplementler.network.coreapi.RestAdapterRequestInterceptor;
import com.velberio.supplementler.network.service.BootstrapService;
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor;
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Bus;

import dagger.Provides;

import euromobileandroid.utils.Utils;

import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetModule {
  /**
   * Static, so every NetModule instance and the header interceptor share it at request time, and
   * the last constructor call wins.
   */
  public static Context mContext;

  /**
   * Read only when provideRestAdapter runs, so a later change affects adapters built afterwards
   * and not earlier ones.
   */
  public static String BASE_URL;

  /**
   * Sent as the CustomerIp header by WebServiceJSONReader when set; nothing sets it yet.
   */
  public static String customerIp;

  public NetModule(Context applicationContext, String base_url) {
    mContext = applicationContext;
    BASE_URL = base_url;
  }

  @Provides @Singleton Bus provideOttoBus() {
    return new PostFromAnyThreadBus();
  }

  @Provides Gson provideGson() {
    GsonBuilder gsonBuilder = new GsonBuilder();
    gsonBuilder.setDateFormat("yyyy-MM-dd");
    return gsonBuilder.create();
  }

  @Provides RestAdapterRequestInterceptor provideRestAdapterRequestInterceptor(
      UserHelper userHelper) {
    // Built on each call. Manufacturer, device, brand and model are capitalized and then
    // Base64-encoded, so those header fields carry only Base64 characters, while the app version
    // and OS release go in as they are.
    String userAgent = String.format("%s/%s (Android %s; %s %s / %s %s; %s)",
        "shopapp", Utils.getAppVersion(mContext), Build.VERSION.RELEASE,
        encode(Strings.capitalize(Build.MANUFACTURER)), encode(Strings.capitalize(Build.DEVICE)),
        encode(Strings.capitalize(Build.BRAND)), encode(Strings.capitalize(Build.MODEL)),
        "not-found");

    return new RestAdapterRequestInterceptor(userAgent, userHelper);
  }

  /**
   * Encodes the UTF-8 bytes with NO_WRAP so no newline is appended; for example "Samsung" becomes
   * "U2Ftc3VuZw==". A null argument throws NullPointerException at getBytes.
   */
  private String encode(String str) {
    return Base64.encodeToString(str.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
  }

  @Provides Retrofit provideRestAdapter(OkHttpClient okHttpClient, Gson gson) {
    // Retrofit requires a base URL ending in "/", so the slash is appended here; a BASE_URL of
    // ".../api" becomes ".../api/", and relative service paths resolve under it.
    return new Retrofit.Builder().baseUrl(BASE_URL + "/")
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient)
        .build();
  }

  /**
   * Same client and Gson as the default adapter but with a fixed base URL; injectors get it only
   * by asking for this name, otherwise they receive the BASE_URL adapter.
   */
  @Named("retrofit_pay3d")
  @Provides Retrofit provideRestAdapterForPay3d(OkHttpClient okHttpClient, Gson gson) {
    return new Retrofit.Builder().baseUrl("https://m.shop.example/")
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient)
        .build();
  }

  @Named("retrofit_geo_api")
  @Provides Retrofit provideRestAdapterForGeoApi(OkHttpClient okHttpClient, Gson gson) {
    return new Retrofit.Builder().baseUrl("https://api.shop.example/gw/")
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient)
        .build();
  }

  /**
   * Unqualified service bound to the BASE_URL Retrofit; each named variant below pairs with the
   * adapter carrying the same suffix.
   */
  @Provides BootstrapService provideBootstrapService(Retrofit retrofit) {
    return new BootstrapService(retrofit);
  }

  //pay3d gibi server default location'u disinda calisan modullerin retrofit yapilarinin inject edilebilmesi icin
  @Named("bootstrap_service_pay3d")
  @Provides BootstrapService provideBootstrapServicePay3d(@Named("retrofit_pay3d") Retrofit retrofit) {
    return new BootstrapService(retrofit);
  }

  @Named("bootstrap_service_geo_api")
  @Provides BootstrapService provideBootstrapServiceGeoApi(@Named("retrofit_geo_api") Retrofit retrofit) {
    return new BootstrapService(retrofit);
  }

  /**
   * Builds a new client on every injection with 30-second connect and read timeouts. Application
   * interceptors run in the order added, so RestAdapterRequestInterceptor sees each request before
   * the device headers are attached.
   */
  @Provides OkHttpClient getUnsafeOkHttpClient(RestAdapterRequestInterceptor interceptor, NetworkFlipperPlugin
      plugin) {
    try {
      // Adds device information headers to every request
      Interceptor headerInterceptor = chain -> {
        Request.Builder requestBuilder = chain.request().newBuilder();
        // Checked per request rather than at build time; while the static context is null,
        // requests go out with no device headers.
        if(null != mContext) {
          requestBuilder.addHeader("DeviceId", Utils.getDeviceId(mContext));
          requestBuilder.addHeader("AppVersion", Utils.getAppVersion(mContext));
          requestBuilder.addHeader("DeviceOSVersion", Utils.getDeviceOSVersion());
          requestBuilder.addHeader("DeviceName", Utils.getDeviceName());
          requestBuilder.addHeader("DeviceType", "android");
        }
        Request r = requestBuilder.build();
        return chain.proceed(r);
      };

      Interceptor newLoggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      // The plugin interceptor is a network interceptor, so OkHttp runs it after both application
      // interceptors, and it sees the request with all headers added.
      builder.readTimeout(30, TimeUnit.SECONDS)
          .connectTimeout(30, TimeUnit.SECONDS)
          .addInterceptor(interceptor)
          .addNetworkInterceptor(new FlipperOkhttpInterceptor(plugin))
          .addInterceptor(headerInterceptor);

      return builder.build();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Singleton, so every client built above reports to the same plugin instance.
   */
  @Provides @Singleton NetworkFlipperPlugin provideNetworkFlipperPlugin() {
    return new NetworkFlipperPlugin();
  }
}
