/*
 * Wires the splash screen's objects and injects them into a SplashActivity. A Builder takes a
 * SplashModule, which supplies the view, and an ApplicationComponent, which is asked on demand for
 * the Navigator, both repositories and both executors. From these, initialize assembles four use
 * cases: preference loading, the minimal-version check, the token use case and share-dialog
 * action. It combines them with the view into a SplashPresenter. The activity's injector also
 * takes the DefaultActivity injector, so one inject call fills both levels of the activity.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.interactor.MinimalVersionAppUseCase;
import pl.velrabex.gomessenger.domain.interactor.MinimalVersionAppUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.PreferencesLoadUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesLoadUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.ShareDialogActionUseCase;
import pl.velrabex.gomessenger.domain.interactor.ShareDialogActionUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.TokenUseCase;
import pl.velrabex.gomessenger.domain.interactor.TokenUseCase_Factory;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;
import pl.velrabex.gomessenger.domain.repository.UserRepository;
import pl.velrabex.gomessenger.presentation.internal.di.modules.SplashModule;
import pl.velrabex.gomessenger.presentation.internal.di.modules.SplashModule_ProvideSplashViewFactory;
import pl.velrabex.gomessenger.presentation.navigation.Navigator;
import pl.velrabex.gomessenger.presentation.presenter.SplashPresenter;
import pl.velrabex.gomessenger.presentation.presenter.SplashPresenter_Factory;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.activity.SplashActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SplashActivity_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.views.SplashView;

public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Each provider is assigned once in initialize; the assignment order follows dependencies, not
   * the order of these declarations.
   */
  private Provider<Navigator> navigatorProvider;
  private MembersInjector<DefaultActivity> defaultActivityMembersInjector;
  private Provider<SplashView> provideSplashViewProvider;
  private Provider<CommonRepository> commonRepositoryProvider;
  private Provider<PreferencesLoadUseCase> preferencesLoadUseCaseProvider;
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<MinimalVersionAppUseCase> minimalVersionAppUseCaseProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<TokenUseCase> tokenUseCaseProvider;
  private Provider<ShareDialogActionUseCase> shareDialogActionUseCaseProvider;
  private Provider<SplashPresenter> splashPresenterProvider;
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Reached only from build(), so builder is always a validated instance; the assert is checked
   * only with assertions enabled.
   */
  private DaggerSplashComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each get() asks the parent component for its Navigator. The component reference is frozen
    // from the builder when this factory is made, and a null result throws during injection.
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
    // A no-op superclass injector is used because DefaultActivity is the top of this injection
    // chain.
    this.defaultActivityMembersInjector = DefaultActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), navigatorProvider);
    // The view provider comes from the module stored in the builder.
    this.provideSplashViewProvider = SplashModule_ProvideSplashViewFactory.create(builder.splashModule);
    // The common-repository provider is created early because three later use cases depend on it.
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
    // Loading preferences needs only the common repository.
    this.preferencesLoadUseCaseProvider = PreferencesLoadUseCase_Factory.create(commonRepositoryProvider);
    // The thread executor and the post-execution thread follow the same per-call lookup on the
    // parent component.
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
    // The minimal-version check runs on the common repository with both executors. It must come
    // after all three of those providers.
    this.minimalVersionAppUseCaseProvider = MinimalVersionAppUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // The user repository here feeds only the token use case.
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
    // The token use case shares the executor providers with the minimal-version check, so both
    // call the same parent methods.
    this.tokenUseCaseProvider = TokenUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // Share-dialog action needs only the common repository.
    this.shareDialogActionUseCaseProvider = ShareDialogActionUseCase_Factory.create(commonRepositoryProvider);
    // The presenter receives the view and the four use cases in the order
    // SplashPresenter_Factory.create expects. Swapping two arguments of the same kind would wire
    // the wrong dependency.
    this.splashPresenterProvider = SplashPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), provideSplashViewProvider, preferencesLoadUseCaseProvider, minimalVersionAppUseCaseProvider, tokenUseCaseProvider, shareDialogActionUseCaseProvider);
    // The last link: the DefaultActivity injector acts as the superclass injector, and the
    // presenter provider fills SplashActivity's own member.
    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(defaultActivityMembersInjector, splashPresenterProvider);
  }

  /**
   * Injection is the only public operation; the providers run when this is called.
   */
  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the required module and parent component. Setters reject null, and build() rejects
   * anything never set.
   */
  public static final class Builder {
    private SplashModule splashModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so its message appears when both values are missing.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        throw new IllegalStateException("splashModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder splashModule(SplashModule splashModule) {
      if (splashModule == null) {
        throw new NullPointerException("splashModule");
      }
      this.splashModule = splashModule;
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

