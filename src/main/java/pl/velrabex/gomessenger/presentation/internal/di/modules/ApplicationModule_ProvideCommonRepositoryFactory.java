/*
 * Dagger factory that binds the domain-level CommonRepository type. On each get() it takes a
 * CommonDataRepository from its provider and passes it through
 * ApplicationModule.provideCommonRepository, so domain code receives the interface and never names
 * the data-layer class.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.data.repository.CommonDataRepository;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

public final class ApplicationModule_ProvideCommonRepositoryFactory
    implements Factory<CommonRepository> {
  private final ApplicationModule module;
  private final Provider<CommonDataRepository> commonDataRepositoryProvider;

  public ApplicationModule_ProvideCommonRepositoryFactory(
      ApplicationModule module, Provider<CommonDataRepository> commonDataRepositoryProvider) {
    // Java asserts are checked only when assertions are enabled at run time; with them off, a null
    // argument fails later in get().
    assert module != null;
    this.module = module;
    assert commonDataRepositoryProvider != null;
    this.commonDataRepositoryProvider = commonDataRepositoryProvider;
  }

  @Override
  public CommonRepository get() {  
    // The provider is consulted on every call, so any single shared repository instance depends on
    // how CommonDataRepository is bound.
    CommonRepository provided = module.provideCommonRepository(commonDataRepositoryProvider.get());
    // Rejects null because the binding is not @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CommonRepository> create(
      ApplicationModule module, Provider<CommonDataRepository> commonDataRepositoryProvider) {  
    // Same as the constructor; the arguments are passed in the same order.
    return new ApplicationModule_ProvideCommonRepositoryFactory(module, commonDataRepositoryProvider);
  }
}
