/*
 * Supplies PushActionsView from PushActionsModule.providePushActionsView each time get() is called
 * and throws a NullPointerException on a null result.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;
import pl.velrabex.gomessenger.presentation.view.views.PushActionsView;

public final class PushActionsModule_ProvidePushActionsViewFactory implements Factory<PushActionsView> {
  private final PushActionsModule module;

  public PushActionsModule_ProvidePushActionsViewFactory(PushActionsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PushActionsView get() {
    // No result is kept here, so every get() call reaches the module.
    PushActionsView provided = module.providePushActionsView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor, but the return type hides the concrete class.
   */
  public static Factory<PushActionsView> create(PushActionsModule module) {
    return new PushActionsModule_ProvidePushActionsViewFactory(module);
  }
}

