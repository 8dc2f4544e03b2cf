/*
 * Holds an error reply: a list of items, each with one message; Lombok generates accessors.
 */
package pl.velrabex.gomessenger.data.api.response;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class ErrorResponse {
  private List<ErrorResponseItem> data;

  @Data
  @ToString
  public class ErrorResponseItem {
    private String message;
  }
}
