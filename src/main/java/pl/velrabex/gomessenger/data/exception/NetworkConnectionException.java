/*
 * Checked exception for a failed network call that can also report whether cached data exists and
 * whether it is current. Constructors without boolean parameters leave both flags false. The other
 * four set both flags and pass any message or cause on to Exception.
 */
package pl.velrabex.gomessenger.data.exception;

import lombok.Getter;

public class NetworkConnectionException extends Exception {
   /**
    * Because these fields are boolean and already start with "is", Lombok names the getters
    * isCacheAvailable() and isCacheUpToDate(). The flags are assigned only in constructors and
    * have no setters.
    */
   @Getter private boolean isCacheAvailable = false;
   @Getter private boolean isCacheUpToDate = false;

   public NetworkConnectionException() {
      super();
   }

   public NetworkConnectionException(final String detailMessage) {
      super(detailMessage);
   }

   public NetworkConnectionException(final String detailMessage, final Throwable throwable) {
      super(detailMessage, throwable);
   }

   public NetworkConnectionException(final Throwable throwable) {
      super(throwable);
   }

   public NetworkConnectionException(final boolean isCacheAvailable, final boolean isCacheUpToDate) {
      super();
      this.isCacheAvailable = isCacheAvailable;
      this.isCacheUpToDate = isCacheUpToDate;
   }

   public NetworkConnectionException(final boolean isCacheAvailable, final boolean isCacheUpToDate,
                                     final String detailMessage) {
      super(detailMessage);
      this.isCacheAvailable = isCacheAvailable;
      this.isCacheUpToDate = isCacheUpToDate;
   }

   public NetworkConnectionException(final boolean isCacheAvailable, final boolean isCacheUpToDate,
                                     final String detailMessage, final Throwable throwable) {
      super(detailMessage, throwable);
      this.isCacheAvailable = isCacheAvailable;
      this.isCacheUpToDate = isCacheUpToDate;
   }

   public NetworkConnectionException(final boolean isCacheAvailable, final boolean isCacheUpToDate,
                                     final Throwable throwable) {
      super(throwable);
      this.isCacheAvailable = isCacheAvailable;
      this.isCacheUpToDate = isCacheUpToDate;
   }

}
