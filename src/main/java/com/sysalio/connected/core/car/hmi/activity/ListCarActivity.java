/*
 * Base for car screens that show up to five lists, each with a name label; subclasses supply the
 * list and label widgets and the ids of a header label and a body label used for the waiting and
 * error states. onCreate attaches a click listener to each list and resolves the two labels.
 * showWaitingAnimation and showError hide the lists and names, and their hide counterparts restore
 * them, with widget updates posted through runOnCarThread. Two flags make each show or hide act
 * only on a real state change, and mListNamesVisibility keeps the names' visibility between hiding
 * and restoring.
 */
package com.sysalio.connected.core.car.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;

public abstract class ListCarActivity extends BaseCarActivity {

    protected final Logger sLogger = Logger.getLogger("connected.car.core");

    /**
     * Bounds every loop over the lists, so the abstract getters must accept each index from 0 to
     * 4.
     */
    public static final int MAX_LIST_NUMBER = 5;

    /**
     * Visibility of each name label captured when names are hidden, and null again once restored;
     * null means there is nothing to restore.
     */
    private boolean[] mListNamesVisibility;

    private CarLabel mWaitingHeader;
    private CarLabel mWaitingErrorBody;

    /**
     * Key under which registerActivityClasses stores the five subclasses.
     */
    @Override
    public final String getIdent() {
        return "L";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each listener keeps its own index i, so a click reports which of the five lists it came
        // from.
        for (int i = 0; i < MAX_LIST_NUMBER; i++) {
            CarList listView = getListView(i);
            sLogger.d("setOnItemClickListener(listId = %d)",
                    listView.getId());
            listView.setOnItemClickListener(new ListItemClickListener(i));
        }
        // The casts assume the subclass ids refer to CarLabel widgets; the waiting and error
        // methods use these fields, so they rely on onCreate having run first.
        mWaitingHeader = (CarLabel) findWidgetById(getWaitingHeaderLabelId());
        mWaitingErrorBody = (CarLabel) findWidgetById(getWaitingErrorBodyLabelId());
    }

    @Override
    public void onStart(Bundle arguments) {
        super.onStart(arguments);
    }

    @Override
    public void onStop() {
        // Waiting and error are dismissed first, which restores lists and names if either was
        // shown; clearLists is called last so the screen ends with empty, hidden lists and blank,
        // hidden names.
        super.onStop();
        hideWaitingAnimation();
        hideError();
        clearLists();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Guards that make repeated show or hide calls do nothing until the opposite call.
     */
    private boolean mIsWaitingAnimationVisible = false;
    private boolean mIsErrorMessageVisible = false;

    @Override
    public void showWaitingAnimation(final String headerText, final String bodyText) {
        // Names are hidden before the lists so their current visibility is captured while still
        // intact; the flag stops a second call from overwriting that capture with all false.
        if (!mIsWaitingAnimationVisible) {
            mIsWaitingAnimationVisible = true;
            showListNames(false);
            hideLists();
            runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        mWaitingHeader.setText(headerText);
                        // A null body is shown as empty text instead of being passed to setText.
                        mWaitingErrorBody.setText(bodyText == null ? "" : bodyText);
                        mWaitingHeader.setVisible(true);
                        mWaitingHeader.startWaitingAnimation();
                        mWaitingErrorBody.setVisible(true);
                    } catch (IllegalStateException | ConnectionException
                            | PermissionDeniedException e) {
                        sLogger.w("showWaitingAnimation() call failed");
                    }
                }
            });
        }
    }

    @Override
    public void hideWaitingAnimation() {
        // Lists and names are restored only when the animation was actually shown by
        // showWaitingAnimation.
        if (mIsWaitingAnimationVisible) {
            mIsWaitingAnimationVisible = false;
            runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        mWaitingHeader.stopWaitingAnimation();
                        mWaitingHeader.setVisible(false);
                        mWaitingErrorBody.setVisible(false);
                    } catch (ConnectionException | PermissionDeniedException e) {
                        sLogger.w("hideWaitingAnimation() call failed");
                    }
                }
            });
            // showLists posts its own task, so each list's visibility is decided from its adapter
            // contents at the moment that task runs.
            showLists();
            showListNames(true);
        }
    }

    @Override
    public void showError(final String errorMsg) {
        // Only the body label carries the error text; the header label is left as it is.
        if (!mIsErrorMessageVisible) {
            mIsErrorMessageVisible = true;
            showListNames(false);
            hideLists();
            runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        mWaitingErrorBody.setText(errorMsg);
                        mWaitingErrorBody.setVisible(true);
                    } catch (IllegalStateException | ConnectionException
                            | PermissionDeniedException e) {
                        sLogger.w("showError() call failed");
                    }
                }
            });
        }
    }

    /**
     * Called here only from onStop, so an error stays on screen until the activity stops.
     */
    private void hideError() {
        if (mIsErrorMessageVisible) {
            mIsErrorMessageVisible = false;
            showLists();
            showListNames(true);
            runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        mWaitingErrorBody.setVisible(false);
                    } catch (IllegalStateException | ConnectionException
                            | PermissionDeniedException e) {
                        sLogger.w("hideError() call failed");
                    }
                }
            });
        }
    }

    @Override
    protected void registerWidgets() {
        for (int i = 0; i < MAX_LIST_NUMBER; i++) {
            // For a current ident "X" and i = 2, the label is stored under "X:2<name>" and the
            // list under "X:2".
            getCoreManager().putObject(
                    String.format("%s:%d<name>", getCoreManager()
                            .getCurrentIdent(), i), getListLabel(i));
            getCoreManager().putObject(
                    String.format("%s:%d", getCoreManager().getCurrentIdent(),
                            i), getListView(i));
        }
    }

    @Override
    protected void registerActivityClasses() {
        sLogger.d("L registerActivityClasses() ident = %s", getIdent());
        // The same array of five classes is stored under the ident "L".
        getCoreManager().putActivityClasses(getIdent(), new Class[] { ListCarActivity0.class, ListCarActivity1.class,
                ListCarActivity2.class, ListCarActivity3.class, ListCarActivity4.class });
    }

    public abstract CarList getListView(int listId);

    public abstract CarLabel getListLabel(int listId);

    public abstract int getWaitingHeaderLabelId();

    public abstract int getWaitingErrorBodyLabelId();

    private void showListNames(boolean show) {
        // A restore with no capture is a no-op, so restoring twice or without hiding first changes
        // nothing.
        if (show && mListNamesVisibility == null) {
            return;
        }
        if (!show) {
            // A fresh array replaces any earlier capture.
            mListNamesVisibility = new boolean[MAX_LIST_NUMBER];
        }
        for (int i = 0; i < MAX_LIST_NUMBER; i++) {
            final CarLabel label = getListLabel(i);
            final boolean showLabel;
            if (!show) {
                // Visibility is read on the calling thread before the hide task is posted, so the
                // value reflects the label as it was.
                mListNamesVisibility[i] = label.isVisible();
                showLabel = show;
            } else {
                showLabel = mListNamesVisibility[i];
            }
            runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        label.setVisible(showLabel);
                    } catch (ConnectionException | PermissionDeniedException e) {
                        sLogger.w("showListNames() call failed");
                    }
                }
            });
        }
        // The capture is dropped after restoring so a later restore does nothing.
        if (show) {
            mListNamesVisibility = null;
        }
    }

    private void showLists() {
        runOnCarThread(new Runnable() {

            @Override
            public void run() {
                // For example, a list with no adapter or with an empty adapter stays hidden, while
                // one whose adapter holds three items becomes visible.
                for (int i = 0; i < MAX_LIST_NUMBER; i++) {
                    try {
                        // lists without adapter or without items stay hidden
                        if (getListView(i).getAdapter() != null) {
                            getListView(i)
                                    .setVisible(!getListView(i).getAdapter().isEmpty());
                        } else {
                            getListView(i).setVisible(false);
                        }
                    } catch (ConnectionException | PermissionDeniedException e) {
                        sLogger.w("showLists() call failed");
                    }
                }
            }
        });
    }

    private void hideLists() {
        runOnCarThread(new Runnable() {

            @Override
            public void run() {
                for (int i = 0; i < MAX_LIST_NUMBER; i++) {
                    try {
                        getListView(i).setVisible(false);
                    } catch (ConnectionException | PermissionDeniedException e) {
                        sLogger.w("hideLists() call failed");
                    }
                }
            }
        });
    }

    private void clearLists() {
        sLogger.d("clearLists()");
        runOnCarThread(new Runnable() {

            @Override
            public void run() {
                for (int i = 0; i < MAX_LIST_NUMBER; i++) {
                    // Clearing is followed by notifyItemsChanged so the widget shows the empty
                    // content; the label and list are blanked and hidden whether or not an adapter
                    // exists.
                    CarListAdapter adapter = getListView(i).getAdapter();
                    try {
                        if (adapter != null) {
                            adapter.clear();
                            adapter.notifyItemsChanged();
                        }

                        getListLabel(i).setText("");
                        getListLabel(i).setVisible(false);
                        getListView(i).setVisible(false);
                    } catch (IllegalStateException | ConnectionException
                            | PermissionDeniedException e) {
                        sLogger.w("clearLists() call failed");
                    }
                }
            }
        });
    }

    private class ListItemClickListener implements
            CarList.OnItemClickListener {
        private final int mListIndex;

        public ListItemClickListener(int listId) {
            mListIndex = listId;
        }

        @Override
        public void onItemClick(CarList list, int position) {
            sLogger.d("onItemClick(%d, %d)", list.getId(), position);

            // For current ident "X", list index 1 and position 3 the target ident is "X:1:3", and
            // the same concrete subclass is started as the target.
            String targetIdent = String.format("%s:%d:%d",
                    mCoreManager.getCurrentIdent(), mListIndex, position);
            startTargetActivity(ListCarActivity.this.getClass(), targetIdent);
        }
    }
}
