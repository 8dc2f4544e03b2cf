/*
 * Builds the dependencies of a PushActionsHandlerIntentService and injects them. The Builder
 * supplies a PushActionsModule, which provides the view, and an ApplicationComponent, from which
 * the repository and the two executor threads are read through Factory wrappers that reject null.
 * Those feed the friend accept and reject use cases, both of which feed the PushActionsPresenter
 * factory, and the service's members injector receives the presenter provider. No navigator is
 * wired here, and the service's supertype injector is a no-op.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.interactor.FriendAcceptUseCase;
import pl.velrabex.gomessenger.domain.interactor.FriendAcceptUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.FriendRejectUseCase;
import pl.velrabex.gomessenger.domain.interactor.FriendRejectUseCase_Factory;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;
import pl.velrabex.gomessenger.presentation.internal.di.modules.PushActionsModule;
import pl.velrabex.gomessenger.presentation.internal.di.modules.PushActionsModule_ProvidePushActionsViewFactory;
import pl.velrabex.gomessenger.presentation.presenter.PushActionsPresenter;
import pl.velrabex.gomessenger.presentation.presenter.PushActionsPresenter_Factory;
import pl.velrabex.gomessenger.presentation.services.PushActionsHandlerIntentService;
import pl.velrabex.gomessenger.presentation.services.PushActionsHandlerIntentService_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.views.PushActionsView;

/**
 * Instances come only from Builder.build(), since the constructor is private; the fields below are
 * each set once in initialize().
 */
public final class DaggerPushActionsComponent implements PushActionsComponent {
  private Provider<PushActionsView> providePushActionsViewProvider;
  private Provider<CommonRepository> commonRepositoryProvider;
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<FriendAcceptUseCase> friendAcceptUseCaseProvider;
  private Provider<FriendRejectUseCase> friendRejectUseCaseProvider;
  private Provider<PushActionsPresenter> pushActionsPresenterProvider;
  private MembersInjector<PushActionsHandlerIntentService> pushActionsHandlerIntentServiceMembersInjector;

  /**
   * build() has already checked both builder fields, so initialize() can read them without null
   * checks.
   */
  private DaggerPushActionsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line uses only providers assigned above it, so reordering would pass null into a create()
   * call.
   */
  private void initialize(final Builder builder) {
    // The view comes from the module, and the remaining leaf bindings come from the
    // ApplicationComponent.
    this.providePushActionsViewProvider = PushActionsModule_ProvidePushActionsViewFactory.create(builder.pushActionsModule);
    this.commonRepositoryProvider = new Factory<CommonRepository>() {
      // This is captured when the wrapper is built, so later setter calls on the same builder
      // leave this component unchanged.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      // Each get() calls through to the ApplicationComponent; a null result becomes a
      // NullPointerException during injection, not a null dependency.
      @Override public CommonRepository get() {
        CommonRepository provided = applicationComponent.commonRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Both executor providers are shared by the accept and reject use cases.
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
    // Accept and reject share the same repository and executor providers, passed in the same
    // positional order after a no-op members injector.
    this.friendAcceptUseCaseProvider = FriendAcceptUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.friendRejectUseCaseProvider = FriendRejectUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // The presenter factory takes the view provider, then the accept provider, then the reject
    // provider.
    this.pushActionsPresenterProvider = PushActionsPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), providePushActionsViewProvider, friendAcceptUseCaseProvider, friendRejectUseCaseProvider);
    // The service's supertype has nothing to inject, hence the no-op injector; only the presenter
    // provider is added for the service itself.
    this.pushActionsHandlerIntentServiceMembersInjector = PushActionsHandlerIntentService_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), pushActionsPresenterProvider);
  }

  @Override
  public void inject(PushActionsHandlerIntentService service) {
    pushActionsHandlerIntentServiceMembersInjector.injectMembers(service);
  }

  /**
   * Both setters are required before build(); each rejects null at once and returns the builder
   * for chaining.
   */
  public static final class Builder {
    private PushActionsModule pushActionsModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public PushActionsComponent build() {
      // pushActionsModule is checked before applicationComponent, so it is the one named when both
      // are missing.
      if (pushActionsModule == null) {
        throw new IllegalStateException("pushActionsModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerPushActionsComponent(this);
    }

    public Builder pushActionsModule(PushActionsModule pushActionsModule) {
      if (pushActionsModule == null) {
        throw new NullPointerException("pushActionsModule");
      }
      this.pushActionsModule = pushActionsModule;
      return this;
    }

    /**
     * The stored component is the source for all three Factory wrappers in initialize().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}

