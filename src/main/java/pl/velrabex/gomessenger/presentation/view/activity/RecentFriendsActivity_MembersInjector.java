/*
 * Fills the injected fields of a RecentFriendsActivity in a fixed order: the inherited
 * DefaultActivity fields through the supertype injector, then adapter, then presenter. The two own
 * fields each come from their own provider on every call. create is a static factory that does the
 * same as the constructor.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.velrabex.gomessenger.presentation.presenter.RecentFriendsPresenter;
import pl.velrabex.gomessenger.presentation.view.adapter.RecentFriendsAdapter;

public final class RecentFriendsActivity_MembersInjector implements MembersInjector<RecentFriendsActivity> {
  private final MembersInjector<DefaultActivity> supertypeInjector;
  private final Provider<RecentFriendsAdapter> adapterProvider;
  private final Provider<RecentFriendsPresenter> presenterProvider;

  public RecentFriendsActivity_MembersInjector(MembersInjector<DefaultActivity> supertypeInjector, Provider<RecentFriendsAdapter> adapterProvider, Provider<RecentFriendsPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RecentFriendsActivity instance) {
    // A null instance is refused at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first. So if a provider below throws, the inherited fields are
    // already set and the own fields are only partly set.
    supertypeInjector.injectMembers(instance);
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RecentFriendsActivity> create(MembersInjector<DefaultActivity> supertypeInjector, Provider<RecentFriendsAdapter> adapterProvider, Provider<RecentFriendsPresenter> presenterProvider) {
      return new RecentFriendsActivity_MembersInjector(supertypeInjector, adapterProvider, presenterProvider);
  }
}

