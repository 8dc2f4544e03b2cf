/*
 * Supplies MainView through MainModule.provideMainView, which returns the module's MainActivity,
 * and throws rather than pass on null.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;
import pl.velrabex.gomessenger.presentation.view.views.MainView;

public final class MainModule_ProvideMainViewFactory implements Factory<MainView> {
  private final MainModule module;

  public MainModule_ProvideMainViewFactory(MainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainView get() {
    // The module returns the same final activity field each time, so every get() on one factory
    // yields that activity.
    MainView provided = module.provideMainView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MainView> create(MainModule module) {
    return new MainModule_ProvideMainViewFactory(module);
  }
}

