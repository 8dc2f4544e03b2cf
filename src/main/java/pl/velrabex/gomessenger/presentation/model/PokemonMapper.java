package pl.velrabex.gomessenger.presentation.model;

import pl.velrabex.gomessenger.data.toolkit.CommonDataMapper;
import pl.velrabex.gomessenger.domain.Pokemon;

/**
 * Builds the domain Pokemon of an image message; its images are still local files.
 */
public class PokemonMapper extends CommonDataMapper<Pokemon, PokemonModel> {

   @Override
   public Pokemon instantiateObject() {
      return new Pokemon();
   }

   @Override
   public Pokemon mapValues(final Pokemon mapTo, final PokemonModel mapFrom) {
      mapTo.setLat(mapFrom.getLat());
      mapTo.setLng(mapFrom.getLng());
      mapTo.setImageFull(mapFrom.getImageFull());
      mapTo.setImageThumb(mapFrom.getImageThumb());

      return mapTo;
   }
}
