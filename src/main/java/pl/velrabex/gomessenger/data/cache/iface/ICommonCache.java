/*
 * Contract for a key-value cache of strings and booleans, with age and presence checks over any
 * number of keys.
 */
package pl.velrabex.gomessenger.data.cache.iface;

public interface ICommonCache {
    String loadString(String key);
    boolean loadBoolean(String key);
    void save(String key, String data);
    void save(String key, boolean data);
    boolean isUpToDate(int lifetime, String... keys);
    boolean isCacheAvailable(String... keys);
}
