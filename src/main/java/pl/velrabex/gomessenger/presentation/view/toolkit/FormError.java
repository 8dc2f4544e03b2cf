/*
 * Exception for form validation that carries a title separate from its message. The
 * single-argument constructor sets the message to an empty string.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit;

public class FormError extends Exception {
    private final String title;

    public FormError(String title) {
        super("");
        this.title = title;
    }

    public FormError(String title, String detailMessage) {
        super(detailMessage);
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }
}
