/*
 * Injects the two ViewModelProvider.Factory members of TeenageAuthActivity. injectMembers first
 * stores the first provider itself in mFactoryProvider, so the activity can resolve a factory
 * later or more than once. It then resolves the second provider at once and stores the resulting
 * factory in mFactory. The two providers are kept apart and may yield the same or different
 * factories, depending on how they were bound.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class TeenageAuthActivity_MembersInjector implements MembersInjector<TeenageAuthActivity> {

    private final Provider<ViewModelProvider.Factory> mFactoryProvider;

    private final Provider<ViewModelProvider.Factory> mFactoryProvider2;

    public TeenageAuthActivity_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<ViewModelProvider.Factory> mFactoryProvider2) {
        this.mFactoryProvider = mFactoryProvider;
        this.mFactoryProvider2 = mFactoryProvider2;
    }

    @Override
    public void injectMembers(TeenageAuthActivity instance) {
        injectMFactoryProvider(instance, mFactoryProvider);

        // Unlike the line above, this calls get() now, so an error while building the factory
        // shows up during injection rather than at first use.
        injectMFactory(instance, mFactoryProvider2.get());
    }

    public static MembersInjector<TeenageAuthActivity> create(Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<ViewModelProvider.Factory> mFactoryProvider2) {
        return new TeenageAuthActivity_MembersInjector(mFactoryProvider, mFactoryProvider2);
    }

    @InjectedFieldSignature("com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity.mFactory")
    public static void injectMFactory(TeenageAuthActivity instance, ViewModelProvider.Factory mFactory) {
        instance.mFactory = mFactory;
    }

    @InjectedFieldSignature("com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity.mFactoryProvider")
    public static void injectMFactoryProvider(TeenageAuthActivity instance,
                                              Provider<ViewModelProvider.Factory> mFactoryProvider) {
        instance.mFactoryProvider = mFactoryProvider;
    }
}
