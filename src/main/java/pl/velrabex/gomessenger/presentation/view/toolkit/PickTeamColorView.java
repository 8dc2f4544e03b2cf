/*
 * Shows three team radio buttons in a centered horizontal row and tracks which team is chosen.
 * Clicks arrive through changeTeamAction, which maps the button id to an index. selectTeam then
 * records the team, checks the matching button in teamButtonViews and notifies the listener. The
 * layout must be inflated and bound before the shared background is built, because its color and
 * radius come from the bindings.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.RadioButton;

import java.util.List;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.activity.RegisterActivity.Team;
import pl.velrabex.gomessenger.presentation.view.toolkit.tint.DrawableUtils;

public class PickTeamColorView extends LinearLayout {

  @BindViews({ R.id.team_red, R.id.team_yellow, R.id.team_blue })
  public List<RadioButton> teamButtonViews;

  @BindDimen(R.dimen.radioButtonRadius)
  int radioRadius;

  @BindColor(R.color.textColor)
  int fillColor;

  PickTeamColorListener listener;
  /**
   * Starts as none, as no button is checked. Only selectTeam changes it and updates the checked
   * button.
   */
  private Team selectedTeam;

  public PickTeamColorView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  public PickTeamColorView(Context context) {
    this(context, null);
  }

  public PickTeamColorView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  void init() {
    inflate(getContext(), R.layout.pick_team_view, this);
    ButterKnife.bind(this, this);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);

    // One drawable instance serves as the background of all three buttons.
    Drawable radioBg =
        DrawableUtils.generateShapeWithStroke(fillColor, fillColor, fillColor, 0, radioRadius);

    for (RadioButton teamButtonView : teamButtonViews) {
      teamButtonView.setBackgroundDrawable(radioBg);
    }
  }

  @OnClick({ R.id.team_red, R.id.team_yellow, R.id.team_blue })
  public void changeTeamAction(View view) {
    switch (view.getId()) {
      // Indexes 0, 1 and 2 match the order of teamButtonViews and are used as Team ordinals.
      case R.id.team_red:
        selectTeam(0);
        break;
      case R.id.team_yellow:
        selectTeam(1);
        break;
      case R.id.team_blue:
        selectTeam(2);
        break;
    }
  }

  public void selectTeam(int which) {
    // Picking the team that is already selected does nothing, so the listener fires only on a
    // change. An index outside Team.values() throws.
    if (Team.values()[which] != selectedTeam) {
      selectedTeam = Team.values()[which];
      UtilsView.checkSingleView(teamButtonViews, which);
      if (listener != null) {
        listener.onSelectedTeamChanged(selectedTeam);
      }
    }
  }

  public void selectTeam(Team team) {
    // Unlike the int form, this always notifies the listener, even when the team is already the
    // current one.
    selectedTeam = team;
    UtilsView.checkSingleView(teamButtonViews, team.ordinal());
    if (listener != null) {
      listener.onSelectedTeamChanged(selectedTeam);
    }
  }

  public void setPickTeamListener(PickTeamColorListener listener) {
    this.listener = listener;
  }

  public interface PickTeamColorListener {
    void onSelectedTeamChanged(Team team);
  }
}
