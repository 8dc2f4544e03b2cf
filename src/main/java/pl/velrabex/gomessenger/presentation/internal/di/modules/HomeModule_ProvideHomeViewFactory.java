/*
 * Supplies HomeView from HomeModule.provideHomeView on each get() and throws a
 * NullPointerException instead of returning null. HomePresenter_Factory takes a provider of this
 * type for its view.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;
import pl.velrabex.gomessenger.presentation.view.views.HomeView;

public final class HomeModule_ProvideHomeViewFactory implements Factory<HomeView> {
  private final HomeModule module;

  public HomeModule_ProvideHomeViewFactory(HomeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeView get() {
    HomeView provided = module.provideHomeView();
    // Null is refused because the provides method is not @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HomeView> create(HomeModule module) {
    return new HomeModule_ProvideHomeViewFactory(module);
  }
}

