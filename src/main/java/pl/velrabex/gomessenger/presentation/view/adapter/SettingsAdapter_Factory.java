/*
 * Builds SettingsAdapter instances for dependency injection. get() takes a listener from the
 * provider, passes it to the constructor, and then lets the members injector fill the injected
 * fields before returning. Every call therefore yields a new adapter. The static create method
 * only wraps the constructor, and the asserts reject null collaborators only when assertions are
 * enabled.
 */
package pl.velrabex.gomessenger.presentation.view.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAdapter_Factory implements Factory<SettingsAdapter> {
  private final MembersInjector<SettingsAdapter> membersInjector;

  private final Provider<SettingsAdapter.SettingsAdapterListener> listenerProvider;

  public SettingsAdapter_Factory(
      MembersInjector<SettingsAdapter> membersInjector,
      Provider<SettingsAdapter.SettingsAdapterListener> listenerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public SettingsAdapter get() {
    SettingsAdapter instance = new SettingsAdapter(listenerProvider.get());
    // Field injection runs after construction, so injected fields are not yet set while the
    // SettingsAdapter constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SettingsAdapter> create(
      MembersInjector<SettingsAdapter> membersInjector,
      Provider<SettingsAdapter.SettingsAdapterListener> listenerProvider) {
    return new SettingsAdapter_Factory(membersInjector, listenerProvider);
  }
}
