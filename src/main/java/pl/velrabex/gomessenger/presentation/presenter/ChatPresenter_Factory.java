/*
 * Dagger Factory for ChatPresenter, whose constructor takes a ChatView and fourteen use cases. The
 * constructor stores one Provider for each of these fifteen dependencies plus a MembersInjector.
 * get() resolves every provider in the presenter's parameter order, constructs a new ChatPresenter
 * and then applies member injection. create forwards its arguments unchanged to the constructor.
 * No instance is cached here, so each get() yields a new presenter, while whether the providers
 * hand out new or shared use cases is decided by whoever supplies them.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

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
import pl.velrabex.gomessenger.presentation.view.views.ChatView;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final MembersInjector<ChatPresenter> membersInjector;
  /**
   * Provider of the view the presenter is bound to; it is resolved again on every get(), in first
   * position of the presenter's constructor.
   */
  private final Provider<ChatView> chatViewProvider;
  /**
   * Send providers are split into one per conversation scope (global, team and private) for text
   * messages, and the next three fields repeat that split for images.
   */
  private final Provider<MessageSentGlobalUseCase> messageSentGlobalUseCaseProvider;
  private final Provider<MessageSentTeamUseCase> messageSentTeamUseCaseProvider;
  private final Provider<MessageSentPrivateUseCase> messageSentPrivateUseCaseProvider;
  private final Provider<MessageImageSentGlobalUseCase> messageImageSentGlobalUseCaseProvider;
  private final Provider<MessageImageSentTeamUseCase> messageImageSentTeamUseCaseProvider;
  private final Provider<MessageImageSentPrivateUseCase> messageImageSentPrivateUseCaseProvider;
  /**
   * Passed as the presenter's eighth constructor argument, between the image-send and the fetch
   * use cases.
   */
  private final Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider;
  /**
   * Fetch providers follow the same global, team and private split as the send providers.
   */
  private final Provider<MessageFetchGlobalUseCase> messageFetchGlobalUseCaseProvider;
  private final Provider<MessageFetchTeamUseCase> messageFetchTeamUseCaseProvider;
  private final Provider<MessageFetchPrivateUseCase> messageFetchPrivateUseCaseProvider;
  /**
   * The remaining four providers supply the report, preferences save, friend invite and
   * preferences load use cases, in the order the presenter's constructor expects them.
   */
  private final Provider<ReportUseCase> reportUseCaseProvider;
  private final Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider;
  private final Provider<FriendInviteUseCase> friendInviteUseCaseProvider;
  private final Provider<PreferencesLoadUseCase> preferencesLoadUseCaseProvider;

  /**
   * Parameter order here, in create and in get() must stay aligned; because every provider type is
   * distinct, a swapped pair of arguments in this class fails to compile rather than wiring the
   * wrong use case.
   */
  public ChatPresenter_Factory(
      MembersInjector<ChatPresenter> membersInjector,
      Provider<ChatView> chatViewProvider,
      Provider<MessageSentGlobalUseCase> messageSentGlobalUseCaseProvider,
      Provider<MessageSentTeamUseCase> messageSentTeamUseCaseProvider,
      Provider<MessageSentPrivateUseCase> messageSentPrivateUseCaseProvider,
      Provider<MessageImageSentGlobalUseCase> messageImageSentGlobalUseCaseProvider,
      Provider<MessageImageSentTeamUseCase> messageImageSentTeamUseCaseProvider,
      Provider<MessageImageSentPrivateUseCase> messageImageSentPrivateUseCaseProvider,
      Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider,
      Provider<MessageFetchGlobalUseCase> messageFetchGlobalUseCaseProvider,
      Provider<MessageFetchTeamUseCase> messageFetchTeamUseCaseProvider,
      Provider<MessageFetchPrivateUseCase> messageFetchPrivateUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider,
      Provider<FriendInviteUseCase> friendInviteUseCaseProvider,
      Provider<PreferencesLoadUseCase> preferencesLoadUseCaseProvider) {
    // Each assert guards one argument but only takes effect when assertions are enabled; with them
    // off, a null provider or injector is stored and the failure appears as a NullPointerException
    // in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert chatViewProvider != null;
    this.chatViewProvider = chatViewProvider;
    assert messageSentGlobalUseCaseProvider != null;
    this.messageSentGlobalUseCaseProvider = messageSentGlobalUseCaseProvider;
    assert messageSentTeamUseCaseProvider != null;
    this.messageSentTeamUseCaseProvider = messageSentTeamUseCaseProvider;
    assert messageSentPrivateUseCaseProvider != null;
    this.messageSentPrivateUseCaseProvider = messageSentPrivateUseCaseProvider;
    assert messageImageSentGlobalUseCaseProvider != null;
    this.messageImageSentGlobalUseCaseProvider = messageImageSentGlobalUseCaseProvider;
    assert messageImageSentTeamUseCaseProvider != null;
    this.messageImageSentTeamUseCaseProvider = messageImageSentTeamUseCaseProvider;
    assert messageImageSentPrivateUseCaseProvider != null;
    this.messageImageSentPrivateUseCaseProvider = messageImageSentPrivateUseCaseProvider;
    assert preferencesMeUseCaseProvider != null;
    this.preferencesMeUseCaseProvider = preferencesMeUseCaseProvider;
    assert messageFetchGlobalUseCaseProvider != null;
    this.messageFetchGlobalUseCaseProvider = messageFetchGlobalUseCaseProvider;
    assert messageFetchTeamUseCaseProvider != null;
    this.messageFetchTeamUseCaseProvider = messageFetchTeamUseCaseProvider;
    assert messageFetchPrivateUseCaseProvider != null;
    this.messageFetchPrivateUseCaseProvider = messageFetchPrivateUseCaseProvider;
    assert reportUseCaseProvider != null;
    this.reportUseCaseProvider = reportUseCaseProvider;
    assert preferencesSaveUseCaseProvider != null;
    this.preferencesSaveUseCaseProvider = preferencesSaveUseCaseProvider;
    assert friendInviteUseCaseProvider != null;
    this.friendInviteUseCaseProvider = friendInviteUseCaseProvider;
    assert preferencesLoadUseCaseProvider != null;
    this.preferencesLoadUseCaseProvider = preferencesLoadUseCaseProvider;
  }

  @Override
  public ChatPresenter get() {
    // One get() asks all fifteen providers for a value before the presenter exists; if any
    // provider throws, construction stops and no presenter is returned.
    ChatPresenter instance =
        new ChatPresenter(
            chatViewProvider.get(),
            messageSentGlobalUseCaseProvider.get(),
            messageSentTeamUseCaseProvider.get(),
            messageSentPrivateUseCaseProvider.get(),
            messageImageSentGlobalUseCaseProvider.get(),
            messageImageSentTeamUseCaseProvider.get(),
            messageImageSentPrivateUseCaseProvider.get(),
            preferencesMeUseCaseProvider.get(),
            messageFetchGlobalUseCaseProvider.get(),
            messageFetchTeamUseCaseProvider.get(),
            messageFetchPrivateUseCaseProvider.get(),
            reportUseCaseProvider.get(),
            preferencesSaveUseCaseProvider.get(),
            friendInviteUseCaseProvider.get(),
            preferencesLoadUseCaseProvider.get());
    // Member injection is applied only after the constructor returns, so anything the injector
    // sets on ChatPresenter is unavailable inside its constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only wraps the arguments in a new factory; no provider is queried
   * until get() is called.
   */
  public static Factory<ChatPresenter> create(
      MembersInjector<ChatPresenter> membersInjector,
      Provider<ChatView> chatViewProvider,
      Provider<MessageSentGlobalUseCase> messageSentGlobalUseCaseProvider,
      Provider<MessageSentTeamUseCase> messageSentTeamUseCaseProvider,
      Provider<MessageSentPrivateUseCase> messageSentPrivateUseCaseProvider,
      Provider<MessageImageSentGlobalUseCase> messageImageSentGlobalUseCaseProvider,
      Provider<MessageImageSentTeamUseCase> messageImageSentTeamUseCaseProvider,
      Provider<MessageImageSentPrivateUseCase> messageImageSentPrivateUseCaseProvider,
      Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider,
      Provider<MessageFetchGlobalUseCase> messageFetchGlobalUseCaseProvider,
      Provider<MessageFetchTeamUseCase> messageFetchTeamUseCaseProvider,
      Provider<MessageFetchPrivateUseCase> messageFetchPrivateUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider,
      Provider<FriendInviteUseCase> friendInviteUseCaseProvider,
      Provider<PreferencesLoadUseCase> preferencesLoadUseCaseProvider) {
    return new ChatPresenter_Factory(
        membersInjector,
        chatViewProvider,
        messageSentGlobalUseCaseProvider,
        messageSentTeamUseCaseProvider,
        messageSentPrivateUseCaseProvider,
        messageImageSentGlobalUseCaseProvider,
        messageImageSentTeamUseCaseProvider,
        messageImageSentPrivateUseCaseProvider,
        preferencesMeUseCaseProvider,
        messageFetchGlobalUseCaseProvider,
        messageFetchTeamUseCaseProvider,
        messageFetchPrivateUseCaseProvider,
        reportUseCaseProvider,
        preferencesSaveUseCaseProvider,
        friendInviteUseCaseProvider,
        preferencesLoadUseCaseProvider);
  }
}
