/*
 * Row for a friend request the user has sent: it inflates home_friend_my_request_holder and fills
 * the name and team icon from each item's user model. The pending label is bound but never changed
 * here, so it shows the layout's own text, and taps on the row do nothing.
 */
package pl.velrabex.gomessenger.presentation.view.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.adapter.HomeAdapter;

public class HomeMyFriendRequestViewHolder extends HomeAdapter.HomeViewHolder<HomeAdapter.MyRequestsItem> {

    @BindView(R.id.home_friend_request_name) TextView nameView;
    @BindView(R.id.home_friend_request_team_icon) ImageView teamIconView;
    @BindView(R.id.home_user_pending_label) TextView pendingView;

    public HomeMyFriendRequestViewHolder(ViewGroup parent, LayoutInflater inflater,
                                         HomeAdapter.HomeAdapterListener listener) {
        super(parent, inflater, R.layout.home_friend_my_request_holder, listener);
    }

    /**
     * The item is not kept, because this row has no click handler that would need it later.
     */
    @Override public void bindItem(HomeAdapter.MyRequestsItem friendRequestItem) {
        nameView.setText(friendRequestItem.userModel().getUsername());
        setTeamIcon(teamIconView, friendRequestItem.userModel());
    }

    @Override public void rowOnClick(View view) {
        //no click on view
    }
}
