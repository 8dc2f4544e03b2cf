/*
 * Placeholder row for an empty search list. It inflates the shared empty layout through the parent
 * constructor and binds no data; no child view is bound, so the layout's text stays as inflated.
 */
package pl.velrabex.gomessenger.presentation.view.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.adapter.SearchFriendsAdapter;

public class SearchEmptyViewHolder extends SearchFriendsAdapter.SearchViewHolder {

    public SearchEmptyViewHolder(ViewGroup parent, LayoutInflater inflater, SearchFriendsAdapter.SearchFriendsAdapterListener listener) {
        super(parent, inflater, R.layout.search_empty_holder, listener);
    }

    @Override
    public void bindItem(SearchFriendsAdapter.SearchItem item) {
        // nothing
    }

    @Override
    public void rowOnClick(View view) {
        // nothing
    }
}
