/*
 * Fills the injected fields of a ChatActivity. It first runs the supertype injector for the
 * DefaultActivity fields, then takes each adapter and the presenter from its own provider. The
 * providers are held from construction, and every injectMembers call asks each of them again, so
 * whether instances are shared depends on the providers. create is a static factory that builds
 * the same object as the constructor.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.velrabex.gomessenger.presentation.presenter.ChatPresenter;
import pl.velrabex.gomessenger.presentation.view.adapter.GlobalMessagesAdapter;
import pl.velrabex.gomessenger.presentation.view.adapter.PrivateMessagesAdapter;
import pl.velrabex.gomessenger.presentation.view.adapter.TeamMessagesAdapter;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final MembersInjector<DefaultActivity> supertypeInjector;
  private final Provider<PrivateMessagesAdapter> adapterProvider;
  private final Provider<GlobalMessagesAdapter> globalAdapterProvider;
  private final Provider<TeamMessagesAdapter> teamAdapterProvider;
  private final Provider<ChatPresenter> presenterProvider;

  public ChatActivity_MembersInjector(
      MembersInjector<DefaultActivity> supertypeInjector,
      Provider<PrivateMessagesAdapter> adapterProvider,
      Provider<GlobalMessagesAdapter> globalAdapterProvider,
      Provider<TeamMessagesAdapter> teamAdapterProvider,
      Provider<ChatPresenter> presenterProvider) {
    // These asserts reject null arguments only when assertions are enabled at run time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert globalAdapterProvider != null;
    this.globalAdapterProvider = globalAdapterProvider;
    assert teamAdapterProvider != null;
    this.teamAdapterProvider = teamAdapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the ChatActivity fields.
    supertypeInjector.injectMembers(instance);
    instance.adapter = adapterProvider.get();
    instance.globalAdapter = globalAdapterProvider.get();
    instance.teamAdapter = teamAdapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ChatActivity> create(
      MembersInjector<DefaultActivity> supertypeInjector,
      Provider<PrivateMessagesAdapter> adapterProvider,
      Provider<GlobalMessagesAdapter> globalAdapterProvider,
      Provider<TeamMessagesAdapter> teamAdapterProvider,
      Provider<ChatPresenter> presenterProvider) {
      return new ChatActivity_MembersInjector(
      supertypeInjector, adapterProvider, globalAdapterProvider, teamAdapterProvider, presenterProvider);
  }
}
