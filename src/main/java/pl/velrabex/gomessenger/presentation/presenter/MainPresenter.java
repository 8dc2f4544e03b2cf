/*
 * Drives the main screen using preferences, sign-in and message send/fetch use cases handed in by
 * injection. When the session expires it signs out of Facebook and Firebase and stores a
 * logged-out flag. It also offers a test routine that fires fixed requests against the global,
 * team and private message channels. Each request is configured through chained setters on a use
 * case, run as an observable, and subscribed with a Subscriber that logs results and passes errors
 * to the base class showError. Every subscription is registered with the base class, so destroy
 * cancels them together.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.MessageGlobal;
import pl.velrabex.gomessenger.domain.MessagePrivate;
import pl.velrabex.gomessenger.domain.MessageTeam;
import pl.velrabex.gomessenger.domain.interactor.PreferencesLoadUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.domain.interactor.SignInStandardUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageFetchGlobalUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageFetchPrivateUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageFetchTeamUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageSentGlobalUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageSentPrivateUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageSentTeamUseCase;
import pl.velrabex.gomessenger.presentation.view.views.MainView;

import rx.Subscriber;

import timber.log.Timber;

public class MainPresenter extends Presenter<MainView> {

    private final PreferencesLoadUseCase preferencesLoadUseCase;
    private final PreferencesSaveUseCase preferencesSaveUseCase;
    private final PreferencesMeUseCase preferencesMeUseCase;

    private final SignInStandardUseCase signInStandardUseCase;
    private final MessageSentGlobalUseCase messageSentGlobalUseCase;
    private final MessageSentTeamUseCase messageSentTeamUseCase;
    private final MessageSentPrivateUseCase messageSentPrivateUseCase;

    private final MessageFetchGlobalUseCase messageFetchGlobalUseCase;
    private final MessageFetchTeamUseCase messageFetchTeamUseCase;
    private final MessageFetchPrivateUseCase messageFetchPrivateUseCase;

    /**
     * Parameter order, with the save use case before the load one, is the order the factory passes
     * them in; changing it means the factory's call must change to match.
     */
    @Inject
    public MainPresenter(MainView view,
                         PreferencesSaveUseCase preferencesSaveUseCase,
                         PreferencesLoadUseCase preferencesLoadUseCase,
                         PreferencesMeUseCase preferencesMeUseCase,
                         SignInStandardUseCase signInStandardUseCase,
                         MessageSentGlobalUseCase messageSentGlobalUseCase,
                         MessageSentTeamUseCase messageSentTeamUseCase,
                         MessageSentPrivateUseCase messageSentPrivateUseCase,
                         MessageFetchGlobalUseCase messageFetchGlobalUseCase,
                         MessageFetchTeamUseCase messageFetchTeamUseCase,
                         MessageFetchPrivateUseCase messageFetchPrivateUseCase) {
        super(view);
        this.preferencesLoadUseCase = preferencesLoadUseCase;
        this.preferencesSaveUseCase = preferencesSaveUseCase;
        this.preferencesMeUseCase = preferencesMeUseCase;

        this.signInStandardUseCase = signInStandardUseCase;
        this.messageSentGlobalUseCase = messageSentGlobalUseCase;
        this.messageSentTeamUseCase = messageSentTeamUseCase;
        this.messageSentPrivateUseCase = messageSentPrivateUseCase;

        this.messageFetchGlobalUseCase = messageFetchGlobalUseCase;
        this.messageFetchTeamUseCase = messageFetchTeamUseCase;
        this.messageFetchPrivateUseCase = messageFetchPrivateUseCase;
    }


    /**
     * Invoked by the base class showError when an UnauthorizedException arrives. It clears the
     * Facebook and Firebase sessions, then stores false under is_user_logged_in. That key string
     * must stay identical wherever the flag is read.
     */
    @Override
    public void userSessionExpired() {
        LoginManager.getInstance().logOut();
        FirebaseAuth.getInstance().signOut();
        preferencesSaveUseCase.keyValue("is_user_logged_in", false).execute();
    }


    /**
     * Works through each message channel in turn, sending and then fetching. Global and team
     * requests use coordinates 23, 23, team requests are limited to the red team, and private
     * requests go to friend 14. Every fetch asks for up to 100 messages starting at offset 0.
     */
    public void mockSignIn() {
        messageSentGlobalUseCase.hash("DUPAHASZ").lat(23d).lng(23d).message("Test").execute();
        // Handing the subscription to registerSubscription lets destroy unsubscribe it; without
        // that, the request would keep running and logging after the presenter is destroyed.
        registerSubscription(messageSentGlobalUseCase.execute()
                .subscribe(new Subscriber<List<MessageGlobal>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go through showError, which first handles an expired session and
                        // then displays a message if a view is still attached.
                        showError(e);
                    }

                    @Override
                    public void onNext(List<MessageGlobal> messageGlobals) {
                        // Results are only written to the log; nothing is pushed to the view.
                        Timber.d(messageGlobals.toString());
                    }
                }));

        // The timestamp is in whole seconds: the millisecond clock is divided by 1000 before the
        // cast to int. For example, 5,999 ms becomes 5 s, so the fraction is dropped rather than
        // rounded.
        messageFetchGlobalUseCase.lat(23d).lng(23d).limit(100).offset(0).timeStamp((int) (System.currentTimeMillis() / 1000L));
        registerSubscription(messageFetchGlobalUseCase.execute()
                .subscribe(new Subscriber<List<MessageGlobal>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onNext(List<MessageGlobal> messageGlobals) {
                        Timber.d(messageGlobals.toString());
                    }
                }));

        // The team send adds the team name to the same hash, coordinates and text used by the
        // global send.
        messageSentTeamUseCase.hash("DUPAHASZ").pokemonTeam("red").lat(23d).lng(23d).message("Test").execute();
        registerSubscription(messageSentTeamUseCase.execute()
                .subscribe(new Subscriber<List<MessageTeam>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onNext(List<MessageTeam> messageTeams) {
                        Timber.d(messageTeams.toString());
                    }
                }));

        // Uses the same paging values and seconds timestamp as the global fetch, narrowed to the
        // red team.
        messageFetchTeamUseCase.pokemonTeam("red").lat(23d).lng(23d).timeStamp((int) (System.currentTimeMillis() / 1000L)).offset(0).limit(100);
        registerSubscription(messageFetchTeamUseCase.execute()
                .subscribe(new Subscriber<List<MessageTeam>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onNext(List<MessageTeam> messageTeams) {
                        Timber.d(messageTeams.toString());
                    }
                }));

        // Private messages carry no coordinates; they are addressed by a numeric friend id
        // instead.
        messageSentPrivateUseCase.hash("DUPAHASZ").friendId(14).message("Test").execute();
        registerSubscription(messageSentPrivateUseCase.execute()
                .subscribe(new Subscriber<List<MessagePrivate>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onNext(List<MessagePrivate> messagePrivates) {
                        Timber.d(messagePrivates.toString());
                    }
                }));

        // The private fetch pages by timestamp, limit and offset only, with no location.
        messageFetchPrivateUseCase.friendId(14).timeStamp((int) (System.currentTimeMillis() / 1000L)).limit(100).offset(0).execute();
        registerSubscription(messageFetchPrivateUseCase.execute()
                .subscribe(new Subscriber<List<MessagePrivate>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onNext(List<MessagePrivate> messagePrivates) {
                        Timber.d(messagePrivates.toString());
                    }
                }));
    }
}
