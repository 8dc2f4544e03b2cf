/*
 * Row for an incoming friend request: it shows the sender's name and team icon plus tinted accept
 * and reject image buttons. The constructor tints both icons with transparent_black and android
 * transparent under the PRESSED_DEFAULT state type. bindItem stores the item so the click
 * handlers, wired by the binder, can pass its user model to the listener's accept or reject
 * callback.
 */
package pl.velrabex.gomessenger.presentation.view.vh;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.adapter.HomeAdapter;
import pl.velrabex.gomessenger.presentation.view.toolkit.tint.TintUtils;

public class HomeFriendRequestViewHolder extends HomeAdapter.HomeViewHolder<HomeAdapter.FriendRequestItem> {

    @BindView(R.id.home_friend_request_name) TextView nameView;
    @BindView(R.id.home_friend_request_team_icon) ImageView teamIconView;
    @BindView(R.id.home_friend_request_accept) ImageView acceptView;
    @BindView(R.id.home_friend_request_reject) ImageView rejectView;

    /* package */ HomeAdapter.FriendRequestItem item;

    public HomeFriendRequestViewHolder(ViewGroup parent, LayoutInflater inflater,
                                       HomeAdapter.HomeAdapterListener listener) {
        super(parent, inflater, R.layout.home_friend_request_holder, listener);
        // Each icon gets its own builder chain, with the same two colors and state type, applied
        // to a different drawable resource.
        Drawable acceptDrawable = TintUtils.builder(getContext())
                .withType(TintUtils.StateType.PRESSED_DEFAULT)
                .withResColor(R.color.transparent_black)
                .withResColor(android.R.color.transparent)
                .tint(R.drawable.buttonaccept_3x);
        acceptView.setImageDrawable(acceptDrawable);

        Drawable rejectDrawable = TintUtils.builder(getContext())
                .withType(TintUtils.StateType.PRESSED_DEFAULT)
                .withResColor(R.color.transparent_black)
                .withResColor(android.R.color.transparent)
                .tint(R.drawable.buttonreject_3x);
        rejectView.setImageDrawable(rejectDrawable);
    }

    @Override public void bindItem(HomeAdapter.FriendRequestItem friendRequestItem) {
        item = friendRequestItem;
        nameView.setText(item.userModel().getUsername());
        // setTeamIcon is the inherited helper that fills the icon view from the user model.
        setTeamIcon(teamIconView, item.userModel());
    }

    @Override public void rowOnClick(View view) {
        //no click on view
    }

    @OnClick(R.id.home_friend_request_accept)
    public void acceptFriendRequest() {
        // If either check fails the tap is a no-op, for example when no listener was supplied.
        if (listener() != null && item != null) {
            listener().onAcceptFriendInvitation(item.userModel());
        }
    }

    @OnClick(R.id.home_friend_request_reject)
    public void rejectFriendRequest() {
        if (listener() != null && item != null) {
            listener().onRejectFriendInvitation(item.userModel());
        }
    }
}
