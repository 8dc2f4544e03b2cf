/*
 * Injects a HomePresenter and a HomeAdapter into a HomeActivity. Each call runs the
 * DefaultActivity supertype injector, then assigns presenter and then adapter, each from its own
 * provider. A null activity throws before anything is set, and create builds the same injector
 * from the same three arguments.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.velrabex.gomessenger.presentation.presenter.HomePresenter;
import pl.velrabex.gomessenger.presentation.view.adapter.HomeAdapter;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final MembersInjector<DefaultActivity> supertypeInjector;
  private final Provider<HomePresenter> presenterProvider;
  private final Provider<HomeAdapter> adapterProvider;

  public HomeActivity_MembersInjector(MembersInjector<DefaultActivity> supertypeInjector, Provider<HomePresenter> presenterProvider, Provider<HomeAdapter> adapterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // presenter is fetched before adapter here, the reverse of the AddFriendsActivity injector.
    // This order matters only if one provider has side effects that the other relies on.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<HomeActivity> create(MembersInjector<DefaultActivity> supertypeInjector, Provider<HomePresenter> presenterProvider, Provider<HomeAdapter> adapterProvider) {
      return new HomeActivity_MembersInjector(supertypeInjector, presenterProvider, adapterProvider);
  }
}

