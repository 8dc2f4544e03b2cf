/*
 * Binds a LogOutViewHolder by finding the required log-out TextView in the row and assigning it to
 * the holder. The returned unbinder clears that reference once and throws on any repeat call.
 */
package pl.velrabex.gomessenger.presentation.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.velrabex.gomessenger.presentation.R;

public class SettingsAdapter$LogOutViewHolder$$ViewBinder<T extends SettingsAdapter.LogOutViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A layout without this id fails here, naming the field in the message.
    view = finder.findRequiredView(source, R.id.settings_log_out, "field 'logOutView'");
    target.logOutView = finder.castView(view, R.id.settings_log_out, "field 'logOutView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SettingsAdapter.LogOutViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target makes the unbinder single-use and releases the holder.
      target = null;
    }

    protected void unbind(T target) {
      target.logOutView = null;
    }
  }
}
