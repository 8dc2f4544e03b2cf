/*
 * Binds the incoming friend-request row's four views: name, team icon, and the accept and reject
 * images. Accept and reject each get a debounced click listener that calls acceptFriendRequest or
 * rejectFriendRequest on the holder. The InnerUnbinder keeps both clickable views, so unbind can
 * remove both listeners and null all four fields. A second unbind throws IllegalStateException.
 */
package pl.velrabex.gomessenger.presentation.view.vh;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.velrabex.gomessenger.presentation.R;

public class HomeFriendRequestViewHolder$$ViewBinder<T extends HomeFriendRequestViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.home_friend_request_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.home_friend_request_name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.home_friend_request_team_icon, "field 'teamIconView'");
    target.teamIconView = finder.castView(view, R.id.home_friend_request_team_icon, "field 'teamIconView'");
    // The description names both the field and the click method, so a missing id reports both.
    view = finder.findRequiredView(source, R.id.home_friend_request_accept, "field 'acceptView' and method 'acceptFriendRequest'");
    target.acceptView = finder.castView(view, R.id.home_friend_request_accept, "field 'acceptView'");
    // Without this reference unbind could not reach the view to remove its listener, because the
    // target field is cleared in the same pass.
    unbinder.acceptFriendRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptFriendRequest();
      }
    });
    view = finder.findRequiredView(source, R.id.home_friend_request_reject, "field 'rejectView' and method 'rejectFriendRequest'");
    target.rejectView = finder.castView(view, R.id.home_friend_request_reject, "field 'rejectView'");
    unbinder.rejectFriendRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rejectFriendRequest();
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an InnerUnbinder that clears further bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeFriendRequestViewHolder> implements Unbinder {
    private T target;

    View acceptFriendRequestView;
    View rejectFriendRequestView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag: it is set in the constructor and nulled after
      // the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.nameView = null;
      target.teamIconView = null;
      // Each listener is removed before its field is nulled, so the view stops calling into a
      // holder whose fields are being cleared.
      acceptFriendRequestView.setOnClickListener(null);
      target.acceptView = null;
      rejectFriendRequestView.setOnClickListener(null);
      target.rejectView = null;
    }
  }
}
