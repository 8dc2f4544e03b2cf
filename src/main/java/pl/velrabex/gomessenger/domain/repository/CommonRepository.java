/*
 * Declares the data contract the presentation layer uses for the friend list, user search, three
 * message channels (global, private and team) and stored preferences. Friend and message calls
 * return RxJava Observables, so no work runs until a caller subscribes. The preference calls and
 * preferencesMe return plain values straight away. Each message channel has one fetch method and
 * two send overloads, one of which also takes a Pokemon.
 */
package pl.velrabex.gomessenger.domain.repository;

import java.util.List;

import pl.velrabex.gomessenger.domain.FriendsData;
import pl.velrabex.gomessenger.domain.MessageGlobal;
import pl.velrabex.gomessenger.domain.MessagePrivate;
import pl.velrabex.gomessenger.domain.MessageTeam;
import pl.velrabex.gomessenger.domain.Pokemon;
import pl.velrabex.gomessenger.domain.User;

import rx.Observable;

/**
 * Interface that represents a Repository for getting friends, messages and preferences data.
 */
public interface CommonRepository {

  /**
   * Emits a single Boolean flag; how the version is compared is up to the implementation.
   */
  Observable<Boolean> versionIsUpToDate();

  /**
   * Every friend action below emits a FriendsData of the same type, so a caller can refresh its
   * lists from any of them.
   */
  Observable<FriendsData> fetchFriends();

  /**
   * friendId identifies the other user; invite, accept, reject and remove all take only that id.
   */
  Observable<FriendsData> friendInvite(final int friendId);

  Observable<FriendsData> friendAccept(final int friendId);

  Observable<FriendsData> friendReject(final int friendId);

  Observable<FriendsData> friendRemove(final int friendId);

  /**
   * Emits a plain list of User objects rather than FriendsData, so search results are kept apart
   * from the friend list.
   */
  Observable<List<User>> searchFriends(String search);

  /**
   * offset and limit page through results, and timeStamp is passed as an int alongside them.
   * Global and team fetches also take coordinates, while the private fetch takes a friendId and
   * none.
   */
  Observable<List<MessageGlobal>> messageFetchGlobal(
          final int offset,
          final int limit,
          final int timeStamp,
          final double latitude,
          final double longitude
  );

  /**
   * Emits a List rather than a single message, so a caller gets a batch of MessageGlobal items
   * back from a send.
   */
  Observable<List<MessageGlobal>> messageSentGlobal(
          final String message,
          final String hash,
          final double latitude,
          final double longitude
  );

  /**
   * Same as the overload above, with a Pokemon attached to the message.
   */
  Observable<List<MessageGlobal>> messageSentGlobal(
          final String message,
          final String hash,
          final double latitude,
          final double longitude,
          final Pokemon pokemon
  );

  /**
   * Takes friendId in place of coordinates, unlike the global and team fetches.
   */
  Observable<List<MessagePrivate>> messageFetchPrivate(
          final int offset,
          final int limit,
          final int friendId,
          final int timeStamp
  );

  Observable<List<MessagePrivate>> messageSentPrivate(
          final int friendId,
          final String message,
          final String hash
  );

  Observable<List<MessagePrivate>> messageSentPrivate(
          final int friendId,
          final String message,
          final String hash,
          final Pokemon pokemon
  );

  Observable<List<MessageTeam>> messageFetchTeam(
          final int offset,
          final int limit,
          final String pokemonTeam,
          final int timeStamp,
          final double latitude,
          final double longitude
  );

  Observable<List<MessageTeam>> messageSentTeam(
          final String message,
          final String pokemonTeam,
          final String hash,
          final double latitude,
          final double longitude
  );

  Observable<List<MessageTeam>> messageSentTeam(
          final String message,
          final String pokemonTeam,
          final String hash,
          final double latitude,
          final double longitude,
          final Pokemon pokemon
  );

  /**
   * The value is typed Object, so stored types are read back through the matching typed loader
   * below.
   */
  void preferencesSave(String key, Object value);

  /**
   * Each typed loader returns defValue as its fallback.
   */
  public String preferencesLoadString(String key, String defValue);

  public boolean preferencesLoadBoolean(String key, boolean defValue);

  public int preferencesLoadInteger(String key, int defValue);

  long preferencesLoadLong(String key, long defValue);

  /**
   * Asynchronous like the friend calls, unlike the preference loaders around it.
   */
  Observable<List<User>> recentFriends();

  /**
   * Returns a User synchronously, not wrapped in an Observable.
   */
  User preferencesMe();

}
