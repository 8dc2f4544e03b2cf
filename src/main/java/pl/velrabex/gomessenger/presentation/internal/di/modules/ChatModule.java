/*
 * Dagger module that exposes one ChatActivity as itself, as ChatView and as the messages adapter's
 * listener. The view side and the adapter callbacks therefore reach the same activity.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.Module;
import dagger.Provides;

import pl.velrabex.gomessenger.presentation.view.activity.ChatActivity;
import pl.velrabex.gomessenger.presentation.view.adapter.MessagesAdapter;
import pl.velrabex.gomessenger.presentation.view.views.ChatView;

@Module
public class ChatModule {
    /**
     * Returning this from each provider only compiles if ChatActivity implements ChatView and
     * MessagesAdapter.AdapterListener.
     */
    private final ChatActivity activity;

    public ChatModule(ChatActivity activity) {
        this.activity = activity;
    }

    @Provides
    ChatActivity provideChatActivity() {
        return activity;
    }

    @Provides
    ChatView provideChatView() {
        return activity;
    }


    /**
     * The adapter's callbacks land on the activity instead of a separate listener object.
     */
    @Provides
    MessagesAdapter.AdapterListener provideAdapterListener() {
        return activity;
    }


}
