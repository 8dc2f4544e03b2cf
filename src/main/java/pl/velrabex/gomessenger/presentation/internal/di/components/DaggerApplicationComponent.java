/*
 * Implements ApplicationComponent by wiring a graph of providers once, when the component is
 * built. Builder checks that an ApplicationModule has been supplied, then the constructor calls
 * initialize. initialize creates each provider from the providers it depends on, so each must be
 * assigned before any later factory takes it as an argument. Every binding is wrapped in
 * ScopedProvider, which creates its object on the first get() and returns that same instance
 * afterwards. As a result, the context, the file manager and the user prefs are each shared by all
 * the objects that need them.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import pl.velrabex.gomessenger.data.executor.JobExecutor;
import pl.velrabex.gomessenger.data.executor.JobExecutor_Factory;
import pl.velrabex.gomessenger.data.prefs.CommonPrefs;
import pl.velrabex.gomessenger.data.prefs.CommonPrefs_Factory;
import pl.velrabex.gomessenger.data.prefs.UserPrefs;
import pl.velrabex.gomessenger.data.prefs.UserPrefs_Factory;
import pl.velrabex.gomessenger.data.repository.CommonDataRepository;
import pl.velrabex.gomessenger.data.repository.CommonDataRepository_Factory;
import pl.velrabex.gomessenger.data.repository.UserDataRepository;
import pl.velrabex.gomessenger.data.repository.UserDataRepository_Factory;
import pl.velrabex.gomessenger.data.repository.datasource.common.CommonDataStoreFactory;
import pl.velrabex.gomessenger.data.repository.datasource.common.CommonDataStoreFactory_Factory;
import pl.velrabex.gomessenger.data.repository.datasource.user.UserDataStoreFactory;
import pl.velrabex.gomessenger.data.repository.datasource.user.UserDataStoreFactory_Factory;
import pl.velrabex.gomessenger.data.toolkit.FileManager;
import pl.velrabex.gomessenger.data.toolkit.FileManager_Factory;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;
import pl.velrabex.gomessenger.domain.repository.UserRepository;
import pl.velrabex.gomessenger.presentation.UIThread;
import pl.velrabex.gomessenger.presentation.UIThread_Factory;
import pl.velrabex.gomessenger.presentation.internal.di.modules.ApplicationModule;
import pl.velrabex.gomessenger.presentation.internal.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import pl.velrabex.gomessenger.presentation.internal.di.modules.ApplicationModule_ProvideCommonRepositoryFactory;
import pl.velrabex.gomessenger.presentation.internal.di.modules.ApplicationModule_ProvideNavigatorFactory;
import pl.velrabex.gomessenger.presentation.internal.di.modules.ApplicationModule_ProvidePostExecutionThreadFactory;
import pl.velrabex.gomessenger.presentation.internal.di.modules.ApplicationModule_ProvideThreadExecutorFactory;
import pl.velrabex.gomessenger.presentation.internal.di.modules.ApplicationModule_ProvideUserRepositoryFactory;
import pl.velrabex.gomessenger.presentation.navigation.Navigator;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity_MembersInjector;

/**
 * Provider fields are declared both above and below the methods; their order of declaration has no
 * effect, only the assignment order in initialize does.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<CommonRepository> provideCommonRepositoryProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;
  /**
   * Uses the navigator provider, so injecting DefaultActivity gives it the same Navigator instance
   * that navigator() returns.
   */
  private MembersInjector<DefaultActivity> defaultActivityMembersInjector;
  private Provider<Navigator> provideNavigatorProvider;
  /**
   * Private, so it is reached only through Builder.build, which has already rejected a missing
   * module; the assert only runs when assertions are enabled.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }



  /**
   * Callers must set applicationModule on the returned Builder before build, or build throws
   * IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * No object is created here, only provider objects. Real instances appear on the first get()
   * call, either from a provision method or during injection.
   */
  private void initialize(final Builder builder) {

    // Assigned first because the members injector on the next statement captures this provider.
    this.provideNavigatorProvider =
        ScopedProvider.create(ApplicationModule_ProvideNavigatorFactory.create(builder.applicationModule));

    // Passes a no-op injector for the superclass, so only DefaultActivity's own fields are
    // handled, and those come from the navigator provider.
    this.defaultActivityMembersInjector =
        DefaultActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideNavigatorProvider);

    // Everything that needs a Context below reuses this one scoped provider, so all of them
    // receive the same instance.
    this.provideApplicationContextProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));

    // The JobExecutor must exist before the thread-executor factory, which receives it as its
    // argument.
    this.jobExecutorProvider =
        ScopedProvider.create(JobExecutor_Factory.create());

    // The module method receives the JobExecutor provider and decides what to expose as
    // ThreadExecutor.
    this.provideThreadExecutorProvider = ScopedProvider.create(
        ApplicationModule_ProvideThreadExecutorFactory.create(
            builder.applicationModule, jobExecutorProvider));

    this.uIThreadProvider =
        ScopedProvider.create(UIThread_Factory.create());

    // Follows the same pattern as the thread executor, with the UIThread provider passed into the
    // module.
    this.providePostExecutionThreadProvider =
        ScopedProvider.create(
            ApplicationModule_ProvidePostExecutionThreadFactory.create(
                builder.applicationModule, uIThreadProvider));

    // A single FileManager is shared by both UserPrefs and CommonPrefs further down.
    this.fileManagerProvider =
        ScopedProvider.create(FileManager_Factory.create());

    // Built from the context and file manager providers, both of which must already be assigned
    // above.
    this.userPrefsProvider = ScopedProvider.create(
        UserPrefs_Factory.create(
            provideApplicationContextProvider, fileManagerProvider));

    // userPrefsProvider feeds this store factory, the common store factory and
    // CommonDataRepository, so all three share one UserPrefs.
    this.userDataStoreFactoryProvider =
        ScopedProvider.create(
            UserDataStoreFactory_Factory.create(
                provideApplicationContextProvider, userPrefsProvider));

    // Steps run in chain order: prefs, then the data store factory, then the data repository, then
    // the module binding exposed as UserRepository.
    this.userDataRepositoryProvider =
        ScopedProvider.create(
            UserDataRepository_Factory.create(userDataStoreFactoryProvider));

    // The module method receives the concrete UserDataRepository provider and returns it as the
    // UserRepository interface.
    this.provideUserRepositoryProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideUserRepositoryFactory.create(
                builder.applicationModule, userDataRepositoryProvider));

    // Uses the same context and file manager instances as UserPrefs.
    this.commonPrefsProvider = ScopedProvider.create(
        CommonPrefs_Factory.create(
            provideApplicationContextProvider, fileManagerProvider));

    // Needs both prefs providers, so it has to follow their assignments.
    this.commonDataStoreFactoryProvider =
        ScopedProvider.create(
            CommonDataStoreFactory_Factory.create(
                provideApplicationContextProvider,
                userPrefsProvider,
                commonPrefsProvider));

    // Gets UserPrefs directly as well as through the store factory.
    this.commonDataRepositoryProvider = ScopedProvider.create(
        CommonDataRepository_Factory.create(
            commonDataStoreFactoryProvider, userPrefsProvider));

    // The last binding is assigned here; commonRepository() reads this field.
    this.provideCommonRepositoryProvider = ScopedProvider.create(
        ApplicationModule_ProvideCommonRepositoryFactory.create(
            builder.applicationModule, commonDataRepositoryProvider));
  }


  /**
   * Delegates to the generated members injector, which sets the navigator on the activity.
   */
  @Override
  public void inject(DefaultActivity activity) {
    defaultActivityMembersInjector.injectMembers(activity);
  }
  /**
   * These fields hold internal providers that no provision method exposes; they are only passed
   * between the factories in initialize.
   */
  private Provider<UIThread> uIThreadProvider;
  private Provider<FileManager> fileManagerProvider;
  private Provider<UserPrefs> userPrefsProvider;
  private Provider<UserDataStoreFactory> userDataStoreFactoryProvider;
  private Provider<UserDataRepository> userDataRepositoryProvider;
  private Provider<CommonPrefs> commonPrefsProvider;
  private Provider<CommonDataStoreFactory> commonDataStoreFactoryProvider;
  private Provider<CommonDataRepository> commonDataRepositoryProvider;

  /**
   * Each provision method calls get() on a scoped provider, so repeated calls return the same
   * object.
   */
  @Override
  public Context context() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public ThreadExecutor threadExecutor() {
    return provideThreadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return providePostExecutionThreadProvider.get();
  }


  /**
   * The object is created on first call, together with its whole chain of prefs and store factory
   * if those are not built yet.
   */
  @Override
  public UserRepository userRepository() {
    return provideUserRepositoryProvider.get();
  }

  @Override
  public CommonRepository commonRepository() {
    return provideCommonRepositoryProvider.get();
  }

  @Override
  public Navigator navigator() {
    return provideNavigatorProvider.get();
  }

  /**
   * Assigned in initialize before the thread-executor factory that reads it.
   */
  private Provider<JobExecutor> jobExecutorProvider;

  /**
   * Holds the one required module until build hands it to the component's constructor.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException when applicationModule was never set, so the graph is never
     * built without it.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      return new DaggerApplicationComponent(this);
    }



    /**
     * Rejects null with NullPointerException at once, and returns this so calls can be chained
     * before build.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
