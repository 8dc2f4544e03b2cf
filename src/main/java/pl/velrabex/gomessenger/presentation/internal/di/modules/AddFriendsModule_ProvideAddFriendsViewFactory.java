/*
 * Makes AddFriendsModule.provideAddFriendsView() available as a Dagger Factory. create wraps a
 * module, and every get() calls the module method again and throws a NullPointerException if it
 * returns null.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;
import pl.velrabex.gomessenger.presentation.view.views.AddFriendsView;

public final class AddFriendsModule_ProvideAddFriendsViewFactory implements Factory<AddFriendsView> {
  private final AddFriendsModule module;

  public AddFriendsModule_ProvideAddFriendsViewFactory(AddFriendsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AddFriendsView get() {
    AddFriendsView provided = module.provideAddFriendsView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AddFriendsView> create(AddFriendsModule module) {
    return new AddFriendsModule_ProvideAddFriendsViewFactory(module);
  }
}

