/*
 * Gives the rules screen the user's region, read through the preferences use case, with a fallback
 * value.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase;
import pl.velrabex.gomessenger.presentation.view.views.RulesView;

public class RulesPresenter extends Presenter<RulesView> {


    private final PreferencesMeUseCase preferenceMeUseCase;

    //Tworzymy konstruktor
    @Inject
    public RulesPresenter(RulesView rulesView, PreferencesMeUseCase preferencesMeUseCase) {
        super(rulesView);
        this.preferenceMeUseCase = preferencesMeUseCase;
    }

    /**
     * Get user region, or "default" when it is unknown
     */
    public String getRegion(){
        // For example, no stored user, or a user whose region is null, gives "default"; a user
        // with region "X" gives "X".
        User user = preferenceMeUseCase.execute();
        String result = "default";
        if (user != null){
            result = user.getRegion() != null ? user.getRegion() : result;
        }

        return result;

    }






    /**
     * Left empty: session expiry triggers no cleanup on this screen.
     */
    @Override
    public void userSessionExpired() {

    }
}
