/*
 * Binds CommonSerializer's Gson JSON conversion to UserEntity and adds nothing of its own.
 */
package pl.velrabex.gomessenger.data.serializer;

import pl.velrabex.gomessenger.data.entity.UserEntity;
import pl.velrabex.gomessenger.data.toolkit.CommonSerializer;

public class UserEntitySerializer extends CommonSerializer<UserEntity> {

}
