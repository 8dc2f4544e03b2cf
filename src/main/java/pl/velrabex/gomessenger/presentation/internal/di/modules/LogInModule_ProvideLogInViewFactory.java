/*
 * Supplies LogInView from LogInModule.provideLogInView, with one module call per get(), and
 * refuses a null result.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;
import pl.velrabex.gomessenger.presentation.view.views.LogInView;

public final class LogInModule_ProvideLogInViewFactory implements Factory<LogInView> {
  private final LogInModule module;

  public LogInModule_ProvideLogInViewFactory(LogInModule module) {
    // With assertions off a null module is stored, and the first get() then fails with a
    // NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public LogInView get() {
    // Nothing is cached here.
    LogInView provided = module.provideLogInView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LogInView> create(LogInModule module) {
    return new LogInModule_ProvideLogInViewFactory(module);
  }
}

