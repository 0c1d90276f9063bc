/*
 * Builds the object graph declared by NetComponent from an AppModule and a NetModule, and fills
 * the injected fields of the application, base activity, fragments and presenter. The Builder
 * rejects null modules, and build() fails if either module was never set. NetComponentImpl keeps
 * the NetworkFlipperPlugin and UserHelper in DoubleCheck providers, so each is created once per
 * component. Every other dependency, from the request interceptor through OkHttpClient and
 * Retrofit to each BootstrapService, is requested again from the NetModule factory methods on
 * every call. There are three chains: the main API, Pay3d and GeoApi.
 */
package com.velberio.supplementler.dagger;

import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.base.BasePresenter_MembersInjector;
import com.velberio.supplementler.base.ui.BaseActivity;
import com.velberio.supplementler.base.ui.BaseActivity_MembersInjector;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.base.ui.BaseFragment_MembersInjector;
import com.velberio.supplementler.baseFragment.BaseContainerFragment;
import com.velberio.supplementler.baseFragment.BaseContainerFragment_MembersInjector;
import com.velberio.supplementler.droidlib.security.UserHelper;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.helpers.SuppApplication_MembersInjector;
import com.velberio.supplementler.network.coreapi.RestAdapterRequestInterceptor;
import com.velberio.supplementler.network.service.BootstrapService;
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerNetComponent {
  private DaggerNetComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws at once on a null module, so the error surfaces at the setter rather
      // than at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public NetComponent build() {
      // checkBuilderRequirement throws if the named module's setter was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(netModule, NetModule.class);
      return new NetComponentImpl(appModule, netModule);
    }
  }

  private static final class NetComponentImpl implements NetComponent {
    private final NetModule netModule;

    private final NetComponentImpl netComponentImpl = this;

    private Provider<NetworkFlipperPlugin> provideNetworkFlipperPluginProvider;

    private Provider<UserHelper> provideUserHelperProvider;

    private NetComponentImpl(AppModule appModule, NetModule netModule) {

      this.netModule = netModule;
      // initialize must run before any inject call, because every getter below reads the two
      // providers it sets.
      initialize(appModule, netModule);

    }

    /**
     * The interceptor is requested anew on each call, but it always receives the single cached
     * UserHelper.
     */
    private RestAdapterRequestInterceptor getRestAdapterRequestInterceptor() {
      return NetModule_ProvideRestAdapterRequestInterceptorFactory.provideRestAdapterRequestInterceptor(netModule,
          provideUserHelperProvider.get());
    }

    /**
     * Each call builds a client from a newly requested interceptor and the one cached flipper
     * plugin. getRetrofit, getRetrofit2 and getRetrofit3 each call this method, so one
     * BaseFragment injection makes three client factory calls.
     */
    private OkHttpClient getOkHttpClient() {
      return NetModule_GetUnsafeOkHttpClientFactory.getUnsafeOkHttpClient(netModule, getRestAdapterRequestInterceptor(), provideNetworkFlipperPluginProvider.get());
    }

    private Retrofit getRetrofit() {
      return NetModule_ProvideRestAdapterFactory.provideRestAdapter(netModule, getOkHttpClient(), NetModule_ProvideGsonFactory.provideGson(netModule));
    }

    private BootstrapService getBootstrapService() {
      return NetModule_ProvideBootstrapServiceFactory.provideBootstrapService(netModule, getRetrofit());
    }

    /**
     * The Pay3d and GeoApi chains follow the same client-plus-Gson path as the main one. They
     * differ only in the NetModule adapter and service methods they call.
     */
    private Retrofit getRetrofit2() {
      return NetModule_ProvideRestAdapterForPay3dFactory.provideRestAdapterForPay3d(netModule, getOkHttpClient(), NetModule_ProvideGsonFactory.provideGson(netModule));
    }

    private BootstrapService getBootstrapService2() {
      return NetModule_ProvideBootstrapServicePay3dFactory.provideBootstrapServicePay3d(netModule, getRetrofit2());
    }

    private Retrofit getRetrofit3() {
      return NetModule_ProvideRestAdapterForGeoApiFactory.provideRestAdapterForGeoApi(netModule, getOkHttpClient(), NetModule_ProvideGsonFactory.provideGson(netModule));
    }

    private BootstrapService getBootstrapService3() {
      return NetModule_ProvideBootstrapServiceGeoApiFactory.provideBootstrapServiceGeoApi(netModule, getRetrofit3());
    }

    @SuppressWarnings("unchecked")
    private void initialize(AppModule appModule, NetModule netModule) {
      // DoubleCheck memoizes the factory result with locking on first creation. Later get() calls
      // return that same instance.
      this.provideNetworkFlipperPluginProvider = DoubleCheck.provider(NetModule_ProvideNetworkFlipperPluginFactory.create(netModule));
      this.provideUserHelperProvider = DoubleCheck.provider(AppModule_ProvideUserHelperFactory.create(appModule));
    }

    @Override
    public void inject(SuppApplication suppApplication) {
      injectSuppApplication(suppApplication);
    }

    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(BaseFragment baseFragment) {
      injectBaseFragment(baseFragment);
    }

    @Override
    public void inject(BasePresenter basePresenter) {
      injectBasePresenter(basePresenter);
    }

    @Override
    public void inject(BaseContainerFragment baseContainerFragment) {
      injectBaseContainerFragment(baseContainerFragment);
    }

    /**
     * The application receives only the flipper plugin, the same instance that every OkHttpClient
     * in this component is built with.
     */
    private SuppApplication injectSuppApplication(SuppApplication instance) {
      SuppApplication_MembersInjector.injectNetworkFlipperPlugin(instance, provideNetworkFlipperPluginProvider.get());
      return instance;
    }

    /**
     * Activities and container fragments receive the user helper and the main service.
     * BaseFragment also gets the Pay3d and GeoApi services, and BasePresenter also gets the Pay3d
     * service.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectMUserHelper(instance, provideUserHelperProvider.get());
      BaseActivity_MembersInjector.injectBootstrapService(instance, getBootstrapService());
      return instance;
    }

    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectMUserHelper(instance, provideUserHelperProvider.get());
      BaseFragment_MembersInjector.injectBootstrapService(instance, getBootstrapService());
      BaseFragment_MembersInjector.injectBootstrapPay3dService(instance, getBootstrapService2());
      BaseFragment_MembersInjector.injectBootstrapGeoApiService(instance, getBootstrapService3());
      return instance;
    }

    private BasePresenter injectBasePresenter(BasePresenter instance) {
      BasePresenter_MembersInjector.injectMBootstrapService(instance, getBootstrapService());
      BasePresenter_MembersInjector.injectPay3DBootstrapService(instance, getBootstrapService2());
      BasePresenter_MembersInjector.injectMUserHelper(instance, provideUserHelperProvider.get());
      return instance;
    }

    private BaseContainerFragment injectBaseContainerFragment(BaseContainerFragment instance) {
      BaseContainerFragment_MembersInjector.injectMUserHelper(instance, provideUserHelperProvider.get());
      BaseContainerFragment_MembersInjector.injectBootstrapService(instance, getBootstrapService());
      return instance;
    }
  }
}
