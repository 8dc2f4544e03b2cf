/*
 * Base message bean carrying sender, text, timing, status, type and an optional Pokemon, which the
 * Global, Private and Team subclasses extend.
 */
package pl.velrabex.gomessenger.domain;

import lombok.Data;

@Data
public class Message {
    private int id;
    private String username;
    private String message;
    private String hash;
    private int createTime;
    private User user;
    private boolean requireResend;
    private int status;
    private String type;
    private Pokemon pokemon;
}
