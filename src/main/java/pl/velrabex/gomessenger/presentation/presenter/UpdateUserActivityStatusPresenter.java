/*
 * Sends the user's location through PingUseCase and passes the boolean result to the view.
 * updateUserActivityStatus sets latitude and longitude on the use case and delays the emitted
 * result by PING_DELAY_MINUTES. The subscription goes through registerSubscription, so it is
 * tracked like any other presenter subscription.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.interactor.PingUseCase;
import pl.velrabex.gomessenger.presentation.view.views.UpdateUserActivityStatusView;

import rx.Observable;

public class UpdateUserActivityStatusPresenter extends Presenter<UpdateUserActivityStatusView> {

    /**
     * Paired with TimeUnit.MINUTES, so 1 delays the result by sixty seconds.
     */
    public final static int PING_DELAY_MINUTES = 1;

    private final PingUseCase pingUseCase;

    @Inject
    public UpdateUserActivityStatusPresenter(UpdateUserActivityStatusView updateUserActivityStatusView,
                                             PingUseCase pingUseCase) {
        super(updateUserActivityStatusView);

        this.pingUseCase = pingUseCase;
    }

    @Override
    public void userSessionExpired() {
    }

    public void updateUserActivityStatus(Double latitude, Double longitude) {
        Observable<Boolean> observable = pingUseCase.lat(latitude).lng(longitude)
                .execute().delay(PING_DELAY_MINUTES, TimeUnit.MINUTES);

        // The view is read once here; if presentedView() returns null, the method reference
        // view::onPingSuccess throws a NullPointerException before subscribing.
        UpdateUserActivityStatusView view = presentedView();
        registerSubscription(observable.subscribe(
                view::onPingSuccess,
                this::showError
        ));
    }
}
