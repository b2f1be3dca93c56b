/*
 * Contract for a store of service execution events: callers start a load, then read the results as
 * observable streams (full list, selected entry, load failures) or by position and count.
 */
package de.torvatec.connected.lib.remote_history.repository;

import com.torvatec.remote.remoteCommunication.b.c.c.ServiceExecutionEvent;

import de.torvatec.connected.lib.common.lifecycle.Initializable;

import java.util.List;

import rx.Observable;

public interface RemoteHistoryRepository extends Initializable {

    void loadHistory(boolean useCachedEntries);

    Observable<List<ServiceExecutionEvent>> observeHistory();

    Observable<ServiceExecutionEvent> observeSelectedEntry();

    ServiceExecutionEvent getItem(int position);

    void selectEntry(ServiceExecutionEvent selectedEntry);

    Observable<Void> observeLoadError();

    int getItemCount();
}
