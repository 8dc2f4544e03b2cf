/*
 * Holds two User references, requester and receiver, with Lombok @Data generating accessors,
 * equals, hashCode and toString.
 */
package pl.velrabex.gomessenger.domain;

import lombok.Data;

@Data
public class Friend {
    private User requester;
    private User receiver;
}
