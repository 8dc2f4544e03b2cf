/*
 * Dagger factory for HomeAdapter. get() takes a Context and a HomeAdapterListener from their
 * providers, calls the constructor, then runs the members injector on the result. create() is the
 * static way to wrap all three dependencies.
 */
package pl.velrabex.gomessenger.presentation.view.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeAdapter_Factory implements Factory<HomeAdapter> {
  private final MembersInjector<HomeAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<HomeAdapter.HomeAdapterListener> listenerProvider;

  public HomeAdapter_Factory(
      MembersInjector<HomeAdapter> membersInjector,
      Provider<Context> contextProvider,
      Provider<HomeAdapter.HomeAdapterListener> listenerProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null provider is stored and
    // fails in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public HomeAdapter get() {
    // Each call builds a new adapter and asks both providers again, because nothing is cached
    // here.
    HomeAdapter instance = new HomeAdapter(contextProvider.get(), listenerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomeAdapter> create(
      MembersInjector<HomeAdapter> membersInjector,
      Provider<Context> contextProvider,
      Provider<HomeAdapter.HomeAdapterListener> listenerProvider) {
    return new HomeAdapter_Factory(membersInjector, contextProvider, listenerProvider);
  }
}
