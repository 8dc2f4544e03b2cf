/*
 * Wires the log-in screen's object graph and injects it into LogInActivity. The Builder needs the
 * parent ApplicationComponent and may take a LogInModule, creating a default one when none is set.
 * initialize bridges the Navigator, user and common repositories, executor and post-execution
 * thread from the parent. It then builds three sign-in use cases and a preference-save use case
 * and feeds them, with the module's view, to the presenter. The presenter is wrapped in the
 * activity injector, which inject runs.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.SignInFacebookUseCase;
import pl.velrabex.gomessenger.domain.interactor.SignInFacebookUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.SignInGoogleUseCase;
import pl.velrabex.gomessenger.domain.interactor.SignInGoogleUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.SignInStandardUseCase;
import pl.velrabex.gomessenger.domain.interactor.SignInStandardUseCase_Factory;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;
import pl.velrabex.gomessenger.domain.repository.UserRepository;
import pl.velrabex.gomessenger.presentation.internal.di.modules.LogInModule;
import pl.velrabex.gomessenger.presentation.internal.di.modules.LogInModule_ProvideLogInViewFactory;
import pl.velrabex.gomessenger.presentation.navigation.Navigator;
import pl.velrabex.gomessenger.presentation.presenter.LogInPresenter;
import pl.velrabex.gomessenger.presentation.presenter.LogInPresenter_Factory;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.activity.LogInActivity;
import pl.velrabex.gomessenger.presentation.view.activity.LogInActivity_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.views.LogInView;

/**
 * Each field is set once in initialize from fields set before it.
 */
public final class DaggerLogInComponent implements LogInComponent {
  private Provider<Navigator> navigatorProvider;
  private MembersInjector<DefaultActivity> defaultActivityMembersInjector;
  private Provider<LogInView> provideLogInViewProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<SignInStandardUseCase> signInStandardUseCaseProvider;
  private Provider<SignInFacebookUseCase> signInFacebookUseCaseProvider;
  private Provider<SignInGoogleUseCase> signInGoogleUseCaseProvider;
  private Provider<CommonRepository> commonRepositoryProvider;
  private Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider;
  private Provider<LogInPresenter> logInPresenterProvider;
  private MembersInjector<LogInActivity> logInActivityMembersInjector;

  /**
   * Only reachable from Builder.build, by which point logInModule is never null.
   */
  private DaggerLogInComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three sign-in factories reuse one set of repository, executor and post-execution
   * providers, so those three fields must be assigned before them; commonRepositoryProvider is
   * needed only by the preference factory and so comes later.
   */
  private void initialize(final Builder builder) {
    this.navigatorProvider = new Factory<Navigator>() {
      // Copied when this provider is created; later builder changes do not reach it.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public Navigator get() {
        Navigator provided = applicationComponent.navigator();
        // A null from the parent is reported lazily, at the first request during inject.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // A no-op supertype injector with a raw cast is passed first; the Navigator provider is its
    // only dependency.
    this.defaultActivityMembersInjector = DefaultActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), navigatorProvider);
    // The view comes from the module, which after build is either the one supplied or a default
    // one.
    this.provideLogInViewProvider = LogInModule_ProvideLogInViewFactory.create(builder.logInModule);
    // Sign-in goes through UserRepository; the preference save further down uses CommonRepository.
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
    // Standard, Facebook and Google sign-in are wired identically, each taking the user repository
    // with the executor and post-execution thread providers.
    this.signInStandardUseCaseProvider = SignInStandardUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.signInFacebookUseCaseProvider = SignInFacebookUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.signInGoogleUseCaseProvider = SignInGoogleUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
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
    // Preference saving takes the common repository alone.
    this.preferencesSaveUseCaseProvider = PreferencesSaveUseCase_Factory.create(commonRepositoryProvider);
    // The presenter gets the view, all three sign-in use cases and the preference-save use case.
    this.logInPresenterProvider = LogInPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), provideLogInViewProvider, signInStandardUseCaseProvider, signInFacebookUseCaseProvider, signInGoogleUseCaseProvider, preferencesSaveUseCaseProvider);
    // Only the presenter is added to the DefaultActivity injector for this screen.
    this.logInActivityMembersInjector = LogInActivity_MembersInjector.create(defaultActivityMembersInjector, logInPresenterProvider);
  }

  @Override
  public void inject(LogInActivity logInActivity) {
    // Every provider in the chain is resolved in this call.
    logInActivityMembersInjector.injectMembers(logInActivity);
  }

  /**
   * Only the parent component is mandatory; the module falls back to a default.
   */
  public static final class Builder {
    private LogInModule logInModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public LogInComponent build() {
      // Unlike the other builders here, a missing module is not an error: LogInModule's
      // no-argument constructor supplies one, so builder().applicationComponent(app).build()
      // succeeds.
      if (logInModule == null) {
        this.logInModule = new LogInModule();
      }
      // Example: builder().build() with no parent fails here, after the default module was already
      // stored on the builder.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerLogInComponent(this);
    }

    public Builder logInModule(LogInModule logInModule) {
      // Passing null explicitly still throws, even though omitting the module is allowed.
      if (logInModule == null) {
        throw new NullPointerException("logInModule");
      }
      this.logInModule = logInModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      // Returning this allows chaining before build.
      return this;
    }
  }
}

