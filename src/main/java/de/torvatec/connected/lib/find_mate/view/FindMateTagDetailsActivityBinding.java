/*
 * Looks up the views of the tag-details screen in a given source, stores them in the target
 * activity's fields, and attaches click handlers that forward to the activity's handler methods.
 * The constructor does all the binding in one pass. unbind reverses it by nulling the activity
 * fields, detaching each listener and dropping the target. The private view fields exist only so
 * unbind can reach the clickable views, including one that has no activity field. A binding can be
 * unbound once; a second call throws.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velmeto.api.maps.MapView;

import de.torvatec.connected.lib.R;

public class FindMateTagDetailsActivityBinding<T extends FindMateTagDetailsActivity> implements Unbinder {

    /**
     * Activity that receives the views. It is set in the constructor and set to null by unbind,
     * and that null is what marks the binding as cleared.
     */
    protected T target;

    /**
     * Clickable view kept so unbind can remove its listener; the view fields below serve the same
     * purpose.
     */
    private View locateMeButtonView;

    private View locateMeButtonCenteredView;

    private View locateTagButtonView;

    private View routeNavigationButtonView;

    private View findTagButtonView;

    /**
     * The tag-information view is bound only for its click handler and has no matching field on
     * the activity, so this is the only reference to it.
     */
    private View tagInformationsView;

    /**
     * source is the object the finder searches for each id, such as the activity or its root view.
     * Each required lookup throws if the id is absent and names the field in the quoted
     * description, so a layout missing any of these ids fails here rather than later.
     */
    public FindMateTagDetailsActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType finds the view and also checks that it has the given class,
        // throwing if it does not.
        target.parentLayout = finder.findRequiredViewAsType(source, R.id.find_mate_tag_details_parent_layout, "field 'parentLayout'", CoordinatorLayout.class);
        target.mapView = finder.findRequiredViewAsType(source, R.id.find_mate_tag_details_location_map, "field 'mapView'", MapView.class);
        target.tagTypeIconView = finder.findRequiredViewAsType(source, R.id.find_mate_item_tag_icon, "field 'tagTypeIconView'", ImageView.class);
        target.tagTypeImageView = finder.findRequiredViewAsType(source, R.id.find_mate_item_tag_image, "field 'tagTypeImageView'", ImageView.class);
        target.tagNameTextView = finder.findRequiredViewAsType(source, R.id.find_mate_tag_details_name, "field 'tagNameTextView'", TextView.class);
        target.tagConnectionStateTextView = finder.findRequiredViewAsType(source, R.id.find_mate_tag_details_connection_state, "field 'tagConnectionStateTextView'", TextView.class);
        target.batteryStateImageView = finder.findRequiredViewAsType(source, R.id.find_mate_tag_details_battery, "field 'batteryStateImageView'", ImageView.class);
        target.mapButtonsLayout = finder.findRequiredViewAsType(source, R.id.find_mate_tag_details_map_buttons_layout, "field 'mapButtonsLayout'", RelativeLayout.class);
        // Views with click handlers are first found untyped, so the same reference can be cast for
        // the activity field and also kept for listener removal.
        View view = finder.findRequiredView(source, R.id.find_mate_tag_details_locate_me_button, "field 'locateMeButton' and method 'onZoomToUserPositionClicked'");
        target.locateMeButton = finder.castView(view, R.id.find_mate_tag_details_locate_me_button, "field 'locateMeButton'", FloatingActionButton.class);
        locateMeButtonView = view;
        // The debouncing listener filters rapid repeated taps before doClick runs, so a quick
        // double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onZoomToUserPositionClicked();
            }
        });
        // The regular and the centered locate-me buttons both route to
        // onZoomToUserPositionClicked.
        view = finder.findRequiredView(source, R.id.find_mate_tag_details_locate_me_button_centered, "field 'locateMeButtonCentered' and method 'onZoomToUserPositionClicked'");
        target.locateMeButtonCentered = finder.castView(view, R.id.find_mate_tag_details_locate_me_button_centered, "field 'locateMeButtonCentered'", FloatingActionButton.class);
        locateMeButtonCenteredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onZoomToUserPositionClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.find_mate_tag_details_locate_tag, "field 'locateTagButton' and method 'onZoomToTagPositionClicked'");
        target.locateTagButton = finder.castView(view, R.id.find_mate_tag_details_locate_tag, "field 'locateTagButton'", FloatingActionButton.class);
        locateTagButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onZoomToTagPositionClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.find_mate_tag_details_route_navigation, "field 'routeNavigationButton' and method 'onWalkingRouteButtonClicked'");
        target.routeNavigationButton = finder.castView(view, R.id.find_mate_tag_details_route_navigation, "field 'routeNavigationButton'", FloatingActionButton.class);
        routeNavigationButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onWalkingRouteButtonClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.find_mate_find_tag_button, "field 'findTagButton' and method 'findTagButtonPressed'");
        target.findTagButton = finder.castView(view, R.id.find_mate_find_tag_button, "field 'findTagButton'", Button.class);
        findTagButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.findTagButtonPressed();
            }
        });
        // Only a handler is bound here; the description names a method and no field.
        view = finder.findRequiredView(source, R.id.find_mate_tag_details_tag_informations, "method 'onTagDetailsInformationClicked'");
        tagInformationsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onTagDetailsInformationClicked();
            }
        });
    }

    /**
     * Nulls every activity view field and detaches all six click listeners, so the views no longer
     * reference the activity after teardown.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of
        // dereferencing the nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.parentLayout = null;
        target.mapView = null;
        target.tagTypeIconView = null;
        target.tagTypeImageView = null;
        target.tagNameTextView = null;
        target.tagConnectionStateTextView = null;
        target.batteryStateImageView = null;
        target.mapButtonsLayout = null;
        target.locateMeButton = null;
        target.locateMeButtonCentered = null;
        target.locateTagButton = null;
        target.routeNavigationButton = null;
        target.findTagButton = null;

        // Each anonymous listener captures the activity, so leaving it on the view would keep the
        // activity reachable from that view.
        locateMeButtonView.setOnClickListener(null);
        locateMeButtonView = null;
        locateMeButtonCenteredView.setOnClickListener(null);
        locateMeButtonCenteredView = null;
        locateTagButtonView.setOnClickListener(null);
        locateTagButtonView = null;
        routeNavigationButtonView.setOnClickListener(null);
        routeNavigationButtonView = null;
        findTagButtonView.setOnClickListener(null);
        findTagButtonView = null;
        tagInformationsView.setOnClickListener(null);
        tagInformationsView = null;

        // Cleared last because this is the value the guard at the top checks.
        this.target = null;
    }
}
