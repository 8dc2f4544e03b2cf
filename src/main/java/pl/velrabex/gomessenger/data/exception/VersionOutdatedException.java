/*
 * Checked exception that carries only a message and/or a cause. Each of its four constructors
 * passes its arguments unchanged to Exception, so callers must catch it or declare it.
 */
package pl.velrabex.gomessenger.data.exception;

public class VersionOutdatedException extends Exception {
   public VersionOutdatedException() {
      super();
   }

   public VersionOutdatedException(final String detailMessage) {
      super(detailMessage);
   }

   public VersionOutdatedException(final String detailMessage, final Throwable throwable) {
      super(detailMessage, throwable);
   }

   public VersionOutdatedException(final Throwable throwable) {
      super(throwable);
   }
}
