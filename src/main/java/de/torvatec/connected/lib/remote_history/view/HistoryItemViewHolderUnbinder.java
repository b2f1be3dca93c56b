/*
 * Finds the three views of a history row by resource id and stores them in the view holder's
 * fields; unbind sets those fields back to null.
 */
package de.torvatec.connected.lib.remote_history.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class HistoryItemViewHolderUnbinder<T extends RemoteHistoryAdapter.HistoryItemViewHolder>
    implements Unbinder {
  protected T target;

  public HistoryItemViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is absent from the
    // row layout or the view has a different type.
    target.topTextView = finder.findRequiredViewAsType(source, R.id.history_item_top_text_view, "field 'topTextView'", TextView.class);
    target.bottomTextView = finder.findRequiredViewAsType(source, R.id.history_item_bottom_text_view, "field 'bottomTextView'", TextView.class);
    target.serviceTypeIcon = finder.findRequiredViewAsType(source, R.id.service_type_icon, "field 'serviceTypeIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topTextView = null;
    target.bottomTextView = null;
    target.serviceTypeIcon = null;

    this.target = null;
  }
}
