/*
 * Holds a sign-out reply; Gson maps the JSON key data onto loggedOut, so the Java field name can
 * differ from the wire name.
 */
package pl.velrabex.gomessenger.data.api.response;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class LogOutResponse {
  private boolean success;
  @SerializedName("data") private boolean loggedOut;
}
