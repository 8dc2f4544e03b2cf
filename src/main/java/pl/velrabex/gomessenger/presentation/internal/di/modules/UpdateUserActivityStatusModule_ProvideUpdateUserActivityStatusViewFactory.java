/*
 * Supplies UpdateUserActivityStatusView by calling
 * UpdateUserActivityStatusModule.provideUpdateUserActivityStatusView on each get(). A null result
 * is turned into a NullPointerException, so no null view is injected.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;
import pl.velrabex.gomessenger.presentation.view.views.UpdateUserActivityStatusView;

public final class UpdateUserActivityStatusModule_ProvideUpdateUserActivityStatusViewFactory implements Factory<UpdateUserActivityStatusView> {
  private final UpdateUserActivityStatusModule module;

  public UpdateUserActivityStatusModule_ProvideUpdateUserActivityStatusViewFactory(UpdateUserActivityStatusModule module) {
    // Enforced only with assertions enabled; without them a null module is stored and the first
    // get() throws instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public UpdateUserActivityStatusView get() {
    // The module is asked on every call; no instance is kept here.
    UpdateUserActivityStatusView provided = module.provideUpdateUserActivityStatusView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UpdateUserActivityStatusView> create(UpdateUserActivityStatusModule module) {
    return new UpdateUserActivityStatusModule_ProvideUpdateUserActivityStatusViewFactory(module);
  }
}

