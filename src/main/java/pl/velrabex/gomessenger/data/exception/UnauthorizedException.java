package pl.velrabex.gomessenger.data.exception;

/**
 * Thrown on HTTP 401: the server no longer accepts the stored access token.
 */
public class UnauthorizedException extends Exception {
   public UnauthorizedException() {
      super();
   }
}
