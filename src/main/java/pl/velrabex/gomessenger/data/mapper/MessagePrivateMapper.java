/*
 * Copies a MessagePrivateEntity into a domain MessagePrivate, converting the user and the pokemon
 * through their own mappers. Unlike the global and team mappers, it sets no lat or lng.
 */
package pl.velrabex.gomessenger.data.mapper;

import pl.velrabex.gomessenger.data.entity.MessagePrivateEntity;
import pl.velrabex.gomessenger.data.toolkit.CommonDataMapper;
import pl.velrabex.gomessenger.domain.MessagePrivate;
import pl.velrabex.gomessenger.domain.User;

public class MessagePrivateMapper extends CommonDataMapper<MessagePrivate, MessagePrivateEntity> {
  final UserMapper userMapper = new UserMapper();
  /**
   * Shared by every user-less message this mapper produces, so an edit to it shows up on all of
   * those messages.
   */
  final User nullUser = new User();

  @Override
  public MessagePrivate instantiateObject() {
    return new MessagePrivate();
  }

  @Override
  public MessagePrivate mapValues(final MessagePrivate mapTo, final MessagePrivateEntity mapFrom) {
    mapTo.setMessage(mapFrom.getMessage());
    mapTo.setId(mapFrom.getId());
    mapTo.setCreateTime(mapFrom.getCreateTime());
    mapTo.setHash(mapFrom.getHash());
    if (mapFrom.getUser() != null) {
      mapTo.setUser(userMapper.transform(mapFrom.getUser()));
    } else {
      mapTo.setUser(nullUser); // empty placeholder when the message has no user
    }
    // As in the other message mappers, a fresh PokemonMapper is created for each message.
    mapTo.setPokemon(new PokemonMapper().transform(mapFrom.getPokemon()));
    mapTo.setType(mapFrom.getType());
    mapTo.setUsername(mapFrom.getUsername());

    return mapTo;
  }
}
