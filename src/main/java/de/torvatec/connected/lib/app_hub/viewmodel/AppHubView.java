/*
 * Contract between the hub screen and its presenter. It offers observable streams for loading,
 * errors, permission state and row count, plus pull access to rows and a hook for app selection.
 */
package de.torvatec.connected.lib.app_hub.viewmodel;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

import rx.Observable;

public interface AppHubView extends Initializable {

    Observable<LoadingState> getLoadingState();

    Observable<Integer> getResultCount();

    Observable<Boolean> getHasError();

    Observable<Boolean> getHasNoResults();

    AppHubItemList getItemList();

    AppHubAppItem getAppItem(int position);

    void openApp(String packageName);

    boolean isEmpty();
}
