/*
 * Supplies Dagger with PreferencesLoadUseCase instances. Every get() builds a new one from
 * whatever CommonRepository the provider returns, and create is the static way to obtain the
 * factory.
 */
package pl.velrabex.gomessenger.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.repository.CommonRepository;

public final class PreferencesLoadUseCase_Factory implements Factory<PreferencesLoadUseCase> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  public PreferencesLoadUseCase_Factory(Provider<CommonRepository> commonRepositoryProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later, in get().
    assert commonRepositoryProvider != null;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public PreferencesLoadUseCase get() {    
    return new PreferencesLoadUseCase(
        commonRepositoryProvider.get());
  }

  public static Factory<PreferencesLoadUseCase> create(
      Provider<CommonRepository> commonRepositoryProvider) {    
    return new PreferencesLoadUseCase_Factory(commonRepositoryProvider);
  }
}
