/*
 * Dagger component for RulesActivity. DaggerRulesComponent implements it, and its builder requires
 * both a RulesModule and an ApplicationComponent.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.Component;

import pl.velrabex.gomessenger.presentation.internal.di.modules.RulesModule;
import pl.velrabex.gomessenger.presentation.internal.di.scopes.RulesScope;
import pl.velrabex.gomessenger.presentation.view.activity.RulesActivity;

@RulesScope
@Component(dependencies = ApplicationComponent.class, modules = {RulesModule.class})
public interface RulesComponent {
    void inject(RulesActivity rulesActivity);
}
