/*
 * Shows a fixed three-row settings list (team choice, share, log out) built once in the
 * constructor. Each row item carries a RowType whose ordinal is its view type, and
 * RowType.viewHolder turns that back into the holder. Each holder sends clicks to one method of
 * the shared SettingsAdapterListener. The team row stores the selected team number, which
 * updateTeamColor sets and getSelectedTeam reads; its holder turns that number into a radio button
 * style.
 */
package pl.velrabex.gomessenger.presentation.view.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.StyleRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.toolkit.Utils;
import pl.velrabex.gomessenger.presentation.view.toolkit.tint.DrawableUtils;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder> {

  /**
   * Order matters: updateTeamColor and getSelectedTeam cast the item at index 0, so ChooseTeamItem
   * must stay first.
   */
  List<SettingItem> rows = new ArrayList<>();
  SettingsAdapterListener listener;

  @Inject
  public SettingsAdapter(SettingsAdapterListener listener) {
    this.listener = listener;
    rows.add(new ChooseTeamItem());
    rows.add(new ShareItem());
    rows.add(new LogOutItem());
    notifyDataSetChanged();
  }

  /**
   * Stores teamColor on the team item and redraws only position 0, where bindItem applies the
   * style for that number.
   */
  public void updateTeamColor(int teamColor) {
    ChooseTeamItem chooseTeamItem = (ChooseTeamItem) rows.get(0);

    chooseTeamItem.setSelectedTeam(teamColor);

    notifyItemChanged(0);
  }

  @Override public SettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return RowType.values()[viewType].viewHolder(parent, listener);
  }

  @Override public void onBindViewHolder(SettingsViewHolder holder, int position) {
    holder.bindItem(rows.get(position));
  }

  /**
   * Row order differs from enum order: positions 0, 1 and 2 hold CHOOSE_TEAM, SHARE and LOG_OUT,
   * giving view types 0, 2 and 1.
   */
  @Override public int getItemViewType(int position) {
    return rows.get(position).rowType.ordinal();
  }

  @Override public int getItemCount() {
    return rows.size();
  }

  public int getSelectedTeam() {
    // Before any updateTeamColor call this is the int default, 0.
    return ((ChooseTeamItem) rows.get(0)).selectedTeam;
  }

  public interface SettingsAdapterListener {
    void onChangeTeamColor();

    void onShareOnFacebook();

    void onLogOut();
  }

  /**
   * View type numbers follow this declaration order, not the row order in the constructor;
   * onCreateViewHolder indexes values() with them.
   */
  enum RowType {
    CHOOSE_TEAM,
    LOG_OUT,
    SHARE;

    public SettingsViewHolder viewHolder(ViewGroup parent, SettingsAdapterListener listener) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      SettingsViewHolder vh;
      switch (this) {
        case CHOOSE_TEAM:
          vh = new ChooseTeamViewHolder(parent, inflater, listener);
          break;
        case SHARE:
          vh = new ShareViewHolder(parent, inflater, listener);
          break;
        case LOG_OUT:
          vh = new LogOutViewHolder(parent, inflater, listener);
          break;
        default:
          vh = null;
      }
      return vh;
    }
  }

  public static class ShareViewHolder extends SettingsViewHolder<SettingsAdapter.ShareItem> {

    public ShareViewHolder(ViewGroup parent, LayoutInflater inflater,
        SettingsAdapterListener listener) {
      super(parent, inflater, R.layout.setting_share_holder, listener);
    }

    /**
     * The share row has no item data to display.
     */
    @Override public void bindItem(SettingsAdapter.ShareItem item) {

    }

    @Override public void rowOnClick(View v) {
      listener.onShareOnFacebook();
    }
  }

  public static class LogOutViewHolder extends SettingsViewHolder<SettingsAdapter.LogOutItem> {

    @BindView(R.id.settings_log_out) TextView logOutView;

    public LogOutViewHolder(ViewGroup parent, LayoutInflater inflater,
        SettingsAdapterListener listener) {
      super(parent, inflater, R.layout.setting_log_out_holder, listener);
    }

    @Override public void bindItem(SettingsAdapter.LogOutItem item) {
      // Capitalizes the text already in the view on each bind, so the result comes from the layout
      // text, not from the item.
      logOutView.setText(Utils.capitalize(logOutView.getText().toString()));
    }

    @Override public void rowOnClick(View v) {
      listener.onLogOut();
    }
  }

  public static class ChooseTeamViewHolder extends SettingsViewHolder<SettingsAdapter.ChooseTeamItem> {

    @BindView(R.id.settings_team_color) RadioButton teamColorView;
    /**
     * These two ints are filled by view binding inside the super constructor call, before the
     * constructor body reads them.
     */
    @BindDimen(R.dimen.radioButtonRadius) int radioRadius;
    @BindColor(R.color.textColor) int fillColor;

    public ChooseTeamViewHolder(ViewGroup parent, LayoutInflater inflater,
        SettingsAdapterListener listener) {
      super(parent, inflater, R.layout.setting_choose_team_holder, listener);
      // Runs after super, so fillColor and radioRadius already hold their resource values;
      // fillColor is passed for all three color arguments, with 0 as the fourth.
      Drawable radioBg =
          DrawableUtils.generateShapeWithStroke(fillColor, fillColor, fillColor, 0, radioRadius);
      teamColorView.setBackground(radioBg);
    }

    @Override public void bindItem(SettingsAdapter.ChooseTeamItem item) {
      // For selectedTeam 2 the item returns the Blue radio style, and applyStyle puts it on the
      // button.
      teamColorView.applyStyle(item.styleForTeam());
    }

    @Override public void rowOnClick(View v) {
      listener.onChangeTeamColor();
    }
  }

  /**
   * T ties each holder to the item class it binds. The adapter passes whatever item sits at the
   * position, so only the view type mapping keeps holder and item matched; a mismatch would fail
   * with a ClassCastException.
   */
  public abstract static class SettingsViewHolder<T extends SettingItem>
      extends RecyclerView.ViewHolder {

    SettingsAdapterListener listener;

    public SettingsViewHolder(ViewGroup parent, LayoutInflater inflater, @LayoutRes int layoutRes,
        SettingsAdapterListener listener) {
      this(inflater.inflate(layoutRes, parent, false));
      this.listener = listener;
    }

    public SettingsViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, this.itemView);
      // A click anywhere on the row reaches the subclass's rowOnClick; the listener it uses is
      // assigned by the calling constructor after this returns.
      this.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          rowOnClick(v);
        }
      });
    }

    public abstract void bindItem(T item);

    public abstract void rowOnClick(View v);
  }

  public class LogOutItem extends SettingItem {

    public LogOutItem() {
      super(RowType.LOG_OUT);
    }
  }

  public class ShareItem extends SettingItem {

    public ShareItem() {
      super(RowType.SHARE);
    }
  }

  public class ChooseTeamItem extends SettingItem {

    /**
     * Expected to be 0, 1 or 2; any other value gives no style.
     */
    int selectedTeam;

    public ChooseTeamItem() {
      super(RowType.CHOOSE_TEAM);
    }

    public void setSelectedTeam(int selectedTeam) {
      this.selectedTeam = selectedTeam;
    }

    /**
     * Maps 0 to the Red style, 1 to Yellow and 2 to Blue; any other number returns 0.
     */
    @StyleRes public int styleForTeam() {
      int res;
      switch (selectedTeam) {
        case 0:
          res = R.style.radioStyle_Red;
          break;
        case 1:
          res = R.style.radioStyle_Yellow;
          break;
        case 2:
          res = R.style.radioStyle_Blue;
          break;
        default:
          res = 0;
          break;
      }
      return res;
    }
  }

  /**
   * Base row model; rowType selects both the view type and the holder class.
   */
  public class SettingItem {

    RowType rowType;

    public SettingItem(RowType rowType) {
      this.rowType = rowType;
    }
  }
}
