/*
 * Binds the Pokemon message row's text views, status icon, picture and map preview into the holder
 * after the parent binder has run. It puts debounced click handlers on three views: the refresh
 * icon, the picture and the map. Each handler forwards to the matching holder method. It also
 * reads the image margin resource into the holder's margin field. The InnerUnbinder keeps each
 * clickable view so that unbind can detach its listener before nulling the fields.
 */
package pl.velrabex.gomessenger.presentation.view.vh.messages;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.toolkit.RoundedCornersImageView;

public class MessageTextPokemonLeftViewHolder$$ViewBinder<T extends MessageTextPokemonLeftViewHolder> extends MessageTextViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast depends on the parent's bind returning the InnerUnbinder type that createUnbinder
    // below declares.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.message_author_label, "field 'messageAuthorView'");
    target.messageAuthorView = finder.castView(view, R.id.message_author_label, "field 'messageAuthorView'");
    view = finder.findRequiredView(source, R.id.message_body_label, "field 'messageBodyView'");
    target.messageBodyView = finder.castView(view, R.id.message_body_label, "field 'messageBodyView'");
    view = finder.findRequiredView(source, R.id.message_date_send_label, "field 'dateView'");
    target.dateView = finder.castView(view, R.id.message_date_send_label, "field 'dateView'");
    // The refresh icon serves as both field and click target, so the view is also stored in the
    // unbinder.
    view = finder.findRequiredView(source, R.id.audio_refresh, "field 'refreshView' and method 'refreshAction'");
    target.refreshView = finder.castView(view, R.id.audio_refresh, "field 'refreshView'");
    unbinder.refreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.refreshAction();
      }
    });
    // The picture opens the full-screen viewer; its view is remembered so the listener can be
    // removed on unbind.
    view = finder.findRequiredView(source, R.id.message_image_view, "field 'imageView' and method 'imageViewClickAction'");
    target.imageView = finder.castView(view, R.id.message_image_view, "field 'imageView'");
    unbinder.imageViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.imageViewClickAction();
      }
    });
    // The map preview forwards clicks to mapImageViewClickAction and is likewise kept for
    // unbinding.
    view = finder.findRequiredView(source, R.id.message_map_image_view, "field 'mapImageView' and method 'mapImageViewClickAction'");
    target.mapImageView = finder.castView(view, R.id.message_map_image_view, "field 'mapImageView'");
    unbinder.mapImageViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mapImageViewClickAction();
      }
    });
    // The context of the bound source is used to read the margin. getDimensionPixelSize turns the
    // dimension into a whole pixel count.
    Context context = finder.getContext(source);
    target.margin = context.getResources().getDimensionPixelSize(R.dimen.image_margin);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageTextPokemonLeftViewHolder> extends MessageTextViewHolder$$ViewBinder.InnerUnbinder<T> {
    View refreshClickView;

    View imageViewClickView;

    View mapImageViewClickView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Parent cleanup runs first; each clickable view needs bind to have stored it before its
     * listener is cleared here.
     */
    protected void unbind(T target) {
      super.unbind(target);
      target.messageAuthorView = null;
      target.messageBodyView = null;
      target.dateView = null;

      refreshClickView.setOnClickListener(null);
      target.refreshView = null;

      imageViewClickView.setOnClickListener(null);
      target.imageView = null;

      mapImageViewClickView.setOnClickListener(null);
      target.mapImageView = null;
    }
  }
}
