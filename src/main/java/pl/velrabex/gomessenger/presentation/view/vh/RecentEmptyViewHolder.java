/*
 * Placeholder row for an empty recent-friends list. It writes a fixed message into its text view
 * on every bind and ignores clicks.
 */
package pl.velrabex.gomessenger.presentation.view.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.adapter.RecentFriendsAdapter;

public class RecentEmptyViewHolder extends RecentFriendsAdapter.RecentViewHolder {

    @BindView(R.id.empty_text) TextView emptyText;

    public RecentEmptyViewHolder(ViewGroup parent, LayoutInflater inflater, RecentFriendsAdapter.RecentFriendsAdapterListener listener) {
        super(parent, inflater, R.layout.search_empty_holder, listener);
    }

    @Override
    public void bindItem(RecentFriendsAdapter.RecentItem item) {
        // The item is not read. The text always comes from the same string resource, whatever is
        // passed in.
        this.emptyText.setText(R.string.no_nearby_trainers_found);
    }

    @Override
    public void rowOnClick(View view) {
        // nothing
    }
}
