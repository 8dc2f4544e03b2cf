/*
 * Replaces the numbered placeholders {{0}}, {{1}} and so on in a URI template with each argument's
 * toString().
 */
package pl.velrabex.gomessenger.data.toolkit;

public class UtilsApi {

	public static String formatUri(String uri, Object...params) {
		int i=0;
		for (Object o : params) {
			uri = uri.replace("{{"+i+"}}", o.toString());
			i++;
		}
		return uri;
	}
}
