/*
 * Result with only a success flag, for calls that return no data.
 */
package pl.velrabex.gomessenger.data.api.response;

import lombok.Data;

@Data
public class VoidResponse {
    private boolean success;
}
