/*
 * Holds a reply with a list of private message entities beside the success flag; Lombok generates
 * accessors and toString.
 */
package pl.velrabex.gomessenger.data.api.response;

import java.util.List;

import lombok.Data;
import lombok.ToString;
import pl.velrabex.gomessenger.data.entity.MessagePrivateEntity;

@Data
@ToString
public class MessagePrivateResponse {
  private boolean success;
  private List<MessagePrivateEntity> data;
}
