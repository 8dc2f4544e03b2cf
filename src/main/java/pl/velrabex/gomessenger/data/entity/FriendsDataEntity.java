/*
 * Groups friend relations into friends, requests and received requests; the last list is mapped
 * from the JSON key received_requests.
 */
package pl.velrabex.gomessenger.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class FriendsDataEntity {
    private List<FriendEntity> friends;
    private List<FriendEntity> requests;
    @SerializedName("received_requests")
    private List<FriendEntity> friendRequests;
}
