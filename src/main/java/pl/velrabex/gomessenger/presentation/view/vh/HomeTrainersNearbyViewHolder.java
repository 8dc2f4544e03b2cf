/*
 * Row holder for the nearby-trainers entry of the home list. It inflates its own layout, hides the
 * new-messages indicator, ignores item data and forwards row clicks to the adapter listener.
 */
package pl.velrabex.gomessenger.presentation.view.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.mikepenz.iconics.view.IconicsImageView;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.adapter.HomeAdapter;

public class HomeTrainersNearbyViewHolder extends HomeAdapter.HomeViewHolder<HomeAdapter.NearbyTrainersItem> {

    @BindView(R.id.home_trainers_nearby_new_messages) IconicsImageView newMessagesView;

    public HomeTrainersNearbyViewHolder(ViewGroup parent,
                                        LayoutInflater inflater, HomeAdapter.HomeAdapterListener listener) {
        super(parent, inflater, R.layout.home_trainers_nearby_holder, listener);
        // The field must be set during the super constructor for this call to succeed. The
        // indicator is not made visible anywhere in this class.
        newMessagesView.setVisibility(View.GONE);
    }

    @Override
    public void bindItem(HomeAdapter.NearbyTrainersItem item) {
    }

    @Override
    public void rowOnClick(View view) {
        assert listener() != null;
        listener().onTrainersNearbyClicked();
    }
}
