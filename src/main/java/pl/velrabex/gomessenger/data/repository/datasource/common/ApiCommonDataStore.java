/*
 * Serves the common data store contract from the remote REST API. Each friend, search, send and
 * fetch call passes its arguments to CommonRestApi and maps the response envelope to its data
 * payload, so callers receive entities rather than response wrappers. Overloads that carry a
 * Pokemon convert it with PokemonEntityMapper before the request is built. The version check is
 * the one method here that touches local storage: it records its result in CommonPrefs and, on
 * error, switches to the preferences-backed store's version check.
 */
package pl.velrabex.gomessenger.data.repository.datasource.common;

import java.util.List;

import pl.velrabex.gomessenger.data.BuildConfig;
import pl.velrabex.gomessenger.data.api.CommonRestApi;
import pl.velrabex.gomessenger.data.api.response.FriendsResponse;
import pl.velrabex.gomessenger.data.api.response.IntegerResponse;
import pl.velrabex.gomessenger.data.api.response.MessageGlobalResponse;
import pl.velrabex.gomessenger.data.api.response.MessagePrivateResponse;
import pl.velrabex.gomessenger.data.api.response.MessageTeamResponse;
import pl.velrabex.gomessenger.data.api.response.RecentFriendsResponse;
import pl.velrabex.gomessenger.data.api.response.SearchFriendsResponse;
import pl.velrabex.gomessenger.data.entity.FriendsDataEntity;
import pl.velrabex.gomessenger.data.entity.MessageGlobalEntity;
import pl.velrabex.gomessenger.data.entity.MessagePrivateEntity;
import pl.velrabex.gomessenger.data.entity.MessageTeamEntity;
import pl.velrabex.gomessenger.data.entity.UserEntity;
import pl.velrabex.gomessenger.data.mapper.PokemonEntityMapper;
import pl.velrabex.gomessenger.data.prefs.CommonPrefs;
import pl.velrabex.gomessenger.domain.Pokemon;

import rx.Observable;
import rx.functions.Func1;

/**
 * Implements ICommonDataStore over the network, holding the REST client together with the local
 * stores used by the version check.
 */
public class ApiCommonDataStore implements ICommonDataStore {

    /**
     * REST client that every remote call goes through; it is supplied by
     * CommonDataStoreFactory.create, which builds a new one each time.
     */
    private final CommonRestApi restApi;
    /**
     * Written only by versionIsUpToDate, which stores the latest answer under
     * "key_version_is_up_to_date".
     */
    private final CommonPrefs commonPrefs;
    /**
     * Fallback source for versionIsUpToDate when the network call fails; the factory shares this
     * one instance with its createPrefs method.
     */
    private final PreferencesCommonDataStore preferencesCommonDataStore;

    /**
     * Construct a {@link ApiCommonDataStore} backed by the REST API.
     */
    public ApiCommonDataStore(CommonRestApi restApi,
                              CommonPrefs commonPrefs,
                              PreferencesCommonDataStore preferencesCommonDataStore) {
        this.restApi = restApi;
        this.commonPrefs = commonPrefs;
        this.preferencesCommonDataStore = preferencesCommonDataStore;
    }

    @Override
    public void preferencesSave(String key, Object value) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public boolean preferencesLoadBoolean(String key, boolean defaultValue) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public int preferencesLoadInteger(String key, int defaultValue) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public String preferencesLoadString(String key, String defaultValue) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public long preferencesLoadLong(String key, long defaultValue) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public UserEntity preferencesMe() {
        throw new RuntimeException("not implemented");
    }

    @Override
    public Observable<FriendsDataEntity> fetchFriends() {
        // The map step unwraps FriendsResponse to its FriendsDataEntity, so subscribers see the
        // friends data directly; the invite, accept, reject and remove calls below unwrap the same
        // way.
        return this.restApi.fetchFriends().map(FriendsResponse::getData);
    }

    @Override
    public Observable<FriendsDataEntity> friendInvite(int friendId) {
        return this.restApi.friendInvite(friendId).map(FriendsResponse::getData);
    }

    @Override
    public Observable<FriendsDataEntity> friendAccept(int friendId) {
        return this.restApi.friendAccept(friendId).map(FriendsResponse::getData);
    }

    @Override
    public Observable<FriendsDataEntity> friendReject(int friendId) {
        return this.restApi.friendReject(friendId).map(FriendsResponse::getData);
    }

    @Override
    public Observable<FriendsDataEntity> friendRemove(int friendId) {
        return this.restApi.friendRemove(friendId).map(FriendsResponse::getData);
    }

    @Override
    public Observable<List<UserEntity>> searchFriends(String username) {
        // The username is passed to the API as is; the matching users arrive as the list inside
        // SearchFriendsResponse.
        return this.restApi.searchFriends(username).map(SearchFriendsResponse::getData);
    }

    @Override
    public Observable<List<UserEntity>> recentFriends() {
        return this.restApi.recentFriends().map(RecentFriendsResponse::getData);
    }

    @Override
    public Observable<List<MessageGlobalEntity>> messageSentGlobal(String message, String hash,
                                                                   double lat, double lng) {
        // The server replies with a list of global message entities rather than one sent message,
        // and that list is what the Observable emits.
        return this.restApi.messageSentGlobal(message, hash, lat, lng)
                .map(MessageGlobalResponse::getData);
    }

    @Override
    public Observable<List<MessageGlobalEntity>> messageSentGlobal(String message, String hash,
                                     double lat, double lng, Pokemon pokemon) {
        // The Pokemon is converted with a fresh mapper while the arguments are evaluated, so a
        // failure inside transform is thrown to the caller at once instead of reaching the
        // Observable's error path.
        return this.restApi.messageSentGlobal(message, hash, lat, lng,
                new PokemonEntityMapper().transform(pokemon))
                .map(MessageGlobalResponse::getData);
    }

    @Override
    public Observable<List<MessagePrivateEntity>> messageSentPrivate(int friendId, String message,
                                                                            String hash) {
        // Private messages are addressed by friend id and carry no coordinates, unlike the global
        // and team variants.
        return this.restApi.messageSentPrivate(friendId, message, hash).map(MessagePrivateResponse::getData);
    }

    @Override
    public Observable<List<MessagePrivateEntity>> messageSentPrivate(int friendId, String message,
                                       String hash, Pokemon pokemon) {
        return this.restApi.messageSentPrivate(friendId, message, hash,
                new PokemonEntityMapper().transform(pokemon))
                .map(MessagePrivateResponse::getData);
    }

    @Override
    public Observable<List<MessageTeamEntity>> messageSentTeam(String message, String pokemonTeam,
                                                                      String hash,
                                                                      double lat, double lng) {
        // Team messages send the team name along with the text, hash and coordinates and come back
        // as a list of team message entities.
        return this.restApi.messageSentTeam(message, pokemonTeam, hash, lat, lng)
                .map(MessageTeamResponse::getData);
    }

    @Override
    public Observable<List<MessageTeamEntity>> messageSentTeam(String message, String pokemonTeam,
                                     String hash,
                                     double lat, double lng, Pokemon pokemon) {
        return this.restApi.messageSentTeam(message, pokemonTeam, hash, lat, lng,
                new PokemonEntityMapper().transform(pokemon))
                .map(MessageTeamResponse::getData);
    }

    /**
     * Offset, limit, timestamp and coordinates go to the API unchanged; no paging or bounds checks
     * happen here.
     */
    @Override
    public Observable<List<MessageGlobalEntity>> messageFetchGlobal(int offset, int limit,
                                                                           int timeStamp, double lat,
                                                                           double lng) {
        return this.restApi.messageFetchGlobal(offset, limit, timeStamp, lat, lng)
                .map(MessageGlobalResponse::getData);
    }

    @Override
    public Observable<List<MessageTeamEntity>> messageFetchTeam(int offset, int limit, String pokemonTeam,
                                                                       int timeStamp, double lat,
                                                                       double lng) {
        return this.restApi.messageFetchTeam(offset, limit, pokemonTeam, timeStamp, lat, lng)
                .map(MessageTeamResponse::getData);
    }

    @Override
    public Observable<List<MessagePrivateEntity>> messageFetchPrivate(int offset, int limit,
                                                                             int friendId, int timeStamp) {
        // Private history is keyed by friend id and timestamp and sends no location.
        return this.restApi.messageFetchPrivate(offset, limit, friendId, timeStamp)
                .map(MessagePrivateResponse::getData);
    }

    @Override
    public Observable<Boolean> versionIsUpToDate() {
        // The server's minimal version is compared with this build's version code: with a minimum
        // of 12 and VERSION_CODE 14 the result is true, and a minimum of 15 gives false. doOnNext
        // then saves each result to CommonPrefs. onErrorResumeNext catches any failure in the
        // request, the mapping or the save and switches to the preferences store's observable. A
        // failed call therefore never overwrites the value saved earlier.
        return this.restApi.minimalAppVersion().map(new Func1<IntegerResponse, Boolean>() {
            @Override
            public Boolean call(IntegerResponse data) {
                // up to date while the server's minimal version is at most this app's version code
                return data.getData() <= BuildConfig.VERSION_CODE;
            }
        })
                .doOnNext(versionIsUpToDate -> commonPrefs.save("key_version_is_up_to_date",
                        versionIsUpToDate))
                .onErrorResumeNext(preferencesCommonDataStore.versionIsUpToDate());
    }
}
