/*
 * Wires the objects behind the user-activity-status updates and injects them into an
 * UpdateUserActivityStatusService. Unlike the screen components, it has no Navigator and no
 * DefaultActivity level. The module supplies the view, and the parent ApplicationComponent
 * supplies the user repository and both executors. These build a PingUseCase, which together with
 * the view forms the presenter placed into the service. The Builder requires both the module and
 * the parent component before build() creates the component.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.interactor.PingUseCase;
import pl.velrabex.gomessenger.domain.interactor.PingUseCase_Factory;
import pl.velrabex.gomessenger.domain.repository.UserRepository;
import pl.velrabex.gomessenger.presentation.internal.di.modules.UpdateUserActivityStatusModule;
import pl.velrabex.gomessenger.presentation.internal.di.modules.UpdateUserActivityStatusModule_ProvideUpdateUserActivityStatusViewFactory;
import pl.velrabex.gomessenger.presentation.presenter.UpdateUserActivityStatusPresenter;
import pl.velrabex.gomessenger.presentation.presenter.UpdateUserActivityStatusPresenter_Factory;
import pl.velrabex.gomessenger.presentation.services.UpdateUserActivityStatusService;
import pl.velrabex.gomessenger.presentation.services.UpdateUserActivityStatusService_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.views.UpdateUserActivityStatusView;

public final class DaggerUpdateUserActivityStatusComponent implements UpdateUserActivityStatusComponent {
  /**
   * Set once in initialize and read only by inject.
   */
  private Provider<UpdateUserActivityStatusView> provideUpdateUserActivityStatusViewProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<PingUseCase> pingUseCaseProvider;
  private Provider<UpdateUserActivityStatusPresenter> updateUserActivityStatusPresenterProvider;
  private MembersInjector<UpdateUserActivityStatusService> updateUserActivityStatusServiceMembersInjector;

  /**
   * Only build() calls this with a checked builder; the assert matters only when assertions are
   * on.
   */
  private DaggerUpdateUserActivityStatusComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view binding is assigned first because the presenter needs it near the end.
   */
  private void initialize(final Builder builder) {
    this.provideUpdateUserActivityStatusViewProvider = UpdateUserActivityStatusModule_ProvideUpdateUserActivityStatusViewFactory.create(builder.updateUserActivityStatusModule);
    // Every get() asks the parent component again for the user repository. The parent reference is
    // fixed from the builder when this factory is created, and a null result throws at injection.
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
    // The executor providers repeat the same per-call lookup and null check.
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
    // The ping use case needs the three parent-backed providers above, so it must come after them.
    this.pingUseCaseProvider = PingUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // The presenter needs only the view and the ping use case.
    this.updateUserActivityStatusPresenterProvider = UpdateUserActivityStatusPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), provideUpdateUserActivityStatusViewProvider, pingUseCaseProvider);
    // A no-op superclass injector, because the service has no injected members inherited from a
    // superclass in this chain.
    this.updateUserActivityStatusServiceMembersInjector = UpdateUserActivityStatusService_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), updateUserActivityStatusPresenterProvider);
  }

  /**
   * Fills the service's presenter member; the lookups on the parent component happen during this
   * call.
   */
  @Override
  public void inject(UpdateUserActivityStatusService service) {
    updateUserActivityStatusServiceMembersInjector.injectMembers(service);
  }

  /**
   * Setters throw NullPointerException on null, build() throws IllegalStateException for an unset
   * field, and each build() call yields a new component.
   */
  public static final class Builder {
    private UpdateUserActivityStatusModule updateUserActivityStatusModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public UpdateUserActivityStatusComponent build() {
      if (updateUserActivityStatusModule == null) {
        throw new IllegalStateException("updateUserActivityStatusModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerUpdateUserActivityStatusComponent(this);
    }

    public Builder updateUserActivityStatusModule(UpdateUserActivityStatusModule updateUserActivityStatusModule) {
      if (updateUserActivityStatusModule == null) {
        throw new NullPointerException("updateUserActivityStatusModule");
      }
      this.updateUserActivityStatusModule = updateUserActivityStatusModule;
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

