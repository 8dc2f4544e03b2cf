/*
 * Shows a three-step tutorial in which each "got it" button hides the current panel and shows the
 * next. The last button goes to the login screen, and Back does nothing. Butter Knife binds the
 * views, color and radius in onCreate; these fields are empty until bind runs, so every use of
 * them comes after it. The three buttons get one tinted rounded background.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.toolkit.tint.DrawableUtils;
import pl.velrabex.gomessenger.presentation.view.toolkit.tint.TintUtils;

public class TutorialActivity extends DefaultActivity {
    @BindDimen(R.dimen.buttonRadius20)
    int radius;
    @BindColor(R.color.darkerGreenColor)
    int registerColor;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tutorial_1)
    LinearLayout tutorial1;
    @BindView(R.id.tutorial_1_btn)
    AppCompatButton tutorial1Btn;
    @BindView(R.id.tutorial_2)
    LinearLayout tutorial2;
    @BindView(R.id.tutorial_2_btn)
    AppCompatButton tutorial2Btn;
    @BindView(R.id.tutorial_3)
    LinearLayout tutorial3;
    @BindView(R.id.tutorial_3_btn)
    AppCompatButton tutorial3Btn;
    Unbinder binder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        // Binding must follow setContentView, since the views are looked up in the content just
        // set. It also fills registerColor and radius, which the drawable below reads.
        binder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setUpActionBarTitle(getString(R.string.how_to_use_app));

        // Builds a shape with fill and stroke in registerColor and the bound corner radius. It is
        // then tinted with the active and normal green colors for the pressed and default states.
        Drawable drawable = TintUtils.builder(this)
                .withType(TintUtils.StateType.PRESSED_DEFAULT)
                .withResColor(R.color.darkerGreenActiveColor)
                .withResColor(R.color.darkerGreenColor)
                .tint(DrawableUtils.generateShapeWithStroke(registerColor, registerColor, registerColor, 0, radius));

        // Each button gets its own copy of the Drawable, so each keeps its own pressed state.
        tutorial1Btn.setBackgroundDrawable(drawable);

        tutorial2Btn.setBackgroundDrawable(drawable.getConstantState().newDrawable());

        tutorial3Btn.setBackgroundDrawable(drawable.getConstantState().newDrawable());
    }

    @OnClick(R.id.tutorial_1_btn)
    public void onGotItClicked() {
        tutorial1.setVisibility(View.GONE);
        tutorial2.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tutorial_2_btn)
    public void onGotIt2Clicked() {
        tutorial2.setVisibility(View.GONE);
        tutorial3.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tutorial_3_btn)
    public void onOkClicked() {
        // Only the last panel's button leaves the tutorial.
        navigator.navigateToLoginView(this);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled during the tutorial.
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where onCreate never reached the bind call. Unbinding
        // twice would throw.
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroy();
    }
}
