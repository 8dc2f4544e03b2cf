/*
 * Pairs a caught exception with a message to show for it.
 */
package pl.velrabex.gomessenger.domain.exception;

public interface ErrorBundle {

    Exception getException();
    String getErrorMessage();
}
