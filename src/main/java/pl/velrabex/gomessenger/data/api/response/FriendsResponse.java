/*
 * Holds a reply that pairs the success flag with one FriendsDataEntity payload; Lombok generates
 * accessors.
 */
package pl.velrabex.gomessenger.data.api.response;

import lombok.Data;
import lombok.ToString;
import pl.velrabex.gomessenger.data.entity.FriendsDataEntity;

@Data
@ToString
public class FriendsResponse {
  private boolean success;
  private FriendsDataEntity data;
}
