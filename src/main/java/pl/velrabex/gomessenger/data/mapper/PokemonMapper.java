/*
 * Maps a PokemonEntity to a domain Pokemon by copying five fields one to one: the coordinates, the
 * map path, and both the full and thumbnail images. The message mappers use it for their nested
 * pokemon.
 */
package pl.velrabex.gomessenger.data.mapper;

import pl.velrabex.gomessenger.data.entity.PokemonEntity;
import pl.velrabex.gomessenger.data.toolkit.CommonDataMapper;
import pl.velrabex.gomessenger.domain.Pokemon;

public class PokemonMapper extends CommonDataMapper<Pokemon, PokemonEntity> {

   @Override
   public Pokemon instantiateObject() {
      return new Pokemon();
   }

   @Override
   public Pokemon mapValues(final Pokemon mapTo, final PokemonEntity mapFrom) {
      mapTo.setLng(mapFrom.getLng());
      mapTo.setLat(mapFrom.getLat());
      mapTo.setMapPath(mapFrom.getMapPath());
      mapTo.setImageFull(mapFrom.getImageFull());
      mapTo.setImageThumb(mapFrom.getImageThumb());

      return mapTo;
   }
}
