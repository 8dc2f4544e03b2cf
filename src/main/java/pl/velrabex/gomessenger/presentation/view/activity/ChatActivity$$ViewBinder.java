/*
 * Binds the three view fields of a ChatActivity to views found by id in a source object, and
 * returns an unbinder that clears those fields again. bind looks up each required view, casts it
 * to the field's type and assigns it. The returned unbinder holds the target until unbind is
 * called, and a second call throws. createUnbinder is an overridable hook, so a subclass can
 * supply an InnerUnbinder that clears more fields.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.toolkit.SendMessageBottomBar;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: if the id is absent the bind fails, and the quoted field name is used in
    // the error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.chat_messages_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.chat_messages_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.send_message_view, "field 'sendMessageView'");
    target.sendMessageView = finder.castView(view, R.id.send_message_view, "field 'sendMessageView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChatActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Nulling target after the first unbind is what makes a repeat call throw rather than clear
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step that clears the fields; unbind() calls it once, with the target still held.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.recyclerView = null;
      target.sendMessageView = null;
    }
  }
}
