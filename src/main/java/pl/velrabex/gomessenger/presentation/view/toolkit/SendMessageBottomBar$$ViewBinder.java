/*
 * Binds a SendMessageBottomBar to its inflated layout. It sets the input field and the two icon
 * fields, and wires the send and image buttons to sendMessageAction and sendMessageImageAction.
 * The unbinder keeps both clickable views so unbinding can remove their listeners and null the
 * target's fields.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mikepenz.iconics.view.IconicsImageView;

import pl.velrabex.gomessenger.presentation.R;

/**
 * Finds a chat message input - text view
 * Finds a chat icon to send message
 */
public class SendMessageBottomBar$$ViewBinder<T extends SendMessageBottomBar> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.chat_message_input, "field 'chatMessageInputView'");
    // castView checks the found view against the field's type, so the layout view must be an
    // AppCompatEditText.
    target.chatMessageInputView = finder.castView(view, R.id.chat_message_input, "field 'chatMessageInputView'");
    // This view is both a field and a click target, so it is found once and used for both.
    view = finder.findRequiredView(source, R.id.chat_send_message, "field 'sendMessageView' and method 'sendMessageAction'");
    target.sendMessageView = finder.castView(view, R.id.chat_send_message, "field 'sendMessageView'");
    unbinder.sendMessageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendMessageAction();
      }
    });
    view = finder.findRequiredView(source, R.id.chat_send_message_image, "field 'sendImageMessageView' and method 'sendMessageImageAction'");
    target.sendImageMessageView = finder.castView(view, R.id.chat_send_message_image, "field 'sendImageMessageView'");
    unbinder.sendImageMessageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendMessageImageAction();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    // Subclasses can override this hook to supply a different unbinder.
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SendMessageBottomBar> implements Unbinder {
    private T target;

    View sendMessageButtonView;
    View sendImageMessageButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Throws on a second call. Clearing target below is what makes this check work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.chatMessageInputView = null;
      sendMessageButtonView.setOnClickListener(null);
      target.sendMessageView = null;
      sendImageMessageButtonView.setOnClickListener(null);
      target.sendImageMessageView = null;
    }
  }
}
