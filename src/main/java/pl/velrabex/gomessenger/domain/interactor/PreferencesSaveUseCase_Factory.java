/*
 * Supplies Dagger with PreferencesSaveUseCase instances. A new one, with an empty batch, is
 * created on each get() from the provided repository, and create builds the factory.
 */
package pl.velrabex.gomessenger.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.repository.CommonRepository;

public final class PreferencesSaveUseCase_Factory implements Factory<PreferencesSaveUseCase> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  public PreferencesSaveUseCase_Factory(Provider<CommonRepository> commonRepositoryProvider) {  
    // Enforced only when assertions are enabled; otherwise a null provider breaks get().
    assert commonRepositoryProvider != null;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public PreferencesSaveUseCase get() {    
    return new PreferencesSaveUseCase(
        commonRepositoryProvider.get());
  }

  public static Factory<PreferencesSaveUseCase> create(
      Provider<CommonRepository> commonRepositoryProvider) {    
    return new PreferencesSaveUseCase_Factory(commonRepositoryProvider);
  }
}
