/*
 * Turns data-layer store results into domain objects behind the CommonRepository interface. On
 * every call, each method asks CommonDataStoreFactory for a store. It uses createPrefs() for
 * key-value settings and the signed-in user, and create() for friends, user searches, messages and
 * the version check. Emitted entities are converted with a mapper built inside that call. Friends
 * results also depend on the injected UserPrefs, because friendsMap reads the current user each
 * time it runs. No state is held beyond the two injected dependencies, and callers need no
 * particular call order.
 */
package pl.velrabex.gomessenger.data.repository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.velrabex.gomessenger.data.entity.FriendsDataEntity;
import pl.velrabex.gomessenger.data.entity.UserEntity;
import pl.velrabex.gomessenger.data.mapper.FriendsDataMapper;
import pl.velrabex.gomessenger.data.mapper.MessageGlobalMapper;
import pl.velrabex.gomessenger.data.mapper.MessagePrivateMapper;
import pl.velrabex.gomessenger.data.mapper.MessageTeamMapper;
import pl.velrabex.gomessenger.data.mapper.UserMapper;
import pl.velrabex.gomessenger.data.prefs.UserPrefs;
import pl.velrabex.gomessenger.data.repository.datasource.common.CommonDataStoreFactory;
import pl.velrabex.gomessenger.domain.FriendsData;
import pl.velrabex.gomessenger.domain.MessageGlobal;
import pl.velrabex.gomessenger.domain.MessagePrivate;
import pl.velrabex.gomessenger.domain.MessageTeam;
import pl.velrabex.gomessenger.domain.Pokemon;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

import rx.Observable;

@Singleton
public class CommonDataRepository implements CommonRepository {

    /**
     * Asked for a store inside every method rather than once, so whatever store the factory
     * returns at call time is the one used.
     */
    private final CommonDataStoreFactory commonDataStoreFactory;
    /**
     * Read only by friendsMap, to get the current user's id for FriendsDataMapper.
     */
    private final UserPrefs userPrefs;

    @Inject
    public CommonDataRepository(final CommonDataStoreFactory dataStoreFactory,
                                final UserPrefs userPrefs) {
        this.commonDataStoreFactory = dataStoreFactory;
        this.userPrefs = userPrefs;
    }

    /**
     * Converts one friends entity with a mapper bound to the current user's id. The id is read
     * from prefs on each conversion, so a change of user between calls shows up in the next
     * result. If me() returns null, getId throws NullPointerException, and inside an Observable
     * map that arrives as onError.
     */
    public FriendsData friendsMap(final FriendsDataEntity friendsDataEntity) {

        final UserEntity me = userPrefs.me();
        final FriendsDataMapper friendsDataMapper = new FriendsDataMapper(me.getId());
        return friendsDataMapper.transform(friendsDataEntity);
    }

    /**
     * The value is passed through as an Object; how each type is stored is decided by the prefs
     * store.
     */
    @Override
    public void preferencesSave(final String key, final Object value) {
        commonDataStoreFactory.createPrefs().preferencesSave(key, value);
    }

    /**
     * The typed loaders differ only in type and pass defaultValue through unchanged, so the
     * fallback rule belongs to the prefs store.
     */
    @Override
    public boolean preferencesLoadBoolean(final String key, final boolean defaultValue) {
        return commonDataStoreFactory.createPrefs().preferencesLoadBoolean(key, defaultValue);
    }

    @Override
    public int preferencesLoadInteger(final String key, final int defaultValue) {
        return commonDataStoreFactory.createPrefs().preferencesLoadInteger(key, defaultValue);
    }

    @Override
    public String preferencesLoadString(final String key, final String defaultValue) {
        return commonDataStoreFactory.createPrefs().preferencesLoadString(key, defaultValue);
    }

    @Override
    public long preferencesLoadLong(final String key, final long defaultValue) {
        return commonDataStoreFactory.createPrefs().preferencesLoadLong(key, defaultValue);
    }

    /**
     * Reads the stored user through createPrefs() and converts it with a new UserMapper; unlike
     * friendsMap, this path does not go through the injected UserPrefs.
     */
    @Override
    public User preferencesMe() {
        final UserMapper userMapper = new UserMapper();
        return userMapper.transform(commonDataStoreFactory.createPrefs().preferencesMe());
    }

    /**
     * The store is created when this method is called, but friendsMap runs for each emitted
     * entity, so the user id is read at emission time. Store errors pass through map unchanged,
     * and an exception thrown while mapping becomes onError.
     */
    @Override
    public Observable<FriendsData> fetchFriends() {
        return commonDataStoreFactory.create().fetchFriends().map(friendsDataEntity -> {
            return friendsMap(friendsDataEntity);
        });
    }

    /**
     * Invite, accept, reject and remove each send friendId to the store and convert the friends
     * entity it emits in the same way as fetchFriends.
     */
    @Override
    public Observable<FriendsData> friendInvite(final int friendId) {
        return commonDataStoreFactory.create().friendInvite(friendId).map(friendsDataEntity -> {
            return friendsMap(friendsDataEntity);
        });
    }

    @Override
    public Observable<FriendsData> friendAccept(final int friendId) {
        return commonDataStoreFactory.create().friendAccept(friendId).map(friendsDataEntity -> {
            return friendsMap(friendsDataEntity);
        });
    }

    @Override
    public Observable<FriendsData> friendReject(final int friendId) {
        return commonDataStoreFactory.create().friendReject(friendId).map(friendsDataEntity -> {
            return friendsMap(friendsDataEntity);
        });
    }

    @Override
    public Observable<FriendsData> friendRemove(final int friendId) {
        return commonDataStoreFactory.create().friendRemove(friendId).map(friendsDataEntity -> {
            return friendsMap(friendsDataEntity);
        });
    }

    /**
     * Each emitted list of user entities is converted whole into a list of domain users; username
     * is forwarded as given, with no trimming or empty check here.
     */
    @Override
    public Observable<List<User>> searchFriends(final String username) {
        return commonDataStoreFactory.create().searchFriends(username).map(userEntities -> {
            final UserMapper userMapper = new UserMapper();
            return userMapper.transform(userEntities);
        });
    }

    @Override
    public Observable<List<User>> recentFriends() {
        return commonDataStoreFactory.create().recentFriends().map(userEntities -> {
            final UserMapper userMapper = new UserMapper();
            return userMapper.transform(userEntities);
        });
    }

    /**
     * This overload and the one without a Pokemon each call the matching store overload; lat and
     * lng are forwarded as raw doubles with no range check.
     */
    @Override
    public Observable<List<MessageGlobal>> messageSentGlobal(String message, String hash, double lat, double lng, Pokemon pokemon) {
        return commonDataStoreFactory
                .create()
                .messageSentGlobal(message, hash, lat, lng, pokemon)
                .map(messageGlobalEntities -> {
                    final MessageGlobalMapper mapper = new MessageGlobalMapper();
                    return mapper.transform(messageGlobalEntities);
                });
    }

    @Override
    public Observable<List<MessagePrivate>> messageSentPrivate(int friendId, String message, String hash, Pokemon pokemon) {
        return commonDataStoreFactory
                .create()
                .messageSentPrivate(friendId, message, hash, pokemon)
                .map(messagePrivateEntities -> {
                    final MessagePrivateMapper mapper = new MessagePrivateMapper();
                    return mapper.transform(messagePrivateEntities);
                });
    }

    /**
     * pokemonTeam is forwarded as a plain string; nothing here checks it against a fixed set of
     * values.
     */
    @Override
    public Observable<List<MessageTeam>> messageSentTeam(String message, String pokemonTeam, String hash, double lat, double lng, Pokemon pokemon) {
        return commonDataStoreFactory
                .create()
                .messageSentTeam(message, pokemonTeam, hash, lat, lng, pokemon)
                .map(messageTeamEntities -> {
                    final MessageTeamMapper mapper = new MessageTeamMapper();
                    return mapper.transform(messageTeamEntities);
                });
    }

    @Override
    public Observable<List<MessageGlobal>> messageSentGlobal(String message, String hash, double lat, double lng) {
        return commonDataStoreFactory
                .create()
                .messageSentGlobal(message, hash, lat, lng)
                .map(messageGlobalEntities -> {
                    final MessageGlobalMapper mapper = new MessageGlobalMapper();
                    return mapper.transform(messageGlobalEntities);
                });
    }

    @Override
    public Observable<List<MessagePrivate>> messageSentPrivate(int friendId, String message, String hash) {
        return commonDataStoreFactory
                .create()
                .messageSentPrivate(friendId, message, hash)
                .map(messagePrivateEntities -> {
                    final MessagePrivateMapper mapper = new MessagePrivateMapper();
                    return mapper.transform(messagePrivateEntities);
                });
    }

    @Override
    public Observable<List<MessageTeam>> messageSentTeam(String message, String pokemonTeam, String hash, double lat, double lng) {
        return commonDataStoreFactory
                .create()
                .messageSentTeam(message, pokemonTeam, hash, lat, lng)
                .map(messageTeamEntities -> {
                    final MessageTeamMapper mapper = new MessageTeamMapper();
                    return mapper.transform(messageTeamEntities);
                });
    }

    /**
     * offset, limit and timeStamp are forwarded as given, with no check here for negative or zero
     * values.
     */
    @Override
    public Observable<List<MessageGlobal>> messageFetchGlobal(int offset, int limit, int timeStamp, double lat, double lng) {
        return commonDataStoreFactory
                .create()
                .messageFetchGlobal(offset, limit, timeStamp, lat, lng)
                .map(messageGlobalEntities -> {
                    final MessageGlobalMapper mapper = new MessageGlobalMapper();
                    return mapper.transform(messageGlobalEntities);
                });
    }

    @Override
    public Observable<List<MessageTeam>> messageFetchTeam(int offset, int limit, String pokemonTeam, int timeStamp, double lat, double lng) {
        return commonDataStoreFactory
                .create()
                .messageFetchTeam(offset, limit, pokemonTeam, timeStamp, lat, lng)
                .map(messageTeamEntities -> {
                    final MessageTeamMapper mapper = new MessageTeamMapper();
                    return mapper.transform(messageTeamEntities);
                });
    }

    /**
     * Unlike the global and team fetches, this one takes no location, only friendId and the paging
     * values.
     */
    @Override
    public Observable<List<MessagePrivate>> messageFetchPrivate(int offset, int limit, int friendId, int timeStamp) {
        return commonDataStoreFactory
                .create()
                .messageFetchPrivate(offset, limit, friendId, timeStamp)
                .map(messagePrivateEntities -> {
                    final MessagePrivateMapper mapper = new MessagePrivateMapper();
                    return mapper.transform(messagePrivateEntities);
                });

    }

    /**
     * The only store Observable returned unchanged, since a Boolean needs no mapping.
     */
    @Override
    public Observable<Boolean> versionIsUpToDate() {
        return commonDataStoreFactory.create().versionIsUpToDate();
    }
}
