/*
 * Exercises WrapperOnSubscribe without a network. Each case feeds it a built OkHttp response with
 * a chosen status and JSON body, then checks what the subscriber receives: a body string or a
 * typed error. One case also checks the fallback text of ErrorMessageFactory.
 */
package pl.velrabex.gomessenger.data;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.Reader;

import pl.velrabex.gomessenger.data.exception.NetworkConnectionException;
import pl.velrabex.gomessenger.data.exception.UnauthorizedException;
import pl.velrabex.gomessenger.data.exception.VersionOutdatedException;
import pl.velrabex.gomessenger.data.toolkit.WrapperOnSubscribe;
import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.exception.ErrorMessageFactory;
import rx.Observable;
import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WrapperOnSubscribeTest {

    /**
     * makeCallAndGetResponse returns the built response. responseSuccessful reads the whole body
     * into a string and emits it, reporting any read failure through onError.
     */
    private static Observable<String> call(final int code, final String body) {
        return Observable.create(new WrapperOnSubscribe<String>(RuntimeEnvironment.getApplication()) {
            @Override
            public void responseSuccessful(Subscriber<? super String> subscriber, Reader response) {
                try {
                    subscriber.onNext(IOUtils.toString(response));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }

            @Override
            public Response makeCallAndGetResponse() {
                return new Response.Builder()
                        .request(new Request.Builder().url("http://default.messenger.example/api/v1/friends").build())
                        .protocol(Protocol.HTTP_1_1).code(code)
                        .body(ResponseBody.create(MediaType.parse("application/json"), body))
                        .build();
            }
        });
    }

    private static Throwable error(int code, String body) {
        // Only for failing calls: materialize() turns the error into one notification, whose
        // throwable is returned. A success would give two notifications, and single() would throw.
        return call(code, body).materialize().toBlocking().single().getThrowable();
    }

    @Test
    public void okBodyReachesTheCaller() {
        assertEquals("{\"success\":true}", call(200, "{\"success\":true}").toBlocking().single());
    }

    @Test
    public void statusCodesBecomeTypedErrors() {
        // 401 and 406 map to their own exception types even with an empty body.
        assertTrue(error(401, "") instanceof UnauthorizedException);
        assertTrue(error(406, "") instanceof VersionOutdatedException);
        // For a 400, the messages in data are joined by a line break in their order: "bad login"
        // and "bad password" become one message on two lines.
        Throwable other = error(400, "{\"success\":false,\"data\":[{\"message\":\"bad login\"},{\"message\":\"bad password\"}]}");
        assertTrue(other instanceof NetworkConnectionException);
        assertEquals("bad login\nbad password", other.getMessage());
    }

    @Test
    public void anErrorWithoutAMessageShowsTheGenericText() {
        // An IOException with no message falls back to the generic string resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.exception_message_generic),
                ErrorMessageFactory.create(RuntimeEnvironment.getApplication(), new IOException()));
    }
}
