/*
 * Declares an empty class with no fields or methods.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit;

public class UtilsDistance {
}
