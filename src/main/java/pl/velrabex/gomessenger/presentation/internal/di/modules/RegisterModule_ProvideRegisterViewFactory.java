/*
 * Supplies RegisterView by calling RegisterModule.provideRegisterView on each get() and rejecting
 * a null result.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;
import pl.velrabex.gomessenger.presentation.view.views.RegisterView;

public final class RegisterModule_ProvideRegisterViewFactory implements Factory<RegisterView> {
  private final RegisterModule module;

  public RegisterModule_ProvideRegisterViewFactory(RegisterModule module) {
    // Skipped when assertions are disabled; a null module then fails on the first get() call.
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterView get() {
    RegisterView provided = module.provideRegisterView();
    // Throwing here keeps null out of whatever receives the view.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RegisterView> create(RegisterModule module) {
    return new RegisterModule_ProvideRegisterViewFactory(module);
  }
}

