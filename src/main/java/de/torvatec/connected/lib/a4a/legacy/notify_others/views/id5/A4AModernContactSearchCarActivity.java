/*
 * Car screen with only a search input: typed keys build a query string that is echoed into the
 * input and passed to viewModel.filterContactList. Unlike the search activity in the id4pp
 * package, it neither subscribes to a contact list nor handles a selection. The view model follows
 * the activity lifecycle: init in onCreate, onResume in onStart, onPause in onStop and deinit in
 * onDestroy.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarInput;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4AContactSearchViewModel;
import de.torvatec.connected.lib.common.util.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class A4AModernContactSearchCarActivity extends CarActivity
{
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    IA4AContactSearchViewModel viewModel;

    private CarInput contactSearchInput;
    /**
     * Held here as the source of the input's text; it starts empty.
     */
    private String currentContactQuery = "";

    @Override
    public int getStateId() {
        return 13;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come before viewModel.init, and findCarWidgets must run before
        // setListeners registers on the input.
        ConnectedApplication.getInstance().getAppComponent().inject(this);

        findCarWidgets();
        setListeners();

        viewModel.init();
    }

    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);
        viewModel.onResume();
    }

    @Override
    public void onStop() {
        viewModel.onPause();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        viewModel.deinit();
        super.onDestroy();
    }

    @CarThread
    private void findCarWidgets() {
        // The widget id is fixed; the cast throws if the widget found there is not a CarInput.
        contactSearchInput = (CarInput) findWidgetById(72);
    }

    @CarThread
    private void setListeners() {
        try {
            contactSearchInput.setOnInputKeyListener(new CarInput.OnInputKeyListener() {
                @Override
                public void onInputKey(CarInput carInput, String pressedKey) {
                    // pressed a key in our custom keyboard
                    currentContactQuery += pressedKey;

                    // For example, the query "ma" plus the key "x" gives "max", which is then
                    // filtered and echoed.
                    setNewContactSearchInput(carInput);
                }

                @Override
                public void onInputDelete(CarInput carInput) {
                    // pressed the delete key in our custom keyboard
                    if(StringUtils.isNotEmpty(currentContactQuery)) {
                        // Reached only for a non-empty query, because substring(0, -1) would
                        // throw; delete on an empty query does not refilter.
                        currentContactQuery = currentContactQuery.substring(0, currentContactQuery.length() - 1);
                        setNewContactSearchInput(carInput);
                    }
                }

                @Override
                public void onInputDeleteAll(CarInput carInput) {
                    // pressed the delete all key in our custom keyboard
                    currentContactQuery = "";
                    // Runs even when the query is already empty, so the view model is handed an
                    // empty filter again.
                    setNewContactSearchInput(carInput);
                }
            });
        } catch (Throwable throwable) {
            LOGGER.warn("Unable to set listeners", throwable);
        }
    }

    /**
     * The filter call sits outside the try, so its exceptions propagate out of the key listener
     * callback, while a failure to set the text is only logged.
     */
    @CarThread
    private void setNewContactSearchInput(@NonNull CarInput contactSearchInput) {
        // queries the view model to filter the contacts with our current query
        viewModel.filterContactList(currentContactQuery);

        try {
            // update the query
            contactSearchInput.setInputText(currentContactQuery);

        } catch (Throwable e) {
            LOGGER.warn("Unable to set query in CarInput", e);
        }
    }

}
