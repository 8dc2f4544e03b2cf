/*
 * Adapts a UIThread into the PostExecutionThread binding. Each get() first pulls a UIThread from
 * its provider, then passes it to ApplicationModule.providePostExecutionThread and checks the
 * result for null.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.presentation.UIThread;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;

public final class ApplicationModule_ProvidePostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final ApplicationModule module;
  /**
   * Held as a Provider so the UIThread is resolved only when get() runs, once for each call.
   */
  private final Provider<UIThread> uiThreadProvider;

  public ApplicationModule_ProvidePostExecutionThreadFactory(ApplicationModule module, Provider<UIThread> uiThreadProvider) {
    assert module != null;
    this.module = module;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public PostExecutionThread get() {
    PostExecutionThread provided = module.providePostExecutionThread(uiThreadProvider.get());
    // Null here means the module returned nothing; failing at once keeps a null executor from
    // reaching callers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PostExecutionThread> create(ApplicationModule module, Provider<UIThread> uiThreadProvider) {
    return new ApplicationModule_ProvidePostExecutionThreadFactory(module, uiThreadProvider);
  }
}
