/*
 * Binds the left-aligned text message row's views into its holder's fields after the parent binder
 * has done its own binding. It also attaches a debounced click handler to the refresh icon that
 * calls the holder's refreshAction. The InnerUnbinder keeps that icon view so that unbinding can
 * detach the listener and null every field bind filled.
 */
package pl.velrabex.gomessenger.presentation.view.vh.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import pl.velrabex.gomessenger.presentation.R;

public class MessageTextLeftViewHolder$$ViewBinder<T extends MessageTextLeftViewHolder> extends MessageTextViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast requires the parent's bind to hand back this class's InnerUnbinder, whose type
    // createUnbinder below supplies.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so a
    // missing view surfaces at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.message_author_label, "field 'messageAuthorView'");
    target.messageAuthorView = finder.castView(view, R.id.message_author_label, "field 'messageAuthorView'");
    view = finder.findRequiredView(source, R.id.message_body_label, "field 'messageBodyView'");
    target.messageBodyView = finder.castView(view, R.id.message_body_label, "field 'messageBodyView'");
    view = finder.findRequiredView(source, R.id.message_date_send_label, "field 'dateView'");
    target.dateView = finder.castView(view, R.id.message_date_send_label, "field 'dateView'");
    // This one view is both a field and a click target, so it is kept in the unbinder for removing
    // the listener later.
    view = finder.findRequiredView(source, R.id.audio_refresh, "field 'refreshView' and method 'refreshAction'");
    target.refreshView = finder.castView(view, R.id.audio_refresh, "field 'refreshView'");
    unbinder.refreshClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.refreshAction();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageTextLeftViewHolder> extends MessageTextViewHolder$$ViewBinder.InnerUnbinder<T> {
    View refreshClickView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Runs the parent's cleanup first, then clears this level's fields and the refresh listener;
     * it expects bind to have set refreshClickView.
     */
    protected void unbind(T target) {
      super.unbind(target);
      target.messageAuthorView = null;
      target.messageBodyView = null;
      target.dateView = null;

      refreshClickView.setOnClickListener(null);
      target.refreshView = null;
    }
  }
}
