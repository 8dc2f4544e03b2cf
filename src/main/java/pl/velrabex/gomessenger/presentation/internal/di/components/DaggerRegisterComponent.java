/*
 * Wires the objects the register screen needs and injects them into a RegisterActivity. A Builder
 * collects a RegisterModule and an ApplicationComponent, and build() refuses to continue unless
 * both are set. The constructor then runs initialize once, which chains providers together. Shared
 * values (Navigator, repositories and executors) come from the parent component, the view comes
 * from the module, and the use cases and presenter are assembled from those. The anonymous
 * factories call the parent only when their get() runs, so the real lookups happen when inject
 * fills an activity.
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
import pl.velrabex.gomessenger.domain.interactor.SignUpStandardUseCase;
import pl.velrabex.gomessenger.domain.interactor.SignUpStandardUseCase_Factory;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;
import pl.velrabex.gomessenger.domain.repository.UserRepository;
import pl.velrabex.gomessenger.presentation.internal.di.modules.RegisterModule;
import pl.velrabex.gomessenger.presentation.internal.di.modules.RegisterModule_ProvideRegisterViewFactory;
import pl.velrabex.gomessenger.presentation.navigation.Navigator;
import pl.velrabex.gomessenger.presentation.presenter.RegisterPresenter;
import pl.velrabex.gomessenger.presentation.presenter.RegisterPresenter_Factory;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.activity.RegisterActivity;
import pl.velrabex.gomessenger.presentation.view.activity.RegisterActivity_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.views.RegisterView;

public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * Each provider field is assigned once in initialize and later fields are built from earlier
   * ones, so none of them is usable until the constructor has returned.
   */
  private Provider<Navigator> navigatorProvider;
  private MembersInjector<DefaultActivity> defaultActivityMembersInjector;
  private Provider<RegisterView> provideRegisterViewProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<SignUpStandardUseCase> signUpStandardUseCaseProvider;
  private Provider<CommonRepository> commonRepositoryProvider;
  private Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider;
  private Provider<RegisterPresenter> registerPresenterProvider;
  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  /**
   * Only Builder.build() calls this, passing itself after both checks, so builder is never null
   * here; the assert runs only when assertions are enabled.
   */
  private DaggerRegisterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Turns the parent's navigator() into a Provider. The parent component is copied from the
    // builder into a final field when this factory is made, so later builder calls cannot change
    // it. The parent is asked again on every get(), and a null answer throws there, during
    // injection rather than in build().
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
    // DefaultActivity's injector gets a no-op superclass injector plus the Navigator provider. It
    // is later passed as the superclass injector of RegisterActivity, so injecting the activity
    // also fills the Navigator member it inherits.
    this.defaultActivityMembersInjector = DefaultActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), navigatorProvider);
    // The view comes from the module handed to the builder; build() has already rejected a missing
    // module.
    this.provideRegisterViewProvider = RegisterModule_ProvideRegisterViewFactory.create(builder.registerModule);
    // Same lookup pattern as the Navigator factory, applied in turn to the user repository, the
    // thread executor and the post-execution thread.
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
    // The sign-up use case takes the three providers assigned just above. create receives their
    // field values as they are at this point, so moving this line above them would pass nulls.
    this.signUpStandardUseCaseProvider = SignUpStandardUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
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
    // Saving preferences needs only the common repository.
    this.preferencesSaveUseCaseProvider = PreferencesSaveUseCase_Factory.create(commonRepositoryProvider);
    // The presenter combines the module's view with the sign-up and preference-save use cases. The
    // line after this hands it, together with the DefaultActivity injector, to RegisterActivity's
    // injector.
    this.registerPresenterProvider = RegisterPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), provideRegisterViewProvider, signUpStandardUseCaseProvider, preferencesSaveUseCaseProvider);
    this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(defaultActivityMembersInjector, registerPresenterProvider);
  }

  /**
   * This is the only entry point. Every provider in the chain is reached from this call.
   */
  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  /**
   * Setters reject null immediately and return the builder for chaining. build() rejects a
   * dependency that was never set, and each call to build() makes a new component.
   */
  public static final class Builder {
    private RegisterModule registerModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public RegisterComponent build() {
      if (registerModule == null) {
        throw new IllegalStateException("registerModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    /**
     * Calling a setter twice keeps only the last value.
     */
    public Builder registerModule(RegisterModule registerModule) {
      if (registerModule == null) {
        throw new NullPointerException("registerModule");
      }
      this.registerModule = registerModule;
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

