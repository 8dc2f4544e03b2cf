package pl.velrabex.gomessenger.data.toolkit;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps FROM objects to new TO objects. Subclasses create the target and copy the values; a null
 * source maps to null.
 */
public abstract class CommonDataMapper<TO, FROM> {

    public abstract TO instantiateObject();

    public abstract TO mapValues(TO mapTo, FROM mapFrom);

    public TO transform(FROM mapFrom) {
        if (mapFrom == null) {
            return null;
        }
        return mapValues(instantiateObject(), mapFrom);
    }

    public List<TO> transform(List<FROM> mapFrom) {
        List<TO> list = new ArrayList<>();
        for (FROM item : mapFrom) {
            list.add(transform(item));
        }
        return list;
    }
}
