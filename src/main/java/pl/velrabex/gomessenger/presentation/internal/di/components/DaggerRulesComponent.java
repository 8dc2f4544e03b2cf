/*
 * Wires the rules screen and injects it into a RulesActivity. The Builder requires a RulesModule
 * and an ApplicationComponent, and initialize then chains navigator, view, common repository,
 * PreferencesMeUseCase, RulesPresenter and RulesActivity injector, each provider built from the
 * ones set before it. inject delegates to the last injector.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase_Factory;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;
import pl.velrabex.gomessenger.presentation.internal.di.modules.RulesModule;
import pl.velrabex.gomessenger.presentation.internal.di.modules.RulesModule_ProvideRulesViewFactory;
import pl.velrabex.gomessenger.presentation.navigation.Navigator;
import pl.velrabex.gomessenger.presentation.presenter.RulesPresenter;
import pl.velrabex.gomessenger.presentation.presenter.RulesPresenter_Factory;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.activity.RulesActivity;
import pl.velrabex.gomessenger.presentation.view.activity.RulesActivity_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.views.RulesView;

public final class DaggerRulesComponent implements RulesComponent {
  private Provider<Navigator> navigatorProvider;

  private MembersInjector<DefaultActivity> defaultActivityMembersInjector;

  /**
   * Supplies the RulesView from the module passed to the builder.
   */
  private Provider<RulesView> provideRulesViewProvider;

  /**
   * Like the navigator provider, this asks the application component on every get, reading
   * builder.applicationComponent at that moment. A null result throws a NullPointerException.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider;

  private Provider<RulesPresenter> rulesPresenterProvider;

  private MembersInjector<RulesActivity> rulesActivityMembersInjector;

  private DaggerRulesComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The unchecked warnings come from the raw casts of MembersInjectors.noOp().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    this.navigatorProvider = new Factory<Navigator>() {
      @Override
      public Navigator get() {    
      Navigator provided = builder.applicationComponent.navigator();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
      }
    };
    this.defaultActivityMembersInjector = 
        DefaultActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), navigatorProvider);
    this.provideRulesViewProvider = 
        RulesModule_ProvideRulesViewFactory.create(builder.rulesModule);
    this.commonRepositoryProvider = new Factory<CommonRepository>() {
      @Override
      public CommonRepository get() {    
      CommonRepository provided = builder.applicationComponent.commonRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
      }
    };
    // Built on the common repository alone, with no threading providers.
    this.preferencesMeUseCaseProvider = 
        PreferencesMeUseCase_Factory.create(commonRepositoryProvider);
    // Needs provideRulesViewProvider and preferencesMeUseCaseProvider to be assigned already,
    // since create takes their current values.
    this.rulesPresenterProvider = 
        RulesPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), provideRulesViewProvider, preferencesMeUseCaseProvider);
    // Chains the DefaultActivity injector, so injecting a RulesActivity also covers its navigator
    // member.
    this.rulesActivityMembersInjector = 
        RulesActivity_MembersInjector.create(defaultActivityMembersInjector, rulesPresenterProvider);
  }

  /**
   * Delegates to the injector assembled in initialize.
   */
  @Override
  public void inject(RulesActivity rulesActivity) {  
  rulesActivityMembersInjector.injectMembers(rulesActivity);
  }

  public static final class Builder {
    private RulesModule rulesModule;
  
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Checks rulesModule before applicationComponent, so with neither set the message names
     * rulesModule.
     */
    public RulesComponent build() {  
      if (rulesModule == null) {
        throw new IllegalStateException("rulesModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerRulesComponent(this);
    }
  
    /**
     * Refuses null immediately, and a repeated call replaces the stored module.
     */
    public Builder rulesModule(RulesModule rulesModule) {  
      if (rulesModule == null) {
        throw new NullPointerException("rulesModule");
      }
      this.rulesModule = rulesModule;
      return this;
    }
  
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
