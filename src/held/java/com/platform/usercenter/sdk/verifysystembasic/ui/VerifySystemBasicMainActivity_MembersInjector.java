/*
 * Fills three members of VerifySystemBasicMainActivity: its dependency component, a provider of
 * ViewModelProvider.Factory and a resolved factory. injectMembers first resolves and stores the
 * component. It then stores the second argument as a provider without resolving it, and last
 * resolves the third provider into mFactory. Each static inject method sets one field and can be
 * used alone, while create keeps the three providers for repeated injection.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui;

import androidx.lifecycle.ViewModelProvider;

import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class VerifySystemBasicMainActivity_MembersInjector implements MembersInjector<VerifySystemBasicMainActivity> {

    private final Provider<VerifySystemBasicComponent> mVerifySystemBasicComponentProvider;

    private final Provider<ViewModelProvider.Factory> mFactoryProvider;

    private final Provider<ViewModelProvider.Factory> mFactoryProvider2;

    public VerifySystemBasicMainActivity_MembersInjector(Provider<VerifySystemBasicComponent> mVerifySystemBasicComponentProvider, Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<ViewModelProvider.Factory> mFactoryProvider2) {
        this.mVerifySystemBasicComponentProvider = mVerifySystemBasicComponentProvider;
        this.mFactoryProvider = mFactoryProvider;
        this.mFactoryProvider2 = mFactoryProvider2;
    }

    @Override
    public void injectMembers(VerifySystemBasicMainActivity instance) {
        // The component is obtained eagerly, so the activity holds it as soon as injection
        // returns; each injection call asks the provider again.
        injectMVerifySystemBasicComponent(instance, mVerifySystemBasicComponentProvider.get());
        // Storing the provider rather than a factory lets the activity put off creating a factory
        // until it needs one.
        injectMFactoryProvider(instance, mFactoryProvider);

        // mFactory is resolved last, so if this get() throws, the component and provider fields
        // are already set.
        injectMFactory(instance, mFactoryProvider2.get());
    }

    public static MembersInjector<VerifySystemBasicMainActivity> create(Provider<VerifySystemBasicComponent> mVerifySystemBasicComponentProvider, Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<ViewModelProvider.Factory> mFactoryProvider2) {
        return new VerifySystemBasicMainActivity_MembersInjector(mVerifySystemBasicComponentProvider, mFactoryProvider, mFactoryProvider2);
    }

    @InjectedFieldSignature("com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity.mFactory")
    public static void injectMFactory(VerifySystemBasicMainActivity instance, ViewModelProvider.Factory mFactory) {
        instance.mFactory = mFactory;
    }

    @InjectedFieldSignature("com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity.mFactoryProvider")
    public static void injectMFactoryProvider(VerifySystemBasicMainActivity instance,
                                              Provider<ViewModelProvider.Factory> mFactoryProvider) {
        instance.mFactoryProvider = mFactoryProvider;
    }

    @InjectedFieldSignature("com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity.mVerifySystemBasicComponent")
    public static void injectMVerifySystemBasicComponent(VerifySystemBasicMainActivity instance,
                                                         VerifySystemBasicComponent mVerifySystemBasicComponent) {
        instance.mVerifySystemBasicComponent = mVerifySystemBasicComponent;
    }
}
