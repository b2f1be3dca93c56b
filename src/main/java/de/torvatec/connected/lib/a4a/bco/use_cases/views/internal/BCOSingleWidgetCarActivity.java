package de.torvatec.connected.lib.a4a.bco.use_cases.views.internal;

import android.support.annotation.NonNull;

import com.sysalio.connected.ui.widget.custom.CarCustomList;
import com.sysalio.connected.ui.widget.custom.CustomListAdapter;
import com.sysalio.connected.ui.widget.custom.CustomListItem;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;

import java.util.Arrays;

/**
 * Provides common methods for CarActivities, which display widgets.
 */
public abstract class BCOSingleWidgetCarActivity extends BCOCarActivity {

    /**
     * Returns the CustomListAdapter of the given list, creating and setting one if it has none.
     */
    @NonNull
    @CarThread
    protected CustomListAdapter getWidgetCustomListAdapter(CarCustomList carCustomList) {
        // The cast fails if the list already holds an adapter of another type.
        CustomListAdapter adapter = (CustomListAdapter) carCustomList.getAdapter();

        // Set up lazily on first use; later calls reuse the same adapter, so its items persist
        // between updates.
        if (adapter == null) {
            LOGGER.trace("Setting up adapter for widget list");
            // Item type 1 is the only type this class creates items for.
            adapter = createAdapterForList(carCustomList, 1);
            carCustomList.setAdapter(adapter);
            LOGGER.trace("...done");
        } else {
            LOGGER.trace("Adapter for widget list is already setup");
        }

        return adapter;
    }

    /**
     * Use this to update the CarWidget with a default new image.
     */
    @CarThread
    protected void setDefaultContextWidget(CarCustomList list, int imageId) {
        CustomListAdapter adapter = getWidgetCustomListAdapter(list);
        // Relies on the adapter holding the item created at setup; all updates here work on
        // position 0.
        CustomListItem item = adapter.getItem(0);
        // "Graphic" must match the asset name defined for the widget item.
        item.setAsset("Graphic", imageId);
        adapter.updateItem(0, item);
    }

    /**
     * Creates an adapter for the list and adds the items it creates for the given id.
     */
    @NonNull
    private CustomListAdapter createAdapterForList(CarCustomList widget, int itemTypeId) {
        CustomListAdapter itemAdapter = widget.createAdapter();

        // All items returned by createItems are added, in the returned order.
        CustomListItem[] items = itemAdapter.createItems(itemTypeId);
        itemAdapter.addItems(Arrays.asList(items));
        return itemAdapter;
    }

    /**
     * Use this to update the CarWidget with default trip values.
     */
    @CarThread
    protected void setDefaultTripWidget(CarCustomList list) {
        CustomListAdapter adapter = getWidgetCustomListAdapter(list);
        CustomListItem item = adapter.getItem(0);
        if (item != null) {
            // Clears the text rows and resets colors to "default" so no earlier trip data stays
            // visible.
            item.setString("Text1stRow", "");
            item.setString("Text2ndRow", "");
            item.setAsset("IconMeeting", 161);
            item.setString("TextMeeting", getCarApplication().getAndroidContext().getString(
                    AppResources.StringResources.empty_time));
            item.setAsset("IconArrival", 129);
            item.setString("TextArrival", "");
            item.setString("MeetingColor", "default");
            item.setString("DelayColor", "default");
        }
        // Update failures are logged rather than propagated, so a widget error does not stop the
        // caller.
        try {
            adapter.updateItem(0, item);
        } catch (Throwable t) {
            LOGGER.warn("Could not update tripWidget CarWidget", t);
        }
    }
}
