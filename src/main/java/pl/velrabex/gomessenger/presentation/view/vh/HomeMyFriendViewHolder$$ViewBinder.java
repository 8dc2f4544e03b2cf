/*
 * Binds the friend row's name, new-messages indicator and team icon into HomeMyFriendViewHolder.
 * Only fields are bound, with no click listeners, so unbind just nulls the three fields and
 * rejects a second call with IllegalStateException.
 */
package pl.velrabex.gomessenger.presentation.view.vh;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.velrabex.gomessenger.presentation.R;

public class HomeMyFriendViewHolder$$ViewBinder<T extends HomeMyFriendViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws with its description if the id is missing, so home_my_friend_holder must
    // contain all three views.
    view = finder.findRequiredView(source, R.id.home_my_friend_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.home_my_friend_name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.home_my_friend_new_messages, "field 'newMessagesView'");
    target.newMessagesView = finder.castView(view, R.id.home_my_friend_new_messages, "field 'newMessagesView'");
    view = finder.findRequiredView(source, R.id.home_my_friend_team_icon, "field 'teamIconView'");
    target.teamIconView = finder.castView(view, R.id.home_my_friend_team_icon, "field 'teamIconView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeMyFriendViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields drops the holder's references to the views; there are no listeners to
     * detach.
     */
    protected void unbind(T target) {
      target.nameView = null;
      target.newMessagesView = null;
      target.teamIconView = null;
    }
  }
}
