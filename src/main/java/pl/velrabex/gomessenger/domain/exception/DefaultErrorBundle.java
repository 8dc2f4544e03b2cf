/*
 * Keeps one exception for error reporting. The message is read from it only when asked, and is
 * null if either the exception or its message is null.
 */
package pl.velrabex.gomessenger.domain.exception;

/**
 * Wraps an exception as an ErrorBundle.
 */
public class DefaultErrorBundle implements ErrorBundle {

    private final Exception exception;

    public DefaultErrorBundle(Exception exception) {
        this.exception = exception;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public String getErrorMessage() {
        return exception != null ? exception.getMessage() : null;
    }
}
