/*
 * Assembles the chat screen's dependencies and injects them into a ChatActivity. The Builder
 * collects a ChatModule and an ApplicationComponent, and build refuses to continue unless both are
 * set. The constructor then runs initialize once, which wires providers in dependency order:
 * objects taken from the application component, the view and adapter listener from ChatModule,
 * then the use cases, the ChatPresenter and finally the ChatActivity members injector. inject only
 * delegates to that last injector, so the whole graph has to be wired before any activity is
 * injected.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.interactor.FriendInviteUseCase;
import pl.velrabex.gomessenger.domain.interactor.FriendInviteUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.PreferencesLoadUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesLoadUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.ReportUseCase;
import pl.velrabex.gomessenger.domain.interactor.ReportUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.message.MessageFetchGlobalUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageFetchGlobalUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.message.MessageFetchPrivateUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageFetchPrivateUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.message.MessageFetchTeamUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageFetchTeamUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.message.MessageImageSentGlobalUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageImageSentGlobalUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.message.MessageImageSentPrivateUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageImageSentPrivateUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.message.MessageImageSentTeamUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageImageSentTeamUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.message.MessageSentGlobalUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageSentGlobalUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.message.MessageSentPrivateUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageSentPrivateUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.message.MessageSentTeamUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageSentTeamUseCase_Factory;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;
import pl.velrabex.gomessenger.domain.repository.UserRepository;
import pl.velrabex.gomessenger.presentation.internal.di.modules.ChatModule;
import pl.velrabex.gomessenger.presentation.internal.di.modules.ChatModule_ProvideAdapterListenerFactory;
import pl.velrabex.gomessenger.presentation.internal.di.modules.ChatModule_ProvideChatViewFactory;
import pl.velrabex.gomessenger.presentation.navigation.Navigator;
import pl.velrabex.gomessenger.presentation.presenter.ChatPresenter;
import pl.velrabex.gomessenger.presentation.presenter.ChatPresenter_Factory;
import pl.velrabex.gomessenger.presentation.view.activity.ChatActivity;
import pl.velrabex.gomessenger.presentation.view.activity.ChatActivity_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.adapter.GlobalMessagesAdapter;
import pl.velrabex.gomessenger.presentation.view.adapter.GlobalMessagesAdapter_Factory;
import pl.velrabex.gomessenger.presentation.view.adapter.MessagesAdapter;
import pl.velrabex.gomessenger.presentation.view.adapter.PrivateMessagesAdapter;
import pl.velrabex.gomessenger.presentation.view.adapter.PrivateMessagesAdapter_Factory;
import pl.velrabex.gomessenger.presentation.view.adapter.TeamMessagesAdapter;
import pl.velrabex.gomessenger.presentation.view.adapter.TeamMessagesAdapter_Factory;
import pl.velrabex.gomessenger.presentation.view.views.ChatView;

public final class DaggerChatComponent implements ChatComponent {
  /**
   * Reads the navigator from the application component each time it is asked. Its only consumer is
   * the DefaultActivity injector below.
   */
  private Provider<Navigator> navigatorProvider;

  /**
   * Injects the members declared at the DefaultActivity level. It is handed to the ChatActivity
   * injector as its first argument, so ChatActivity injection also covers these members.
   */
  private MembersInjector<DefaultActivity> defaultActivityMembersInjector;

  /**
   * One listener provider feeds all three message adapter factories.
   */
  private Provider<MessagesAdapter.AdapterListener> provideAdapterListenerProvider;

  private Provider<PrivateMessagesAdapter> privateMessagesAdapterProvider;

  private Provider<GlobalMessagesAdapter> globalMessagesAdapterProvider;

  private Provider<TeamMessagesAdapter> teamMessagesAdapterProvider;

  private Provider<ChatView> provideChatViewProvider;

  /**
   * The application-level providers from here on share one pattern. They call the application
   * component on every get and reject a null result.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<MessageSentGlobalUseCase> messageSentGlobalUseCaseProvider;

  private Provider<MessageSentTeamUseCase> messageSentTeamUseCaseProvider;

  private Provider<MessageSentPrivateUseCase> messageSentPrivateUseCaseProvider;

  private Provider<MessageImageSentGlobalUseCase> messageImageSentGlobalUseCaseProvider;

  private Provider<MessageImageSentTeamUseCase> messageImageSentTeamUseCaseProvider;

  private Provider<MessageImageSentPrivateUseCase> messageImageSentPrivateUseCaseProvider;

  private Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider;

  private Provider<MessageFetchGlobalUseCase> messageFetchGlobalUseCaseProvider;

  private Provider<MessageFetchTeamUseCase> messageFetchTeamUseCaseProvider;

  private Provider<MessageFetchPrivateUseCase> messageFetchPrivateUseCaseProvider;

  /**
   * Only ReportUseCase depends on this provider. Every other use case here is built on the common
   * repository.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ReportUseCase> reportUseCaseProvider;

  private Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider;

  private Provider<FriendInviteUseCase> friendInviteUseCaseProvider;

  private Provider<PreferencesLoadUseCase> preferencesLoadUseCaseProvider;

  /**
   * Built from the view provider plus fourteen use case providers.
   */
  private Provider<ChatPresenter> chatPresenterProvider;

  private MembersInjector<ChatActivity> chatActivityMembersInjector;

  /**
   * Private, so it can only be reached through Builder.build, which has already checked both
   * builder fields. The assert is checked only when the JVM runs with assertions enabled.
   */
  private DaggerChatComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The unchecked warnings come from the raw MembersInjector casts applied to
   * MembersInjectors.noOp().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // The anonymous factory keeps the builder and reads builder.applicationComponent inside get,
    // not while initialize runs. Setting the builder's application component again after build
    // changes what later injections receive.
    this.navigatorProvider = new Factory<Navigator>() {
      @Override
      public Navigator get() {    
      Navigator provided = builder.applicationComponent.navigator();
      // A null from the application component fails here with a NullPointerException at injection
      // time. It is not passed on into a constructor.
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
      }
    };
    // The no-op injector given first means nothing is injected for any level above
    // DefaultActivity.
    this.defaultActivityMembersInjector = 
        DefaultActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), navigatorProvider);
    this.provideAdapterListenerProvider = 
        ChatModule_ProvideAdapterListenerFactory.create(builder.chatModule);
    // The private, global and team adapters all share provideAdapterListenerProvider. Whether they
    // receive the same listener instance depends on ChatModule's provider method.
    this.privateMessagesAdapterProvider = 
        PrivateMessagesAdapter_Factory.create((MembersInjector) MembersInjectors.noOp(), provideAdapterListenerProvider);
    this.globalMessagesAdapterProvider = 
        GlobalMessagesAdapter_Factory.create((MembersInjector) MembersInjectors.noOp(), provideAdapterListenerProvider);
    this.teamMessagesAdapterProvider = 
        TeamMessagesAdapter_Factory.create((MembersInjector) MembersInjectors.noOp(), provideAdapterListenerProvider);
    // Supplies the ChatView for the presenter from the same ChatModule instance the builder
    // received.
    this.provideChatViewProvider = 
        ChatModule_ProvideChatViewFactory.create(builder.chatModule);
    this.commonRepositoryProvider = new Factory<CommonRepository>() {
      @Override
      public CommonRepository get() {    
      CommonRepository provided = builder.applicationComponent.commonRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
      }
    };
    // The thread executor and post-execution thread are passed as a pair to every use case that
    // runs work asynchronously.
    this.threadExecutorProvider = new Factory<ThreadExecutor>() {
      @Override
      public ThreadExecutor get() {    
      ThreadExecutor provided = builder.applicationComponent.threadExecutor();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
      }
    };
    this.postExecutionThreadProvider = new Factory<PostExecutionThread>() {
      @Override
      public PostExecutionThread get() {    
      PostExecutionThread provided = builder.applicationComponent.postExecutionThread();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
      }
    };
    // The three send, three image-send and three fetch use cases are each built from the common
    // repository, the thread executor and the post-execution thread.
    this.messageSentGlobalUseCaseProvider = 
        MessageSentGlobalUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.messageSentTeamUseCaseProvider = 
        MessageSentTeamUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.messageSentPrivateUseCaseProvider = 
        MessageSentPrivateUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.messageImageSentGlobalUseCaseProvider = 
        MessageImageSentGlobalUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.messageImageSentTeamUseCaseProvider = 
        MessageImageSentTeamUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.messageImageSentPrivateUseCaseProvider = 
        MessageImageSentPrivateUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // The three preferences use cases (me, save, load) take only the common repository, with no
    // executor or post-execution thread.
    this.preferencesMeUseCaseProvider = 
        PreferencesMeUseCase_Factory.create(commonRepositoryProvider);
    this.messageFetchGlobalUseCaseProvider = 
        MessageFetchGlobalUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.messageFetchTeamUseCaseProvider = 
        MessageFetchTeamUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.messageFetchPrivateUseCaseProvider = 
        MessageFetchPrivateUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.userRepositoryProvider = new Factory<UserRepository>() {
      @Override
      public UserRepository get() {    
      UserRepository provided = builder.applicationComponent.userRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
      }
    };
    // Uses the user repository where the message use cases use the common repository, with the
    // same two threading providers.
    this.reportUseCaseProvider = 
        ReportUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.preferencesSaveUseCaseProvider = 
        PreferencesSaveUseCase_Factory.create(commonRepositoryProvider);
    this.friendInviteUseCaseProvider = 
        FriendInviteUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.preferencesLoadUseCaseProvider = 
        PreferencesLoadUseCase_Factory.create(commonRepositoryProvider);
    // create receives each provider field's value at this point in initialize. Every field in the
    // argument list must therefore be assigned above this line, or the factory would hold null.
    // The order of the arguments must match ChatPresenter_Factory.create.
    this.chatPresenterProvider = 
        ChatPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), provideChatViewProvider, messageSentGlobalUseCaseProvider, messageSentTeamUseCaseProvider, messageSentPrivateUseCaseProvider, messageImageSentGlobalUseCaseProvider, messageImageSentTeamUseCaseProvider, messageImageSentPrivateUseCaseProvider, preferencesMeUseCaseProvider, messageFetchGlobalUseCaseProvider, messageFetchTeamUseCaseProvider, messageFetchPrivateUseCaseProvider, reportUseCaseProvider, preferencesSaveUseCaseProvider, friendInviteUseCaseProvider, preferencesLoadUseCaseProvider);
    // Final step of the wiring, and it depends on every provider above. It combines the
    // DefaultActivity injector, the three adapter providers and the presenter provider.
    this.chatActivityMembersInjector = 
        ChatActivity_MembersInjector.create(defaultActivityMembersInjector, privateMessagesAdapterProvider, globalMessagesAdapterProvider, teamMessagesAdapterProvider, chatPresenterProvider);
  }

  /**
   * Each call runs the ChatActivity injector against the given activity. Providers are queried at
   * that moment, so a null from the application component surfaces here.
   */
  @Override
  public void inject(ChatActivity activity) {  
  chatActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. Instances come only from the builder() factory method,
   * because the constructor is private.
   */
  public static final class Builder {
    private ChatModule chatModule;
  
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * The checks run in order, so a builder given only an application component fails with
     * "chatModule must be set". A builder given neither fails with that same message.
     */
    public ChatComponent build() {  
      if (chatModule == null) {
        throw new IllegalStateException("chatModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerChatComponent(this);
    }
  
    /**
     * Rejects null at once, so build's checks only catch a setter that was never called. Calling
     * the setter again replaces the earlier module.
     */
    public Builder chatModule(ChatModule chatModule) {  
      if (chatModule == null) {
        throw new NullPointerException("chatModule");
      }
      this.chatModule = chatModule;
      return this;
    }
  
    /**
     * Same rules as chatModule. A null is refused immediately, and a second call overwrites the
     * first value.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
