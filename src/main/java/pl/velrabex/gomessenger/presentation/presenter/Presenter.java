/*
 * Base class for presenters that holds a view and collects RxJava subscriptions so they can be
 * cancelled together. It turns a Location into latitude and longitude and routes errors to the
 * view. An UnauthorizedException triggers the subclass userSessionExpired hook and a request for
 * the login screen.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import android.location.Location;

import pl.velrabex.gomessenger.data.exception.UnauthorizedException;
import pl.velrabex.gomessenger.domain.exception.DefaultErrorBundle;
import pl.velrabex.gomessenger.presentation.exception.ErrorMessageFactory;
import pl.velrabex.gomessenger.presentation.view.views.LoadDataView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class Presenter<V extends LoadDataView> {

    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    V view;

    public Presenter(V view) {
        this.view = view;
    }

    public V presentedView() {
        return view;
    }

    public void registerSubscription(Subscription subscription) {
        compositeSubscription.add(subscription);
    }


    /**
     * Returns null rather than a default coordinate when there is no location, so callers must
     * handle a null Double; the same holds for getLongitude.
     */
    public Double getLatitude(Location location) {

        if (location != null) {
            return location.getLatitude();
        } else {
            return null;
        }
    }

    public Double getLongitude(Location location) {
        if (location != null) {
            return location.getLongitude();
        } else {
            return null;
        }

    }

    public void destroy() {
        compositeSubscription.unsubscribe();
        // A new container is needed because an unsubscribed CompositeSubscription immediately
        // unsubscribes anything added later. Clearing view makes later showError calls skip the
        // view.
        compositeSubscription = new CompositeSubscription();
        view = null;
    }

    /**
     * Shows a text message for the provided error on the view.
     * @param exception A Throwable Object containing the error to display
     */
    public void showError(Throwable exception) {
        exception.printStackTrace();
        if (exception instanceof UnauthorizedException) {
            userSessionExpired();
            if (view != null) {
                view.unAuthorizedUserShowLoginScreen();
            }
        }

        // This is not an else branch, so an unauthorized error still shows a message after the
        // login screen is requested.
        if (view != null) {
            DefaultErrorBundle defaultErrorBundle = new DefaultErrorBundle((Exception) exception);
            String errorMessage = ErrorMessageFactory.create(view.getContext(), defaultErrorBundle.getException());
            view.displayError(errorMessage);
        }
    }

    public abstract void userSessionExpired();
}
