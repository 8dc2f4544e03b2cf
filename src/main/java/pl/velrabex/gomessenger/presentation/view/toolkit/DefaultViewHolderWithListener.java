/*
 * Base RecyclerView holder that keeps a listener and binds annotated views with ButterKnife.
 * Subclasses override bindData, which does nothing by default.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class DefaultViewHolderWithListener<T, L> extends RecyclerView.ViewHolder {

    public L listener;


    public DefaultViewHolderWithListener(View itemView, L listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    public void bindData(T t, int position) {

    }

}
