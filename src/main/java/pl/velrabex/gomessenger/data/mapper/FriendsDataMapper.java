/*
 * Turns a FriendsDataEntity into FriendsData by reducing each friendship record in its three lists
 * to the one User who is not the logged-in user. The id passed to the constructor stays fixed for
 * the mapper's lifetime, and one UserMapper field converts every kept user. Source order is
 * preserved and duplicates are kept.
 */
package pl.velrabex.gomessenger.data.mapper;

import java.util.ArrayList;
import java.util.List;

import pl.velrabex.gomessenger.data.entity.FriendEntity;
import pl.velrabex.gomessenger.data.entity.FriendsDataEntity;
import pl.velrabex.gomessenger.data.toolkit.CommonDataMapper;
import pl.velrabex.gomessenger.domain.FriendsData;
import pl.velrabex.gomessenger.domain.User;

public class FriendsDataMapper extends CommonDataMapper<FriendsData, FriendsDataEntity> {
  final UserMapper userMapper = new UserMapper();
  private int currentlyLoggedUserId;

  /**
   * @param currentlyLoggedUserId - This id is used to cut logged user object
   */
  public FriendsDataMapper(final int currentlyLoggedUserId) {
    this.currentlyLoggedUserId = currentlyLoggedUserId;
  }

  @Override
  public FriendsData instantiateObject() {
    return new FriendsData();
  }

  @Override
  public FriendsData mapValues(final FriendsData mapTo, final FriendsDataEntity mapFrom) {
    // Each list, and every record's receiver and requester, must be non-null. Otherwise the
    // enhanced for loop or getId() throws a NullPointerException.
    final List<FriendEntity> requests = mapFrom.getRequests();
    final List<FriendEntity> friendRequests = mapFrom.getFriendRequests();
    final List<FriendEntity> friends = mapFrom.getFriends();

    final List<User> usersRequests = new ArrayList<>();
    final List<User> usersFriendRequests = new ArrayList<>();
    final List<User> usersFriends = new ArrayList<>();


    // For each record the receiver is kept if it is not the logged-in user, and otherwise the
    // requester is kept. With id 5, receiver 5 and requester 9 adds user 9, receiver 3 and
    // requester 5 adds user 3, and a record where both are 5 adds nothing. The next two loops
    // apply the same rule to their own lists.
    for (final FriendEntity friendEntity : requests) {
      if (friendEntity.getReceiver().getId() != currentlyLoggedUserId) {
        usersRequests.add(userMapper.transform(friendEntity.getReceiver()));
      } else if (friendEntity.getRequester().getId() != currentlyLoggedUserId) {
        usersRequests.add(userMapper.transform(friendEntity.getRequester()));
      }
    }

    for (final FriendEntity friendEntity : friendRequests) {
      if (friendEntity.getReceiver().getId() != currentlyLoggedUserId) {
        usersFriendRequests.add(userMapper.transform(friendEntity.getReceiver()));
      } else if (friendEntity.getRequester().getId() != currentlyLoggedUserId) {
        usersFriendRequests.add(userMapper.transform(friendEntity.getRequester()));
      }
    }

    for (final FriendEntity friendEntity : friends) {
      if (friendEntity.getReceiver().getId() != currentlyLoggedUserId) {
        usersFriends.add(userMapper.transform(friendEntity.getReceiver()));
      } else if (friendEntity.getRequester().getId() != currentlyLoggedUserId) {
        usersFriends.add(userMapper.transform(friendEntity.getRequester()));
      }
    }

    mapTo.setRequests(usersRequests);
    mapTo.setFriendRequests(usersFriendRequests);
    mapTo.setFriends(usersFriends);

    return mapTo;
  }
}
