// Generated code from Butter Knife. Do not modify!
package pl.velrabex.gomessenger.presentation.view.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import java.lang.IllegalStateException;
import java.lang.Object;
import java.lang.Override;
import pl.velrabex.gomessenger.presentation.R;

/**
 * Binds RulesActivity's toolbar and regionView to views found by id in source. Returns an unbinder
 * that clears the same two fields.
 */
public class RulesActivity$$ViewBinder<T extends RulesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // If the layout lacks the id, findRequiredView fails with an error naming the field instead of
    // returning null. castView then narrows the view to the field's type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rules_region, "field 'regionView'");
    target.regionView = finder.castView(view, R.id.rules_region, "field 'regionView'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RulesActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbar = null;
      target.regionView = null;
    }
  }
}
