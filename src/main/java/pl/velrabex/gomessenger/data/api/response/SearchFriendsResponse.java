/*
 * Friend search result: a success flag and the matching users, with accessors generated by Lombok.
 */
package pl.velrabex.gomessenger.data.api.response;

import java.util.List;

import lombok.Data;
import pl.velrabex.gomessenger.data.entity.UserEntity;

@Data
public class SearchFriendsResponse {
    private boolean success;
    private List<UserEntity> data;
}
