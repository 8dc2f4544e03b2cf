/*
 * A typed key-value settings contract in which each load takes a fallback value and each of the
 * four types has a matching save overload.
 */
package pl.velrabex.gomessenger.data.prefs.iface;

public interface ICommonPrefs {
    boolean loadBoolean(String key, boolean defaultValue);
    int loadInteger(String key, int defaultValue);
    String loadString(String key, String defaultValue);
    long loadLong(String key, long defaultValue);

    void save(String key, boolean value);
    void save(String key, int value);
    void save(String key, String value);
    void save(String key, long value);
}
