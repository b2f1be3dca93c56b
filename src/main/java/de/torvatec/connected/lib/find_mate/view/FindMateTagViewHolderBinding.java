/*
 * Binds the views of one tag row in the list into the view holder's fields. These are the name and
 * status text, the two tag images, the settings and delete icons, and the swipe layout. No click
 * handlers are attached here, so unbind only has to null the fields and the target.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.find_mate.customview.swipeview.FindMateTagSwipeLayout;

public class FindMateTagViewHolderBinding<T extends FindMateTagListAdapter.FindMateTagViewHolder> implements Unbinder {

    protected T target;

    /**
     * All seven lookups are required and type checked, so a row layout lacking any id or using a
     * different view class throws while the holder is created.
     */
    public FindMateTagViewHolderBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.tagNameTextView = finder.findRequiredViewAsType(source, R.id.find_mate_tag_name_tv, "field 'tagNameTextView'", TextView.class);
        target.tagStatusTextView = finder.findRequiredViewAsType(source, R.id.find_mate_tag_status_tv, "field 'tagStatusTextView'", TextView.class);
        target.tagTypeIconView = finder.findRequiredViewAsType(source, R.id.find_mate_item_tag_icon, "field 'tagTypeIconView'", ImageView.class);
        target.tagTypeImageView = finder.findRequiredViewAsType(source, R.id.find_mate_item_tag_image, "field 'tagTypeImageView'", ImageView.class);
        target.settingsImageView = finder.findRequiredViewAsType(source, R.id.find_mate_settings_ic, "field 'settingsImageView'", ImageView.class);
        target.tagDeleteImageView = finder.findRequiredViewAsType(source, R.id.find_mate_tag_delete_iv, "field 'tagDeleteImageView'", ImageView.class);
        target.tagLayout = finder.findRequiredViewAsType(source, R.id.find_mate_swipe, "field 'tagLayout'", FindMateTagSwipeLayout.class);
    }

    /**
     * Nulls the seven holder fields and then the target, which marks the binding as cleared.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of silently repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tagNameTextView = null;
        target.tagStatusTextView = null;
        target.tagTypeIconView = null;
        target.tagTypeImageView = null;
        target.settingsImageView = null;
        target.tagDeleteImageView = null;
        target.tagLayout = null;

        this.target = null;
    }
}
