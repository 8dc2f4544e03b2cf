/*
 * Builds and runs a single blocking HTTP request with OkHttp through a fluent setup. A static
 * url(...) factory creates the object, and the optional token(), post() and region() calls
 * configure it. call() then fills the region into the URL, adds the language, content-type,
 * app-version and optional bearer headers, and executes the request synchronously. Because the
 * class implements Callable, the caller can run it on an executor or invoke it directly. A static
 * helper also reports whether the device has an active or connecting network.
 */
package pl.velrabex.gomessenger.data.toolkit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.net.URL;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import pl.velrabex.gomessenger.data.BuildConfig;

public class ApiConnection implements Callable<Response> {

	private String url;
	private String token;
	private boolean methodGet = true;
	private RequestBody postRequestBody;
	private String region = "default";

	private static final String CONTENT_TYPE_LABEL = "Content-Type";
	private static final String CONTENT_TYPE_VALUE = "multipart/form-data; charset=utf-8";
	private static final String AUTH_LABEL = "Authorization";
	private static final String AUTH_VALUE_PREFIX = "Bearer ";
	private static final String APP_VERSION_LABEL = "App-Version";
	private static final String ACCEPT_LANGUAGE_LABEL = "Accept-Language";

	private ApiConnection(String uri) {
		url = uri;
	}

	public static ApiConnection url(String url) throws Exception {
		return new ApiConnection(url);
	}
	
	public static ApiConnection url(String url, Object... parameters) throws Exception {
		// The numbered {{0}}, {{1}} placeholders are filled here, before the object exists, while
		// {{region}} is left for call().
		return new ApiConnection(UtilsApi.formatUri(url, parameters));
	}

	public ApiConnection token(String accessToken) {
		token = accessToken;
		return this;
	}

	public ApiConnection post(RequestBody requestBody) {
		methodGet = false;
		postRequestBody = requestBody;
		return this;
	}
	
	public ApiConnection post() {
		methodGet = false;
		// OkHttp rejects a POST without a body, so an empty form body is used.
		postRequestBody = new FormEncodingBuilder().build();
		return this;
	}

	public ApiConnection region(String region) {
		this.region = region;
		return this;
	}

	private OkHttpClient createClient() {
		OkHttpClient okHttpClient = new OkHttpClient();
		okHttpClient.setReadTimeout(30000, TimeUnit.MILLISECONDS);
		okHttpClient.setConnectTimeout(30000, TimeUnit.MILLISECONDS);
		return okHttpClient;
	}

	@Override
	public Response call() throws Exception {
		if (region == null) {
			region = "default";
		}
		// The url field is rewritten in place, so after the first call() no {{region}} placeholder
		// is left. A null region falls back to "default".
		url = url.replace("{{region}}", region);
		OkHttpClient okHttpClient = createClient();
		Request.Builder b = new Request.Builder()
				.url(new URL(url))
				.addHeader(ACCEPT_LANGUAGE_LABEL, lang())
				.addHeader(CONTENT_TYPE_LABEL, CONTENT_TYPE_VALUE)
				.addHeader(APP_VERSION_LABEL, "Android " + BuildConfig.VERSION_CODE);
		if (token != null) {
			b.addHeader(AUTH_LABEL, AUTH_VALUE_PREFIX + token);
		}
		if (methodGet) {
			b.get();
		} else {
			b.post(postRequestBody);
		}
		Request request = b.build();
		// execute() blocks the calling thread, and the caller owns the returned Response and its
		// body.
		return okHttpClient.newCall(request).execute();
	}

	private String lang() {
		return Locale.getDefault().getLanguage();
	}

	public static boolean isThereInternetConnection(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return (networkInfo != null && networkInfo.isConnectedOrConnecting());
	}
}
