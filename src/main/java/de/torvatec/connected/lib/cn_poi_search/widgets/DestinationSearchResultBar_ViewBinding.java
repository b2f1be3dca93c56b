/*
 * Binds DestinationSearchResultBar's back icon and keyword label by resource id, and nulls them on
 * unbind. A missing or wrongly typed view makes binding throw.
 */
package de.torvatec.connected.lib.cn_poi_search.widgets;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class DestinationSearchResultBar_ViewBinding<T extends DestinationSearchResultBar> implements Unbinder {
  protected T target;

  public DestinationSearchResultBar_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.backAction = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.back, "field 'backAction'", ImageView.class);
    target.keywordTextView = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.keyword, "field 'keywordTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backAction = null;
    target.keywordTextView = null;

    this.target = null;
  }
}
