/*
 * Holds a reply whose data is a list of UserEntity rather than FriendsDataEntity; Lombok generates
 * accessors.
 */
package pl.velrabex.gomessenger.data.api.response;

import java.util.List;

import lombok.Data;
import lombok.ToString;
import pl.velrabex.gomessenger.data.entity.UserEntity;

@Data
@ToString
public class RecentFriendsResponse {
  private boolean success;
  private List<UserEntity> data;
}
