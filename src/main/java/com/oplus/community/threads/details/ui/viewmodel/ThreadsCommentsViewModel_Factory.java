/*
 * Dagger factory that builds a ThreadsCommentsViewModel from a SavedStateHandle provider. create
 * only wraps the provider; each get call pulls a handle from it and passes it to newInstance,
 * which calls the constructor directly.
 */
package com.oplus.community.threads.details.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ThreadsCommentsViewModel_Factory implements Factory<ThreadsCommentsViewModel> {
  // Queried on every get rather than at construction, so the handle is resolved only when a view
  // model is built.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ThreadsCommentsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ThreadsCommentsViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static ThreadsCommentsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ThreadsCommentsViewModel_Factory(savedStateHandleProvider);
  }

  // Static, so a caller that already holds a handle can build the view model without a factory
  // instance.
  public static ThreadsCommentsViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new ThreadsCommentsViewModel(savedStateHandle);
  }
}
