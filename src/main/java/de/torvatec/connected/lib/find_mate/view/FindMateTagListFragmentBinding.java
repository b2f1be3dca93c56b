/*
 * Binds the tag-list fragment's toolbar, list, empty-state views and add-tag button from a source
 * object into the fragment's fields. It also forwards taps on the add button to
 * onAddNewTagClicked. The constructor binds everything at once. unbind nulls the fields, removes
 * the one click listener and clears the target, and throws if it is called a second time.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateRecyclerView;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;

public class FindMateTagListFragmentBinding<T extends FindMateTagListFragment> implements Unbinder {

    /**
     * Fragment being bound; it becomes null after unbind, which the guard in unbind relies on.
     */
    protected T target;

    /**
     * Held only so unbind can detach the click listener from the add button.
     */
    private View addNewTagButtonView;

    /**
     * Every lookup is required, so a missing id or a view of the wrong class throws during
     * construction with the field named in the message.
     */
    public FindMateTagListFragmentBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.toolbar = finder.findRequiredViewAsType(source, R.id.find_mate_tag_list_toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.find_mate_tag_list_toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tagListRv = finder.findRequiredViewAsType(source, R.id.find_mate_rv_tag_list, "field 'tagListRv'", EmptyStateRecyclerView.class);
        target.emptyStateView = finder.findRequiredViewAsType(source, R.id.find_mate_tag_list_empty_view, "field 'emptyStateView'", EmptyStateView.class);
        target.pairedTags = finder.findRequiredViewAsType(source, R.id.find_mate_paired_tags_tv, "field 'pairedTags'", TextView.class);
        target.emptyScreenParent = finder.findRequiredViewAsType(source, R.id.find_mate_empty_tag_list_screen_parent, "field 'emptyScreenParent'", RelativeLayout.class);
        // The add button is found untyped, then cast for the field, so one reference serves both
        // the field and the listener.
        View view = finder.findRequiredView(source, R.id.find_mate_add_new_tag_button, "field 'addNewTagButton' and method 'onAddNewTagClicked'");
        target.addNewTagButton = finder.castView(view, R.id.find_mate_add_new_tag_button, "field 'addNewTagButton'", FloatingActionButton.class);
        addNewTagButtonView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on the add button calls
        // the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onAddNewTagClicked();
            }
        });
    }

    /**
     * Reverses the constructor: fragment fields are nulled, the listener is removed, and the
     * target is cleared last.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.toolbarTitle = null;
        target.tagListRv = null;
        target.emptyStateView = null;
        target.pairedTags = null;
        target.emptyScreenParent = null;
        target.addNewTagButton = null;

        // The listener captures the fragment, so it is removed to stop the button from holding the
        // fragment.
        addNewTagButtonView.setOnClickListener(null);
        addNewTagButtonView = null;

        this.target = null;
    }
}
