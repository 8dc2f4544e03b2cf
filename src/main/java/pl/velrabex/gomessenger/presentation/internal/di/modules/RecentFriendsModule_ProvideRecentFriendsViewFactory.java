/*
 * Supplies RecentFriendsView from RecentFriendsModule.provideRecentFriendsView on each get() and
 * refuses a null view with a NullPointerException.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;
import pl.velrabex.gomessenger.presentation.view.views.RecentFriendsView;

public final class RecentFriendsModule_ProvideRecentFriendsViewFactory implements Factory<RecentFriendsView> {
  private final RecentFriendsModule module;

  public RecentFriendsModule_ProvideRecentFriendsViewFactory(RecentFriendsModule module) {
    // Checked only when assertions are enabled; otherwise a null module surfaces as a
    // NullPointerException from the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RecentFriendsView get() {
    RecentFriendsView provided = module.provideRecentFriendsView();
    // The message names the non-@Nullable contract that the module method broke.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RecentFriendsView> create(RecentFriendsModule module) {
    return new RecentFriendsModule_ProvideRecentFriendsViewFactory(module);
  }
}

