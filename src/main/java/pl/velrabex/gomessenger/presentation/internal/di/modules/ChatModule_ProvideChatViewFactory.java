/*
 * Supplies ChatView by asking ChatModule.provideChatView on each get() and refuses a null answer
 * with a NullPointerException.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;
import pl.velrabex.gomessenger.presentation.view.views.ChatView;

public final class ChatModule_ProvideChatViewFactory implements Factory<ChatView> {
  private final ChatModule module;

  public ChatModule_ProvideChatViewFactory(ChatModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChatView get() {
    ChatView provided = module.provideChatView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * A static way to get the same object as the constructor, for callers that want the Factory
   * type.
   */
  public static Factory<ChatView> create(ChatModule module) {
    return new ChatModule_ProvideChatViewFactory(module);
  }
}

