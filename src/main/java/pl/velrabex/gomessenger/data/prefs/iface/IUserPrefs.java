/*
 * Contract for storing, reading and clearing the current user entity.
 */
package pl.velrabex.gomessenger.data.prefs.iface;

import pl.velrabex.gomessenger.data.entity.UserEntity;

public interface IUserPrefs {
    void setMe(UserEntity user);

    UserEntity me();

    void clearMe();
}
