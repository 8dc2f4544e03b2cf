/*
 * Maps a domain Pokemon back to a PokemonEntity by copying lng, lat, imageFull and mapPath.
 * imageThumb is not carried over in this direction, whereas PokemonMapper copies it the other way.
 */
package pl.velrabex.gomessenger.data.mapper;

import pl.velrabex.gomessenger.data.entity.PokemonEntity;
import pl.velrabex.gomessenger.data.toolkit.CommonDataMapper;
import pl.velrabex.gomessenger.domain.Pokemon;

public class PokemonEntityMapper extends CommonDataMapper<PokemonEntity, Pokemon> {

   @Override
   public PokemonEntity instantiateObject() {
      return new PokemonEntity();
   }

   @Override
   public PokemonEntity mapValues(final PokemonEntity mapTo, final Pokemon mapFrom) {
      mapTo.setLng(mapFrom.getLng());
      mapTo.setLat(mapFrom.getLat());
      mapTo.setImageFull(mapFrom.getImageFull());
      mapTo.setMapPath(mapFrom.getMapPath());

      return mapTo;
   }
}
