/*
 * Binds DestinationSearchBar's back icon, keyword input, clear icon and search label by resource
 * id, and nulls all four on unbind. Each lookup throws if the id is missing or the view has the
 * wrong type.
 */
package de.torvatec.connected.lib.cn_poi_search.widgets;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class DestinationSearchBar_ViewBinding<T extends DestinationSearchBar> implements Unbinder {
  protected T target;

  public DestinationSearchBar_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.backAction = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.back, "field 'backAction'", ImageView.class);
    target.inputEditText = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.input_keyword, "field 'inputEditText'", EditText.class);
    target.clearAction = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.clear, "field 'clearAction'", ImageView.class);
    target.searchAction = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.search_destination, "field 'searchAction'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backAction = null;
    target.inputEditText = null;
    target.clearAction = null;
    target.searchAction = null;

    this.target = null;
  }
}
