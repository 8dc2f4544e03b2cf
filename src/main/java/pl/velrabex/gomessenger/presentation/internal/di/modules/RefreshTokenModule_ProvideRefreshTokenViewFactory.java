/*
 * Supplies RefreshTokenView from RefreshTokenModule.provideRefreshTokenView on every get() and
 * fails fast with a NullPointerException if the module yields null.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;
import pl.velrabex.gomessenger.presentation.view.views.RefreshTokenView;

public final class RefreshTokenModule_ProvideRefreshTokenViewFactory implements Factory<RefreshTokenView> {
  private final RefreshTokenModule module;

  public RefreshTokenModule_ProvideRefreshTokenViewFactory(RefreshTokenModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RefreshTokenView get() {
    // The factory holds no instance of its own, so identity across calls depends on the module and
    // on how this factory is wrapped.
    RefreshTokenView provided = module.provideRefreshTokenView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * A static alternative to the constructor.
   */
  public static Factory<RefreshTokenView> create(RefreshTokenModule module) {
    return new RefreshTokenModule_ProvideRefreshTokenViewFactory(module);
  }
}

