/*
 * Copies a MessageGlobalEntity into a domain MessageGlobal field by field, including its
 * coordinates. The nested user is converted with UserMapper and the pokemon with PokemonMapper.
 */
package pl.velrabex.gomessenger.data.mapper;

import pl.velrabex.gomessenger.data.entity.MessageGlobalEntity;
import pl.velrabex.gomessenger.data.toolkit.CommonDataMapper;
import pl.velrabex.gomessenger.domain.MessageGlobal;
import pl.velrabex.gomessenger.domain.User;

public class MessageGlobalMapper extends CommonDataMapper<MessageGlobal, MessageGlobalEntity> {
  final UserMapper userMapper = new UserMapper();
  /**
   * A single User instance per mapper, assigned to every message that has no user. Changing it
   * through one message changes it for all of them.
   */
  final User nullUser = new User();

  @Override
  public MessageGlobal instantiateObject() {
    return new MessageGlobal();
  }

  @Override
  public MessageGlobal mapValues(final MessageGlobal mapTo, final MessageGlobalEntity mapFrom) {
    mapTo.setUsername(mapFrom.getUsername());
    if (mapFrom.getUser() != null) {
      mapTo.setUser(userMapper.transform(mapFrom.getUser()));
    } else {
      mapTo.setUser(nullUser); // empty placeholder when the message has no user
    }
    // A new PokemonMapper is built on each call, while the UserMapper is held in a field and
    // reused.
    mapTo.setPokemon(new PokemonMapper().transform(mapFrom.getPokemon()));
    mapTo.setCreateTime(mapFrom.getCreateTime());
    mapTo.setId(mapFrom.getId());
    mapTo.setLat(mapFrom.getLat());
    mapTo.setLng(mapFrom.getLng());
    mapTo.setMessage(mapFrom.getMessage());
    mapTo.setType(mapFrom.getType());
    mapTo.setHash(mapFrom.getHash());

    return mapTo;
  }
}
