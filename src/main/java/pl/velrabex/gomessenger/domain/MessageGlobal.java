/*
 * Extends Message with a latitude and longitude pair, both 0.0 until set.
 */
package pl.velrabex.gomessenger.domain;

import lombok.Data;

@Data
public class MessageGlobal extends Message {
    private double lat, lng;
}
