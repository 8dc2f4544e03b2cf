/*
 * Row holder for the team-trainers-nearby entry of the home list. The parent constructor inflates
 * the row layout, and the two annotated fields are filled from it. bindItem shows the current
 * user's team icon, and a row click is forwarded to the adapter listener as a team-trainers-nearby
 * event.
 */
package pl.velrabex.gomessenger.presentation.view.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.mikepenz.iconics.view.IconicsImageView;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.adapter.HomeAdapter;

public class HomeTeamTrainersNearbyViewHolder extends HomeAdapter.HomeViewHolder<HomeAdapter.NearbyTeamTrainersItem> {

    @BindView(R.id.near_trainers_team_icon) ImageView userTeamView;
    @BindView(R.id.home_trainers_nearby_new_messages) IconicsImageView newMessagesView;


    public HomeTeamTrainersNearbyViewHolder(ViewGroup parent,
                                            LayoutInflater inflater, HomeAdapter.HomeAdapterListener listener) {
        super(parent, inflater, R.layout.home_team_trainers_nearby_holder, listener);
        // newMessagesView must already be set by the super constructor or this line would throw;
        // the indicator starts hidden and nothing in this class shows it again.
        newMessagesView.setVisibility(View.GONE);
    }

    @Override
    public void bindItem(HomeAdapter.NearbyTeamTrainersItem item) {
        // Without a current user, setTeamIcon is skipped and the icon view keeps whatever it held
        // before this bind.
        if(item.getCurrentUser() != null){
            setTeamIcon(userTeamView, item.getCurrentUser());
        }
    }

    @Override
    public void rowOnClick(View view) {
        assert listener() != null;
        listener().onTeamTrainersNearbyClicked();
    }
}
