/*
 * Wires the objects for the settings screen and injects them into a SettingsActivity. It works
 * like the register component, and in addition it builds a SettingsAdapter. The module supplies
 * two bindings, the adapter listener and the view. From the parent ApplicationComponent it reads
 * the Navigator, both repositories and both executors on demand. Three use cases feed a
 * SettingsPresenter, and the activity's injector receives both the adapter provider and the
 * presenter provider. The Builder must receive a SettingsModule and an ApplicationComponent before
 * build() will construct the component.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.SignOutUseCase;
import pl.velrabex.gomessenger.domain.interactor.SignOutUseCase_Factory;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;
import pl.velrabex.gomessenger.domain.repository.UserRepository;
import pl.velrabex.gomessenger.presentation.internal.di.modules.SettingsModule;
import pl.velrabex.gomessenger.presentation.internal.di.modules.SettingsModule_ProvideSettingsAdapterListenerFactory;
import pl.velrabex.gomessenger.presentation.internal.di.modules.SettingsModule_ProvideSettingsViewFactory;
import pl.velrabex.gomessenger.presentation.navigation.Navigator;
import pl.velrabex.gomessenger.presentation.presenter.SettingsPresenter;
import pl.velrabex.gomessenger.presentation.presenter.SettingsPresenter_Factory;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.activity.SettingsActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SettingsActivity_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.adapter.SettingsAdapter;
import pl.velrabex.gomessenger.presentation.view.adapter.SettingsAdapter.SettingsAdapterListener;
import pl.velrabex.gomessenger.presentation.view.adapter.SettingsAdapter_Factory;
import pl.velrabex.gomessenger.presentation.view.views.SettingsView;

public final class DaggerSettingsComponent implements SettingsComponent {
  /**
   * All fields are set in initialize in dependency order; each later provider holds references to
   * earlier ones, so the order of assignments matters.
   */
  private Provider<Navigator> navigatorProvider;
  private MembersInjector<DefaultActivity> defaultActivityMembersInjector;
  private Provider<SettingsAdapterListener> provideSettingsAdapterListenerProvider;
  private Provider<SettingsAdapter> settingsAdapterProvider;
  private Provider<SettingsView> provideSettingsViewProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<SignOutUseCase> signOutUseCaseProvider;
  private Provider<CommonRepository> commonRepositoryProvider;
  private Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider;
  private Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider;
  private Provider<SettingsPresenter> settingsPresenterProvider;
  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

  /**
   * Only build() calls this, after validating both builder fields; the assert is active only when
   * assertions are enabled.
   */
  private DaggerSettingsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Wraps navigator() of the parent component, captured from the builder when this factory is
    // created. Each get() asks the parent again, and a null reply throws a NullPointerException at
    // injection time.
    this.navigatorProvider = new Factory<Navigator>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public Navigator get() {
        Navigator provided = applicationComponent.navigator();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The no-op argument means DefaultActivity has no superclass members to fill. This injector
    // then becomes the superclass injector of SettingsActivity below.
    this.defaultActivityMembersInjector = DefaultActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), navigatorProvider);
    // The listener and the view both come from the same module instance held by the builder.
    this.provideSettingsAdapterListenerProvider = SettingsModule_ProvideSettingsAdapterListenerFactory.create(builder.settingsModule);
    // The adapter is built from the listener provider, so the listener provider must already be
    // assigned at this point.
    this.settingsAdapterProvider = SettingsAdapter_Factory.create((MembersInjector) MembersInjectors.noOp(), provideSettingsAdapterListenerProvider);
    this.provideSettingsViewProvider = SettingsModule_ProvideSettingsViewFactory.create(builder.settingsModule);
    // The user repository and both executors are read from the parent on every get(), in the same
    // way as the Navigator.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public UserRepository get() {
        UserRepository provided = applicationComponent.userRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.threadExecutorProvider = new Factory<ThreadExecutor>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public ThreadExecutor get() {
        ThreadExecutor provided = applicationComponent.threadExecutor();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.postExecutionThreadProvider = new Factory<PostExecutionThread>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public PostExecutionThread get() {
        PostExecutionThread provided = applicationComponent.postExecutionThread();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Signing out uses the user repository plus both executors. The presenter line needs this
    // provider, so it must stay below.
    this.signOutUseCaseProvider = SignOutUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // A single common-repository provider is shared by the preference-save and preference-read use
    // cases that follow.
    this.commonRepositoryProvider = new Factory<CommonRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public CommonRepository get() {
        CommonRepository provided = applicationComponent.commonRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.preferencesSaveUseCaseProvider = PreferencesSaveUseCase_Factory.create(commonRepositoryProvider);
    this.preferencesMeUseCaseProvider = PreferencesMeUseCase_Factory.create(commonRepositoryProvider);
    // The presenter takes the module's view and three use cases. The argument order must match the
    // order of SettingsPresenter_Factory.create's parameters.
    this.settingsPresenterProvider = SettingsPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), provideSettingsViewProvider, signOutUseCaseProvider, preferencesSaveUseCaseProvider, preferencesMeUseCaseProvider);
    // The activity's injector gets the DefaultActivity chain, the adapter provider and the
    // presenter provider, so one inject call fills all three.
    this.settingsActivityMembersInjector = SettingsActivity_MembersInjector.create(defaultActivityMembersInjector, settingsAdapterProvider, settingsPresenterProvider);
  }

  /**
   * Filling the activity is the only public use of the provider chain.
   */
  @Override
  public void inject(SettingsActivity activity) {
    settingsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the module and parent component until build(). Setters throw on null right away, and
   * build() throws IllegalStateException if either field is still unset.
   */
  public static final class Builder {
    private SettingsModule settingsModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is checked before the parent component, so when both are missing the error names
     * settingsModule.
     */
    public SettingsComponent build() {
      if (settingsModule == null) {
        throw new IllegalStateException("settingsModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerSettingsComponent(this);
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      if (settingsModule == null) {
        throw new NullPointerException("settingsModule");
      }
      this.settingsModule = settingsModule;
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

