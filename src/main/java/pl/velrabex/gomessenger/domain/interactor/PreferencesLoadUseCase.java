/*
 * Reads typed preference values synchronously through the common repository, returning the default
 * when the repository does so. The overload, and so the repository lookup, is picked by the type
 * of the default value.
 */
package pl.velrabex.gomessenger.domain.interactor;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.repository.CommonRepository;

public class PreferencesLoadUseCase {

    private final CommonRepository commonRepository;

    @Inject
    public PreferencesLoadUseCase(CommonRepository commonRepository) {
        this.commonRepository = commonRepository;
    }

    /**
     * Overloads are chosen at compile time: execute(k, 0) reads an int, execute(k, 0L) reads a
     * long, and a null default can only match the String version.
     */
    public boolean execute(String key, boolean defaultValue) {
        return commonRepository.preferencesLoadBoolean(key, defaultValue);
    }

    public int execute(String key, int defaultValue) {
        return commonRepository.preferencesLoadInteger(key, defaultValue);
    }

    public String execute(String key, String defaultValue) {
        return commonRepository.preferencesLoadString(key, defaultValue);
    }

    public long execute(String key, long defaultValue) {
        return commonRepository.preferencesLoadLong(key, defaultValue);
    }

}
