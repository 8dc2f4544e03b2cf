package pl.velrabex.gomessenger.presentation.exception;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import pl.velrabex.gomessenger.data.exception.NetworkConnectionException;
import pl.velrabex.gomessenger.data.exception.UnauthorizedException;
import pl.velrabex.gomessenger.data.exception.VersionOutdatedException;
import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.presenter.LogInPresenter;

/**
 * Factory used to create error messages from an Exception as a condition.
 */
public class ErrorMessageFactory {

  public static final String VERSION_OUTDATED = "version_outdated";

  private ErrorMessageFactory() {
  }

  /**
   * Creates a String representing an error message.
   *
   * @param context   Context needed to retrieve string resources.
   * @param exception An exception used as a condition to retrieve the correct error message.
   * @return {@link String} an error message.
   */
  public static String create(Context context, Exception exception) {

    String message = "Wystąpił błąd w aplikacji";

    if( context != null ){

        String genericError = context.getString(R.string.exception_message_generic);

        if ( exception instanceof VersionOutdatedException) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent().setAction(VERSION_OUTDATED));
            return "";
        } else if(exception instanceof NetworkConnectionException) {
            if( exception.getMessage() != null )
                return exception.getMessage();
            else
                return context.getString(R.string.exception_message_no_connection);
        } else if( exception instanceof UnauthorizedException ){
            return context.getString(R.string.exception_message_session_expired);
        } else if( exception instanceof LogInPresenter.LocationMissingError ){
            return context.getString(R.string.location_required_to_send_message);
        } else {
            return exception.getMessage() != null ? exception.getMessage() : genericError;
        }
    }
    return message;

  }
}
