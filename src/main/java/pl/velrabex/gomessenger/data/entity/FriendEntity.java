/*
 * Friend relation between a requesting user and a receiving user.
 */
package pl.velrabex.gomessenger.data.entity;

import lombok.Data;

@Data
public class FriendEntity {
    private UserEntity requester;
    private UserEntity receiver;
}
