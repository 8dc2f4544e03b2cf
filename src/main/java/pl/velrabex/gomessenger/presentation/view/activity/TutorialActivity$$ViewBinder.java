/*
 * Connects a TutorialActivity to its layout: bind finds each required view by id, casts it into
 * the matching field and attaches click listeners that call the activity's handlers. It also reads
 * one theme-aware color and one pixel dimension into fields. bind returns an InnerUnbinder that
 * remembers the three button views. A later unbind call detaches their listeners and nulls every
 * view field, and it may run only once.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import pl.velrabex.gomessenger.presentation.R;

public class TutorialActivity$$ViewBinder<T extends TutorialActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call carries a description string naming the field and method, which is
   * used in the error raised when the id is missing from source.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tutorial_1_btn, "field 'tutorial1Btn' and method 'onGotItClicked'");
    target.tutorial1Btn = finder.castView(view, R.id.tutorial_1_btn, "field 'tutorial1Btn'");
    // The button view is kept in the unbinder so that unbind can clear its listener after the
    // target's field has been nulled.
    unbinder.tutorial1BtnView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that come in quick succession, so one
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGotItClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tutorial_3_btn, "field 'tutorial3Btn' and method 'onOkClicked'");
    target.tutorial3Btn = finder.castView(view, R.id.tutorial_3_btn, "field 'tutorial3Btn'");
    unbinder.tutorial3BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOkClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tutorial_1, "field 'tutorial1'");
    target.tutorial1 = finder.castView(view, R.id.tutorial_1, "field 'tutorial1'");
    view = finder.findRequiredView(source, R.id.tutorial_3, "field 'tutorial3'");
    target.tutorial3 = finder.castView(view, R.id.tutorial_3, "field 'tutorial3'");
    view = finder.findRequiredView(source, R.id.tutorial_2, "field 'tutorial2'");
    target.tutorial2 = finder.castView(view, R.id.tutorial_2, "field 'tutorial2'");
    view = finder.findRequiredView(source, R.id.tutorial_2_btn, "field 'tutorial2Btn' and method 'onGotIt2Clicked'");
    target.tutorial2Btn = finder.castView(view, R.id.tutorial_2_btn, "field 'tutorial2Btn'");
    unbinder.tutorial2BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGotIt2Clicked();
      }
    });
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The color is resolved against the context's theme as well as its resources.
    target.registerColor = Utils.getColor(res, theme, R.color.darkerGreenColor);
    // The dimension is converted to whole pixels for the current display density.
    target.radius = res.getDimensionPixelSize(R.dimen.buttonRadius20);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TutorialActivity> implements Unbinder {
    private T target;

    View tutorial1BtnView;

    View tutorial3BtnView;

    View tutorial2BtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws because target was set to null at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbar = null;
      tutorial1BtnView.setOnClickListener(null);
      target.tutorial1Btn = null;
      tutorial3BtnView.setOnClickListener(null);
      target.tutorial3Btn = null;
      target.tutorial1 = null;
      target.tutorial3 = null;
      target.tutorial2 = null;
      tutorial2BtnView.setOnClickListener(null);
      target.tutorial2Btn = null;
    }
  }
}
