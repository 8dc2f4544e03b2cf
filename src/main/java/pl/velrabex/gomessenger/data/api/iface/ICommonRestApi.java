/*
 * Declares the messaging and friends contract: form field keys, URL templates for each endpoint,
 * and methods returning RxJava Observables of typed response wrappers. Every URL template begins
 * with a {{region}} placeholder, and many also carry numbered {{n}} placeholders, so an
 * implementation must fill these in before sending a request. Messages come in three scopes (team,
 * private and global), each with one fetch call and a pair of send overloads.
 */
package pl.velrabex.gomessenger.data.api.iface;

import pl.velrabex.gomessenger.data.api.response.FriendsResponse;
import pl.velrabex.gomessenger.data.api.response.IntegerResponse;
import pl.velrabex.gomessenger.data.api.response.MessageGlobalResponse;
import pl.velrabex.gomessenger.data.api.response.MessagePrivateResponse;
import pl.velrabex.gomessenger.data.api.response.MessageTeamResponse;
import pl.velrabex.gomessenger.data.api.response.RecentFriendsResponse;
import pl.velrabex.gomessenger.data.api.response.SearchFriendsResponse;
import pl.velrabex.gomessenger.data.entity.PokemonEntity;

import rx.Observable;

/**
 * Interface for REST API calls.
 */
public interface ICommonRestApi {
  /**
   * Several of these keys share names and values with IUserRestApi, so a class implementing both
   * interfaces must qualify them by interface name; Java rejects an unqualified reference to a
   * field inherited from two interfaces.
   */
  String FIELD_USERNAME = "username";
  String FIELD_LAT = "lat";
  String FIELD_LNG = "lng";
  /**
   * These wire keys differ from the plain lat and lng keys above.
   */
  String FIELD_POKEMON_LAT = "pokemon_lat";
  String FIELD_POKEMON_LNG = "pokemon_lng";
  String FIELD_POKEMON_FILE = "pokemon_file";
  String FIELD_POKEMON_TEAM = "pkmn_team";
  String FIELD_MESSAGE = "message";
  String FIELD_HASH = "hash";
  String FIELD_OFFSET = "offset";
  String FIELD_LIMIT = "limit";
  String FIELD_TIMESTAMP = "timestamp";

  /**
   * In the team fetch template {{0}} is a path segment and the query values run from {{1}} to
   * {{5}}, which is not the parameter order of messageFetchTeam, so values must be matched by
   * meaning. For example, offset 20 and limit 10 go into {{1}} and {{2}}, and lat and lng go into
   * {{4}} and {{5}}.
   */
  String API_URL_MESSAGES_FETCH_TEAM = "https://{{region}}.api-host.example/api/v1/team-messages/{{0}}/fetch?offset={{1}}&limit={{2}}&timestamp={{3}}&lat={{4}}&lng={{5}}";
  String API_URL_MESSAGES_FETCH_PRIVATE = "https://{{region}}.api-host.example/api/v1/private-messages/{{0}}/fetch?offset={{1}}&limit={{2}}&timestamp={{3}}";
  /**
   * Global fetch has no path segment, so its indexes start in the query string: offset is {{0}}
   * and lng is {{4}}.
   */
  String API_URL_MESSAGES_FETCH_GLOBAL = "https://{{region}}.api-host.example/api/v1/global-messages/fetch?offset={{0}}&limit={{1}}&timestamp={{2}}&lat={{3}}&lng={{4}}";
  /**
   * The send-pokemon URLs are separate endpoints from the plain send URLs below; the team and
   * private forms take {{0}} as a path segment, while the global form takes none.
   */
  String API_URL_MESSAGES_IMAGE_SEND_GLOBAL = "https://{{region}}.api-host.example/api/v1/global-messages/send-pokemon";
  String API_URL_MESSAGES_IMAGES_SEND_TEAM = "https://{{region}}.api-host.example/api/v1/team-messages/{{0}}/send-pokemon";
  String API_URL_MESSAGES_IMAGES_SEND_PRIVATE = "https://{{region}}.api-host.example/api/v1/private-messages/{{0}}/send-pokemon";
  String API_URL_MESSAGES_SEND_GLOBAL = "https://{{region}}.api-host.example/api/v1/global-messages/send";
  String API_URL_MESSAGES_SEND_TEAM = "https://{{region}}.api-host.example/api/v1/team-messages/{{0}}/send";
  String API_URL_MESSAGES_SEND_PRIVATE = "https://{{region}}.api-host.example/api/v1/private-messages/{{0}}/send";
  String API_URL_FRIENDS_SEARCH = "https://{{region}}.api-host.example/api/v1/friends/search";
  String API_URL_FRIENDS_RECENT = "https://{{region}}.api-host.example/api/v1/friends/recent";
  String API_URL_FRIENDS_FETCH = "https://{{region}}.api-host.example/api/v1/friends";
  /**
   * Each friend action takes one {{0}} path segment, matching the single friend_id argument of the
   * friend methods.
   */
  String API_URL_FRIENDS_INVITE = "https://{{region}}.api-host.example/api/v1/friends/{{0}}/invite";
  String API_URL_FRIENDS_REMOVE = "https://{{region}}.api-host.example/api/v1/friends/{{0}}/remove";
  String API_URL_FRIENDS_ACCEPT = "https://{{region}}.api-host.example/api/v1/friends/{{0}}/accept";
  String API_URL_FRIENDS_REJECT = "https://{{region}}.api-host.example/api/v1/friends/{{0}}/reject";

  String API_URL_MINIMAL_VERSION = "https://{{region}}.api-host.example/api/v1/app/version";

  /**
   * Offset, limit and timestamp are primitive ints and coordinates are primitive doubles, so none
   * of them can be null.
   */
  Observable<MessageTeamResponse> messageFetchTeam(int offset, int limit, String pokemonTeam, int timestamp, double lat, double lng);
  /**
   * Each send overload with a trailing PokemonEntity differs from its twin only by that argument.
   */
  Observable<MessageTeamResponse> messageSentTeam(String message, String pokemonTeam, String hash, double lat, double lng, PokemonEntity pokemon);
  Observable<MessageTeamResponse> messageSentTeam(String message, String pokemonTeam, String hash, double lat, double lng);
  Observable<MessagePrivateResponse> messageFetchPrivate(int offset, int limit, int user_id, int timestamp);
  Observable<MessagePrivateResponse> messageSentPrivate(int user_id, String message, String hash, PokemonEntity pokemon);
  Observable<MessagePrivateResponse> messageSentPrivate(int user_id, String message, String hash);
  Observable<MessageGlobalResponse> messageFetchGlobal(int offset, int limit, int timestamp, double lat, double lng);
  Observable<MessageGlobalResponse> messageSentGlobal(String message, String hash, double lat, double lng, PokemonEntity pokemon);
  Observable<MessageGlobalResponse> messageSentGlobal(String message, String hash, double lat, double lng);
  Observable<FriendsResponse> fetchFriends();
  Observable<SearchFriendsResponse> searchFriends(String phrase);
  Observable<RecentFriendsResponse> recentFriends();
  Observable<FriendsResponse> friendInvite(int friend_id);
  Observable<FriendsResponse> friendRemove(int friend_id);
  Observable<FriendsResponse> friendAccept(int friend_id);
  Observable<FriendsResponse> friendReject(int friend_id);
  Observable<IntegerResponse> minimalAppVersion();
}
