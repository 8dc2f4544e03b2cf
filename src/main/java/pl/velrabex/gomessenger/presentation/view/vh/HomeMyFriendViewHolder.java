/*
 * Row for an accepted friend: it shows the username and team icon and reports row taps to the
 * listener's onFriendClicked with the bound user. The new-messages indicator is hidden at
 * construction, and nothing in this class makes it visible again.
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

public class HomeMyFriendViewHolder extends HomeAdapter.HomeViewHolder<HomeAdapter.FriendItem> {

    @BindView(R.id.home_my_friend_name) TextView nameView;
    @BindView(R.id.home_my_friend_new_messages) ImageView newMessagesView;
    @BindView(R.id.home_my_friend_team_icon) ImageView teamIconView;

    /* package */ HomeAdapter.FriendItem item;

    public HomeMyFriendViewHolder(ViewGroup parent, LayoutInflater inflater,
                                  HomeAdapter.HomeAdapterListener listener) {
        super(parent, inflater, R.layout.home_my_friend_holder, listener);
        newMessagesView.setVisibility(View.GONE);
    }

    @Override public void bindItem(HomeAdapter.FriendItem friendItem) {
        item = friendItem;
        nameView.setText(friendItem.userModel().getUsername());
        setTeamIcon(teamIconView, friendItem.userModel());
    }

    @Override public void rowOnClick(View view) {
        // Only the listener is null-checked; a tap with no listener is ignored.
        if (listener() != null) {
            listener().onFriendClicked(item.userModel());
        }
    }
}
