/*
 * Batches preference writes: keyValue collects pairs and execute writes each one through the
 * common repository, then empties the batch.
 */
package pl.velrabex.gomessenger.domain.interactor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.repository.CommonRepository;

public class PreferencesSaveUseCase {

    private final CommonRepository commonRepository;
    /**
     * A repeated key keeps only its last value, and HashMap iteration does not follow insertion
     * order.
     */
    private Map<String, Object> map = new HashMap<>();

    @Inject
    public PreferencesSaveUseCase(CommonRepository commonRepository) {
        this.commonRepository = commonRepository;
    }

    public PreferencesSaveUseCase keyValue(String key, Object value) {
        map.put(key, value);
        return this;
    }

    public void execute() {

        for (Map.Entry<String, Object> e : map.entrySet()) {
            commonRepository.preferencesSave(e.getKey(), e.getValue());
        }

        // If a save throws, this clear is skipped and the remaining pairs stay queued.
        map.clear();
    }

}
