/*
 * Extends Message with a receiving User, which stays null until set.
 */
package pl.velrabex.gomessenger.domain;

import lombok.Data;

@Data
public class MessagePrivate extends Message {
    private User receiver;
}
