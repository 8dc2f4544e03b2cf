/*
 * Supplies Dagger with ShareDialogActionUseCase instances. Each get() yields a new use case with
 * its flags reset, built around the provider's current repository, and create builds the factory.
 */
package pl.velrabex.gomessenger.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.repository.CommonRepository;

public final class ShareDialogActionUseCase_Factory implements Factory<ShareDialogActionUseCase> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  public ShareDialogActionUseCase_Factory(Provider<CommonRepository> commonRepositoryProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider surfaces in get().
    assert commonRepositoryProvider != null;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public ShareDialogActionUseCase get() {    
    return new ShareDialogActionUseCase(
        commonRepositoryProvider.get());
  }

  public static Factory<ShareDialogActionUseCase> create(
      Provider<CommonRepository> commonRepositoryProvider) {    
    return new ShareDialogActionUseCase_Factory(commonRepositoryProvider);
  }
}
