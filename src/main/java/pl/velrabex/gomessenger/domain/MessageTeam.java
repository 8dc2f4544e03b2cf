/*
 * Extends Message with a team name string and a latitude and longitude pair.
 */
package pl.velrabex.gomessenger.domain;

import lombok.Data;

@Data
public class MessageTeam extends Message {
    private String pokemonTeam;
    private double lat, lng;
}
