/*
 * Home-list row that holds only an add-friends button and a title. The constructor inflates
 * home_add_friend_holder through the superclass. It then builds a tinted, rounded background for
 * the button from the bound color and radius, and capitalizes the title text taken from the
 * layout. Button clicks reach addFriendsAction through the binder and go on to the adapter
 * listener; bindItem and rowOnClick do nothing.
 */
package pl.velrabex.gomessenger.presentation.view.vh;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.adapter.HomeAdapter;
import pl.velrabex.gomessenger.presentation.view.toolkit.Utils;
import pl.velrabex.gomessenger.presentation.view.toolkit.tint.DrawableUtils;
import pl.velrabex.gomessenger.presentation.view.toolkit.tint.TintUtils;

public class HomeAddFriendsViewHolder extends HomeAdapter.HomeViewHolder<HomeAdapter.AddFriendsItem> {

    @BindView(R.id.add_friends_action) AppCompatButton addFriendsView;
    @BindView(R.id.home_add_friend_title) TextView addFriendTitleView;

    /**
     * Read from resources when the views are bound; the constructor uses them as the shape's
     * colors and corner radius.
     */
    @BindColor(R.color.darkerGreenColor) int registerColor;
    @BindDimen(R.dimen.buttonRadius20) int radius;

    public HomeAddFriendsViewHolder(ViewGroup parent, LayoutInflater inflater,
                                    HomeAdapter.HomeAdapterListener listener) {
        super(parent, inflater, R.layout.home_add_friend_holder, listener);

        // The bound color and radius must already be set when the superclass constructor returns.
        // The two colors follow the PRESSED_DEFAULT order named by the type: the active shade,
        // then the base shade.
        Drawable drawable = TintUtils.builder(getContext())
                .withType(TintUtils.StateType.PRESSED_DEFAULT)
                .withResColor(R.color.darkerGreenActiveColor)
                .withResColor(R.color.darkerGreenColor)
                .tint(DrawableUtils.generateShapeWithStroke(registerColor, registerColor, registerColor, 0, radius));
        addFriendsView.setBackgroundDrawable(drawable);
        // Capitalizes whatever text the layout supplies, once, at construction; bindItem never
        // changes it afterwards.
        addFriendTitleView.setText(Utils.capitalize(addFriendTitleView.getText().toString()));
    }

    /**
     * The row has no per-item data, so there is nothing to bind.
     */
    @Override public void bindItem(HomeAdapter.AddFriendsItem item) {
        //no-op
    }

    @Override public void rowOnClick(View view) {
        //no click on view
    }

    @OnClick(R.id.add_friends_action)
    public void addFriendsAction() {
        // The assert runs only when assertions are enabled; the call below needs a non-null
        // listener to succeed.
        assert listener() != null;
        listener().onAddFriendsClicked();
    }
}
