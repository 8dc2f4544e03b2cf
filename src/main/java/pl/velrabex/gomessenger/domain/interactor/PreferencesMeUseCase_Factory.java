/*
 * Supplies Dagger with PreferencesMeUseCase instances. Each get() creates a new use case around
 * the repository the provider yields at that moment, and create builds the factory from that
 * provider.
 */
package pl.velrabex.gomessenger.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.repository.CommonRepository;

public final class PreferencesMeUseCase_Factory implements Factory<PreferencesMeUseCase> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  public PreferencesMeUseCase_Factory(Provider<CommonRepository> commonRepositoryProvider) {  
    // Runs only with assertions enabled, so a null provider otherwise surfaces in get().
    assert commonRepositoryProvider != null;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public PreferencesMeUseCase get() {    
    return new PreferencesMeUseCase(
        commonRepositoryProvider.get());
  }

  public static Factory<PreferencesMeUseCase> create(
      Provider<CommonRepository> commonRepositoryProvider) {    
    return new PreferencesMeUseCase_Factory(commonRepositoryProvider);
  }
}
