/*
 * Drives the chat screen: it configures use-case builders for sending and fetching global, team
 * and private messages, runs them as reactive streams registered with the base presenter, and
 * passes results or failures to the ChatView. Global and team traffic needs the device Location,
 * and is refused with a location dialog when it is null, while private traffic is addressed by a
 * friend id instead. Each message list that comes back, from a send or a fetch, is marked SENT in
 * a doOnNext step before the view receives it. It also handles reporting, friend invites, session
 * expiry and a block list of user ids kept in preferences.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import android.location.Location;

import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.FriendsData;
import pl.velrabex.gomessenger.domain.Message;
import pl.velrabex.gomessenger.domain.MessageGlobal;
import pl.velrabex.gomessenger.domain.MessagePrivate;
import pl.velrabex.gomessenger.domain.MessageTeam;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.interactor.FriendInviteUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesLoadUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.domain.interactor.ReportUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageFetchGlobalUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageFetchPrivateUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageFetchTeamUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageImageSentGlobalUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageImageSentPrivateUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageImageSentTeamUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageSentGlobalUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageSentPrivateUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageSentTeamUseCase;
import pl.velrabex.gomessenger.presentation.view.toolkit.MessageStatus;
import pl.velrabex.gomessenger.presentation.view.toolkit.UtilsAnswers;
import pl.velrabex.gomessenger.presentation.view.views.ChatView;

public class ChatPresenter extends Presenter<ChatView> {

  /**
   * Preference key under which blocked ids are kept as one string joined by SPLIT_SEPARATOR;
   * addToBlockList writes it and getBlockedUserIds reads it, so both must agree on this key and
   * separator.
   */
  private static final String BLOCKED_USER_LIST = "blocked_users";
  private static final String SPLIT_SEPARATOR = ",";

  private final MessageSentGlobalUseCase messageSentGlobalUseCase;
  private final MessageSentTeamUseCase messageSentTeamUseCase;
  private final MessageSentPrivateUseCase messageSentPrivateUseCase;
  private final PreferencesMeUseCase preferencesMeUseCase;
  private final MessageFetchGlobalUseCase messageFetchGlobalUseCase;
  private final MessageFetchPrivateUseCase messageFetchPrivateUseCase;
  private final MessageFetchTeamUseCase messageFetchTeamUseCase;
  private final ReportUseCase reportUseCase;
  private final PreferencesSaveUseCase preferencesSaveUseCase;
  private final PreferencesLoadUseCase preferencesLoadUseCase;
  private final MessageImageSentGlobalUseCase messageImageSentGlobalUseCase;
  private final MessageImageSentTeamUseCase messageImageSentTeamUseCase;
  private final MessageImageSentPrivateUseCase messageImageSentPrivateUseCase;

  FriendInviteUseCase friendInviteUseCase;

  /**
   * Built by dependency injection; chatView goes to the base class, and each use case is kept in a
   * field and configured through its builder methods on every call below.
   */
  @Inject public ChatPresenter(ChatView chatView,
      MessageSentGlobalUseCase messageSentGlobalUseCase,
      MessageSentTeamUseCase messageSentTeamUseCase,
      MessageSentPrivateUseCase messageSentPrivateUseCase,
      MessageImageSentGlobalUseCase messageImageSentGlobalUseCase,
      MessageImageSentTeamUseCase messageImageSentTeamUseCase,
      MessageImageSentPrivateUseCase messageImageSentPrivateUseCase,
      PreferencesMeUseCase preferencesMeUseCase,
      MessageFetchGlobalUseCase messageFetchGlobalUseCase,
      MessageFetchTeamUseCase messageFetchTeamUseCase,
      MessageFetchPrivateUseCase messageFetchPrivateUseCase, ReportUseCase reportUseCase,
      PreferencesSaveUseCase preferencesSaveUseCase,
      FriendInviteUseCase friendInviteUseCase,
      PreferencesLoadUseCase preferencesLoadUseCase) {
    super(chatView);

    this.messageSentGlobalUseCase = messageSentGlobalUseCase;
    this.messageSentTeamUseCase = messageSentTeamUseCase;
    this.messageSentPrivateUseCase = messageSentPrivateUseCase;
    this.preferencesMeUseCase = preferencesMeUseCase;
    this.messageFetchGlobalUseCase = messageFetchGlobalUseCase;
    this.messageFetchPrivateUseCase = messageFetchPrivateUseCase;
    this.messageFetchTeamUseCase = messageFetchTeamUseCase;
    this.reportUseCase = reportUseCase;
    this.preferencesSaveUseCase = preferencesSaveUseCase;
    this.friendInviteUseCase = friendInviteUseCase;
    this.preferencesLoadUseCase = preferencesLoadUseCase;
    this.messageImageSentGlobalUseCase = messageImageSentGlobalUseCase;
    this.messageImageSentTeamUseCase = messageImageSentTeamUseCase;
    this.messageImageSentPrivateUseCase = messageImageSentPrivateUseCase;
  }

  /**
   * Reads the signed-in user's own record from preferences; the location-failure paths pass it to
   * the analytics event.
   */
  public User currentUser() {
    return preferencesMeUseCase.execute();
  }

  // MESSAGES GLOBAL
  // ============================================================
  public void sendGlobalMessage(final MessageGlobal messageGlobal, final String hash,
      final Integer timeStamp, final Location location) {

    if (location != null) {  // We know user's location, otherwise show dialog
      // doOnNext stamps each returned message SENT before the subscriber hands the list to the
      // view. Any error ends in handleFailedMessageSend with the original model, so the view
      // learns which message failed.
      registerSubscription(messageSentGlobalUseCase.hash(hash)
          .message(messageGlobal.getMessage())
          .lat(location.getLatitude())
          .lng(location.getLongitude())
          .execute()
          .doOnNext(this::setUserGlobalMessageAsSent)
          .subscribe(this::handleSendSuccessGlobalMessages,
              throwable -> handleFailedMessageSend(throwable, messageGlobal)));
    } else {
      // No request is made here; a LocationMissingError is built directly so this path reuses the
      // same dialog, analytics and messageNotSent handling as a stream failure.
      handleFailedMessageSend(new LogInPresenter.LocationMissingError(), messageGlobal);
    }
  }

  /**
   * Sends global message with image and show result.
   *
   * @param messageGlobal Message model.
   * @param hash User's identity.
   * @param timeStamp Timestamp of the last post, not used by the request.
   * @param location User's location.
   */
  public void sendGlobalMessageWithImage(final MessageGlobal messageGlobal, final String hash,
      final Integer timeStamp,
      final Location location) {

    if (location != null) {  // We know user's location, otherwise show dialog
      // Same pipeline as sendGlobalMessage plus the model's pokemon value; success and failure
      // reach the same handlers as a text send.
      registerSubscription(messageImageSentGlobalUseCase.hash(hash)
          .message(messageGlobal.getMessage())
          .lat(location.getLatitude())
          .lng(location.getLongitude())
          .pokemon(messageGlobal.getPokemon())
          .execute()
          .doOnNext(this::setUserGlobalMessageAsSent)
          .subscribe(this::handleSendSuccessGlobalMessages,
              throwable -> handleFailedMessageSend(throwable, messageGlobal)));
    } else {
      handleFailedMessageSend(new LogInPresenter.LocationMissingError(), messageGlobal);
    }
  }

  /**
   * Writes the enum ordinal, not the enum, into each message, so the stored status depends on
   * MessageStatus declaration order; an empty list does nothing. Shared by the global send and
   * fetch paths.
   */
  final void setUserGlobalMessageAsSent(List<MessageGlobal> messageGlobals) {
    for (MessageGlobal messageGlobal : messageGlobals) {
      messageGlobal.setStatus(MessageStatus.SENT.ordinal());
    }
  }

  /**
   * Confirmed sends go to messageSendGlobalResponseReceived, while fetched pages go through
   * handleSuccessGlobalMessages to messageGlobalResponseReceived, so the view can treat the two
   * differently.
   */
  public void handleSendSuccessGlobalMessages(List<MessageGlobal> messageGlobals) {
    this.presentedView().messageSendGlobalResponseReceived(messageGlobals);
  }

  public void handleSuccessGlobalMessages(List<MessageGlobal> messageGlobals) {
    this.presentedView().messageGlobalResponseReceived(messageGlobals);
  }

  // MESSAGE PRIVATE
  // ============================================================
  public void sendPrivateMessage(final MessagePrivate messagePrivate, final String hash,
      final int timeStamp, final int friendId) {
    // Unlike global and team sends there is no location check: the request is addressed by
    // friendId and hash only, so this path never builds a LocationMissingError itself.
    registerSubscription(messageSentPrivateUseCase.friendId(friendId)
        .hash(hash)
        .message(messagePrivate.getMessage())
        .execute()
        .doOnNext(this::setUserPrivateMessageAsSent)
        .subscribe(this::handleSentSuccessMessages,
            throwable -> handleFailedMessageSend(throwable, messagePrivate)));
  }

  /**
   * Sends private message with image and show result.
   *
   * @param messagePrivate Message model.
   * @param hash User's identity.
   * @param timeStamp Timestamp of the last post, not used by the request.
   * @param friendId Unique id of your friend.
   */
  public void sendPrivateMessageWithImage(final MessagePrivate messagePrivate, final String hash,
      final int timeStamp,
      final int friendId) {

    // Adds the model's pokemon value to the private send; results go to handleSentSuccessMessages,
    // as for text sends.
    registerSubscription(messageImageSentPrivateUseCase.friendId(friendId)
        .hash(hash)
        .message(messagePrivate.getMessage())
        .pokemon(messagePrivate.getPokemon())
        .execute()
        .doOnNext(this::setUserPrivateMessageAsSent)
        .subscribe(this::handleSentSuccessMessages,
            throwable -> handleFailedMessageSend(throwable, messagePrivate)));
  }

  /**
   * Same ordinal stamping as the global variant, applied to private lists from both send and
   * fetch.
   */
  final void setUserPrivateMessageAsSent(List<MessagePrivate> messagePrivates) {
    for (MessagePrivate messagePrivate : messagePrivates) {
      messagePrivate.setStatus(MessageStatus.SENT.ordinal());
    }
  }

  /**
   * Fetched private pages go to messageResponseReceived; confirmed private sends use
   * handleSentSuccessMessages below.
   */
  public void handleSuccessMessages(List<MessagePrivate> messagePrivates) {
    this.presentedView().messageResponseReceived(messagePrivates);
  }

  public void handleSentSuccessMessages(List<MessagePrivate> messagePrivates) {
    this.presentedView().messagePrivateSentResponseReceived(messagePrivates);
  }

  /**
   * Common failure sink for every send method: a LocationMissingError shows the location dialog
   * and logs an analytics event with the current user, any other throwable goes to showError. In
   * both branches the view is then told this message was not sent.
   */
  public void handleFailedMessageSend(Throwable throwable, Message messageModel) {
    if (throwable instanceof LogInPresenter.LocationMissingError) {
      presentedView().onUserLocationNotFoundDialog();
      UtilsAnswers.sendFabricLocationEvent(currentUser());
    } else {
      showError(throwable);
    }
    presentedView().messageNotSent(messageModel);
  }

  // MESSAGE TEAM
  // ============================================================
  public void sendTeamMessage(final MessageTeam messageTeam, final Location location,
      final Integer timestamp,
      final String pokemonTeam) {

    if (location != null) {  // We know user's location, otherwise show dialog

      // The hash comes from the message model rather than from a parameter as in the global and
      // private sends, and the team name travels with the coordinates.
      registerSubscription(messageSentTeamUseCase
          .message(messageTeam.getMessage())
          .lat(location.getLatitude())
          .lng(location.getLongitude())
          .hash(messageTeam.getHash())
          .pokemonTeam(pokemonTeam)
          .execute()
          .doOnNext(this::setUserTeamMessageAsSent)
          .subscribe(this::handleSentSuccessTeamMessages,
              throwable -> handleFailedMessageSend(throwable, messageTeam)));
    } else {
      handleFailedMessageSend(new LogInPresenter.LocationMissingError(), messageTeam);
    }
  }

  /**
   * Sends team message with image and show result.
   *
   * @param messageTeam Model of message.
   * @param location User's location.
   * @param timeStamp Timestamp, not used by the request.
   * @param pokemonTeam Name of user's team.
   */
  public void sendTeamMessageWithImage(final MessageTeam messageTeam, final Location location,
      final Integer timeStamp,
      final String pokemonTeam) {

    if (location != null) {  // We know user's location, otherwise show dialog

      // Same fields as sendTeamMessage plus the model's pokemon value; both team sends share the
      // same handlers.
      registerSubscription(messageImageSentTeamUseCase
          .message(messageTeam.getMessage())
          .lat(location.getLatitude())
          .lng(location.getLongitude())
          .hash(messageTeam.getHash())
          .pokemonTeam(pokemonTeam)
          .pokemon(messageTeam.getPokemon())
          .execute()
          .doOnNext(this::setUserTeamMessageAsSent)
          .subscribe(this::handleSentSuccessTeamMessages,
              throwable -> handleFailedMessageSend(throwable, messageTeam)));
    } else {
      handleFailedMessageSend(new LogInPresenter.LocationMissingError(), messageTeam);
    }
  }

  /**
   * Marks team messages SENT by ordinal for both the team send and team fetch paths.
   */
  final void setUserTeamMessageAsSent(List<MessageTeam> messageTeams) {
    for (MessageTeam messageTeam : messageTeams) {
      messageTeam.setStatus(MessageStatus.SENT.ordinal());
    }
  }

  /**
   * Fetched team pages go to messageResponseTeamReceived; confirmed team sends use
   * handleSentSuccessTeamMessages.
   */
  public void handleSuccessTeamMessages(List<MessageTeam> messageTeams) {
    this.presentedView().messageResponseTeamReceived(messageTeams);
  }

  public void handleSentSuccessTeamMessages(List<MessageTeam> messageTeams) {
    this.presentedView().messageSentResponseTeamReceived(messageTeams);
  }

  // FETCH MESSAGES
  // ============================================================
  public void fetchGlobalMessages(final int limit, final int offset,
      final Location location, final int timestamp) {
    // With no location no request is sent; cancelLoadingData ends the view's loading state before
    // the dialog is shown and the analytics event is logged.
    if (location == null) {
      presentedView().cancelLoadingData();
      presentedView().onUserLocationNotFoundDialog();
      UtilsAnswers.sendFabricLocationEvent(currentUser());
    } else {
      // timestamp, limit and offset select the page. A fetch error goes straight to showError, so,
      // unlike a failed send, no messageNotSent call follows.
      registerSubscription(messageFetchGlobalUseCase
          .timeStamp(timestamp)
          .limit(limit)
          .offset(offset)
          .lat(getLatitude(location))
          .lng(getLongitude(location))
          .execute()
          .doOnNext(this::setUserGlobalMessageAsSent)
          .subscribe(this::handleSuccessGlobalMessages, this::showError));
    }
  }

  public void fetchTeamMessages(final int limit, final int offset, final Location location,
      final int timestamp,
      final String pokemonTeam) {
    // Same location guard as fetchGlobalMessages: the loading state is ended, the dialog shown and
    // the event logged, and no request is made.
    if (location == null) {
      presentedView().cancelLoadingData();
      presentedView().onUserLocationNotFoundDialog();
      UtilsAnswers.sendFabricLocationEvent(currentUser());
    } else {
      // Like the global fetch, but the team name narrows the results to that team.
      registerSubscription(messageFetchTeamUseCase
          .timeStamp(timestamp)
          .limit(limit)
          .offset(offset)
          .pokemonTeam(pokemonTeam)
          .lat(getLatitude(location))
          .lng(getLongitude(location))
          .execute()
          .doOnNext(this::setUserTeamMessageAsSent)
          .subscribe(this::handleSuccessTeamMessages, this::showError));
    }
  }

  public void fetchPrivateMessages(final int limit, final int offset, final int timestamp,
      final int friendId) {
    // Private history needs no location; the page for one friendId is chosen by timestamp, limit
    // and offset.
    registerSubscription(messageFetchPrivateUseCase
        .timeStamp(timestamp)
        .limit(limit)
        .offset(offset)
        .friendId(friendId)
        .execute()
        .doOnNext(this::setUserPrivateMessageAsSent)
        .subscribe(this::handleSuccessMessages, this::showError));
  }

  public void reportUser(int id) {
    // The boolean result is handed to handleReportStatus; errors go to showError.
    registerSubscription(reportUseCase.userId(id)
        .execute()
        .subscribe(this::handleReportStatus, this::showError));
  }

  public void handleReportStatus(boolean reportStatus) {

  }

  /**
   * Signs out of both the Facebook login and Firebase, then stores false under is_user_logged_in
   * so the saved flag matches the signed-out session.
   */
  @Override public void userSessionExpired() {
    LoginManager.getInstance().logOut();
    FirebaseAuth.getInstance().signOut();
    preferencesSaveUseCase.keyValue("is_user_logged_in", false).execute();
  }

  public void inviteFriend(User user) {
    // The loading view is shown before the request and hidden by both
    // handleFriendInvitationRequest and handleError, so it is cleared whether the invite succeeds
    // or fails.
    presentedView().changeLoadingViewVisibility(true);
    registerSubscription(friendInviteUseCase
        .friendId(user.getId())
        .execute()
        .subscribe(this::handleFriendInvitationRequest, this::handleError));
  }

  public void handleFriendInvitationRequest(FriendsData friendsData) {
    presentedView().changeLoadingViewVisibility(false);
  }

  /**
   * Used by inviteFriend, so the loading view is hidden before the error is reported.
   */
  public void handleError(Throwable throwable) {
    presentedView().changeLoadingViewVisibility(false);

    showError(throwable);
  }

  public void addToBlockList(User user) {
    // Appends without checking for an existing entry, so blocking the same id twice stores it
    // twice. Example: an empty stored value and id 42 give ",42"; then id 7 gives ",42,7". The
    // leading separator is harmless because getBlockedUserIds skips empty pieces.
    preferencesSaveUseCase
        .keyValue(BLOCKED_USER_LIST,
            preferencesLoadUseCase.execute(BLOCKED_USER_LIST, "")
                + SPLIT_SEPARATOR + user.getId())
        .execute();
  }

  public List<Integer> getBlockedUserIds() {
    List<Integer> blockedList = new ArrayList<>(1);
    // Splitting ",42,7" gives "", "42" and "7"; the empty piece is skipped, returning [42, 7]. A
    // stored empty string yields an empty list. Duplicates are kept, and a non-numeric piece makes
    // Integer.parseInt throw NumberFormatException.
    String[] ids = preferencesLoadUseCase.execute(BLOCKED_USER_LIST, "").split(SPLIT_SEPARATOR);
    for (String id : ids) {
      if (id.length() > 0) {
        blockedList.add(Integer.parseInt(id));
      }
    }
    return blockedList;
  }
}
