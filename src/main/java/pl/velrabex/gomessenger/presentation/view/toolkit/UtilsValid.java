/*
 * Checks that the whole text is an email address, using Android's built-in address pattern.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit;

import android.text.TextUtils;
import android.util.Patterns;

public class UtilsValid {

    /**
     * False for null or empty text.
     */
    public static boolean isEmail(CharSequence text) {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
