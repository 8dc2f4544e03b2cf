/*
 * Stores the current user as one JSON string under a single key in its own preferences file. setMe
 * serializes the entity with a new UserEntitySerializer, and me deserializes the stored string
 * back into a UserEntity. clearMe overwrites the value with an empty JSON object rather than
 * removing the key, so a cleared user and a user never saved read back the same way.
 */
package pl.velrabex.gomessenger.data.prefs;

import android.content.Context;
import android.text.TextUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.velrabex.gomessenger.data.entity.UserEntity;
import pl.velrabex.gomessenger.data.prefs.iface.IUserPrefs;
import pl.velrabex.gomessenger.data.serializer.UserEntitySerializer;
import pl.velrabex.gomessenger.data.toolkit.FileManager;

@Singleton
public class UserPrefs implements IUserPrefs {

    private static final String SETTINGS_FILE_NAME = "pl.velrabex.gomessenger.user.SETTINGS";

    private static final String SETTINGS_KEY_USER_JSON = "user_json";

    private final Context context;
    private final FileManager fileManager;

    @Inject
    public UserPrefs(Context context, FileManager fileManager) {
        if(context == null || fileManager == null)
            throw new IllegalArgumentException("Invalid null parameter");
        this.context = context.getApplicationContext();
        this.fileManager = fileManager;
    }

    @Override
    public void setMe(UserEntity user) {
        UserEntitySerializer userEntitySerializer = new UserEntitySerializer();
        fileManager.writeToPreferences(context, SETTINGS_FILE_NAME, SETTINGS_KEY_USER_JSON, userEntitySerializer.serialize(user));
    }

    @Override
    public UserEntity me() {
        String userJson = fileManager.getStringFromPreferences(context, SETTINGS_FILE_NAME, SETTINGS_KEY_USER_JSON);
        // TextUtils.isEmpty is true for both null and "", so a missing or blank value becomes "{}"
        // and the serializer gets an empty JSON object instead of empty text.
        if(TextUtils.isEmpty(userJson))
            userJson = "{}";
        UserEntitySerializer userEntitySerializer = new UserEntitySerializer();
        return userEntitySerializer.deserialize(userJson, UserEntity.class);
    }

    @Override
    public void clearMe() {
        fileManager.writeToPreferences(context, SETTINGS_FILE_NAME, SETTINGS_KEY_USER_JSON, "{}");
    }

}
