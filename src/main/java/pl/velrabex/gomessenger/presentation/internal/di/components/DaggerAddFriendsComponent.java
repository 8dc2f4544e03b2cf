/*
 * Builds the object graph for the add-friends screen and injects it into AddFriendsActivity. A
 * Builder collects the screen's module and the parent ApplicationComponent. initialize then wires
 * providers in dependency order: it bridges the repository, executor, post-execution thread and
 * Navigator from the parent and feeds them into the use-case factories, the presenter factory and
 * finally the activity's members injector. inject hands the activity to that injector. No provider
 * here is wrapped in a caching scope, so each get goes straight to its factory.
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
import pl.velrabex.gomessenger.domain.interactor.FriendsSearchUseCase;
import pl.velrabex.gomessenger.domain.interactor.FriendsSearchUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase_Factory;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;
import pl.velrabex.gomessenger.presentation.internal.di.modules.AddFriendsModule;
import pl.velrabex.gomessenger.presentation.internal.di.modules.AddFriendsModule_ProvideAddFriendsViewFactory;
import pl.velrabex.gomessenger.presentation.internal.di.modules.AddFriendsModule_ProvideSearchFriendsAdapterListenerFactory;
import pl.velrabex.gomessenger.presentation.navigation.Navigator;
import pl.velrabex.gomessenger.presentation.presenter.AddFriendsPresenter;
import pl.velrabex.gomessenger.presentation.presenter.AddFriendsPresenter_Factory;
import pl.velrabex.gomessenger.presentation.view.activity.AddFriendsActivity;
import pl.velrabex.gomessenger.presentation.view.activity.AddFriendsActivity_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.adapter.SearchFriendsAdapter;
import pl.velrabex.gomessenger.presentation.view.adapter.SearchFriendsAdapter.SearchFriendsAdapterListener;
import pl.velrabex.gomessenger.presentation.view.adapter.SearchFriendsAdapter_Factory;
import pl.velrabex.gomessenger.presentation.view.views.AddFriendsView;

/**
 * Each field holds a provider or injector built once in initialize and never reassigned; later
 * fields are built from earlier ones.
 */
public final class DaggerAddFriendsComponent implements AddFriendsComponent {
  private Provider<Navigator> navigatorProvider;
  private MembersInjector<DefaultActivity> defaultActivityMembersInjector;
  private Provider<SearchFriendsAdapterListener> provideSearchFriendsAdapterListenerProvider;
  private Provider<SearchFriendsAdapter> searchFriendsAdapterProvider;
  private Provider<AddFriendsView> provideAddFriendsViewProvider;
  private Provider<CommonRepository> commonRepositoryProvider;
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<FriendsSearchUseCase> friendsSearchUseCaseProvider;
  private Provider<FriendInviteUseCase> friendInviteUseCaseProvider;
  private Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider;
  private Provider<AddFriendsPresenter> addFriendsPresenterProvider;
  private MembersInjector<AddFriendsActivity> addFriendsActivityMembersInjector;

  /**
   * Private so that instances come only through Builder.build, which has already checked both
   * required inputs; the assert fires only when JVM assertions are enabled.
   */
  private DaggerAddFriendsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call receives the current value of the provider fields
   * passed to it, so a provider must be assigned before any line that passes it, or the factory
   * would capture null.
   */
  private void initialize(final Builder builder) {
    this.navigatorProvider = new Factory<Navigator>() {
      // The parent component is copied into a final field when this provider is created, so
      // setting a different one on the builder afterwards does not affect an already built
      // component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public Navigator get() {
        Navigator provided = applicationComponent.navigator();
        // A null from the parent surfaces here, lazily, when a Navigator is first requested during
        // inject, not when build runs.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // A no-op injector is passed as the first argument, and the raw cast only sidesteps generic
    // type checking; the Navigator provider is the one dependency this injector is given.
    this.defaultActivityMembersInjector = DefaultActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), navigatorProvider);
    // The adapter listener comes from AddFriendsModule and feeds the adapter factory on the next
    // line.
    this.provideSearchFriendsAdapterListenerProvider = AddFriendsModule_ProvideSearchFriendsAdapterListenerFactory.create(builder.addFriendsModule);
    this.searchFriendsAdapterProvider = SearchFriendsAdapter_Factory.create((MembersInjector) MembersInjectors.noOp(), provideSearchFriendsAdapterListenerProvider);
    this.provideAddFriendsViewProvider = AddFriendsModule_ProvideAddFriendsViewFactory.create(builder.addFriendsModule);
    // Same null-guarded bridge as for Navigator, here for the repository that all three use cases
    // below share.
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
    // Search and invite are given the same three parent-backed providers for repository, executor
    // and post-execution thread.
    this.friendsSearchUseCaseProvider = FriendsSearchUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.friendInviteUseCaseProvider = FriendInviteUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // Unlike the two use cases above, this factory takes only the repository provider, with no
    // executor or post-execution thread.
    this.preferencesSaveUseCaseProvider = PreferencesSaveUseCase_Factory.create(commonRepositoryProvider);
    // The presenter combines the module's view with the three use-case providers assigned just
    // above.
    this.addFriendsPresenterProvider = AddFriendsPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), provideAddFriendsViewProvider, friendsSearchUseCaseProvider, friendInviteUseCaseProvider, preferencesSaveUseCaseProvider);
    // The DefaultActivity injector is chained in, so the Navigator path is covered in the same
    // injectMembers call as the adapter and presenter.
    this.addFriendsActivityMembersInjector = AddFriendsActivity_MembersInjector.create(defaultActivityMembersInjector, searchFriendsAdapterProvider, addFriendsPresenterProvider);
  }

  @Override
  public void inject(AddFriendsActivity searchFriendsActivity) {
    // Every dependency the activity needs is resolved at this call; a null from the parent
    // component throws NullPointerException here.
    addFriendsActivityMembersInjector.injectMembers(searchFriendsActivity);
  }

  /**
   * Both setters reject null at once with a NullPointerException named after the argument, and
   * build then checks that neither input was left unset.
   */
  public static final class Builder {
    private AddFriendsModule addFriendsModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Each call builds an independent component; two builds from one builder share the same module
     * and parent instances.
     */
    public AddFriendsComponent build() {
      if (addFriendsModule == null) {
        throw new IllegalStateException("addFriendsModule must be set");
      }
      // Example: calling addFriendsModule(m).build() without applicationComponent fails here with
      // IllegalStateException before any provider is wired.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerAddFriendsComponent(this);
    }

    public Builder addFriendsModule(AddFriendsModule addFriendsModule) {
      if (addFriendsModule == null) {
        throw new NullPointerException("addFriendsModule");
      }
      this.addFriendsModule = addFriendsModule;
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

