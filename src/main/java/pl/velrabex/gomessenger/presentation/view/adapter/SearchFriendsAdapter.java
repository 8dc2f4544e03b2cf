/*
 * Shows search results as RecyclerView rows. Before any data arrives, one EmptyItem row is already
 * present. setData replaces the rows with one InviteItem per user, or one EmptyItem when the list
 * is empty. The row's SearchRowType ordinal is the view type, and the enum turns it back into the
 * matching holder with the shared listener. validateSearchList flags the invited user's row as
 * pending and refreshes just that row.
 */
package pl.velrabex.gomessenger.presentation.view.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.FriendsData;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.view.vh.SearchContactViewHolder;
import pl.velrabex.gomessenger.presentation.view.vh.SearchEmptyViewHolder;

public class SearchFriendsAdapter extends RecyclerView.Adapter<SearchFriendsAdapter.SearchViewHolder> {

  /**
   * Row models backing every adapter callback; they must change only together with a notify call.
   */
  List<SearchItem> contacts = new ArrayList<>();
  /**
   * Holds the very list passed to setData; nothing here copies it.
   */
  List<User> users          = new ArrayList<>();
  private final SearchFriendsAdapterListener listener;

  @Inject
  public SearchFriendsAdapter(SearchFriendsAdapterListener listener) {
    this.listener = listener;
    // Seeds the empty-state row, so getItemCount is 1 before the first setData call.
    contacts.add(new EmptyItem());
  }

  /**
   * models must be non-null. Three users give three INVITE rows; zero users give a single
   * EMPTY_LIST row, so the list is never blank.
   */
  public void setData(List<User> models) {
    contacts.clear();
    users = models;
    if (models.size() > 0) {
      for (User model : models) {
        contacts.add(new InviteItem(model));
      }
    } else {
      contacts.add(new EmptyItem());
    }
    notifyDataSetChanged();
  }

  @Override public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Reverses getItemViewType: an INVITE row reports 0, values()[0] is INVITE, and a
    // SearchContactViewHolder is created.
    return SearchRowType.values()[viewType].viewHolder(parent, listener);
  }

  @Override public void onBindViewHolder(SearchViewHolder holder, int position) {
    holder.bindItem(contacts.get(position));
  }

  @Override public int getItemCount() {
    return contacts.size();
  }

  @Override public int getItemViewType(int position) {
    return contacts.get(position).type.ordinal();
  }

  /**
   * Skipped entirely when friendsDatas is null. Otherwise it scans every row and, for each
   * InviteItem with the invited user's id, sets pending and redraws that position alone.
   * invitedUser must be non-null if any invite row exists.
   */
  public void validateSearchList(FriendsData friendsDatas, User invitedUser) {

    if (friendsDatas != null) {
      for (int i = 0; i < contacts.size(); i++) {
        SearchItem item = contacts.get(i);
        if (item instanceof InviteItem) {
          if (((InviteItem) item).model().getId() == invitedUser.getId()) {
            ((InviteItem) item).setPending(true);
            notifyItemChanged(i);
          }
        }
      }
    }
  }

  /**
   * Base holder: inflates its row layout detached from parent, binds views through ButterKnife,
   * and routes clicks on the whole row to rowOnClick.
   */
  public abstract static class SearchViewHolder extends RecyclerView.ViewHolder {

    SearchFriendsAdapterListener listener;

    public SearchViewHolder(ViewGroup parent, LayoutInflater inflater, @LayoutRes int layoutRes,
        SearchFriendsAdapterListener listener) {
      // Delegating first means view binding and the click hook are in place before the listener
      // field is set.
      this(inflater.inflate(layoutRes, parent, false));
      this.listener = listener;
    }

    public SearchViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, this.itemView);
      this.itemView.setOnClickListener(view -> rowOnClick(view));
    }

    public abstract void bindItem(SearchItem item);

    public abstract void rowOnClick(View v);

    public Context getContext() {
      return itemView.getContext();
    }

    public SearchFriendsAdapterListener listener() {
      return listener;
    }
  }

  public interface SearchFriendsAdapterListener {
    void onInviteUserClicked(User user);
  }

  /**
   * Ordinals act as view types, so INVITE is 0 and EMPTY_LIST is 1.
   */
  public enum SearchRowType {
    INVITE,
    EMPTY_LIST;

    public SearchViewHolder viewHolder(ViewGroup parent, SearchFriendsAdapterListener listener) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      SearchViewHolder vh;
      switch (this) {
        case INVITE:
          vh = new SearchContactViewHolder(parent, inflater, listener);
          break;
        case EMPTY_LIST:
          vh = new SearchEmptyViewHolder(parent, inflater, listener);
          break;
        default:
          vh = null;
      }
      return vh;
    }
  }

  public abstract class SearchItem {

    SearchRowType type;

    public SearchItem(SearchRowType type) {
      this.type = type;
    }
  }

  public class InviteItem extends SearchItem {

    private final User model;
    /**
     * False until validateSearchList sets it; items rebuilt by setData start false again.
     */
    private boolean pending;

    public InviteItem(User model) {
      super(SearchRowType.INVITE);
      this.model = model;
    }

    public User model() {
      return model;
    }

    public boolean isPending() {
      return pending;
    }

    public void setPending(boolean pending) {
      this.pending = pending;
    }
  }

  public class EmptyItem extends SearchItem {

    public EmptyItem() {
      super(SearchRowType.EMPTY_LIST);
    }
  }
}
