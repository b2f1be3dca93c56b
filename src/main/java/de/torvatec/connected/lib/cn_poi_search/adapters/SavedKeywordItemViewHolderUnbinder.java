/*
 * Binds a keyword row holder's container layout and keyword text view through the finder. On
 * unbind it nulls both fields and forgets the target.
 */
package de.torvatec.connected.lib.cn_poi_search.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

public class SavedKeywordItemViewHolderUnbinder<T extends DestinationListAdapter.SavedDestinationSearchKeywordItemViewHolder> implements Unbinder {
  protected T target;

  public SavedKeywordItemViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.container = finder.findRequiredViewAsType(source, AppResources.IdRes.container, "field 'container'", LinearLayout.class);
    target.keywordTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.keyword, "field 'keywordTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.keywordTextView = null;

    this.target = null;
  }
}
