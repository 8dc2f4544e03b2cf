/*
 * Assembles the objects a MainActivity needs and injects them into it. A Builder collects a
 * MainModule and an ApplicationComponent, build() refuses to continue unless both are set, and the
 * private constructor passes the builder to initialize(), which links a chain of Provider objects.
 * Shared services (navigator, repositories and the two executor threads) are read from the
 * ApplicationComponent through small Factory wrappers that reject null, and the view comes from
 * the module. These feed the use-case factories, then the MainPresenter factory, then the
 * MainActivity members injector that inject() runs.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.interactor.PreferencesLoadUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesLoadUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.SignInStandardUseCase;
import pl.velrabex.gomessenger.domain.interactor.SignInStandardUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.message.MessageFetchGlobalUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageFetchGlobalUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.message.MessageFetchPrivateUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageFetchPrivateUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.message.MessageFetchTeamUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageFetchTeamUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.message.MessageSentGlobalUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageSentGlobalUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.message.MessageSentPrivateUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageSentPrivateUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.message.MessageSentTeamUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageSentTeamUseCase_Factory;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;
import pl.velrabex.gomessenger.domain.repository.UserRepository;
import pl.velrabex.gomessenger.presentation.internal.di.modules.MainModule;
import pl.velrabex.gomessenger.presentation.internal.di.modules.MainModule_ProvideMainViewFactory;
import pl.velrabex.gomessenger.presentation.navigation.Navigator;
import pl.velrabex.gomessenger.presentation.presenter.MainPresenter;
import pl.velrabex.gomessenger.presentation.presenter.MainPresenter_Factory;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.activity.MainActivity;
import pl.velrabex.gomessenger.presentation.view.activity.MainActivity_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.views.MainView;

/**
 * The constructor is private, so instances come only from Builder.build(), and each instance keeps
 * its own provider chain in the fields below.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Each field is assigned once in initialize() and only read after that; later links in the chain
   * hold references to earlier ones.
   */
  private Provider<Navigator> navigatorProvider;
  private MembersInjector<DefaultActivity> defaultActivityMembersInjector;
  private Provider<MainView> provideMainViewProvider;
  private Provider<CommonRepository> commonRepositoryProvider;
  private Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider;
  private Provider<PreferencesLoadUseCase> preferencesLoadUseCaseProvider;
  private Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<SignInStandardUseCase> signInStandardUseCaseProvider;
  private Provider<MessageSentGlobalUseCase> messageSentGlobalUseCaseProvider;
  private Provider<MessageSentTeamUseCase> messageSentTeamUseCaseProvider;
  private Provider<MessageSentPrivateUseCase> messageSentPrivateUseCaseProvider;
  private Provider<MessageFetchGlobalUseCase> messageFetchGlobalUseCaseProvider;
  private Provider<MessageFetchTeamUseCase> messageFetchTeamUseCaseProvider;
  private Provider<MessageFetchPrivateUseCase> messageFetchPrivateUseCaseProvider;
  private Provider<MainPresenter> mainPresenterProvider;
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * build() has already rejected a missing module or ApplicationComponent, so the builder is
   * complete here; the assert checks only the builder reference and runs only when assertions are
   * enabled.
   */
  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments follow dependency order: each create() call receives provider fields set on
   * the lines above it, so moving a line below one of its users would pass null into that factory.
   * The builder parameter is final so the anonymous Factory classes can read it.
   */
  private void initialize(final Builder builder) {
    this.navigatorProvider = new Factory<Navigator>() {
      // This is copied from the builder when the wrapper is created, so calling the builder's
      // setter again after build() does not change this component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      // The ApplicationComponent is asked again on every get(), with no caching here; a null
      // answer fails with NullPointerException at injection time instead of leaving a null
      // Navigator in the activity.
      @Override public Navigator get() {
        Navigator provided = applicationComponent.navigator();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The no-op injector stands in for DefaultActivity's supertype, which has nothing to inject;
    // the raw MembersInjector cast fits the generic noOp() result to the parameter type.
    this.defaultActivityMembersInjector = DefaultActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), navigatorProvider);
    // The view binding comes from the MainModule instance given to the builder, not from the
    // ApplicationComponent.
    this.provideMainViewProvider = MainModule_ProvideMainViewFactory.create(builder.mainModule);
    // This uses the same null-rejecting wrapper as the navigator; this one provider is shared by
    // the three preference use cases and the six message use cases below.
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
    // The preference use-case factories take just the repository, with no members injector and no
    // executor threads, unlike the use cases that follow.
    this.preferencesSaveUseCaseProvider = PreferencesSaveUseCase_Factory.create(commonRepositoryProvider);
    this.preferencesLoadUseCaseProvider = PreferencesLoadUseCase_Factory.create(commonRepositoryProvider);
    this.preferencesMeUseCaseProvider = PreferencesMeUseCase_Factory.create(commonRepositoryProvider);
    // In this graph only the sign-in use case uses this; the message use cases take
    // CommonRepository.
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
    // Each of these factories takes a no-op members injector, a repository provider, the thread
    // executor and the post-execution thread, in that positional order.
    this.signInStandardUseCaseProvider = SignInStandardUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.messageSentGlobalUseCaseProvider = MessageSentGlobalUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.messageSentTeamUseCaseProvider = MessageSentTeamUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.messageSentPrivateUseCaseProvider = MessageSentPrivateUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.messageFetchGlobalUseCaseProvider = MessageFetchGlobalUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.messageFetchTeamUseCaseProvider = MessageFetchTeamUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.messageFetchPrivateUseCaseProvider = MessageFetchPrivateUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // The view provider comes first, followed by ten use-case providers: three for preferences,
    // one for sign-in, three for sending and three for fetching messages, in the order the
    // presenter factory declares them.
    this.mainPresenterProvider = MainPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), provideMainViewProvider, preferencesSaveUseCaseProvider, preferencesLoadUseCaseProvider, preferencesMeUseCaseProvider, signInStandardUseCaseProvider, messageSentGlobalUseCaseProvider, messageSentTeamUseCaseProvider, messageSentPrivateUseCaseProvider, messageFetchGlobalUseCaseProvider, messageFetchTeamUseCaseProvider, messageFetchPrivateUseCaseProvider);
    // The DefaultActivity injector is passed as the supertype injector, so one injectMembers call
    // on a MainActivity covers the fields of both classes.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(defaultActivityMembersInjector, mainPresenterProvider);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * Both setters must be called before build(), in either order. build() may be called more than
   * once, and each call makes a separate component sharing the same module and
   * ApplicationComponent.
   */
  public static final class Builder {
    private MainModule mainModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public MainComponent build() {
      // mainModule is checked first, so when neither value is set the IllegalStateException names
      // mainModule.
      if (mainModule == null) {
        throw new IllegalStateException("mainModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      // A null argument throws at once, so the field stays null only when this setter was never
      // called; the method returns the builder for chaining.
      if (mainModule == null) {
        throw new NullPointerException("mainModule");
      }
      this.mainModule = mainModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // This has the same null rule as mainModule; the stored component is what every Factory
      // wrapper in initialize() reads from.
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}

