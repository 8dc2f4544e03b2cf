/*
 * Carries an image message's text, two coordinates and two image paths. Lombok adds the accessors,
 * equals, hashCode and the no-argument constructor, and Parcelable lets the object travel between
 * Android components.
 */
package pl.velrabex.gomessenger.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An image message made on the image-message screen: its text, the local image file and where the
 * pokemon is.
 */
@Data
@NoArgsConstructor
public class PokemonModel implements Parcelable {
    private String body;
    private double lat, lng;
    private String imageFull, imageThumb;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other misreads the parcel.
     */
    protected PokemonModel(Parcel in) {
        body = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        imageFull = in.readString();
        imageThumb = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(body);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(imageFull);
        dest.writeString(imageThumb);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<PokemonModel> CREATOR = new Creator<PokemonModel>() {
        @Override
        public PokemonModel createFromParcel(Parcel in) {
            return new PokemonModel(in);
        }

        @Override
        public PokemonModel[] newArray(int size) {
            return new PokemonModel[size];
        }
    };
}
