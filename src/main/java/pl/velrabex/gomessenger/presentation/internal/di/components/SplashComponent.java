/*
 * Dagger component that injects a SplashActivity from SplashModule bindings together with whatever
 * ApplicationComponent exposes.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.Component;

import pl.velrabex.gomessenger.presentation.internal.di.modules.SplashModule;
import pl.velrabex.gomessenger.presentation.internal.di.scopes.SplashViewScope;
import pl.velrabex.gomessenger.presentation.view.activity.SplashActivity;

/**
 * Bindings marked SplashViewScope are kept once per instance of this component.
 */
@SplashViewScope
@Component(dependencies = ApplicationComponent.class, modules = SplashModule.class)
public interface SplashComponent {
    void inject(SplashActivity activity);
}
