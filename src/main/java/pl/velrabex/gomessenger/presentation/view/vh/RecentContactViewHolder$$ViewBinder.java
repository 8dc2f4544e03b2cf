/*
 * Binds the name, pending label and invite button of a recent-contact row to the holder's fields.
 * It also makes clicks on the invite button call the holder's sendInvitationAction. The returned
 * unbinder keeps its own reference to the button, so unbind can remove that click listener as well
 * as null the three fields.
 */
package pl.velrabex.gomessenger.presentation.view.vh;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.velrabex.gomessenger.presentation.R;

public class RecentContactViewHolder$$ViewBinder<T extends RecentContactViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.search_user_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.search_user_name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.search_user_pending_label, "field 'pendingView'");
    target.pendingView = finder.castView(view, R.id.search_user_pending_label, "field 'pendingView'");
    // One lookup serves both the inviteView field and the click target, which is why the failure
    // description names both.
    view = finder.findRequiredView(source, R.id.search_user_invite_button, "field 'inviteView' and method 'sendInvitationAction'");
    target.inviteView = finder.castView(view, R.id.search_user_invite_button, "field 'inviteView'");
    // The view is stored in the unbinder, apart from target.inviteView, so the listener can still
    // be detached during unbind.
    unbinder.inviteButtonView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another one before
    // doClick runs. This keeps a rapid double tap from sending two invitations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The anonymous listener captures the holder. The button therefore keeps the holder
        // reachable until unbind removes the listener.
        target.sendInvitationAction();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecentContactViewHolder> implements Unbinder {
    private T target;

    /**
     * This is set in bind and read only by unbind, to reach the button whose click listener has to
     * be removed.
     */
    View inviteButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.nameView = null;
      target.pendingView = null;
      // Clearing the listener drops the button's reference to the holder. It uses the unbinder's
      // own stored view, so it does not depend on target.inviteView still being set.
      inviteButtonView.setOnClickListener(null);
      target.inviteView = null;
    }
  }
}
