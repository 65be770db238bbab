/*
 * Declares the app's Dagger component tree, with SingletonC as the root and each nested builder
 * module naming one subcomponent and binding its Builder to the matching generic builder
 * interface, so a parent can create its children. The chain runs SingletonC to ActivityRetainedC
 * and ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to FragmentC and ViewC,
 * and FragmentC to ViewWithFragmentC. A child sees its ancestors' bindings but not its siblings'.
 * Each component carries a scope annotation, so a binding with that scope gets one instance per
 * component instance, and injector interfaces on a component give it inject methods for the listed
 * classes.
 */
package com.heytap.store.context;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.oplus.community.common.ApiModule;
import com.oplus.community.common.ui.di.HiltWrapper_CacheServerModule;
import com.oplus.community.common.worker.HiltWorkerFactoryEntryPoint;
import com.oplus.community.data.DataModule;
import com.oplus.community.data.GlobalSettingModule;
import com.oplus.community.data.di.DispatchersModule;
import com.oplus.community.data.di.HiltWrapper_CoroutineScopesModule;
import com.oplus.community.data.viewmodel.CommonViewModel_HiltModules;
import com.oplus.community.shorts.di.ShortsModule;
import com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel_HiltModules;
import com.oplus.community.shorts.ui.viewmodel.GuideViewModel_HiltModules;
import com.oplus.community.threads.details.ui.viewmodel.ThreadsCommentsViewModel_HiltModules;
import com.oplus.community.database.HiltWrapper_DaoModule;
import com.oplus.community.database.HiltWrapper_DatabaseModule;
import com.oplus.community.sticker.ui.viewmodels.StickerGridViewModel_HiltModules;
import com.oplus.microfiche.ui.gallery.GalleryViewModel_HiltModules;
import com.oplus.microfiche.ui.preview.PreviewViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import jakarta.inject.Singleton;

/**
 * Only holds the nested component and module types; the private constructor keeps it from being
 * instantiated.
 */
public final class MallAppContext_HiltComponents {
  private MallAppContext_HiltComponents() {
  }

  /**
   * Naming ActivityRetainedC as a subcomponent here, with this module listed in SingletonC's
   * modules, is what makes ActivityRetainedC a child of the root; DisableInstallInCheck lets the
   * module go without an InstallIn annotation because it is wired in through that list.
   */
  @dagger.Module(
      subcomponents = MallAppContext_HiltComponents.ActivityRetainedC.class
  )
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps the generic ActivityRetainedComponentBuilder to this component's Builder, so a request
     * for the generic builder through the entry point SingletonC implements yields one for
     * ActivityRetainedC.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        MallAppContext_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Its seven view model KeyModule entries pair one to one with the BindsModule entries in
   * ViewModelC (CommonViewModel, ArenaFullscreen, Guide, ThreadsComments, Gallery, Preview,
   * StickerGrid), so adding a view model means adding both halves. The two builder modules make
   * ActivityC and ViewModelC its children, which lets both use any binding installed at this
   * level.
   */
  @Subcomponent(
      modules = {
          CommonViewModel_HiltModules.KeyModule.class,
          ArenaFullscreenViewModel_HiltModules.KeyModule.class,
          GuideViewModel_HiltModules.KeyModule.class,
          ThreadsCommentsViewModel_HiltModules.KeyModule.class,
          GalleryViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          MallAppContext_HiltComponents.ActivityCBuilderModule.class,
          MallAppContext_HiltComponents.ViewModelCBuilderModule.class,
          PreviewViewModel_HiltModules.KeyModule.class,
          StickerGridViewModel_HiltModules.KeyModule.class,
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Adds no methods, so it exposes only what ActivityRetainedComponentBuilder declares.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Included by ActivityRetainedC, so ActivityC sits under the activity-retained component and can
   * use its bindings.
   */
  @dagger.Module(
      subcomponents = MallAppContext_HiltComponents.ActivityC.class
  )
  @DisableInstallInCheck
  interface ActivityCBuilderModule {
    /**
     * Lets code holding only the generic ActivityComponentBuilder, obtained through the entry
     * point ActivityRetainedC implements, build an ActivityC.
     */
    @Binds
    ActivityComponentBuilder bind(MallAppContext_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Scoped per activity. Each activity injector interface adds one inject method, so only
   * activities listed here can be injected by this component. The view model factory entry points
   * give activities the factory backed by ViewModelC, and the two builder modules make FragmentC
   * and ViewC its children.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MallAppContext_HiltComponents.FragmentCBuilderModule.class,
          MallAppContext_HiltComponents.ViewCBuilderModule.class,
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements com.oplus.community.jsbridge.WebBrowser_GeneratedInjector,
      com.oplus.community.screens.GalleryActivity_GeneratedInjector,
      com.oplus.community.screens.LargeAvatarActivity_GeneratedInjector,
      com.oplus.community.screens.SiteSelectionActivity_GeneratedInjector,
      com.oplus.community.screens.SplashActivity_GeneratedInjector,
      com.oplus.community.screens.TransferLoginActivity_GeneratedInjector,
      com.oplus.community.shorts.ArenaFullscreenActivity_GeneratedInjector,
      com.oplus.community.threads.CommentsDetailsActivity_GeneratedInjector,
      com.oplus.community.threads.ThreadsDetailsActivity_GeneratedInjector,
      com.oplus.microfiche.ui.GalleryActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Resolves the generic ActivityComponentBuilder bound in ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Included by ActivityC, so FragmentC is the activity component's child and fragments can use
   * activity-scoped bindings.
   */
  @dagger.Module(
      subcomponents = MallAppContext_HiltComponents.FragmentC.class
  )
  @DisableInstallInCheck
  interface FragmentCBuilderModule {
    /**
     * Reached through the FragmentComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder bind(MallAppContext_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Scoped per fragment; a new fragment type needs its injector interface added to this list, not
   * to ActivityC's, since fragment inject methods belong at this level. Its only module makes
   * ViewWithFragmentC its child, and the FragmentEntryPoint hands fragments the view model
   * factory.
   */
  @Subcomponent(
      modules = {
          MallAppContext_HiltComponents.ViewWithFragmentCBuilderModule.class,
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements com.oplus.community.common.ui.fragment.ReportFragment_GeneratedInjector,
      com.oplus.community.common.ui.fragment.ReportSubmitFragment_GeneratedInjector,
      com.oplus.community.common.ui.fragment.ReportTypesFragment_GeneratedInjector,
      com.oplus.community.jsbridge.fragment.AgreementFragment_GeneratedInjector,
      com.oplus.community.jsbridge.fragment.WebBrowserOpFragment_GeneratedInjector,
      com.oplus.community.screens.ui.SiteSelectionFragment_GeneratedInjector,
      com.oplus.community.screens.ui.SplashFragment_GeneratedInjector,
      com.oplus.community.shorts.ui.fragment.GuideFragment_GeneratedInjector,
      com.oplus.community.shorts.ui.fragment.ArenaFullscreenFragment_GeneratedInjector,
      com.oplus.community.threads.details.ui.fragment.CommentsDetailsFragment_GeneratedInjector,
      com.oplus.community.threads.details.ui.fragment.ThreadsDetailsFragment_GeneratedInjector,
      com.oplus.community.sticker.ui.StickerGridFragment_GeneratedInjector,
      com.oplus.microfiche.ui.preview.PreviewFragment_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Resolves the FragmentComponentBuilder bound in FragmentCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Included by FragmentC, so views built inside a fragment get a component under that fragment's
   * component rather than directly under ActivityC.
   */
  @dagger.Module(
      subcomponents = MallAppContext_HiltComponents.ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {
    /**
     * Reached through the ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        MallAppContext_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Has no modules and no injector interfaces, so it only passes down bindings from FragmentC and
   * the components above; it shares ViewScoped with ViewC but is a separate component.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Resolves the ViewWithFragmentComponentBuilder bound above.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Included by ActivityC, so plain views get a component directly under the activity component,
   * as a sibling of FragmentC that cannot see fragment-scoped bindings.
   */
  @dagger.Module(
      subcomponents = MallAppContext_HiltComponents.ViewC.class
  )
  @DisableInstallInCheck
  interface ViewCBuilderModule {
    /**
     * Reached through the ViewComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(MallAppContext_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Like ViewWithFragmentC, it has no modules or injectors and only offers bindings from ActivityC
   * and above.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Resolves the ViewComponentBuilder bound in ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Included by ActivityRetainedC, making ViewModelC a sibling of ActivityC, so view models can
   * use activity-retained and singleton bindings but not activity-scoped ones.
   */
  @dagger.Module(
      subcomponents = MallAppContext_HiltComponents.ViewModelC.class
  )
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {
    /**
     * Lets the view model factory build a ViewModelC from the generic ViewModelComponentBuilder.
     */
    @Binds
    ViewModelComponentBuilder bind(MallAppContext_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * The BindsModule entries put each view model into the map that ViewModelFactoriesEntryPoint
   * exposes, matching the KeyModule entries in ActivityRetainedC. CommonModule, ShortsModule and
   * StickerModule are installed only here, so their bindings are not visible to ActivityC,
   * FragmentC or the view components.
   */
  @Subcomponent(
      modules = {
          com.oplus.community.data.CommonModule.class,
          com.oplus.community.data.viewmodel.CommonViewModel_HiltModules.BindsModule.class,
          com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel_HiltModules.BindsModule.class,
          com.oplus.community.shorts.ui.viewmodel.GuideViewModel_HiltModules.BindsModule.class,
          ShortsModule.class,
          com.oplus.community.threads.details.ui.viewmodel.ThreadsCommentsViewModel_HiltModules.BindsModule.class,
          com.oplus.microfiche.ui.gallery.GalleryViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          com.oplus.microfiche.ui.preview.PreviewViewModel_HiltModules.BindsModule.class,
          com.oplus.community.sticker.ui.viewmodels.StickerGridViewModel_HiltModules.BindsModule.class,
          com.oplus.community.sticker.StickerModule.class,
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Resolves the ViewModelComponentBuilder bound in ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Included by SingletonC, so service components hang directly off the root and see only
   * singleton-level bindings.
   */
  @dagger.Module(
      subcomponents = MallAppContext_HiltComponents.ServiceC.class
  )
  @DisableInstallInCheck
  interface ServiceCBuilderModule {
    /**
     * Reached through the ServiceComponentBuilderEntryPoint that SingletonC implements.
     */
    @Binds
    ServiceComponentBuilder bind(MallAppContext_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Implements no service injector interfaces, so no service class gets an inject method from this
   * component.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Resolves the ServiceComponentBuilder bound in ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root of the tree. It carries both the jakarta and javax Singleton annotations, so bindings
   * marked with either scope become single instances here. MallAppContext_GeneratedInjector gives
   * it the method that injects the application object, and the other entry points let the worker
   * factory, the fragment context flag and the activity-retained and service builders be fetched
   * from it.
   */
  @Component(
      modules = {
          ApiModule.class,
          ApplicationContextModule.class,
          DataModule.class,
          DispatchersModule.class,
          GlobalSettingModule.class,
          HiltWrapper_CacheServerModule.class,
          HiltWrapper_CoroutineScopesModule.class,
          HiltWrapper_DaoModule.class,
          HiltWrapper_DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          MallAppContext_HiltComponents.ActivityRetainedCBuilderModule.class,
          MallAppContext_HiltComponents.ServiceCBuilderModule.class,
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements MallAppContext_GeneratedInjector,
      HiltWorkerFactoryEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }
}
