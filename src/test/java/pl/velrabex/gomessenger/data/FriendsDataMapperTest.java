/*
 * Checks that FriendsDataMapper, given the signed-in user's id, turns each friendship record into
 * the user on the far side of it.
 */
package pl.velrabex.gomessenger.data;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import pl.velrabex.gomessenger.data.entity.FriendEntity;
import pl.velrabex.gomessenger.data.entity.FriendsDataEntity;
import pl.velrabex.gomessenger.data.entity.UserEntity;
import pl.velrabex.gomessenger.data.mapper.FriendsDataMapper;
import pl.velrabex.gomessenger.domain.FriendsData;

import static org.junit.Assert.assertEquals;

public class FriendsDataMapperTest {

    /**
     * Builds a record with a requester and a receiver. Each is a user whose username is "user"
     * plus the id.
     */
    private static FriendEntity record(int requester, int receiver) {
        FriendEntity friend = new FriendEntity();
        friend.setRequester(user(requester));
        friend.setReceiver(user(receiver));
        return friend;
    }

    private static UserEntity user(int id) {
        UserEntity user = new UserEntity();
        user.setId(id);
        user.setUsername("user" + id);
        return user;
    }

    @Test
    public void eachRecordGivesTheUserOnTheOtherSide() {
        FriendsDataEntity entity = new FriendsDataEntity();
        entity.setRequests(Collections.singletonList(record(5, 7)));
        entity.setFriendRequests(Collections.singletonList(record(9, 5)));
        entity.setFriends(Arrays.asList(record(5, 11), record(12, 5)));

        // With id 5: record(5, 7) gives user 7 and record(9, 5) gives user 9. The friends
        // record(5, 11) and record(12, 5) give 11 and 12 in input order, whichever side 5 is on.
        FriendsData data = new FriendsDataMapper(5).transform(entity);

        assertEquals("user7", data.getRequests().get(0).getUsername());
        assertEquals("user9", data.getFriendRequests().get(0).getUsername());
        assertEquals(11, data.getFriends().get(0).getId());
        assertEquals(12, data.getFriends().get(1).getId());
    }
}
