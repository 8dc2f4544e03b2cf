/*
 * Dagger component that injects a SettingsActivity from SettingsModule bindings together with
 * whatever ApplicationComponent exposes.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.Component;

import pl.velrabex.gomessenger.presentation.internal.di.modules.SettingsModule;
import pl.velrabex.gomessenger.presentation.internal.di.scopes.SettingsViewScope;
import pl.velrabex.gomessenger.presentation.view.activity.SettingsActivity;

/**
 * Bindings marked SettingsViewScope are kept once per instance of this component.
 */
@SettingsViewScope
@Component(dependencies = ApplicationComponent.class, modules = SettingsModule.class)
public interface SettingsComponent {
    void inject(SettingsActivity activity);
}
