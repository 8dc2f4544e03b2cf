/*
 * Copies a MessageTeamEntity into a domain MessageTeam, including the team name and coordinates.
 * The nested user and pokemon are converted through UserMapper and PokemonMapper.
 */
package pl.velrabex.gomessenger.data.mapper;

import pl.velrabex.gomessenger.data.entity.MessageTeamEntity;
import pl.velrabex.gomessenger.data.toolkit.CommonDataMapper;
import pl.velrabex.gomessenger.domain.MessageTeam;
import pl.velrabex.gomessenger.domain.User;

public class MessageTeamMapper extends CommonDataMapper<MessageTeam, MessageTeamEntity> {
  final UserMapper userMapper = new UserMapper();
  /**
   * One placeholder User is reused for every message that lacks a user. Modifying it through one
   * message alters every message that shares it.
   */
  final User nullUser = new User();

  @Override
  public MessageTeam instantiateObject() {
    return new MessageTeam();
  }

  @Override
  public MessageTeam mapValues(final MessageTeam mapTo, final MessageTeamEntity mapFrom) {
    mapTo.setPokemonTeam(mapFrom.getPokemonTeam());
    mapTo.setUsername(mapFrom.getUsername());
    if (mapFrom.getUser() != null) {
      mapTo.setUser(userMapper.transform(mapFrom.getUser()));
    } else {
      mapTo.setUser(nullUser); // empty placeholder when the message has no user
    }
    mapTo.setPokemon(new PokemonMapper().transform(mapFrom.getPokemon()));
    mapTo.setType(mapFrom.getType());
    mapTo.setCreateTime(mapFrom.getCreateTime());
    mapTo.setId(mapFrom.getId());
    mapTo.setLat(mapFrom.getLat());
    mapTo.setLng(mapFrom.getLng());
    mapTo.setMessage(mapFrom.getMessage());
    mapTo.setHash(mapFrom.getHash());

    return mapTo;
  }
}
