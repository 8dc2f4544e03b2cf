/*
 * Builds and injects the dependencies of a RecentFriendsActivity. The Builder supplies a
 * RecentFriendsModule and an ApplicationComponent. The module provides both the view and a
 * listener for the adapter, while the navigator, repository and executor threads come from the
 * ApplicationComponent through Factory wrappers that reject null. The listener feeds the
 * RecentFriendsAdapter factory, and the view and three use cases feed the RecentFriendsPresenter
 * factory. The activity's members injector receives the DefaultActivity injector, the adapter
 * provider and the presenter provider, and inject() runs it on a given activity.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.interactor.FriendInviteUseCase;
import pl.velrabex.gomessenger.domain.interactor.FriendInviteUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.FriendsRecentUseCase;
import pl.velrabex.gomessenger.domain.interactor.FriendsRecentUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase_Factory;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;
import pl.velrabex.gomessenger.presentation.internal.di.modules.RecentFriendsModule;
import pl.velrabex.gomessenger.presentation.internal.di.modules.RecentFriendsModule_ProvideRecentFriendsAdapterListenerFactory;
import pl.velrabex.gomessenger.presentation.internal.di.modules.RecentFriendsModule_ProvideRecentFriendsViewFactory;
import pl.velrabex.gomessenger.presentation.navigation.Navigator;
import pl.velrabex.gomessenger.presentation.presenter.RecentFriendsPresenter;
import pl.velrabex.gomessenger.presentation.presenter.RecentFriendsPresenter_Factory;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.activity.RecentFriendsActivity;
import pl.velrabex.gomessenger.presentation.view.activity.RecentFriendsActivity_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.adapter.RecentFriendsAdapter;
import pl.velrabex.gomessenger.presentation.view.adapter.RecentFriendsAdapter.RecentFriendsAdapterListener;
import pl.velrabex.gomessenger.presentation.view.adapter.RecentFriendsAdapter_Factory;
import pl.velrabex.gomessenger.presentation.view.views.RecentFriendsView;

/**
 * The constructor is private, so Builder.build() is the way to get an instance.
 */
public final class DaggerRecentFriendsComponent implements RecentFriendsComponent {
  /**
   * Each field is set once in initialize(), and later providers hold references to earlier ones.
   */
  private Provider<Navigator> navigatorProvider;
  private MembersInjector<DefaultActivity> defaultActivityMembersInjector;
  private Provider<RecentFriendsAdapterListener> provideRecentFriendsAdapterListenerProvider;
  private Provider<RecentFriendsAdapter> recentFriendsAdapterProvider;
  private Provider<RecentFriendsView> provideRecentFriendsViewProvider;
  private Provider<CommonRepository> commonRepositoryProvider;
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<FriendsRecentUseCase> friendsRecentUseCaseProvider;
  private Provider<FriendInviteUseCase> friendInviteUseCaseProvider;
  private Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider;
  private Provider<RecentFriendsPresenter> recentFriendsPresenterProvider;
  private MembersInjector<RecentFriendsActivity> recentFriendsActivityMembersInjector;

  /**
   * build() has already ensured both builder fields are set before this runs.
   */
  private DaggerRecentFriendsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order: the adapter needs the listener provider and the presenter
   * needs the view and use-case providers, so each must be assigned after what it takes.
   */
  private void initialize(final Builder builder) {
    this.navigatorProvider = new Factory<Navigator>() {
      // This is captured at wrapper creation, so later changes to the builder do not reach this
      // component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      // Each get() asks the ApplicationComponent again; a null result throws NullPointerException
      // during injection rather than leaving the navigator null.
      @Override public Navigator get() {
        Navigator provided = applicationComponent.navigator();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The no-op injector covers DefaultActivity's supertype, which injects nothing; the raw cast
    // fits the generic noOp() result, and the navigator provider serves DefaultActivity's own
    // fields.
    this.defaultActivityMembersInjector = DefaultActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), navigatorProvider);
    // Both the listener and the view are read from the module instance passed to the builder.
    this.provideRecentFriendsAdapterListenerProvider = RecentFriendsModule_ProvideRecentFriendsAdapterListenerFactory.create(builder.recentFriendsModule);
    // The adapter factory takes the listener provider from the line above, so the two lines must
    // stay in this order.
    this.recentFriendsAdapterProvider = RecentFriendsAdapter_Factory.create((MembersInjector) MembersInjectors.noOp(), provideRecentFriendsAdapterListenerProvider);
    this.provideRecentFriendsViewProvider = RecentFriendsModule_ProvideRecentFriendsViewFactory.create(builder.recentFriendsModule);
    // This one repository provider is shared by all three use cases below.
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
    // The executor providers go to the recent-friends and invite use cases; the preferences use
    // case does not take them.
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
    // Both use-case factories take a no-op members injector, the repository, the thread executor
    // and the post-execution thread, in that positional order.
    this.friendsRecentUseCaseProvider = FriendsRecentUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.friendInviteUseCaseProvider = FriendInviteUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // This factory takes only the repository provider.
    this.preferencesSaveUseCaseProvider = PreferencesSaveUseCase_Factory.create(commonRepositoryProvider);
    // The presenter factory takes the view provider, then the recent-friends, invite and
    // preferences-save providers.
    this.recentFriendsPresenterProvider = RecentFriendsPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), provideRecentFriendsViewProvider, friendsRecentUseCaseProvider, friendInviteUseCaseProvider, preferencesSaveUseCaseProvider);
    // The DefaultActivity injector is passed as the supertype injector, so one injectMembers call
    // covers DefaultActivity's fields and the activity's adapter and presenter.
    this.recentFriendsActivityMembersInjector = RecentFriendsActivity_MembersInjector.create(defaultActivityMembersInjector, recentFriendsAdapterProvider, recentFriendsPresenterProvider);
  }

  @Override
  public void inject(RecentFriendsActivity recentFriendsActivity) {
    recentFriendsActivityMembersInjector.injectMembers(recentFriendsActivity);
  }

  /**
   * Both setters must be called before build(), in either order; build() may be called again,
   * giving a separate component over the same module and ApplicationComponent.
   */
  public static final class Builder {
    private RecentFriendsModule recentFriendsModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public RecentFriendsComponent build() {
      // recentFriendsModule is checked first, so it is the one named when neither value is set.
      if (recentFriendsModule == null) {
        throw new IllegalStateException("recentFriendsModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerRecentFriendsComponent(this);
    }

    public Builder recentFriendsModule(RecentFriendsModule recentFriendsModule) {
      // A null argument throws at once, so the field can be null only when this setter was never
      // called; the method returns the builder for chaining.
      if (recentFriendsModule == null) {
        throw new NullPointerException("recentFriendsModule");
      }
      this.recentFriendsModule = recentFriendsModule;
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

