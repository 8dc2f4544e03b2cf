/*
 * Builds UpdateUserActivityStatusPresenter instances for Dagger. The constructor keeps the members
 * injector, the view provider and the ping use case provider. get() asks both providers for fresh
 * values on every call and passes them to the @Inject constructor. It then applies member
 * injection to the new object before returning it. Sharing between instances therefore depends
 * only on the scoping behind the providers. create simply wraps the constructor.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.interactor.PingUseCase;
import pl.velrabex.gomessenger.presentation.view.views.UpdateUserActivityStatusView;

public final class UpdateUserActivityStatusPresenter_Factory
    implements Factory<UpdateUserActivityStatusPresenter> {
  private final MembersInjector<UpdateUserActivityStatusPresenter> membersInjector;

  private final Provider<UpdateUserActivityStatusView> updateUserActivityStatusViewProvider;

  private final Provider<PingUseCase> pingUseCaseProvider;

  public UpdateUserActivityStatusPresenter_Factory(
      MembersInjector<UpdateUserActivityStatusPresenter> membersInjector,
      Provider<UpdateUserActivityStatusView> updateUserActivityStatusViewProvider,
      Provider<PingUseCase> pingUseCaseProvider) {
    // Only checked when Java assertions are enabled; otherwise a null provider fails later, in
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert updateUserActivityStatusViewProvider != null;
    this.updateUserActivityStatusViewProvider = updateUserActivityStatusViewProvider;
    assert pingUseCaseProvider != null;
    this.pingUseCaseProvider = pingUseCaseProvider;
  }

  @Override
  public UpdateUserActivityStatusPresenter get() {
    // Argument order matches the presenter constructor: view first, then the ping use case.
    UpdateUserActivityStatusPresenter instance =
        new UpdateUserActivityStatusPresenter(
            updateUserActivityStatusViewProvider.get(), pingUseCaseProvider.get());
    // Member injection runs last so it works on a fully constructed presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Equivalent to the constructor, returning a new factory on every call.
   */
  public static Factory<UpdateUserActivityStatusPresenter> create(
      MembersInjector<UpdateUserActivityStatusPresenter> membersInjector,
      Provider<UpdateUserActivityStatusView> updateUserActivityStatusViewProvider,
      Provider<PingUseCase> pingUseCaseProvider) {
    return new UpdateUserActivityStatusPresenter_Factory(
        membersInjector, updateUserActivityStatusViewProvider, pingUseCaseProvider);
  }
}
