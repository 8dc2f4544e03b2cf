/*
 * Binds types for the whole application. It returns the application itself as Context and creates
 * a Navigator. It also maps domain interfaces (thread executor, post-execution thread, two
 * repositories) and the prefs and cache interfaces to data-layer classes, which the component
 * passes in as parameters. Every method carries @Singleton.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import pl.velrabex.gomessenger.data.cache.CommonCache;
import pl.velrabex.gomessenger.data.cache.iface.ICommonCache;
import pl.velrabex.gomessenger.data.executor.JobExecutor;
import pl.velrabex.gomessenger.data.prefs.CommonPrefs;
import pl.velrabex.gomessenger.data.prefs.iface.ICommonPrefs;
import pl.velrabex.gomessenger.data.repository.CommonDataRepository;
import pl.velrabex.gomessenger.data.repository.UserDataRepository;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;
import pl.velrabex.gomessenger.domain.repository.UserRepository;
import pl.velrabex.gomessenger.presentation.AndroidApplication;
import pl.velrabex.gomessenger.presentation.UIThread;
import pl.velrabex.gomessenger.presentation.navigation.Navigator;

/**
 * Provides the objects that live as long as the application.
 */
@Module
public class ApplicationModule {
    private final AndroidApplication application;

    /**
     * The application is stored as given and returned by provideApplicationContext as the Context.
     */
    public ApplicationModule(AndroidApplication application) {
        this.application = application;
    }

    @Provides @Singleton Context provideApplicationContext() {
        return application;
    }

    /**
     * Navigator is the only binding built here with new; every other method returns the instance
     * it receives.
     */
    @Provides @Singleton Navigator provideNavigator() {
        return new Navigator();
    }

    /**
     * Each remaining method only narrows a concrete class to its interface, so swapping an
     * implementation means changing that parameter's type.
     */
    @Provides @Singleton ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
        return jobExecutor;
    }

    @Provides @Singleton PostExecutionThread providePostExecutionThread(UIThread uiThread) {
        return uiThread;
    }

    @Provides @Singleton UserRepository provideUserRepository(UserDataRepository userDataRepository) {
        return userDataRepository;
    }

    @Provides @Singleton CommonRepository provideCommonRepository(CommonDataRepository commonDataRepository) {
        return commonDataRepository;
    }

    @Provides @Singleton ICommonPrefs provideCommonPrefs(CommonPrefs commonPrefs) {
        return commonPrefs;
    }

    @Provides @Singleton ICommonCache provideCommonCache(CommonCache commonCache) {
        return commonCache;
    }
}
