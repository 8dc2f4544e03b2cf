/*
 * Supplies SplashView from SplashModule.provideSplashView on each get() and throws a
 * NullPointerException if the module returns null.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;
import pl.velrabex.gomessenger.presentation.view.views.SplashView;

public final class SplashModule_ProvideSplashViewFactory implements Factory<SplashView> {
  private final SplashModule module;

  public SplashModule_ProvideSplashViewFactory(SplashModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SplashView get() {
    // The module is asked again on every call; this class keeps no copy of the view.
    SplashView provided = module.provideSplashView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The static form of the constructor.
   */
  public static Factory<SplashView> create(SplashModule module) {
    return new SplashModule_ProvideSplashViewFactory(module);
  }
}

