/*
 * Implements the user account calls of the chat REST service as RxJava Observables: password,
 * Facebook and Google sign-in, sign-up, profile edit, two device-token calls, sign-out, reporting
 * a user and a location ping. Each method returns Observable.create over an anonymous
 * WrapperOnSubscribe. Its makeCallAndGetResponse builds a form from the non-null arguments and
 * posts it through ApiConnection. Its responseSuccessful turns the response Reader into one typed
 * object with CommonSerializer, emits it and completes. The three sign-in calls and sign-up attach
 * no stored access token; every other call reads the stored user from IUserPrefs and sends its
 * access token and region. Nothing runs at method call time: RxJava invokes the OnSubscribe anew
 * for each subscription.
 */
package pl.velrabex.gomessenger.data.api;

import android.content.Context;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Response;

import java.io.Reader;

import pl.velrabex.gomessenger.data.api.iface.IUserRestApi;
import pl.velrabex.gomessenger.data.api.response.BoolResponse;
import pl.velrabex.gomessenger.data.api.response.UserResponse;
import pl.velrabex.gomessenger.data.api.response.VoidResponse;
import pl.velrabex.gomessenger.data.entity.UserEntity;
import pl.velrabex.gomessenger.data.prefs.iface.IUserPrefs;
import pl.velrabex.gomessenger.data.toolkit.ApiConnection;
import pl.velrabex.gomessenger.data.toolkit.CommonSerializer;
import pl.velrabex.gomessenger.data.toolkit.UtilsApi;
import pl.velrabex.gomessenger.data.toolkit.WrapperOnSubscribe;

import rx.Observable;
import rx.Subscriber;

/**
 * Keeps only an application context and a user-preferences source, both fixed at construction and
 * never reassigned, so one instance can serve every call.
 */
public class UserRestApi implements IUserRestApi {

    /**
     * Application context, passed to every WrapperOnSubscribe this class creates.
     */
    private final Context context;
    /**
     * Source of the signed-in user, queried inside each authenticated request rather than here, so
     * it reflects whatever user is stored when the Observable is subscribed.
     */
    private final IUserPrefs userPrefs;

    /**
     * Fails fast with IllegalArgumentException when either argument is null, instead of failing
     * later inside a request.
     */
    public UserRestApi(Context context, IUserPrefs userPrefs) {
        if (context == null || userPrefs == null) {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
        // Storing the application context keeps this long-lived object from holding on to an
        // Activity passed in as the context.
        this.context = context.getApplicationContext();
        this.userPrefs = userPrefs;
    }

    /**
     * Password sign-in. Every argument may be null, and a null one leaves its field out of the
     * form. username and password go through add, which percent-encodes them: a password a&b=c is
     * sent as a%26b%3Dc, so it cannot split into extra fields.
     */
    @Override
    public Observable<UserResponse> signInStandard(final String username, final String password, final String deviceToken, final Double lat, final Double lng) {
        return Observable.create(new WrapperOnSubscribe<UserResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();

                if (username != null) {
                    formEncodingBuilder.add("username", username);
                }

                if (password != null) {
                    formEncodingBuilder.add("passwd", password);
                }

                // device_type is sent only together with a token, so a null deviceToken leaves
                // both fields out. addEncoded passes the token through unescaped, so the caller
                // has to supply a form-safe value.
                if (deviceToken != null) {
                    formEncodingBuilder.addEncoded("device_type", "android");
                    formEncodingBuilder.addEncoded("device_token", deviceToken);
                }

                // Location goes out only as a pair: lat 52.23 with lng null sends neither field.
                // String.valueOf uses Java's Double rendering, so 52.23 becomes "52.23" but
                // 0.00001 becomes "1.0E-5".
                if (lat != null && lng != null) {
                    formEncodingBuilder.addEncoded("lat", String.valueOf(lat));
                    formEncodingBuilder.addEncoded("lng", String.valueOf(lng));
                }

                // No access token or region is attached here, as in the other sign-in calls. The
                // raw Response is handed back to the wrapper.
                return ApiConnection.url("https://{{region}}.chatservice.example/api/v1/users/sign-in")
                        .post(formEncodingBuilder.build())
                        .call();
            }

            // Parses the reader into a UserResponse with a fresh CommonSerializer and emits it as
            // the only item. onNext has to come before onCompleted, because the Observable
            // contract allows no item after completion.
            @Override
            public void responseSuccessful(Subscriber<? super UserResponse> subscriber, Reader readerResponse) {
                CommonSerializer<UserResponse> commonSerializer = new CommonSerializer<UserResponse>();
                UserResponse response = commonSerializer.deserialize(readerResponse, UserResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same shape as signInStandard, with a Facebook id and token instead of credentials. Unlike
     * username and password, both values go through addEncoded and are sent exactly as given.
     */
    @Override
    public Observable<UserResponse> signInFacebook(final String facebookId, final String facebookToken, final String deviceToken, final Double lat, final Double lng) {
        return Observable.create(new WrapperOnSubscribe<UserResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();

                if (facebookId != null) {
                    formEncodingBuilder.addEncoded("facebook_id", facebookId);
                }

                if (facebookToken != null) {
                    formEncodingBuilder.addEncoded("facebook_token", facebookToken);
                }

                if (deviceToken != null) {
                    formEncodingBuilder.addEncoded("device_type", "android");
                    formEncodingBuilder.addEncoded("device_token", deviceToken);
                }

                if (lat != null && lng != null) {
                    formEncodingBuilder.addEncoded("lat", String.valueOf(lat));
                    formEncodingBuilder.addEncoded("lng", String.valueOf(lng));
                }

                // Posts to the facebook endpoint without a stored token or region.
                return ApiConnection.url("https://{{region}}.chatservice.example/api/v1/users/facebook")
                        .post(formEncodingBuilder.build())
                        .call();
            }

            // Same parsing path as the other UserResponse methods: one item, then completion.
            @Override
            public void responseSuccessful(Subscriber<? super UserResponse> subscriber, Reader readerResponse) {
                CommonSerializer<UserResponse> commonSerializer = new CommonSerializer<UserResponse>();
                UserResponse response = commonSerializer.deserialize(readerResponse, UserResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Google counterpart of signInFacebook. googleId and googleToken are added unescaped with
     * addEncoded, and each is dropped when null.
     */
    @Override
    public Observable<UserResponse> signInGoogle(final String googleId, final String googleToken, final String deviceToken, final Double lat, final Double lng) {
        return Observable.create(new WrapperOnSubscribe<UserResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();

                if (googleId != null) {
                    formEncodingBuilder.addEncoded("google_id", googleId);
                }

                if (googleToken != null) {
                    formEncodingBuilder.addEncoded("google_token", googleToken);
                }

                if (deviceToken != null) {
                    formEncodingBuilder.addEncoded("device_type", "android");
                    formEncodingBuilder.addEncoded("device_token", deviceToken);
                }

                if (lat != null && lng != null) {
                    formEncodingBuilder.addEncoded("lat", String.valueOf(lat));
                    formEncodingBuilder.addEncoded("lng", String.valueOf(lng));
                }

                // Posts to the google endpoint without a stored token or region.
                return ApiConnection.url("https://{{region}}.chatservice.example/api/v1/users/google")
                        .post(formEncodingBuilder.build())
                        .call();
            }

            // Emits one parsed UserResponse, then completes.
            @Override
            public void responseSuccessful(Subscriber<? super UserResponse> subscriber, Reader readerResponse) {
                CommonSerializer<UserResponse> commonSerializer = new CommonSerializer<UserResponse>();
                UserResponse response = commonSerializer.deserialize(readerResponse, UserResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Creates an account. The null rules match signInStandard: email and pkmn_username are escaped
     * by add, while pkmn_team and region go out raw through addEncoded. This region is an ordinary
     * form field chosen by the caller, separate from the stored region that the authenticated
     * calls pass to region().
     */
    @Override
    public Observable<UserResponse> signUpStandard(final String username, final String password, final String eMail, final String pokemonUsername, final String pokemonTeam, final String deviceToken, final String region, final Double lat, final Double lng) {
        return Observable.create(new WrapperOnSubscribe<UserResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();

                if (username != null) {
                    formEncodingBuilder.add("username", username);
                }

                if (password != null) {
                    formEncodingBuilder.add("passwd", password);
                }

                if (eMail != null) {
                    formEncodingBuilder.add("email", eMail);
                }

                if (pokemonUsername != null) {
                    formEncodingBuilder.add("pkmn_username", pokemonUsername);
                }

                if (pokemonTeam != null) {
                    formEncodingBuilder.addEncoded("pkmn_team", pokemonTeam);
                }

                // Same token pairing as sign-in: device_type appears only when deviceToken is
                // non-null.
                if (deviceToken != null) {
                    formEncodingBuilder.addEncoded("device_type", "android");
                    formEncodingBuilder.addEncoded("device_token", deviceToken);
                }

                if (region != null) {
                    formEncodingBuilder.addEncoded("region", region);
                }

                if (lat != null && lng != null) {
                    formEncodingBuilder.addEncoded("lat", String.valueOf(lat));
                    formEncodingBuilder.addEncoded("lng", String.valueOf(lng));
                }

                // No stored token is attached, since sign-up runs before any user is stored.
                return ApiConnection.url("https://{{region}}.chatservice.example/api/v1/users/sign-up")
                        .post(formEncodingBuilder.build())
                        .call();
            }

            // Emits one parsed UserResponse, then completes.
            @Override
            public void responseSuccessful(Subscriber<? super UserResponse> subscriber, Reader readerResponse) {
                CommonSerializer<UserResponse> commonSerializer = new CommonSerializer<UserResponse>();
                UserResponse response = commonSerializer.deserialize(readerResponse, UserResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Profile update that sends only the non-null fields, so a null argument leaves that field out
     * of the request. Unlike sign-up, there is no password or device token here.
     */
    @Override
    public Observable<UserResponse> editUser(final String username, final String eMail, final String pokemonUsername, final String pokemonTeam, final String region, final Double lat, final Double lng) {
        return Observable.create(new WrapperOnSubscribe<UserResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                // Read at subscription time, not when editUser is called. If me() returns null,
                // getAccessToken below throws NullPointerException out of makeCallAndGetResponse.
                UserEntity userEntity = userPrefs.me();
                FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();

                if (username != null) {
                    formEncodingBuilder.add("username", username);
                }

                if (eMail != null) {
                    formEncodingBuilder.add("email", eMail);
                }

                if (pokemonUsername != null) {
                    formEncodingBuilder.add("pkmn_username", pokemonUsername);
                }

                if (pokemonTeam != null) {
                    formEncodingBuilder.addEncoded("pkmn_team", pokemonTeam);
                }

                if (region != null) {
                    formEncodingBuilder.addEncoded("region", region);
                }

                if (lat != null && lng != null) {
                    formEncodingBuilder.addEncoded("lat", String.valueOf(lat));
                    formEncodingBuilder.addEncoded("lng", String.valueOf(lng));
                }

                // Authenticated with the stored user's access token and stored region. A region
                // form field, if present, travels separately in the body.
                return ApiConnection.url("https://{{region}}.chatservice.example/api/v1/users/edit")
                        .post(formEncodingBuilder.build())
                        .token(userEntity.getAccessToken())
                        .region(userEntity.getRegion())
                        .call();
            }

            // Emits one parsed UserResponse, then completes.
            @Override
            public void responseSuccessful(Subscriber<? super UserResponse> subscriber, Reader readerResponse) {
                CommonSerializer<UserResponse> commonSerializer = new CommonSerializer<UserResponse>();
                UserResponse response = commonSerializer.deserialize(readerResponse, UserResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends the device token for the stored user. With a null deviceToken the form has no fields,
     * but the request still carries the stored token and region.
     */
    @Override
    public Observable<UserResponse> token(final String deviceToken) {
        return Observable.create(new WrapperOnSubscribe<UserResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                // Looked up per subscription, so a later subscribe uses whichever user is stored
                // at that moment.
                UserEntity userEntity = userPrefs.me();
                FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();

                if (deviceToken != null) {
                    formEncodingBuilder.addEncoded("device_type", "android");
                    formEncodingBuilder.addEncoded("device_token", deviceToken);
                }

                // Same authentication chain as editUser: the stored access token and region.
                return ApiConnection.url("https://{{region}}.chatservice.example/api/v1/users/token")
                        .post(formEncodingBuilder.build())
                        .token(userEntity.getAccessToken())
                        .region(userEntity.getRegion())
                        .call();
            }

            // Emits one parsed UserResponse, then completes.
            @Override
            public void responseSuccessful(Subscriber<? super UserResponse> subscriber, Reader readerResponse) {
                CommonSerializer<UserResponse> commonSerializer = new CommonSerializer<UserResponse>();
                UserResponse response = commonSerializer.deserialize(readerResponse, UserResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Builds exactly the same form and authentication as token, differing only in the token2
     * endpoint path.
     */
    @Override
    public Observable<UserResponse> token2(final String deviceToken) {
        return Observable.create(new WrapperOnSubscribe<UserResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                UserEntity userEntity = userPrefs.me();
                FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();

                if (deviceToken != null) {
                    formEncodingBuilder.addEncoded("device_type", "android");
                    formEncodingBuilder.addEncoded("device_token", deviceToken);
                }

                return ApiConnection.url("https://{{region}}.chatservice.example/api/v1/users/token2")
                        .post(formEncodingBuilder.build())
                        .token(userEntity.getAccessToken())
                        .region(userEntity.getRegion())
                        .call();
            }

            // Emits one parsed UserResponse, then completes.
            @Override
            public void responseSuccessful(Subscriber<? super UserResponse> subscriber, Reader readerResponse) {
                CommonSerializer<UserResponse> commonSerializer = new CommonSerializer<UserResponse>();
                UserResponse response = commonSerializer.deserialize(readerResponse, UserResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Signs out the stored user. The no-argument post() is used, so no form is built. The reply is
     * parsed as a BoolResponse, not a user.
     */
    @Override
    public Observable<BoolResponse> signOut() {
        return Observable.create(new WrapperOnSubscribe<BoolResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                // The stored user supplies the credentials for its own sign-out, so this has to
                // run before any local sign-out clears the stored user.
                UserEntity userEntity = userPrefs.me();

                return ApiConnection.url("https://{{region}}.chatservice.example/api/v1/users/sign-out")
                        .post()
                        .token(userEntity.getAccessToken())
                        .region(userEntity.getRegion())
                        .call();
            }

            // Same one-item-then-complete order, with BoolResponse as the parsed type.
            @Override
            public void responseSuccessful(Subscriber<? super BoolResponse> subscriber, Reader readerResponse) {
                CommonSerializer<BoolResponse> commonSerializer = new CommonSerializer<BoolResponse>();
                BoolResponse response = commonSerializer.deserialize(readerResponse, BoolResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Reports another user by id. userId is a primitive int, so there is no null case. It is
     * handed to UtilsApi.formatUri along with the path template containing {{0}}.
     */
    @Override
    public Observable<VoidResponse> report(final int userId) {
        return Observable.create(new WrapperOnSubscribe<VoidResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                UserEntity userEntity = userPrefs.me();

                // Uses the no-argument post() like signOut, authenticated by the stored user.
                return ApiConnection.url(UtilsApi.formatUri("https://{{region}}.chatservice.example/api/v1/users/{{0}}/report", userId))
                        .post()
                        .token(userEntity.getAccessToken())
                        .region(userEntity.getRegion())
                        .call();
            }

            // Subscribers still receive exactly one VoidResponse item before completion, so
            // success is signalled by an item rather than by completion alone.
            @Override
            public void responseSuccessful(Subscriber<? super VoidResponse> subscriber, Reader readerResponse) {
                CommonSerializer<VoidResponse> commonSerializer = new CommonSerializer<VoidResponse>();
                VoidResponse response = commonSerializer.deserialize(readerResponse, VoidResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends the stored user's location. If either coordinate is null, the form stays empty and the
     * authenticated post is still made.
     */
    @Override
    public Observable<VoidResponse> ping(final Double lat, final Double lng) {
        return Observable.create(new WrapperOnSubscribe<VoidResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                // Read at subscription time, like the other authenticated calls; a null user makes
                // getAccessToken throw NullPointerException.
                UserEntity userEntity = userPrefs.me();
                FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();

                // Uses the same pair rule as the other calls: both coordinates or neither, each
                // rendered with String.valueOf.
                if (lat != null && lng != null) {
                    formEncodingBuilder.addEncoded("lat", String.valueOf(lat));
                    formEncodingBuilder.addEncoded("lng", String.valueOf(lng));
                }

                return ApiConnection.url("https://{{region}}.chatservice.example/api/v1/users/ping")
                        .post(formEncodingBuilder.build())
                        .token(userEntity.getAccessToken())
                        .region(userEntity.getRegion())
                        .call();
            }

            // Parses and emits one VoidResponse, then completes.
            @Override
            public void responseSuccessful(Subscriber<? super VoidResponse> subscriber, Reader readerResponse) {
                CommonSerializer<VoidResponse> commonSerializer = new CommonSerializer<VoidResponse>();
                VoidResponse response = commonSerializer.deserialize(readerResponse, VoidResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }
}
