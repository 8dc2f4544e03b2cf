/*
 * Declares one data store contract with three groups of operations. The first is key-value
 * preference reads and writes with caller-supplied defaults, plus the current user. The second is
 * a version check. The third is friend and message calls, each returning an rx Observable of
 * entities. Message send methods come in pairs, with and without a Pokemon argument. Global and
 * team sends and fetches carry a latitude and longitude, while private ones name a friend or user
 * id instead.
 */
package pl.velrabex.gomessenger.data.repository.datasource.common;

import java.util.List;

import pl.velrabex.gomessenger.data.entity.FriendsDataEntity;
import pl.velrabex.gomessenger.data.entity.MessageGlobalEntity;
import pl.velrabex.gomessenger.data.entity.MessagePrivateEntity;
import pl.velrabex.gomessenger.data.entity.MessageTeamEntity;
import pl.velrabex.gomessenger.data.entity.UserEntity;
import pl.velrabex.gomessenger.domain.Pokemon;

import rx.Observable;

/**
 * Interface that represents a data store from where data is retrieved.
 */
public interface ICommonDataStore
{
    /**
     * Preference key for the version flag; the preferences implementation reads it in
     * versionIsUpToDate with true as the fallback value.
     */
    public static final String KEY_VERSION_IS_UP_TO_DATE = "key_version_is_up_to_date";


    /**
     * The value is typed Object, so implementations decide by its runtime type how to store it.
     */
    public void preferencesSave(String key, Object value);

    public boolean preferencesLoadBoolean(String key, boolean defaultValue);

    public int preferencesLoadInteger(String key, int defaultValue);

    public String preferencesLoadString(String key, String defaultValue);
    
    public long preferencesLoadLong(String key, long defaultValue);

    /**
     * Returns the current user directly, not wrapped in an Observable like the network-style calls
     * below.
     */
    public UserEntity preferencesMe();


    /**
     * Emits whether the installed version is current, as a Boolean.
     */
    public Observable<Boolean> versionIsUpToDate();


    public Observable<FriendsDataEntity> fetchFriends();

    public Observable<FriendsDataEntity> friendInvite(int friendId);

    public Observable<FriendsDataEntity> friendAccept(int friendId);

    public Observable<FriendsDataEntity> friendReject(int friendId);

    public Observable<FriendsDataEntity> friendRemove(int friendId);

    public Observable<List<UserEntity>> searchFriends(String name);

    public Observable<List<UserEntity>> recentFriends();


    /**
     * Hash travels with the message text; latitude and longitude place a global message.
     */
    Observable<List<MessageGlobalEntity>> messageSentGlobal(String msg, String hash, double latitude, double longitude);

    Observable<List<MessageGlobalEntity>> messageSentGlobal(String msg, String hash, double latitude, double longitude,
                                                      Pokemon pokemon);

    Observable<List<MessagePrivateEntity>> messageSentPrivate(int friendId, String msg, String hash);

    Observable<List<MessagePrivateEntity>> messageSentPrivate(int friendId, String msg, String hash, Pokemon pokemon);

    /**
     * Team is passed as a String next to the message text.
     */
    Observable<List<MessageTeamEntity>> messageSentTeam(String msg, String team, String hash, double latitude, double longitude);

    Observable<List<MessageTeamEntity>> messageSentTeam(String msg, String team, String hash, double latitude, double longitude,
                              Pokemon pokemon);


    /**
     * Pages with offset and limit; lastMsgTimestamp is an int, as in the team and private fetches.
     */
    Observable<List<MessageGlobalEntity>> messageFetchGlobal(int offset, int limit, int lastMsgTimestamp, double latitude, double longitude);

    Observable<List<MessageTeamEntity>> messageFetchTeam(int offset, int limit, String team, int lastMsgTimestamp, double latitude, double longitude);

    Observable<List<MessagePrivateEntity>> messageFetchPrivate(int offset, int limit, int userId, int lastMsgTimestamp);

}
