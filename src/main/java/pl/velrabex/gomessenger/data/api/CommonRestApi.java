/*
 * Turns each messenger REST endpoint into an RxJava Observable that sends one HTTP request and
 * emits one parsed response. Every method wraps an anonymous WrapperOnSubscribe with two hooks:
 * makeCallAndGetResponse builds and sends the request through the ApiConnection fluent builder,
 * and responseSuccessful parses the body Reader with a CommonSerializer and emits the result.
 * Every request except the version check reads the current user from UserPrefs inside the hook and
 * attaches that user's access token and region. The only state is the application Context and the
 * UserPrefs instance, both set once in the constructor and never reassigned.
 */
package pl.velrabex.gomessenger.data.api;

import android.content.Context;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.Reader;

import pl.velrabex.gomessenger.data.api.iface.ICommonRestApi;
import pl.velrabex.gomessenger.data.api.response.FriendsResponse;
import pl.velrabex.gomessenger.data.api.response.IntegerResponse;
import pl.velrabex.gomessenger.data.api.response.MessageGlobalResponse;
import pl.velrabex.gomessenger.data.api.response.MessagePrivateResponse;
import pl.velrabex.gomessenger.data.api.response.MessageTeamResponse;
import pl.velrabex.gomessenger.data.api.response.RecentFriendsResponse;
import pl.velrabex.gomessenger.data.api.response.SearchFriendsResponse;
import pl.velrabex.gomessenger.data.entity.PokemonEntity;
import pl.velrabex.gomessenger.data.entity.UserEntity;
import pl.velrabex.gomessenger.data.prefs.UserPrefs;
import pl.velrabex.gomessenger.data.toolkit.ApiConnection;
import pl.velrabex.gomessenger.data.toolkit.CommonSerializer;
import pl.velrabex.gomessenger.data.toolkit.WrapperOnSubscribe;

import rx.Observable;
import rx.Subscriber;

/**
 * Callers get Observables built with Observable.create, so the hooks are not invoked when a method
 * returns, only when something subscribes, and each new subscription runs the wrapper again.
 */
public class CommonRestApi implements ICommonRestApi {

    /**
     * Source of the current user; it is queried inside every authenticated hook instead of being
     * read once here, so a token stored after construction is still used.
     */
    private final UserPrefs userPrefs;
    /**
     * Handed to every WrapperOnSubscribe. Because it holds the application context rather than the
     * caller's, an Activity passed to the constructor is not kept alive by this object.
     */
    private final Context context;

    /**
     * Both dependencies are required; no setter exists, so whatever is passed here serves every
     * request for the life of the object.
     */
    public CommonRestApi(final Context context, UserPrefs userPrefs) {
        // A null is rejected here at wiring time, so it cannot surface later as a failure inside a
        // request hook during a subscription.
        if (context == null || userPrefs == null) {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
        this.context = context.getApplicationContext();
        this.userPrefs = userPrefs;
    }

    @Override
    public Observable<FriendsResponse> fetchFriends() {
        // The request is built when the Observable is subscribed, not when fetchFriends returns,
        // so the user and token are read at that moment.
        return Observable.create(new WrapperOnSubscribe<FriendsResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                // me() is read anew for each request. If it yields no user, getAccessToken fails
                // inside this hook, which is declared to throw Exception.
                final UserEntity user = userPrefs.me();
                // No .post() is chained, unlike the friend actions below, so this request uses
                // whatever method ApiConnection applies by default. Token and region are set after
                // the URL, the order every authenticated call in this class follows.
                return ApiConnection.url("https://{{region}}.messenger.example/api/v1/friends")
                        .token(user.getAccessToken())
                        .region(user.getRegion())
                        .call();
            }

            // The body arrives as a Reader, so it is parsed as a stream rather than first copied
            // into a String.
            @Override
            public void responseSuccessful(Subscriber<? super FriendsResponse> subscriber, Reader readerResponse) {
                // A fresh serializer is created for each response, so no serializer instance is
                // shared between subscriptions running at the same time.
                CommonSerializer<FriendsResponse> commonSerializer = new CommonSerializer<>();
                FriendsResponse response = commonSerializer.deserialize(readerResponse, FriendsResponse.class);
                // onNext must come before onCompleted: under the Rx contract nothing may be
                // emitted after completion, so swapping the two calls would lose the response.
                // Each successful call emits exactly one value.
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Invite, accept, reject and remove all post to /friends/{id}/<action> with no form fields and
     * all parse the result as FriendsResponse, so they differ only in the last path segment.
     */
    @Override
    public Observable<FriendsResponse> friendInvite(final int friendId) {
        return Observable.create(new WrapperOnSubscribe<FriendsResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                final UserEntity userEntity = userPrefs.me();
                // friendId is passed as an int right after the template and fills {{0}}. The bare
                // .post() adds no form body, because the action needs no fields beyond the id in
                // the path.
                return ApiConnection.url("https://{{region}}.messenger.example/api/v1/friends/{{0}}/invite", friendId)
                        .post()
                        .token(userEntity.getAccessToken())
                        .region(userEntity.getRegion())
                        .call();
            }

            @Override
            public void responseSuccessful(Subscriber<? super FriendsResponse> subscriber, Reader readerResponse) {
                CommonSerializer<FriendsResponse> commonSerializer = new CommonSerializer<>();
                FriendsResponse response = commonSerializer.deserialize(readerResponse, FriendsResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<FriendsResponse> friendAccept(final int friendId) {
        return Observable.create(new WrapperOnSubscribe<FriendsResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                final UserEntity user = userPrefs.me();
                // Same request shape as friendInvite; friendId is the only input specific to this
                // request, and it goes into the path rather than a form.
                return ApiConnection.url("https://{{region}}.messenger.example/api/v1/friends/{{0}}/accept", friendId)
                        .post()
                        .token(user.getAccessToken())
                        .region(user.getRegion())
                        .call();
            }

            @Override
            public void responseSuccessful(Subscriber<? super FriendsResponse> subscriber, Reader readerResponse) {
                CommonSerializer<FriendsResponse> commonSerializer = new CommonSerializer<>();
                FriendsResponse response = commonSerializer.deserialize(readerResponse, FriendsResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Reject follows the accept pattern exactly, so a change to how friend actions are
     * authenticated has to be repeated in all four methods.
     */
    @Override
    public Observable<FriendsResponse> friendReject(final int friendId) {
        return Observable.create(new WrapperOnSubscribe<FriendsResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                final UserEntity user = userPrefs.me();
                return ApiConnection.url("https://{{region}}.messenger.example/api/v1/friends/{{0}}/reject", friendId)
                        .post()
                        .token(user.getAccessToken())
                        .region(user.getRegion())
                        .call();
            }

            @Override
            public void responseSuccessful(Subscriber<? super FriendsResponse> subscriber, Reader readerResponse) {
                CommonSerializer<FriendsResponse> commonSerializer = new CommonSerializer<>();
                FriendsResponse response = commonSerializer.deserialize(readerResponse, FriendsResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<FriendsResponse> friendRemove(final int friendId) {
        return Observable.create(new WrapperOnSubscribe<FriendsResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                final UserEntity userEntity = userPrefs.me();
                // Remove uses the same id-in-path POST as the other friend actions and is parsed
                // into the same FriendsResponse.
                return ApiConnection.url("https://{{region}}.messenger.example/api/v1/friends/{{0}}/remove", friendId)
                        .post()
                        .token(userEntity.getAccessToken())
                        .region(userEntity.getRegion())
                        .call();
            }

            @Override
            public void responseSuccessful(Subscriber<? super FriendsResponse> subscriber, Reader readerResponse) {
                CommonSerializer<FriendsResponse> commonSerializer = new CommonSerializer<>();
                FriendsResponse response = commonSerializer.deserialize(readerResponse, FriendsResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<SearchFriendsResponse> searchFriends(final String username) {
        return Observable.create(new WrapperOnSubscribe<SearchFriendsResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                final UserEntity userEntity = userPrefs.me();
                // If username is null the field is left out and an empty form is still posted, so
                // the request is sent without a username rather than skipped or failing here.
                FormEncodingBuilder builder = new FormEncodingBuilder();
                if (username != null) {
                    // add() form-encodes name and value, so spaces or symbols in a typed username
                    // are escaped before sending.
                    builder.add("username", username);
                }
                return ApiConnection.url("https://{{region}}.messenger.example/api/v1/friends/search")
                        .post(builder.build())
                        .token(userEntity.getAccessToken())
                        .region(userEntity.getRegion())
                        .call();
            }

            @Override
            public void responseSuccessful(Subscriber<? super SearchFriendsResponse> subscriber,
                                           Reader readerResponse) {
                CommonSerializer<SearchFriendsResponse> commonSerializer = new CommonSerializer<>();
                SearchFriendsResponse response = commonSerializer.deserialize(readerResponse, SearchFriendsResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<RecentFriendsResponse> recentFriends() {
        return Observable.create(new WrapperOnSubscribe<RecentFriendsResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                final UserEntity userEntity = userPrefs.me();
                // The builder stays empty because recentFriends has no parameters.
                // post(RequestBody) takes a body, so an empty form is passed to make this a POST.
                FormEncodingBuilder builder = new FormEncodingBuilder();
                return ApiConnection.url("https://{{region}}.messenger.example/api/v1/friends/recent")
                        .post(builder.build())
                        .token(userEntity.getAccessToken())
                        .region(userEntity.getRegion())
                        .call();
            }

            @Override
            public void responseSuccessful(final Subscriber<? super RecentFriendsResponse> subscriber, Reader readerResponse) {
                CommonSerializer<RecentFriendsResponse> commonSerializer = new CommonSerializer<>();
                RecentFriendsResponse response = commonSerializer.deserialize(readerResponse, RecentFriendsResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<MessageGlobalResponse> messageSentGlobal(final String message, final String hash, final double lat, final double lng) {
        return Observable.create(new WrapperOnSubscribe<MessageGlobalResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                final UserEntity userEntity = userPrefs.me();
                FormEncodingBuilder builder = new FormEncodingBuilder();
                // message goes through add(), which encodes it. hash, lat and lng go through
                // addEncoded(), which sends them unchanged, so hash must already be form-safe: an
                // unescaped & or = in it would alter the body's fields.
                builder.add("message", message);
                builder.addEncoded("hash", hash);
                // String.valueOf(double) writes Java's decimal form of the double, e.g. lat
                // 52.2297 becomes "52.2297" and 21.0 becomes "21.0".
                builder.addEncoded("lat", String.valueOf(lat));
                builder.addEncoded("lng", String.valueOf(lng));
                return ApiConnection.url("https://{{region}}.messenger.example/api/v1/global-messages/send")
                        .post(builder.build())
                        .token(userEntity.getAccessToken())
                        .region(userEntity.getRegion())
                        .call();
            }

            @Override
            public void responseSuccessful(Subscriber<? super MessageGlobalResponse> subscriber, Reader readerResponse) {
                CommonSerializer<MessageGlobalResponse> commonSerializer = new CommonSerializer<>();
                MessageGlobalResponse response = commonSerializer.deserialize(readerResponse, MessageGlobalResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Overload of messageSentGlobal that may attach an image. It sends the same text fields as
     * multipart parts instead of a URL-encoded form.
     */
    @Override
    public Observable<MessageGlobalResponse> messageSentGlobal(final String message, final String hash, final double lat, final double lng,
                                                               final PokemonEntity pokemonEntity) {
        return Observable.create(new WrapperOnSubscribe<MessageGlobalResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                final UserEntity userEntity = userPrefs.me();
                // A multipart form is needed here because the body may carry a file part, which a
                // URL-encoded form cannot hold. Each text field becomes its own part.
                MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
                builder.addFormDataPart("message", message);
                builder.addFormDataPart("hash", hash);
                builder.addFormDataPart("lat", String.valueOf(lat));
                builder.addFormDataPart("lng", String.valueOf(lng));

                // Without a pokemonEntity only the text parts are sent, and they still go to the
                // send-pokemon endpoint, not to the plain send one.
                if (pokemonEntity != null) {
                    // The upload name is the text after the last '/': "/sdcard/img/25.png" gives
                    // "25.png". With no '/' present, lastIndexOf returns -1, so substring(0) keeps
                    // the whole string.
                    String pokemonName = pokemonEntity.getImageFull().substring(pokemonEntity.getImageFull().lastIndexOf("/") + 1);
                    builder.addFormDataPart("pokemon_lat", String.valueOf(pokemonEntity.getLat()));
                    builder.addFormDataPart("pokemon_lng", String.valueOf(pokemonEntity.getLng()));
                    builder.addFormDataPart("pokemon_file", pokemonName, RequestBody.create(MediaType.parse("image/*"), new File(pokemonEntity.getImageFull())));
                }

                return ApiConnection.url("https://{{region}}.messenger.example/api/v1/global-messages/send-pokemon")
                        .post(builder.build())
                        .token(userEntity.getAccessToken())
                        .region(userEntity.getRegion())
                        .call();
            }

            @Override
            public void responseSuccessful(Subscriber<? super MessageGlobalResponse> subscriber, Reader readerResponse) {
                CommonSerializer<MessageGlobalResponse> commonSerializer = new CommonSerializer<>();
                MessageGlobalResponse response = commonSerializer.deserialize(readerResponse, MessageGlobalResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Unlike the global and team sends, a private message carries no sender coordinates; only
     * message and hash are posted.
     */
    @Override
    public Observable<MessagePrivateResponse> messageSentPrivate(final int friendId, final String message, final String hash) {
        return Observable.create(new WrapperOnSubscribe<MessagePrivateResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                final UserEntity userEntity = userPrefs.me();
                FormEncodingBuilder builder = new FormEncodingBuilder();
                builder.add("message", message);
                builder.addEncoded("hash", hash);
                // friendId is converted with String.valueOf here, while the friend actions pass
                // the int directly. In both cases it is the first argument after the template and
                // fills {{0}}.
                return ApiConnection.url("https://{{region}}.messenger.example/api/v1/private-messages/{{0}}/send", String.valueOf(friendId))
                        .post(builder.build())
                        .token(userEntity.getAccessToken())
                        .region(userEntity.getRegion())
                        .call();
            }

            @Override
            public void responseSuccessful(Subscriber<? super MessagePrivateResponse> subscriber, Reader readerResponse) {
                CommonSerializer<MessagePrivateResponse> commonSerializer = new CommonSerializer<>();
                MessagePrivateResponse response = commonSerializer.deserialize(readerResponse, MessagePrivateResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Multipart variant of the private send. Like the other image sends, it posts to send-pokemon
     * whether or not an entity is given.
     */
    @Override
    public Observable<MessagePrivateResponse> messageSentPrivate(final int friendId, final String message, final String hash,
                                                                 final PokemonEntity pokemonEntity) {
        return Observable.create(new WrapperOnSubscribe<MessagePrivateResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                final UserEntity userEntity = userPrefs.me();
                MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
                // Parts are written in the order they are added, so in this body hash comes before
                // message, the reverse of the global and team image sends.
                builder.addFormDataPart("hash", hash);
                builder.addFormDataPart("message", message);

                // The image parts are built the same way as in the global variant: coordinates as
                // text parts, then the file under its last path segment.
                if (pokemonEntity != null) {
                    String pokemonName = pokemonEntity.getImageFull().substring(pokemonEntity.getImageFull().lastIndexOf("/") + 1);
                    builder.addFormDataPart("pokemon_lat", String.valueOf(pokemonEntity.getLat()));
                    builder.addFormDataPart("pokemon_lng", String.valueOf(pokemonEntity.getLng()));
                    builder.addFormDataPart("pokemon_file", pokemonName,
                            RequestBody.create(MediaType.parse("image/*"), new File(pokemonEntity.getImageFull())));
                }

                return ApiConnection.url("https://{{region}}.messenger.example/api/v1/private-messages/{{0}}/send-pokemon", String.valueOf(friendId))
                        .post(builder.build())
                        .token(userEntity.getAccessToken())
                        .region(userEntity.getRegion())
                        .call();
            }

            @Override
            public void responseSuccessful(Subscriber<? super MessagePrivateResponse> subscriber, Reader readerResponse) {
                CommonSerializer<MessagePrivateResponse> commonSerializer = new CommonSerializer<>();
                MessagePrivateResponse response = commonSerializer.deserialize(readerResponse, MessagePrivateResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Team sends carry the sender's coordinates like global sends, but the team is chosen by the
     * URL path, not by a form field.
     */
    @Override
    public Observable<MessageTeamResponse> messageSentTeam(final String message, final String pokemonTeam, final String hash,
                                                                    final double lat, final double lng) {
        return Observable.create(new WrapperOnSubscribe<MessageTeamResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                final UserEntity user = userPrefs.me();
                FormEncodingBuilder builder = new FormEncodingBuilder();
                // message is encoded by add() while hash, lat and lng use addEncoded(), the same
                // split as the global send. pokemonTeam never enters the form and fills {{0}} in
                // the URL below.
                builder.add("message", message);
                builder.addEncoded("hash", hash);
                builder.addEncoded("lat", String.valueOf(lat));
                builder.addEncoded("lng", String.valueOf(lng));
                return ApiConnection.url("https://{{region}}.messenger.example/api/v1/team-messages/{{0}}/send", pokemonTeam)
                        .post(builder.build())
                        .token(user.getAccessToken())
                        .region(user.getRegion())
                        .call();
            }

            @Override
            public void responseSuccessful(Subscriber<? super MessageTeamResponse> subscriber, Reader readerResponse) {
                CommonSerializer<MessageTeamResponse> commonSerializer = new CommonSerializer<>();
                final MessageTeamResponse response = commonSerializer.deserialize(readerResponse, MessageTeamResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Team variant of the image send; it combines the team path segment with the same multipart
     * layout as the global variant.
     */
    @Override
    public Observable<MessageTeamResponse> messageSentTeam(final String message, final String pokemonTeam, final String hash, final double lat,
                                                           final double lng, final PokemonEntity pokemonEntity) {
        return Observable.create(new WrapperOnSubscribe<MessageTeamResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                final UserEntity user = userPrefs.me();
                // Multipart is used so the optional file part can sit next to the text fields;
                // without an entity only message, hash, lat and lng are sent.
                MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
                builder.addFormDataPart("message", message);
                builder.addFormDataPart("hash", hash);
                builder.addFormDataPart("lat", String.valueOf(lat));
                builder.addFormDataPart("lng", String.valueOf(lng));

                if (pokemonEntity != null) {
                    String pokemonName = pokemonEntity.getImageFull().substring(pokemonEntity.getImageFull().lastIndexOf("/") + 1);
                    builder.addFormDataPart("pokemon_lat", String.valueOf(pokemonEntity.getLat()));
                    builder.addFormDataPart("pokemon_lng", String.valueOf(pokemonEntity.getLng()));
                    builder.addFormDataPart("pokemon_file", pokemonName,
                            RequestBody.create(MediaType.parse("image/*"), new File(pokemonEntity.getImageFull())));
                }

                // pokemonTeam is passed as a String straight into the {{0}} path segment, the same
                // way as in the plain team send.
                return ApiConnection.url("https://{{region}}.messenger.example/api/v1/team-messages/{{0}}/send-pokemon", pokemonTeam)
                        .post(builder.build())
                        .token(user.getAccessToken())
                        .region(user.getRegion())
                        .call();
            }

            @Override
            public void responseSuccessful(Subscriber<? super MessageTeamResponse> subscriber, Reader readerResponse) {
                CommonSerializer<MessageTeamResponse> commonSerializer = new CommonSerializer<>();
                final MessageTeamResponse response = commonSerializer.deserialize(readerResponse, MessageTeamResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches go through the query string and have no .post(), unlike the sends, which post form
     * bodies.
     */
    @Override
    public Observable<MessageGlobalResponse> messageFetchGlobal(final int offset, final int limit, final int timeStamp, final double lat,
                                                                final double lng) {
        return Observable.create(new WrapperOnSubscribe<MessageGlobalResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                final UserEntity userEntity = userPrefs.me();
                // Arguments must follow the placeholder numbers: offset to {{0}}, limit to {{1}},
                // timeStamp to {{2}}, lat to {{3}}, lng to {{4}}. Reordering them without
                // renumbering the template would send values under the wrong query names.
                return ApiConnection.url("https://{{region}}.messenger.example/api/v1/global-messages/fetch?offset={{0}}&limit={{1}}&timestamp={{2}}&lat={{3}}&lng={{4}}",
                        offset, limit, timeStamp, lat, lng)
                        .token(userEntity.getAccessToken())
                        .region(userEntity.getRegion())
                        .call();
            }

            @Override
            public void responseSuccessful(Subscriber<? super MessageGlobalResponse> subscriber, Reader readerResponse) {
                CommonSerializer<MessageGlobalResponse> commonSerializer = new CommonSerializer<>();
                MessageGlobalResponse response = commonSerializer.deserialize(readerResponse, MessageGlobalResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The method's parameter order differs from the URL's placeholder order, so the argument list
     * below is rearranged rather than copied from the signature.
     */
    @Override
    public Observable<MessageTeamResponse> messageFetchTeam(final int offset, final int limit, final String pokemonTeam, final int timeStamp,
                                                                     final double lat, final double lng) {
        return Observable.create(new WrapperOnSubscribe<MessageTeamResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                final UserEntity userEntity = userPrefs.me();
                // pokemonTeam is listed first for the {{0}} path segment although it is the third
                // parameter, followed by offset, limit, timeStamp, lat and lng for {{1}} to {{5}}.
                return ApiConnection.url("https://{{region}}.messenger.example/api/v1/team-messages/{{0}}/fetch?offset={{1}}&limit={{2}}&timestamp={{3}}&lat={{4}}&lng={{5}}",
                        pokemonTeam, offset, limit, timeStamp, lat, lng)
                        .token(userEntity.getAccessToken())
                        .region(userEntity.getRegion())
                        .call();
            }

            @Override
            public void responseSuccessful(Subscriber<? super MessageTeamResponse> subscriber, Reader readerResponse) {
                CommonSerializer<MessageTeamResponse> commonSerializer = new CommonSerializer<>();
                final MessageTeamResponse response = commonSerializer.deserialize(readerResponse, MessageTeamResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Private fetches take no coordinates, matching the private send, and are scoped to one friend
     * by the path.
     */
    @Override
    public Observable<MessagePrivateResponse> messageFetchPrivate(final int offset, final int limit, final int friendId, final int timeStamp) {
        return Observable.create(new WrapperOnSubscribe<MessagePrivateResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                final UserEntity userEntity = userPrefs.me();
                // friendId goes first to fill the {{0}} path segment, even though offset and limit
                // come before it in the signature. The query then takes offset, limit and
                // timeStamp as {{1}} to {{3}}.
                return ApiConnection.url("https://{{region}}.messenger.example/api/v1/private-messages/{{0}}/fetch?offset={{1}}&limit={{2}}&timestamp={{3}}",
                        friendId, offset, limit, timeStamp)
                        .token(userEntity.getAccessToken())
                        .region(userEntity.getRegion())
                        .call();
            }

            @Override
            public void responseSuccessful(Subscriber<? super MessagePrivateResponse> subscriber, Reader readerResponse) {
                CommonSerializer<MessagePrivateResponse> commonSerializer = new CommonSerializer<>();
                MessagePrivateResponse response = commonSerializer.deserialize(readerResponse, MessagePrivateResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The one request here that sets neither token nor region and does not call userPrefs.me(), so
     * it does not depend on a stored user.
     */
    @Override
    public Observable<IntegerResponse> minimalAppVersion() {
        return Observable.create(new WrapperOnSubscribe<IntegerResponse>(context) {
            @Override
            public Response makeCallAndGetResponse() throws Exception {
                return ApiConnection.url("https://{{region}}.messenger.example/api/v1/app/version")
                        .call();
            }

            @Override
            public void responseSuccessful(Subscriber<? super IntegerResponse> subscriber, Reader readerResponse) {
                // The response is parsed exactly like the others; only the target class,
                // IntegerResponse, differs.
                CommonSerializer<IntegerResponse> commonSerializer = new CommonSerializer<>();
                IntegerResponse response = commonSerializer.deserialize(readerResponse, IntegerResponse.class);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }
}
