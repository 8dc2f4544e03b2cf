/*
 * Binds SettingsActivity's toolbar, settings list and loading view by id, and fills the separator
 * color and margin from the context's resources and theme. The returned InnerUnbinder nulls the
 * three view fields exactly once and throws on a second unbind. No listeners are attached, so the
 * unbinder holds nothing but the target.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;


import pl.velrabex.gomessenger.presentation.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws, quoting its description text, if the id is missing from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.settings_list, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.settings_list, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.content_loading, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.content_loading, "field 'loadingView'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Filled here so SettingsActivity.onCreate can pass both values to the list's divider once
    // binding returns.
    target.separatorColor = Utils.getColor(res, theme, R.color.separatorColor);
    target.separatorMargin = res.getDimensionPixelSize(R.dimen.separatorMargin);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SettingsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already released, so repeated unbinding fails
      // loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only view fields are nulled; the color and margin ints keep their values.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.recycleView = null;
      target.loadingView = null;
    }
  }
}
