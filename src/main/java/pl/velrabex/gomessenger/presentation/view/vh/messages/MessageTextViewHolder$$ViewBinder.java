/*
 * Binds the plain text message row onto a MessageTextViewHolder. The parent binder runs first and
 * binds the card. The author, body and date labels and the refresh icon are then cast into the
 * holder's fields, and a debouncing click listener on the icon calls refreshAction. The
 * InnerUnbinder keeps the icon view so unbind can remove that listener and clear the fields.
 */
package pl.velrabex.gomessenger.presentation.view.vh.messages;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import pl.velrabex.gomessenger.presentation.R;

public class MessageTextViewHolder$$ViewBinder<T extends MessageTextViewHolder>
    extends MessageViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // super.bind calls the createUnbinder override below, so the result is this class's
    // InnerUnbinder and the cast succeeds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.message_author_label, "field 'messageAuthorView'");
    target.messageAuthorView = finder.castView(view, R.id.message_author_label, "field 'messageAuthorView'");
    view = finder.findRequiredView(source, R.id.message_body_label, "field 'messageBodyView'");
    target.messageBodyView = finder.castView(view, R.id.message_body_label, "field 'messageBodyView'");
    view = finder.findRequiredView(source, R.id.message_date_send_label, "field 'dateView'");
    target.dateView = finder.castView(view, R.id.message_date_send_label, "field 'dateView'");
    view = finder.findRequiredView(source, R.id.audio_refresh, "field 'refreshView' and method 'refreshAction'");
    target.refreshView = finder.castView(view, R.id.audio_refresh, "field 'refreshView'");
    // The icon is stored separately because target.refreshView is nulled during unbind, while the
    // listener still has to be removed.
    unbinder.refreshButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.refreshAction();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MessageTextViewHolder> extends MessageViewHolder$$ViewBinder.InnerUnbinder<T> {
    View refreshButton;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The card is cleared through super before this class's own fields and the refresh listener
     * are released.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.messageAuthorView = null;
      target.messageBodyView = null;
      target.dateView = null;
      refreshButton.setOnClickListener(null);
      target.refreshView = null;
    }
  }
}
