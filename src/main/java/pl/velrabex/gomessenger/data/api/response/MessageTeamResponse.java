/*
 * Holds a reply with a list of team message entities beside the success flag; Lombok generates
 * accessors and toString.
 */
package pl.velrabex.gomessenger.data.api.response;

import java.util.List;

import lombok.Data;
import lombok.ToString;
import pl.velrabex.gomessenger.data.entity.MessageTeamEntity;

@Data
@ToString
public class MessageTeamResponse {
  private boolean success;
  private List<MessageTeamEntity> data;
}
