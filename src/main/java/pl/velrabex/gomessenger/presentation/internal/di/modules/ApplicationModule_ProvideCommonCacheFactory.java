/*
 * Dagger factory for the ICommonCache binding. On each get() it takes a CommonCache from its
 * provider, passes it to ApplicationModule.provideCommonCache and returns the result under the
 * interface type, so callers see only ICommonCache.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.data.cache.CommonCache;
import pl.velrabex.gomessenger.data.cache.iface.ICommonCache;

public final class ApplicationModule_ProvideCommonCacheFactory implements Factory<ICommonCache> {
  private final ApplicationModule module;
  private final Provider<CommonCache> commonCacheProvider;

  public ApplicationModule_ProvideCommonCacheFactory(
      ApplicationModule module, Provider<CommonCache> commonCacheProvider) {
    // Java asserts are checked only when assertions are enabled at run time, so these are not
    // guaranteed guards.
    assert module != null;
    this.module = module;
    assert commonCacheProvider != null;
    this.commonCacheProvider = commonCacheProvider;
  }

  @Override
  public ICommonCache get() {  
    // The provider and the module method both run on every call; whether the same CommonCache
    // comes back each time depends on how that provider is bound.
    ICommonCache provided = module.provideCommonCache(commonCacheProvider.get());
    // Rejects null because the binding is not @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICommonCache> create(
      ApplicationModule module, Provider<CommonCache> commonCacheProvider) {  
    // Same as the constructor; the arguments are passed in the same order.
    return new ApplicationModule_ProvideCommonCacheFactory(module, commonCacheProvider);
  }
}
