/*
 * Gson-mapped Pokémon position with full and thumbnail image strings and a map path; the fields
 * are package-private, and Lombok generates their accessors.
 */
package pl.velrabex.gomessenger.data.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class PokemonEntity {
    double lat;
    double lng;

    @SerializedName("image_full")
    String imageFull;

    @SerializedName("image_thumb")
    String imageThumb;

    @SerializedName("map")
    String mapPath;
}
