/*
 * Binds the views of the pokemon message row onto a MessageTextPokemonViewHolder. The parent
 * binder is called first so the card is bound, and then the author, body and date labels, the
 * refresh icon, the image and the map image are looked up and cast into the holder's fields. The
 * three clickable views get debouncing listeners that call the holder's action methods, and the
 * image margin dimension is read into the holder. The returned InnerUnbinder keeps those three
 * views so that unbind can detach their listeners and null the fields after the parent has cleared
 * the card.
 */
package pl.velrabex.gomessenger.presentation.view.vh.messages;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import pl.velrabex.gomessenger.presentation.R;

public class MessageTextPokemonViewHolder$$ViewBinder<T extends MessageTextPokemonViewHolder>
        extends MessageViewHolder$$ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast holds because createUnbinder is overridden below, so super.bind builds this
        // subclass's InnerUnbinder rather than the parent's.
        InnerUnbinder unbinder = (InnerUnbinder)super.bind(finder, target, source);
        View view;
        // findRequiredView throws when the id is absent from the inflated row, and the quoted text
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.message_author_label, "field 'messageAuthorView'");
        target.messageAuthorView = finder.castView(view, R.id.message_author_label, "field 'messageAuthorView'");
        view = finder.findRequiredView(source, R.id.message_body_label, "field 'messageBodyView'");
        target.messageBodyView = finder.castView(view, R.id.message_body_label, "field 'messageBodyView'");
        view = finder.findRequiredView(source, R.id.message_date_send_label, "field 'dateView'");
        target.dateView = finder.castView(view, R.id.message_date_send_label, "field 'dateView'");
        view = finder.findRequiredView(source, R.id.audio_refresh, "field 'refreshView' and method 'refreshAction'");
        target.refreshView = finder.castView(view, R.id.audio_refresh, "field 'refreshView'");
        // The view is kept in the unbinder so its listener can still be removed after
        // target.refreshView is set to null.
        unbinder.refreshButton = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap calls refreshAction only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.refreshAction();
            }
        });
        view = finder.findRequiredView(source, R.id.message_image_view, "field 'imageView' and method 'imageViewClickAction'");
        target.imageView = finder.castView(view, R.id.message_image_view, "field 'imageView'");
        unbinder.imageButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.imageViewClickAction();
            }
        });
        view = finder.findRequiredView(source, R.id.message_map_image_view, "field 'mapImageView' and method 'mapImageViewClickAction'");
        target.mapImageView = finder.castView(view, R.id.message_map_image_view, "field 'mapImageView'");
        unbinder.mapButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.mapImageViewClickAction();
            }
        });
        // getDimensionPixelSize rounds the dimension to whole pixels, and bindData doubles this
        // value to get the card width.
        target.margin = finder.getContext(source).getResources().getDimensionPixelSize(R.dimen.image_margin);
        return unbinder;
    }

    @Override protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MessageTextPokemonViewHolder>
            extends MessageViewHolder$$ViewBinder.InnerUnbinder<T> {
        View refreshButton;
        View imageButton;
        View mapButton;

        protected InnerUnbinder(T target) {
            super(target);
        }

        /**
         * The parent clears cardView first, then each listener is removed before its field is
         * nulled.
         */
        @Override protected void unbind(T target) {
            super.unbind(target);
            target.messageAuthorView = null;
            target.messageBodyView = null;
            target.dateView = null;
            refreshButton.setOnClickListener(null);
            target.refreshView = null;
            imageButton.setOnClickListener(null);
            target.imageView = null;
            mapButton.setOnClickListener(null);
            target.mapImageView = null;
        }
    }
}
