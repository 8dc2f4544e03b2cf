/*
 * Declares the Friend-to-FriendEntity direction of CommonDataMapper. instantiateObject returns a
 * new FriendEntity built by its no-argument constructor, and mapValues returns the same target
 * object it receives.
 */
package pl.velrabex.gomessenger.data.mapper;

import pl.velrabex.gomessenger.data.entity.FriendEntity;
import pl.velrabex.gomessenger.data.toolkit.CommonDataMapper;
import pl.velrabex.gomessenger.domain.Friend;

public class FriendEntityMapper extends CommonDataMapper<FriendEntity, Friend> {

   @Override
   public FriendEntity instantiateObject() {
      return new FriendEntity();
   }

   @Override
   public FriendEntity mapValues(final FriendEntity mapTo, final Friend mapFrom) {
      return mapTo;
   }
}
