/*
 * Wires the verify-system objects together with Dagger. The outer component owns one log
 * interceptor, one network module builder and one Retrofit, each created on first use and then
 * reused. It hands out subcomponents through provideVerifySystemBasicComponentFactory. Each
 * subcomponent builds a data source on that Retrofit, a repository, a protocol helper, and a
 * ViewModel factory backed by a class-to-provider map. It then pushes these into activities,
 * fragments and an executor through its inject methods.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.component;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.network.NetworkModule;
import com.platform.usercenter.sdk.verifysystembasic.VerifySysNetworkConfigModule;
import com.platform.usercenter.sdk.verifysystembasic.VerifySysNetworkConfigModule_ProvideLogInterceptorFactory;
import com.platform.usercenter.sdk.verifysystembasic.di.module.HelperModule;
import com.platform.usercenter.sdk.verifysystembasic.di.module.HelperModule_ProvideProtocolHelperFactory;
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysNetworkModule;
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysNetworkModule_ProvideNetworkModuleFactory;
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysNetworkModule_ProvideNormalRetrofitFactory;
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysRepositoryModule;
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysRepositoryModule_ProvideVerifySysDataSourceFactory;
import com.platform.usercenter.sdk.verifysystembasic.repository.IVerifySysBasicRepository;
import com.platform.usercenter.sdk.verifysystembasic.repository.VerifySysBasicRepository;
import com.platform.usercenter.sdk.verifysystembasic.repository.VerifySysBasicRepository_Factory;
import com.platform.usercenter.sdk.verifysystembasic.repository.remote.RemoteVerifySysBasicDataSource;
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity;
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity_MembersInjector;
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageFragment;
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySysMainFragment;
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySysMainFragment_MembersInjector;
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity;
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity_MembersInjector;
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel;
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel_Factory;
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel;
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel_Factory;
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysViewModelFactory;
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysViewModelFactory_Factory;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetCaptchaExecutor;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetCaptchaExecutor_MembersInjector;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.SelectCountryH5ContainerFragment;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.SelectCountryH5ContainerFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;

import retrofit2.Retrofit;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Each of these is wrapped with DoubleCheck in initialize, so it yields one shared instance per
  // component.
  private Provider<NetworkModule.Builder> provideNetworkModuleProvider;

  private Provider<Interceptor> provideLogInterceptorProvider;

  private Provider<Retrofit> provideNormalRetrofitProvider;

  // Instances come only from factory(), which checks its arguments before calling this
  // constructor.
  private DaggerApplicationComponent(VerifySysNetworkModule verifySysNetworkModuleParam,
      VerifySysNetworkConfigModule verifySysNetworkConfigModuleParam, Context contextParam) {
    initialize(verifySysNetworkModuleParam, verifySysNetworkConfigModuleParam, contextParam);
  }

  // Static accessor that the subcomponent uses to read the outer Retrofit provider when building
  // its data source.
  static Provider getNormalRetrofitProvider(DaggerApplicationComponent component) {
    return component.provideNormalRetrofitProvider;
  }

  public static ApplicationComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final VerifySysNetworkModule verifySysNetworkModuleParam,
      final VerifySysNetworkConfigModule verifySysNetworkConfigModuleParam, final Context contextParam) {
    // The order follows the dependencies: the interceptor provider feeds the network module
    // factory, which feeds the Retrofit factory. DoubleCheck.provider makes each one create its
    // value once, on the first get, and reuse it afterwards.
    this.provideLogInterceptorProvider = DoubleCheck.provider((Provider) VerifySysNetworkConfigModule_ProvideLogInterceptorFactory.create(verifySysNetworkConfigModuleParam));
    this.provideNetworkModuleProvider = DoubleCheck.provider((Provider) VerifySysNetworkModule_ProvideNetworkModuleFactory.create(verifySysNetworkModuleParam, provideLogInterceptorProvider));
    this.provideNormalRetrofitProvider = DoubleCheck.provider((Provider) VerifySysNetworkModule_ProvideNormalRetrofitFactory.create(verifySysNetworkModuleParam, provideNetworkModuleProvider));
  }

  @Override
  public Retrofit getRetrofit() {
    // The first call also builds the network module and the interceptor that Retrofit depends on.
    return provideNormalRetrofitProvider.get();
  }

  @Override
  public VerifySystemBasicComponent.Factory provideVerifySystemBasicComponentFactory() {
    // Returns a new factory object on each call, but every subcomponent it creates shares this
    // component's Retrofit.
    return new VerifySystemBasicComponentFactory();
  }

  private static final class Factory implements ApplicationComponent.Factory {
    @Override
    public ApplicationComponent create(Context context, VerifySysNetworkModule verifySysNetworkModule) {
      // A null context or network module fails here with a NullPointerException before anything is
      // built. The config module is always created fresh.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(verifySysNetworkModule);
      return new DaggerApplicationComponent(verifySysNetworkModule, new VerifySysNetworkConfigModule(), context);
    }
  }

  private final class VerifySystemBasicComponentFactory implements VerifySystemBasicComponent.Factory {
    @Override
    public VerifySystemBasicComponent create() {
      // Each call makes a subcomponent with new repository and helper modules, so its cached
      // objects are not shared with other subcomponents.
      return new VerifySystemBasicComponentImpl(new VerifySysRepositoryModule(), new HelperModule());
    }
  }

  // A non-static inner class, so its providers can reach the enclosing component's Retrofit
  // provider.
  private final class VerifySystemBasicComponentImpl implements VerifySystemBasicComponent {
    private Provider<RemoteVerifySysBasicDataSource> provideVerifySysDataSourceProvider;

    private Provider<VerifySysBasicRepository> verifySysBasicRepositoryProvider;

    private Provider<IVerifySysBasicRepository> bindVerifySysRepositoryProvider;

    private Provider<ProtocolHelper> provideProtocolHelperProvider;

    private Provider<VerifySysBasicViewModel> verifySysBasicViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<VerifySysViewModelFactory> verifySysViewModelFactoryProvider;

    private VerifySystemBasicComponentImpl(VerifySysRepositoryModule verifySysRepositoryModuleParam,
        HelperModule helperModuleParam) {

      initialize(verifySysRepositoryModuleParam, helperModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final VerifySysRepositoryModule verifySysRepositoryModuleParam,
        final HelperModule helperModuleParam) {
      // The data source is cached per subcomponent and built on the outer Retrofit.
      this.provideVerifySysDataSourceProvider = DoubleCheck.provider((Provider) VerifySysRepositoryModule_ProvideVerifySysDataSourceFactory.create(verifySysRepositoryModuleParam, DaggerApplicationComponent.getNormalRetrofitProvider(DaggerApplicationComponent.this)));
      // This factory makes a new repository on each get. It is reached only through the
      // DoubleCheck binding on the next line, so the IVerifySysBasicRepository given to view
      // models is one per subcomponent.
      this.verifySysBasicRepositoryProvider = VerifySysBasicRepository_Factory.create((Provider) provideVerifySysDataSourceProvider);
      this.bindVerifySysRepositoryProvider = DoubleCheck.provider((Provider) verifySysBasicRepositoryProvider);
      this.provideProtocolHelperProvider = DoubleCheck.provider((Provider) HelperModule_ProvideProtocolHelperFactory.create(helperModuleParam));
      // Not cached: each get builds a new VerifySysBasicViewModel, while the repository and
      // ProtocolHelper passed in are the cached ones.
      this.verifySysBasicViewModelProvider = VerifySysBasicViewModel_Factory.create(bindVerifySysRepositoryProvider, provideProtocolHelperProvider);
      // The map is sized for its two entries. SessionViewModel uses its factory directly, with no
      // dependencies passed in.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(VerifySysBasicViewModel.class, (Provider) verifySysBasicViewModelProvider).put(SessionViewModel.class, (Provider) SessionViewModel_Factory.create()).build();
      // One VerifySysViewModelFactory per subcomponent, shared by every target injected below.
      this.verifySysViewModelFactoryProvider = DoubleCheck.provider((Provider) VerifySysViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void inject(VerifySysMainFragment fragment) {
      injectVerifySysMainFragment(fragment);
    }

    @Override
    public void inject(SelectCountryH5ContainerFragment fragment) {
      injectSelectCountryH5ContainerFragment(fragment);
    }

    @Override
    public void inject(VerifySystemBasicMainActivity activity) {
      injectVerifySystemBasicMainActivity(activity);
    }

    @Override
    public void inject(GetCaptchaExecutor excutor) {
      injectGetCaptchaExecutor(excutor);
    }

    @Override
    public void inject(TeenageAuthActivity activity) {
      injectTeenageAuthActivity(activity);
    }

    @Override
    public void inject(TeenageFragment fragment) {
    }

    private VerifySysMainFragment injectVerifySysMainFragment(VerifySysMainFragment instance) {
      // Injects the resolved factory, so calling get here creates the cached ViewModel factory if
      // it does not exist yet.
      VerifySysMainFragment_MembersInjector.injectMFactory(instance, verifySysViewModelFactoryProvider.get());
      return instance;
    }

    private SelectCountryH5ContainerFragment injectSelectCountryH5ContainerFragment(
        SelectCountryH5ContainerFragment instance) {
      // Injects the provider rather than the factory, so this call does not create the factory; it
      // is resolved only when get is called.
      SelectCountryH5ContainerFragment_MembersInjector.injectMFactoryProvider(instance, (Provider) verifySysViewModelFactoryProvider);
      return instance;
    }

    private VerifySystemBasicMainActivity injectVerifySystemBasicMainActivity(
        VerifySystemBasicMainActivity instance) {
      // The activity receives this subcomponent itself, then both the provider and the resolved
      // factory; both yield the same cached factory.
      VerifySystemBasicMainActivity_MembersInjector.injectMVerifySystemBasicComponent(instance, this);
      VerifySystemBasicMainActivity_MembersInjector.injectMFactoryProvider(instance, (Provider) verifySysViewModelFactoryProvider);
      VerifySystemBasicMainActivity_MembersInjector.injectMFactory(instance, verifySysViewModelFactoryProvider.get());
      return instance;
    }

    private GetCaptchaExecutor injectGetCaptchaExecutor(GetCaptchaExecutor instance) {
      GetCaptchaExecutor_MembersInjector.injectMFactoryProvider(instance, (Provider) verifySysViewModelFactoryProvider);
      return instance;
    }

    private TeenageAuthActivity injectTeenageAuthActivity(TeenageAuthActivity instance) {
      // Like the main activity, this receives both the provider and the resolved factory, which
      // point to one shared instance.
      TeenageAuthActivity_MembersInjector.injectMFactoryProvider(instance, (Provider) verifySysViewModelFactoryProvider);
      TeenageAuthActivity_MembersInjector.injectMFactory(instance, verifySysViewModelFactoryProvider.get());
      return instance;
    }
  }
}
