/*
 * Assembles the home screen's object graph and injects it into HomeActivity. A Builder takes the
 * HomeModule and the parent ApplicationComponent. initialize bridges five parent services
 * (Navigator, common repository, thread executor, post-execution thread and Context) into
 * null-checked providers and composes eight use cases into the presenter. It also combines Context
 * with the module's listener to build the adapter. The activity injector joins the DefaultActivity
 * injector, the presenter and the adapter, and inject runs it. Nothing here caches, so each get
 * goes through its factory again.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import android.content.Context;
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
import pl.velrabex.gomessenger.domain.interactor.FriendRemoveUseCase;
import pl.velrabex.gomessenger.domain.interactor.FriendRemoveUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.FriendsAllUseCase;
import pl.velrabex.gomessenger.domain.interactor.FriendsAllUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.PreferencesLoadUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesLoadUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.ShareDialogActionUseCase;
import pl.velrabex.gomessenger.domain.interactor.ShareDialogActionUseCase_Factory;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;
import pl.velrabex.gomessenger.presentation.internal.di.modules.HomeModule;
import pl.velrabex.gomessenger.presentation.internal.di.modules.HomeModule_ProvideHomeAdapterListenerFactory;
import pl.velrabex.gomessenger.presentation.internal.di.modules.HomeModule_ProvideHomeViewFactory;
import pl.velrabex.gomessenger.presentation.navigation.Navigator;
import pl.velrabex.gomessenger.presentation.presenter.HomePresenter;
import pl.velrabex.gomessenger.presentation.presenter.HomePresenter_Factory;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;
import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.adapter.HomeAdapter;
import pl.velrabex.gomessenger.presentation.view.adapter.HomeAdapter.HomeAdapterListener;
import pl.velrabex.gomessenger.presentation.view.adapter.HomeAdapter_Factory;
import pl.velrabex.gomessenger.presentation.view.views.HomeView;

/**
 * Fields are filled once during initialize; the presenter and adapter providers head separate
 * chains that meet only in the activity injector.
 */
public final class DaggerHomeComponent implements HomeComponent {
  private Provider<Navigator> navigatorProvider;
  private MembersInjector<DefaultActivity> defaultActivityMembersInjector;
  private Provider<HomeView> provideHomeViewProvider;
  private Provider<CommonRepository> commonRepositoryProvider;
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<FriendsAllUseCase> friendsAllUseCaseProvider;
  private Provider<FriendAcceptUseCase> friendAcceptUseCaseProvider;
  private Provider<FriendRejectUseCase> friendRejectUseCaseProvider;
  private Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider;
  private Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider;
  private Provider<FriendRemoveUseCase> friendRemoveUseCaseProvider;
  private Provider<PreferencesLoadUseCase> preferencesLoadUseCaseProvider;
  private Provider<ShareDialogActionUseCase> shareDialogActionUseCaseProvider;
  private Provider<HomePresenter> homePresenterProvider;
  private Provider<Context> contextProvider;
  private Provider<HomeAdapterListener> provideHomeAdapterListenerProvider;
  private Provider<HomeAdapter> homeAdapterProvider;
  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  /**
   * Reached only via Builder.build, after both inputs were checked.
   */
  private DaggerHomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call copies the provider fields it is passed. contextProvider is set after the
   * presenter, which does not take it, but before the adapter factory, which does; reversing those
   * two would give the adapter a null provider.
   */
  private void initialize(final Builder builder) {
    this.navigatorProvider = new Factory<Navigator>() {
      // Copied at creation, so a later setter call on the builder cannot redirect this provider.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public Navigator get() {
        Navigator provided = applicationComponent.navigator();
        // A null from the parent throws only when a Navigator is first requested, during inject.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The no-op injector and raw cast give DefaultActivity's supertype nothing to inject; this
    // injector is given only the Navigator provider.
    this.defaultActivityMembersInjector = DefaultActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), navigatorProvider);
    // The view is pulled from the HomeModule captured at build.
    this.provideHomeViewProvider = HomeModule_ProvideHomeViewFactory.create(builder.homeModule);
    // This single repository bridge backs all eight use cases below.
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
    // The four friend use cases (list, accept, reject, remove) each take repository, executor and
    // post-execution thread providers.
    this.friendsAllUseCaseProvider = FriendsAllUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.friendAcceptUseCaseProvider = FriendAcceptUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.friendRejectUseCaseProvider = FriendRejectUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // The preference and share-dialog factories take the repository provider alone, without
    // executor or post-execution thread.
    this.preferencesMeUseCaseProvider = PreferencesMeUseCase_Factory.create(commonRepositoryProvider);
    this.preferencesSaveUseCaseProvider = PreferencesSaveUseCase_Factory.create(commonRepositoryProvider);
    this.friendRemoveUseCaseProvider = FriendRemoveUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.preferencesLoadUseCaseProvider = PreferencesLoadUseCase_Factory.create(commonRepositoryProvider);
    this.shareDialogActionUseCaseProvider = ShareDialogActionUseCase_Factory.create(commonRepositoryProvider);
    // Nine providers go in: the module's view plus all eight use cases; the adapter is not among
    // them.
    this.homePresenterProvider = HomePresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), provideHomeViewProvider, friendsAllUseCaseProvider, friendAcceptUseCaseProvider, friendRejectUseCaseProvider, preferencesMeUseCaseProvider, preferencesSaveUseCaseProvider, friendRemoveUseCaseProvider, preferencesLoadUseCaseProvider, shareDialogActionUseCaseProvider);
    // Context is bridged with the same null guard and is used only by the adapter.
    this.contextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public Context get() {
        Context provided = applicationComponent.context();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The adapter listener is a second module binding, separate from the view.
    this.provideHomeAdapterListenerProvider = HomeModule_ProvideHomeAdapterListenerFactory.create(builder.homeModule);
    // The adapter factory receives Context and the listener and is independent of the presenter
    // chain.
    this.homeAdapterProvider = HomeAdapter_Factory.create((MembersInjector) MembersInjectors.noOp(), contextProvider, provideHomeAdapterListenerProvider);
    // The DefaultActivity injector is chained in, so the Navigator, presenter and adapter reach
    // the activity in one injectMembers call.
    this.homeActivityMembersInjector = HomeActivity_MembersInjector.create(defaultActivityMembersInjector, homePresenterProvider, homeAdapterProvider);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    // All lookups, including the parent's null checks, happen here.
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  /**
   * Both inputs are required: the setters reject null immediately, and build reports a missing one
   * with IllegalStateException.
   */
  public static final class Builder {
    private HomeModule homeModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public HomeComponent build() {
      // Example: builder().applicationComponent(app).build() fails here because homeModule is
      // still null.
      if (homeModule == null) {
        throw new IllegalStateException("homeModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // Each call yields a separate component over the same module and parent.
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      if (homeModule == null) {
        throw new NullPointerException("homeModule");
      }
      this.homeModule = homeModule;
      // Returning this lets the setters be chained.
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

