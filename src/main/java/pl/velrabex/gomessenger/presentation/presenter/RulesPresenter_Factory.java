/*
 * Dagger factory for RulesPresenter. Each get() asks the view and preferences-me providers for
 * values, builds a fresh presenter from them, and hands it to the members injector before
 * returning it. create is a static wrapper around the constructor.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase;
import pl.velrabex.gomessenger.presentation.view.views.RulesView;

@SuppressWarnings("unchecked")
public final class RulesPresenter_Factory implements Factory<RulesPresenter> {
  private final MembersInjector<RulesPresenter> membersInjector;

  private final Provider<RulesView> rulesViewProvider;

  private final Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider;

  public RulesPresenter_Factory(
      MembersInjector<RulesPresenter> membersInjector,
      Provider<RulesView> rulesViewProvider,
      Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider) {
    // These checks apply only with assertions enabled; without them, a null provider fails later
    // in get() instead.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert rulesViewProvider != null;
    this.rulesViewProvider = rulesViewProvider;
    assert preferencesMeUseCaseProvider != null;
    this.preferencesMeUseCaseProvider = preferencesMeUseCaseProvider;
  }

  @Override
  public RulesPresenter get() {
    // The presenter is constructed before the members injector runs, so injected members are set
    // on a built instance.
    RulesPresenter instance =
        new RulesPresenter(rulesViewProvider.get(), preferencesMeUseCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RulesPresenter> create(
      MembersInjector<RulesPresenter> membersInjector,
      Provider<RulesView> rulesViewProvider,
      Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider) {
    // Has the same effect as calling the constructor directly.
    return new RulesPresenter_Factory(
        membersInjector, rulesViewProvider, preferencesMeUseCaseProvider);
  }
}
