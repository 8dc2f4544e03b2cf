/*
 * Backs the preference parts of ICommonDataStore with two stores. Typed reads and writes go to
 * CommonPrefs, and the current user comes from UserPrefs. The version check also reads
 * CommonPrefs, under KEY_VERSION_IS_UP_TO_DATE, and wraps the result in an Observable. No state is
 * held beyond the two stores passed to the constructor.
 */
package pl.velrabex.gomessenger.data.repository.datasource.common;

import java.util.List;

import pl.velrabex.gomessenger.data.entity.FriendsDataEntity;
import pl.velrabex.gomessenger.data.entity.MessageGlobalEntity;
import pl.velrabex.gomessenger.data.entity.MessagePrivateEntity;
import pl.velrabex.gomessenger.data.entity.MessageTeamEntity;
import pl.velrabex.gomessenger.data.entity.UserEntity;
import pl.velrabex.gomessenger.data.prefs.CommonPrefs;
import pl.velrabex.gomessenger.data.prefs.UserPrefs;
import pl.velrabex.gomessenger.domain.Pokemon;

import rx.Observable;

/**
 * {@link ICommonDataStore} implementation based on Preferences operations.
 */
public class PreferencesCommonDataStore implements ICommonDataStore {

  /**
   * Typed key-value store used for every preference read and write, including the version flag.
   */
  private final CommonPrefs commonPrefs;
  /**
   * Source of the current user returned by preferencesMe.
   */
  private final UserPrefs userPrefs;


  /**
   * Both stores are kept as given; each preference call delegates straight to one of them.
   */
  public PreferencesCommonDataStore(CommonPrefs commonPrefs, UserPrefs userPrefs) {
    this.commonPrefs = commonPrefs;
    this.userPrefs = userPrefs;
  }


  @Override
  public void preferencesSave(String key, Object value) {
    // Picks the CommonPrefs save overload by testing the runtime type in order Boolean, Integer,
    // String, Long; the cast fixes which overload is called. Any other boxed type fails every
    // test. For example, a Short 5 or a Double 1.5 reaches the else branch, which throws a
    // RuntimeException naming java.lang.Short or java.lang.Double. A null value also fails every
    // instanceof test, and then value.getClass() throws NullPointerException instead.
    if (value instanceof Boolean)
      commonPrefs.save(key, (Boolean) value);
    else if (value instanceof Integer)
      commonPrefs.save(key, (Integer) value);
    else if (value instanceof String)
      commonPrefs.save(key, (String) value);
    else if (value instanceof Long)
      commonPrefs.save(key, (Long) value);
    else
      throw new RuntimeException("not implemented for type " + value.getClass().getCanonicalName());
  }

  @Override
  public boolean preferencesLoadBoolean(String key, boolean defaultValue) {
    // The caller's default is passed through unchanged to CommonPrefs, as in the integer, string
    // and long loaders below.
    return commonPrefs.loadBoolean(key, defaultValue);
  }

  @Override
  public int preferencesLoadInteger(String key, int defaultValue) {
    return commonPrefs.loadInteger(key, defaultValue);
  }

  @Override
  public String preferencesLoadString(String key, String defaultValue) {
    return commonPrefs.loadString(key, defaultValue);
  }

  @Override
  public long preferencesLoadLong(String key, long defaultValue) {
    return commonPrefs.loadLong(key, defaultValue);
  }

  @Override
  public UserEntity preferencesMe() {
    // Returns whatever UserPrefs yields for the current user, with no default or caching here.
    return userPrefs.me();
  }

  @Override
  public Observable<FriendsDataEntity> fetchFriends() {
    throw new RuntimeException("not implemented");
  }

  @Override
  public Observable<FriendsDataEntity> friendInvite(int friendId) {
    throw new RuntimeException("not implemented");
  }

  @Override
  public Observable<FriendsDataEntity> friendAccept(int friendId) {
    throw new RuntimeException("not implemented");
  }

  @Override
  public Observable<FriendsDataEntity> friendReject(int friendId) {
    throw new RuntimeException("not implemented");
  }

  @Override
  public Observable<FriendsDataEntity> friendRemove(int friendId) {
    throw new RuntimeException("not implemented");
  }

  @Override
  public Observable<List<UserEntity>> searchFriends(String name) {
    throw new RuntimeException("not implemented");
  }

  @Override
  public Observable<List<UserEntity>> recentFriends() {
    throw new RuntimeException("not implemented");
  }

  @Override
  public Observable<List<MessageGlobalEntity>> messageSentGlobal(String msg, String hash, double latitude, double longitude) {
    throw new RuntimeException("not implemented");
  }

  @Override
  public Observable<List<MessageGlobalEntity>> messageSentGlobal(String msg, String hash, double latitude, double longitude, Pokemon pokemon) {
    return null;
  }

  @Override
  public Observable<List<MessagePrivateEntity>> messageSentPrivate(int friendId, String msg, String hash) {
    throw new RuntimeException("not implemented");
  }

  @Override
  public Observable<List<MessagePrivateEntity>> messageSentPrivate(int friendId, String msg, String hash, Pokemon pokemon) {
    return null;
  }

  @Override
  public Observable<List<MessageTeamEntity>> messageSentTeam(String msg, String team, String hash, double latitude, double longitude) {
    throw new RuntimeException("not implemented");
  }

  @Override
  public Observable<List<MessageTeamEntity>> messageSentTeam(String msg, String team, String hash, double latitude, double longitude,
                                                             Pokemon pokemon) {
    return null;
  }


  @Override
  public Observable<List<MessageGlobalEntity>> messageFetchGlobal(int offset, int limit, int lastMsgTimestamp, double latitude, double longitude) {
    throw new RuntimeException("not implemented");
  }

  @Override
  public Observable<List<MessageTeamEntity>> messageFetchTeam(int offset, int limit, String team, int lastMsgTimestamp, double latitude, double longitude) {
    throw new RuntimeException("not implemented");
  }

  @Override
  public Observable<List<MessagePrivateEntity>> messageFetchPrivate(int offset, int limit, int userId, int lastMsgTimestamp) {
    throw new RuntimeException("not implemented");
  }

  @Override
  public Observable<Boolean> versionIsUpToDate() {
    // The flag is read once, when this method is called, not when the Observable is subscribed.
    // Observable.just then emits that single value and completes, so every subscriber to the same
    // Observable sees the same result. The default true means that whenever CommonPrefs falls back
    // to the default, the version counts as up to date.
    return Observable.just(commonPrefs.loadBoolean(KEY_VERSION_IS_UP_TO_DATE, true));
  }

}
