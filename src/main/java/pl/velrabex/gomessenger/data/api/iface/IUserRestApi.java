/*
 * Declares the account contract: password, Google and Facebook sign-in, sign-up, profile edit,
 * sign-out, reporting a user, a location ping and two device-token calls. Constants supply the
 * form keys and {{region}}-prefixed URL templates, and each method returns an RxJava Observable of
 * a typed response.
 */
package pl.velrabex.gomessenger.data.api.iface;

import pl.velrabex.gomessenger.data.api.response.BoolResponse;
import pl.velrabex.gomessenger.data.api.response.UserResponse;
import pl.velrabex.gomessenger.data.api.response.VoidResponse;

import rx.Observable;

/**
 * Interface for REST API calls.
 */
public interface IUserRestApi {
  String FIELD_USERNAME = "username";
  String FIELD_NAME = "name";
  String FIELD_EMAIL = "email";
  /**
   * The wire key is passwd, so request-building code must use this constant rather than the word
   * password.
   */
  String FIELD_PASSWORD = "passwd";
  String FIELD_GOOGLE_ID = "google_id";
  String FIELD_GOOGLE_TOKEN = "google_token";
  String FIELD_FACEBOOK_ID = "facebook_id";
  String FIELD_FACEBOOK_TOKEN = "facebook_token";
  String FIELD_DEVICE_TOKEN = "device_token";
  String FIELD_DEVICE_TYPE = "device_type";
  String FIELD_POKEMON_USERNAME = "pkmn_username";
  String FIELD_POKEMON_TEAM = "pkmn_team";
  String FIELD_LAT = "lat";
  String FIELD_LNG = "lng";
  String FIELD_REGION = "region";

  /**
   * This is a value rather than a key, unlike the FIELD_ constants around it.
   */
  String DEFAULT_DEVICE_TYPE = "android";

  String API_URL_USERS_TOKEN = "https://{{region}}.api-host.example/api/v1/users/token";
  String API_URL_USERS_TOKEN_2 = "https://{{region}}.api-host.example/api/v1/users/token2";
  String API_URL_USERS_SIGN_IN_STANDARD = "https://{{region}}.api-host.example/api/v1/users/sign-in";
  String API_URL_USERS_SIGN_IN_GOOGLE = "https://{{region}}.api-host.example/api/v1/users/google";
  String API_URL_USERS_SIGN_IN_FACEBOOK = "https://{{region}}.api-host.example/api/v1/users/facebook";
  String API_URL_USERS_SIGN_OUT = "https://{{region}}.api-host.example/api/v1/users/sign-out";
  String API_URL_USERS_SIGN_UP_STANDARD = "https://{{region}}.api-host.example/api/v1/users/sign-up";
  String API_URL_USERS_EDIT = "https://{{region}}.api-host.example/api/v1/users/edit";
  /**
   * Only the report URL carries a numbered {{0}} segment, matching the single user_id argument of
   * report.
   */
  String API_URL_USERS_REPORT = "https://{{region}}.api-host.example/api/v1/users/{{0}}/report";
  String API_URL_USERS_PING = "https://{{region}}.api-host.example/api/v1/users/ping";

  /**
   * Coordinates are boxed Double here, unlike the primitive doubles in ICommonRestApi, so callers
   * may pass null; how null is written into the request is left to the implementation.
   */
  Observable<UserResponse> signInGoogle(String google_id, String google_token, String device_token, Double lat, Double lng);
  Observable<UserResponse> signInFacebook(String facebook_id, String facebook_token, String device_token, Double lat, Double lng);
  Observable<UserResponse> signInStandard(String username, String password, String device_token, Double lat, Double lng);
  Observable<BoolResponse> signOut();
  /**
   * Seven String arguments sit side by side, so swapping two of them still compiles; keep the
   * order in step with the implementations.
   */
  Observable<UserResponse> signUpStandard(String username, String password, String email, String pokemon_username, String pokemon_team, String device_token, String region, Double lat, Double lng);
  Observable<UserResponse> editUser(String username, String email, String pokemon_username, String pokemon_team, String region, Double lat, Double lng);
  Observable<VoidResponse> report(int user_id);
  Observable<VoidResponse> ping(Double lat, Double lng);
  Observable<UserResponse> token(String device_token);
  Observable<UserResponse> token2(String device_token);
}
