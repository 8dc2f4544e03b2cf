/*
 * Holds a coordinate pair and three image or map path strings as a Lombok bean.
 */
package pl.velrabex.gomessenger.domain;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class Pokemon {
    double lat, lng;
    String imageFull, imageThumb, mapPath;
}
