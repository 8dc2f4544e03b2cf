/*
 * Turns a UserEntity into a domain User. CommonDataMapper.transform calls instantiateObject and
 * then mapValues, and maps a null source to null.
 */
package pl.velrabex.gomessenger.data.mapper;

import pl.velrabex.gomessenger.data.entity.UserEntity;
import pl.velrabex.gomessenger.data.toolkit.CommonDataMapper;
import pl.velrabex.gomessenger.domain.User;

/**
 * Copies every field of the entity into a domain User.
 */
public class UserMapper extends CommonDataMapper<User, UserEntity> {

   @Override
   public User instantiateObject() {
      return new User();
   }

   /**
    * Fills the passed object in place and returns that same object. A field added to both classes
    * but not copied here stays at its default in the User.
    */
   @Override
   public User mapValues(final User mapTo, final UserEntity mapFrom) {
      mapTo.setId(mapFrom.getId());
      mapTo.setAccessToken(mapFrom.getAccessToken());
      mapTo.setUsername(mapFrom.getUsername());
      mapTo.setFacebookId(mapFrom.getFacebookId());
      mapTo.setGoogleId(mapFrom.getGoogleId());
      mapTo.setEmail(mapFrom.getEmail());
      mapTo.setPokemonUsername(mapFrom.getPokemonUsername());
      mapTo.setPokemonTeam(mapFrom.getPokemonTeam());
      mapTo.setRegion(mapFrom.getRegion());

      return mapTo;
   }
}
