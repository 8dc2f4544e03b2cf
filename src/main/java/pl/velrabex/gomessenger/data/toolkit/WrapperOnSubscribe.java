/*
 * Base for RxJava 1 OnSubscribe sources that wrap one blocking API call. call() checks the cache
 * hooks and connectivity, then runs the subclass's makeCallAndGetResponse() and maps HTTP status
 * codes to exceptions. On a 200 it hands the buffered body to responseSuccessful(), which emits to
 * the subscriber. Exceptions thrown along the way reach the subscriber through onError, and this
 * class never calls onCompleted, which leaves completion to the subclass. The Context is cleared
 * at the end of call(), so an instance serves only one subscription.
 */
package pl.velrabex.gomessenger.data.toolkit;

import android.content.Context;

import com.squareup.okhttp.Response;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

import org.apache.commons.io.IOUtils;

import pl.velrabex.gomessenger.data.api.response.ErrorResponse;
import pl.velrabex.gomessenger.data.exception.NetworkConnectionException;
import pl.velrabex.gomessenger.data.exception.UnauthorizedException;
import pl.velrabex.gomessenger.data.exception.VersionOutdatedException;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public abstract class WrapperOnSubscribe<T> implements Observable.OnSubscribe<T> {

    private Context context;

    private static final String FIELD_MESSAGE = "message";

    public abstract void responseSuccessful(Subscriber<? super T> subscriber, Reader response);

    public abstract Response makeCallAndGetResponse() throws Exception;

    /**
     * Subclasses override these two hooks. With the defaults the cache short-circuit never fires,
     * and both flags travel as false in every NetworkConnectionException.
     */
    public boolean isCacheAvailable() {
        return false;
    }

    public boolean isCacheUpToDate() {
        return false;
    }

    public WrapperOnSubscribe(Context context) {
        this.context = context;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        boolean isCacheAvailable = isCacheAvailable();
        boolean isCacheUpToDate = isCacheUpToDate();
        try {
            if (isCacheAvailable && isCacheUpToDate) {
                // A cache that is both available and up to date skips the network entirely. That
                // case is signalled as a NetworkConnectionException carrying both flags.
                throw new NetworkConnectionException(isCacheAvailable, isCacheUpToDate);
            }
            if (ApiConnection.isThereInternetConnection(context)) {
                Response response = makeCallAndGetResponse();
                // A null response from the subclass is reported as a plain connection failure.
                if (response == null) {
                    throw new NetworkConnectionException(isCacheAvailable, isCacheUpToDate);
                }
                // 401 and 406 are mapped before the body is read, so their bodies are never
                // parsed, only closed.
                if (response.code() != 200) {
                    if (response.code() == 401) {
                        response.body().close();
                        throw new UnauthorizedException();
                    } else if (response.code() == 406) {
                        response.body().close();
                        throw new VersionOutdatedException();
                    }
                    // For the remaining non-200 codes, a missing body is reported as a connection
                    // failure with no message.
                    if (response.body() == null) {
                        throw new NetworkConnectionException(isCacheAvailable, isCacheUpToDate);
                    }
                    Reader bodyChars = response.body().charStream();

                    Timber.d("############# ERROR (!=200) #############");
                    Timber.d(response.request().urlString());
                    CommonSerializer<ErrorResponse> serializer = new CommonSerializer<>();
                    // The error body is parsed as ErrorResponse JSON, and each item's message
                    // becomes one line. trim() then drops the trailing newline, so items "Bad
                    // email" and "Too short" give "Bad email\nToo short".
                    ErrorResponse errorResponse = serializer.deserialize(bodyChars, ErrorResponse.class);
                    List<ErrorResponse.ErrorResponseItem> items = errorResponse.getData();
                    StringBuilder errorMsgSB = new StringBuilder();
                    for (ErrorResponse.ErrorResponseItem item : items) {
                        errorMsgSB.append(item.getMessage()).append("\n");
                    }
                    String errorMsg = errorMsgSB.toString().trim();

                    response.body().close();
                    throw new NetworkConnectionException(isCacheAvailable, isCacheUpToDate, errorMsg);
                } else {
                    InputStream inputStream = response.body().byteStream();
                    // The body is read fully into memory and closed before logging, because an
                    // OkHttp body can be consumed only once. The same bytes serve both the log and
                    // the subclass.
                    byte[] bytes = IOUtils.toByteArray(inputStream);
                    response.body().close();

                    Timber.d("############# SUCCESS (==200) #############");
                    Timber.d(response.request().urlString());
                    // the bearer token is kept out of the log
                    Timber.d(response.request().headers().newBuilder().removeAll("Authorization").build().toString());
                    Timber.d(new String(bytes));

                    // InputStreamReader without a charset decodes with the platform default.
                    Reader bodyChars = new InputStreamReader(new ByteArrayInputStream(bytes));
                    responseSuccessful(subscriber, bodyChars);
                }
            } else {
                // Without connectivity no request is made, and both cache flags go with the error.
                subscriber.onError(new NetworkConnectionException(isCacheAvailable, isCacheUpToDate));
            }
        } catch (NetworkConnectionException e) {
            subscriber.onError(e);
        } catch (Exception e) {
            subscriber.onError(e);
        }
        // Once this runs, a later call() has no Context for the connectivity check.
        context = null;
    }
}
