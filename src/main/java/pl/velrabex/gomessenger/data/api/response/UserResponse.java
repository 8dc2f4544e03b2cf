/*
 * Result carrying a success flag and one user, with accessors generated by Lombok.
 */
package pl.velrabex.gomessenger.data.api.response;

import lombok.Data;
import pl.velrabex.gomessenger.data.entity.UserEntity;

@Data
public class UserResponse {
    private boolean success;
    private UserEntity data;
}
