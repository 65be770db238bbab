/*
 * Supplies ViewModels to ViewModelProvider from a DI-injected map of ViewModel classes to
 * providers, scoped to the activity component. create tries the exact class key first, then the
 * first key that is a subtype of the requested class, and throws IllegalArgumentException when
 * neither matches.
 */
package com.platform.usercenter.sdk.verifysystembasic.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.platform.usercenter.sdk.verifysystembasic.di.scope.ActivityScope
import javax.inject.Inject
import javax.inject.Provider

@ActivityScope
class VerifySysViewModelFactory @Inject constructor(
        private val creators: Map<Class<out ViewModel>,
                Provider<ViewModel>>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<ViewModel>? = creators[modelClass]
        if(creator == null){
            for ((key,value) in creators){
                // When several subtypes are present, map iteration order decides which provider
                // wins.
                if(modelClass.isAssignableFrom(key)){
                    creator = value
                    break
                }
            }
        }
        if(creator == null){
            throw IllegalArgumentException("Unknown model class: $modelClass")
        }
        try {
            return creator.get() as T
        } catch (e : Exception){
            throw RuntimeException(e)
        }
    }
}
