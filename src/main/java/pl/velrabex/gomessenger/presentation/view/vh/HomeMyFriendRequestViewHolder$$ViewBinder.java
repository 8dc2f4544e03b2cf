/*
 * Binds the outgoing-request row's name, team icon and pending label into
 * HomeMyFriendRequestViewHolder. None of these views gets a click listener, so the unbinder only
 * has to null the three fields. It throws IllegalStateException on a second unbind.
 */
package pl.velrabex.gomessenger.presentation.view.vh;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.velrabex.gomessenger.presentation.R;

public class HomeMyFriendRequestViewHolder$$ViewBinder<T extends HomeMyFriendRequestViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // These name and icon ids are the same ones the incoming-request binder looks up, so
    // home_friend_my_request_holder must contain both ids as well as the pending label.
    view = finder.findRequiredView(source, R.id.home_friend_request_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.home_friend_request_name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.home_friend_request_team_icon, "field 'teamIconView'");
    target.teamIconView = finder.castView(view, R.id.home_friend_request_team_icon, "field 'teamIconView'");
    view = finder.findRequiredView(source, R.id.home_user_pending_label, "field 'pendingView'");
    target.pendingView = finder.castView(view, R.id.home_user_pending_label, "field 'pendingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeMyFriendRequestViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target marks a finished unbind, so calling it twice is rejected instead of
      // silently repeated.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.nameView = null;
      target.teamIconView = null;
      target.pendingView = null;
    }
  }
}
