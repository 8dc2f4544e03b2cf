/*
 * Section header row for the home list: it inflates home_header_holder, shows the title resource
 * carried by each HeaderItem, and ignores row clicks.
 */
package pl.velrabex.gomessenger.presentation.view.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.adapter.HomeAdapter;

public class HomeHeaderViewHolder
        extends HomeAdapter.HomeViewHolder<HomeAdapter.HeaderItem> {

    @BindView(R.id.header_title) TextView titleView;

    public HomeHeaderViewHolder(ViewGroup parent, LayoutInflater inflater,
                                HomeAdapter.HomeAdapterListener listener) {
        super(parent, inflater, R.layout.home_header_holder, listener);
    }

    @Override public void bindItem(HomeAdapter.HeaderItem item) {
        // The title is replaced on every bind, so a recycled holder shows the new item's title.
        titleView.setText(item.titleResource());
    }

    @Override public void rowOnClick(View view) {
        //no click!
    }
}
