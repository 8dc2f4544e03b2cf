/*
 * Holds a reply whose data payload is one boolean; Lombok generates the accessors.
 */
package pl.velrabex.gomessenger.data.api.response;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class BoolResponse {
  private boolean success;
  private boolean data;
}
