/*
 * Plain data holder that Gson fills from JSON, reading the create_time key into createTime; Lombok
 * generates getters, setters, equals, hashCode and toString.
 */
package pl.velrabex.gomessenger.data.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class MessageGlobalEntity {
    private int id;
    private String username;
    private String message;
    private String hash;
    private double lat;
    private double lng;

    @SerializedName("create_time")
    private int createTime;

    private UserEntity user;
    private String type;
    private PokemonEntity pokemon;
}
