/*
 * Injects a SearchFriendsAdapter and an AddFriendsPresenter into an AddFriendsActivity. Each call
 * first hands the activity to the DefaultActivity supertype injector, then sets adapter and then
 * presenter from their providers, in that order. The constructor stores three providers, checked
 * for null only under assertions, and create is a static form of it.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.velrabex.gomessenger.presentation.presenter.AddFriendsPresenter;
import pl.velrabex.gomessenger.presentation.view.adapter.SearchFriendsAdapter;

public final class AddFriendsActivity_MembersInjector implements MembersInjector<AddFriendsActivity> {
  private final MembersInjector<DefaultActivity> supertypeInjector;
  private final Provider<SearchFriendsAdapter> adapterProvider;
  private final Provider<AddFriendsPresenter> presenterProvider;

  public AddFriendsActivity_MembersInjector(MembersInjector<DefaultActivity> supertypeInjector, Provider<SearchFriendsAdapter> adapterProvider, Provider<AddFriendsPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddFriendsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Direct assignment works because adapter and presenter are non-private fields in the same
    // package. Making either of them private would stop this class from compiling.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AddFriendsActivity> create(MembersInjector<DefaultActivity> supertypeInjector, Provider<SearchFriendsAdapter> adapterProvider, Provider<AddFriendsPresenter> presenterProvider) {
      return new AddFriendsActivity_MembersInjector(supertypeInjector, adapterProvider, presenterProvider);
  }
}

