/*
 * Runs once per process when Android creates the Application. It builds the Dagger graph around
 * this Application, turns on analytics and debug logging according to build flags, and then sets
 * the default font and the permission helper. Screens reach the graph through
 * getApplicationComponent.
 */
package pl.velrabex.gomessenger.presentation;

import android.app.Application;

import com.crashlytics.android.answers.Answers;

import io.fabric.sdk.android.Fabric;

import pl.tajchert.nammu.Nammu;
import pl.velrabex.gomessenger.presentation.internal.di.components.ApplicationComponent;
import pl.velrabex.gomessenger.presentation.internal.di.components.DaggerApplicationComponent;
import pl.velrabex.gomessenger.presentation.internal.di.modules.ApplicationModule;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Builds the application-wide object graph and starts the libraries every screen relies on:
 * analytics, logging, the default font and the permission helper.
 */
public class AndroidApplication extends Application {

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The component exists only after this assignment, so getApplicationComponent returns null
        // if called before onCreate.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // When the flag is false, Fabric is never initialised and Answers does not start.
        if (BuildConfig.CRASHLYTICS_ENABLED) {
            Fabric.with(this, new Answers());
        }
        if (BuildConfig.DEBUG) {
            Timber.plant(new Timber.DebugTree());
        }
        // Views with no fontPath attribute use the font from this string resource; setFontAttrId
        // lets a layout override it with fontPath.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.font_ssfd_regular))
                .setFontAttrId(uk.co.chrisjenx.calligraphy.R.attr.fontPath)
                .build());
        // Nammu is given the Application object here.
        Nammu.init(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
