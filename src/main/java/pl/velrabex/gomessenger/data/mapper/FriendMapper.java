/*
 * Builds a domain Friend from a FriendEntity by converting its receiver and requester through
 * UserMapper. Only those two fields are set on the new Friend.
 */
package pl.velrabex.gomessenger.data.mapper;

import pl.velrabex.gomessenger.data.entity.FriendEntity;
import pl.velrabex.gomessenger.data.toolkit.CommonDataMapper;
import pl.velrabex.gomessenger.domain.Friend;

public class FriendMapper extends CommonDataMapper<Friend, FriendEntity> {
  @Override
  public Friend instantiateObject() {
    return new Friend();
  }

  @Override
  public Friend mapValues(final Friend mapTo, final FriendEntity mapFrom) {
    // A fresh UserMapper is created on every call, so no mapper state is shared between
    // conversions.
    final UserMapper userMapper = new UserMapper();

    mapTo.setReceiver(userMapper.transform(mapFrom.getReceiver()));
    mapTo.setRequester(userMapper.transform(mapFrom.getRequester()));

    return mapTo;
  }
}
