/*
 * Row holder for the nearby-trainers-list entry of the home list. It shows a fixed layout with the
 * new-messages indicator hidden. A click on the row is reported to the adapter listener.
 */
package pl.velrabex.gomessenger.presentation.view.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.mikepenz.iconics.view.IconicsImageView;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.adapter.HomeAdapter;

public class HomeTrainersNearbyListViewHolder extends HomeAdapter.HomeViewHolder<HomeAdapter.NearbyTrainersListItem> {

    @BindView(R.id.home_trainers_nearby_new_messages) IconicsImageView newMessagesView;

    public HomeTrainersNearbyListViewHolder(ViewGroup parent,
                                            LayoutInflater inflater, HomeAdapter.HomeAdapterListener listener) {
        super(parent, inflater, R.layout.home_trainers_nearby_list_holder, listener);
        // This depends on the super constructor having bound newMessagesView already, otherwise it
        // throws.
        newMessagesView.setVisibility(View.GONE);
    }

    @Override
    public void bindItem(HomeAdapter.NearbyTrainersListItem item) {
    }

    @Override
    public void rowOnClick(View view) {
        assert listener() != null;
        // The click carries no item data, only the event itself.
        listener().onTrainersNearbyListClicked();
    }
}
