/*
 * Logs a custom analytics event through Answers when a user's location is not found, tagged with
 * that user's name, region and id.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import pl.velrabex.gomessenger.domain.User;

public class UtilsAnswers {

  public static final String ANSWERS_LOCATION_EVENT = "Location not found";
  private static final String ANSWERS_USER_ID = "userId";
  private static final String ANSWERS_REGION = "userRegion";
  private static final String ANSWERS_USERNAME = "userName";

  public static void sendFabricLocationEvent(User user) {

    CustomEvent locationMissingEvent = new CustomEvent(ANSWERS_LOCATION_EVENT);
    // The id is passed as an Integer so it is recorded as a numeric attribute rather than as text.
    locationMissingEvent.putCustomAttribute(ANSWERS_USERNAME, user.getUsername())
        .putCustomAttribute(ANSWERS_REGION, user.getRegion())
        .putCustomAttribute(ANSWERS_USER_ID, Integer.valueOf(user.getId()));

    Answers.getInstance().logCustom(locationMissingEvent);
  }
}
