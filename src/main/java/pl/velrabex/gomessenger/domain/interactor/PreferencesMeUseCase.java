/*
 * Returns the current user as stored in preferences, read synchronously from the common repository
 * without any threading or Observable wrapping.
 */
package pl.velrabex.gomessenger.domain.interactor;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

public class PreferencesMeUseCase {

    private final CommonRepository commonRepository;

    @Inject
    public PreferencesMeUseCase(CommonRepository commonRepository) {
        this.commonRepository = commonRepository;
    }

    public User execute() {
        return commonRepository.preferencesMe();
    }

}
