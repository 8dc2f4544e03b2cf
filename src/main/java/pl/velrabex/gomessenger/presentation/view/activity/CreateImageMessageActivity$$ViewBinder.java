// Generated code from Butter Knife. Do not modify!
package pl.velrabex.gomessenger.presentation.view.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import java.lang.IllegalStateException;
import java.lang.Object;
import java.lang.Override;
import pl.velrabex.gomessenger.presentation.R;

/**
 * Binds three fields of a CreateImageMessageActivity to views in the given source and attaches
 * click handlers for pickImage, pickLocation and send. The returned unbinder later undoes all of
 * it.
 */
public class CreateImageMessageActivity$$ViewBinder<T extends CreateImageMessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout without one of these ids makes bind fail instead of
    // leaving a null field. The string names the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.image_message_preview, "field 'previewView'");
    target.previewView = finder.castView(view, R.id.image_message_preview, "field 'previewView'");
    view = finder.findRequiredView(source, R.id.image_message_body, "field 'bodyView'");
    target.bodyView = finder.castView(view, R.id.image_message_body, "field 'bodyView'");
    view = finder.findRequiredView(source, R.id.image_message_pick_image, "method 'pickImage'");
    // The three button views have no field on the activity, so the unbinder keeps them in order to
    // clear their listeners later.
    unbinder.imageMessagePickImageView = view;
    // DebouncingOnClickListener drops clicks that arrive before the first one has been handled, so
    // a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage();
      }
    });
    view = finder.findRequiredView(source, R.id.image_message_pick_location, "method 'pickLocation'");
    unbinder.imageMessagePickLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickLocation();
      }
    });
    view = finder.findRequiredView(source, R.id.image_message_send, "method 'send'");
    unbinder.imageMessageSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CreateImageMessageActivity> implements Unbinder {
    private T target;

    View imageMessagePickImageView;

    View imageMessagePickLocationView;

    View imageMessageSendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may be called only once. target is cleared at the end, so a second call throws
      // IllegalStateException here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the bound fields and removes the three click listeners, so the views no longer hold
     * references to the destroyed activity.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.previewView = null;
      target.bodyView = null;
      imageMessagePickImageView.setOnClickListener(null);
      imageMessagePickLocationView.setOnClickListener(null);
      imageMessageSendView.setOnClickListener(null);
    }
  }
}
