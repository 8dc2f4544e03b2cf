/*
 * Wires HomeAddFriendsViewHolder to its inflated views. bind looks up each required view by id,
 * casts it into the holder's field and hooks the button's click to addFriendsAction. It also reads
 * a theme-aware color and a pixel dimension into two int fields. The returned InnerUnbinder
 * remembers the button, so unbind can detach its click listener and null the view fields; a second
 * unbind throws.
 */
package pl.velrabex.gomessenger.presentation.view.vh;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import pl.velrabex.gomessenger.presentation.R;

public class HomeAddFriendsViewHolder$$ViewBinder<T extends HomeAddFriendsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout lacks this id, the lookup fails with a message built from the description
    // string, naming both the field and the click method.
    view = finder.findRequiredView(source, R.id.add_friends_action, "field 'addFriendsView' and method 'addFriendsAction'");
    target.addFriendsView = finder.castView(view, R.id.add_friends_action, "field 'addFriendsView'");
    // The unbinder keeps its own reference, so removing the listener does not depend on the holder
    // field that unbind also nulls.
    unbinder.addFriendsActionView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFriendsAction();
      }
    });
    view = finder.findRequiredView(source, R.id.home_add_friend_title, "field 'addFriendTitleView'");
    target.addFriendTitleView = finder.castView(view, R.id.home_add_friend_title, "field 'addFriendTitleView'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // getColor resolves the color against the context's theme; registerColor and radius are plain
    // ints, so unbind leaves them as they are.
    target.registerColor = Utils.getColor(res, theme, R.color.darkerGreenColor);
    target.radius = res.getDimensionPixelSize(R.dimen.buttonRadius20);
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeAddFriendsViewHolder> implements Unbinder {
    private T target;

    View addFriendsActionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      addFriendsActionView.setOnClickListener(null);
      target.addFriendsView = null;
      target.addFriendTitleView = null;
    }
  }
}
