/*
 * Binds a PickTeamColorView to its inflated layout. Each of the three team buttons gets a click
 * listener that calls changeTeamAction with the clicked view. The same buttons are collected into
 * teamButtonViews, and a color and a dimension are read from resources. The returned unbinder
 * keeps the clicked views so it can later remove their listeners and drop the list.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.rey.material.widget.RadioButton;

import pl.velrabex.gomessenger.presentation.R;

public class PickTeamColorView$$ViewBinder<T extends PickTeamColorView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent, so the layout must contain all three buttons.
    view = finder.findRequiredView(source, R.id.team_red, "method 'changeTeamAction'");
    unbinder.teamRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeTeamAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.team_yellow, "method 'changeTeamAction'");
    unbinder.teamYellowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeTeamAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.team_blue, "method 'changeTeamAction'");
    unbinder.teamBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeTeamAction(p0);
      }
    });
    // The list order (red, yellow, blue) is the index order that PickTeamColorView.selectTeam uses
    // when it checks a button.
    target.teamButtonViews = Utils.listOf(
        (RadioButton) finder.findRequiredView(source, R.id.team_red, "field 'teamButtonViews'"), 
        (RadioButton) finder.findRequiredView(source, R.id.team_yellow, "field 'teamButtonViews'"), 
        (RadioButton) finder.findRequiredView(source, R.id.team_blue, "field 'teamButtonViews'")
    );
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The color and radius are set before bind returns, which lets the view's init use them right
    // after binding.
    target.fillColor = Utils.getColor(res, theme, R.color.textColor);
    target.radioRadius = res.getDimensionPixelSize(R.dimen.radioButtonRadius);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PickTeamColorView> implements Unbinder {
    private T target;

    View teamRedView;
    View teamYellowView;
    View teamBlueView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws. The target is cleared after the first call so the view can be
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      teamRedView.setOnClickListener(null);
      teamYellowView.setOnClickListener(null);
      teamBlueView.setOnClickListener(null);
      target.teamButtonViews = null;
    }
  }
}
