/*
 * Supplies the UserRepository interface from whatever ApplicationModule.provideUserRepository
 * returns for a UserDataRepository taken from its provider.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.data.repository.UserDataRepository;
import pl.velrabex.gomessenger.domain.repository.UserRepository;

public final class ApplicationModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final ApplicationModule module;
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  /**
   * Both arguments are kept as given; the asserts catch a null one only with assertions enabled,
   * and otherwise the NullPointerException comes from get().
   */
  public ApplicationModule_ProvideUserRepositoryFactory(ApplicationModule module, Provider<UserDataRepository> userDataRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    // The data repository is fetched first, so a failure in its provider surfaces before the
    // module method runs; a null result then throws below.
    UserRepository provided = module.provideUserRepository(userDataRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserRepository> create(ApplicationModule module, Provider<UserDataRepository> userDataRepositoryProvider) {
    return new ApplicationModule_ProvideUserRepositoryFactory(module, userDataRepositoryProvider);
  }
}
