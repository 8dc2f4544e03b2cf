/*
 * Base contract that each view interface alongside it extends: error display, an Android Context,
 * and an unauthorized-user hook.
 */
package pl.velrabex.gomessenger.presentation.view.views;

import android.content.Context;

public interface LoadDataView {

    void displayError(String title);

    Context getContext();

    void unAuthorizedUserShowLoginScreen();

}
