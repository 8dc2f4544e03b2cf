/*
 * Shows one search result that can be invited. bindItem keeps the item as an invite item, shows
 * its username, and switches between the pending label and the invite button. Taps on the invite
 * button send the kept model's user to the listener. Taps elsewhere on the row are ignored.
 */
package pl.velrabex.gomessenger.presentation.view.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.adapter.SearchFriendsAdapter;

public class SearchContactViewHolder extends SearchFriendsAdapter.SearchViewHolder {

    @BindView(R.id.search_user_name) TextView nameView;
    @BindView(R.id.search_user_pending_label) TextView pendingView;
    @BindView(R.id.search_user_invite_button) ImageButton inviteView;

    /**
     * This is refreshed on every bind. It tells sendInvitationAction which user the tapped row
     * currently shows.
     */
    SearchFriendsAdapter.InviteItem model;

    public SearchContactViewHolder(ViewGroup parent,
                                   LayoutInflater inflater,
                                   SearchFriendsAdapter.SearchFriendsAdapterListener listener) {
        super(parent, inflater, R.layout.search_contact_holder, listener);
    }

    @Override
    public void bindItem(SearchFriendsAdapter.SearchItem item) {
        // convert to model
        this.model = (SearchFriendsAdapter.InviteItem) item;
        this.nameView.setText(model.model().getUsername());

        // Both branches set both views, so a recycled row never keeps the previous item's state.
        // For example, a non-pending result after a pending one gets its button back and loses the
        // label.
        if (model.isPending()) {
            this.pendingView.setVisibility(View.VISIBLE);
            this.inviteView.setVisibility(View.GONE);
        } else {
            this.pendingView.setVisibility(View.GONE);
            this.inviteView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void rowOnClick(View view) {
        // nothing
    }

    @OnClick(R.id.search_user_invite_button)
    public void sendInvitationAction() {
        assert listener() != null;
        // If this holder has not been bound yet, model is still null and this line throws.
        listener().onInviteUserClicked(model.model());
    }
}
