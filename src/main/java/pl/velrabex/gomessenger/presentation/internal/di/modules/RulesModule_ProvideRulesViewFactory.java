/*
 * Supplies RulesView from RulesModule.provideRulesView, with one module call per get(), and throws
 * on null.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;
import pl.velrabex.gomessenger.presentation.view.views.RulesView;

public final class RulesModule_ProvideRulesViewFactory implements Factory<RulesView> {
  private final RulesModule module;

  public RulesModule_ProvideRulesViewFactory(RulesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RulesView get() {
    // Nothing is cached, so each get() call returns whatever the module returns at that time.
    RulesView provided = module.provideRulesView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor, but typed as Factory<RulesView>.
   */
  public static Factory<RulesView> create(RulesModule module) {
    return new RulesModule_ProvideRulesViewFactory(module);
  }
}

