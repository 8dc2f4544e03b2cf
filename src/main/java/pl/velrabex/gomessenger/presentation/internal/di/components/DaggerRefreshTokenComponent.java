/*
 * Builds and injects the dependencies of an UpdateTokenIntentService. The Builder supplies a
 * RefreshTokenModule, which provides the view, and an ApplicationComponent, from which the user
 * repository and the two executor threads are read through Factory wrappers that reject null.
 * These feed a single Token2UseCase, which together with the view feeds the
 * RefreshGoogleTokenPresenter factory, and that provider goes to the service's members injector.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.interactor.Token2UseCase;
import pl.velrabex.gomessenger.domain.interactor.Token2UseCase_Factory;
import pl.velrabex.gomessenger.domain.repository.UserRepository;
import pl.velrabex.gomessenger.presentation.internal.di.modules.RefreshTokenModule;
import pl.velrabex.gomessenger.presentation.internal.di.modules.RefreshTokenModule_ProvideRefreshTokenViewFactory;
import pl.velrabex.gomessenger.presentation.presenter.RefreshGoogleTokenPresenter;
import pl.velrabex.gomessenger.presentation.presenter.RefreshGoogleTokenPresenter_Factory;
import pl.velrabex.gomessenger.presentation.services.UpdateTokenIntentService;
import pl.velrabex.gomessenger.presentation.services.UpdateTokenIntentService_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.views.RefreshTokenView;

/**
 * The constructor is private, so instances come only from Builder.build(); each field is set once
 * in initialize().
 */
public final class DaggerRefreshTokenComponent implements RefreshTokenComponent {
  private Provider<RefreshTokenView> provideRefreshTokenViewProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<Token2UseCase> token2UseCaseProvider;
  private Provider<RefreshGoogleTokenPresenter> refreshGoogleTokenPresenterProvider;
  private MembersInjector<UpdateTokenIntentService> updateTokenIntentServiceMembersInjector;

  /**
   * build() has already checked both builder fields before this constructor runs.
   */
  private DaggerRefreshTokenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line takes providers assigned above it, so moving one below its user would pass null into
   * that factory.
   */
  private void initialize(final Builder builder) {
    this.provideRefreshTokenViewProvider = RefreshTokenModule_ProvideRefreshTokenViewFactory.create(builder.refreshTokenModule);
    // UserRepository is the one repository in this graph; it feeds only Token2UseCase.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      // Each get() calls through to the ApplicationComponent; a null result throws
      // NullPointerException during injection instead of reaching the use case.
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
    // The factory takes a no-op members injector, the repository, the thread executor and the
    // post-execution thread, in that positional order.
    this.token2UseCaseProvider = Token2UseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // The presenter factory takes the view provider first, then the use-case provider.
    this.refreshGoogleTokenPresenterProvider = RefreshGoogleTokenPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), provideRefreshTokenViewProvider, token2UseCaseProvider);
    // The service's supertype has nothing to inject, so a no-op injector stands in for it; only
    // the presenter provider is added.
    this.updateTokenIntentServiceMembersInjector = UpdateTokenIntentService_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), refreshGoogleTokenPresenterProvider);
  }

  @Override
  public void inject(UpdateTokenIntentService service) {
    updateTokenIntentServiceMembersInjector.injectMembers(service);
  }

  /**
   * Both setters are required before build(); each rejects null at once and returns the builder
   * for chaining.
   */
  public static final class Builder {
    private RefreshTokenModule refreshTokenModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public RefreshTokenComponent build() {
      // refreshTokenModule is checked first, so it is the one named when neither value is set.
      if (refreshTokenModule == null) {
        throw new IllegalStateException("refreshTokenModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerRefreshTokenComponent(this);
    }

    public Builder refreshTokenModule(RefreshTokenModule refreshTokenModule) {
      if (refreshTokenModule == null) {
        throw new NullPointerException("refreshTokenModule");
      }
      this.refreshTokenModule = refreshTokenModule;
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

