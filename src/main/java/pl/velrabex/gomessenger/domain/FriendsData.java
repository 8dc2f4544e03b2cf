/*
 * Groups three User lists in one bean; each list stays null until a setter assigns it.
 */
package pl.velrabex.gomessenger.domain;

import java.util.List;

import lombok.Data;

@Data
public class FriendsData {
    private List<User> friends, requests, friendRequests;
}
