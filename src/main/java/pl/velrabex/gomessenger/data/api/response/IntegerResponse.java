/*
 * Holds a reply whose data is a primitive int, so an unset value reads as 0.
 */
package pl.velrabex.gomessenger.data.api.response;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class IntegerResponse {
  private boolean success;
  private int data;
}
