package de.torvatec.connected.lib.remote_history.store;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.b.c.c.ServiceExecutionEvent;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceExecutionHistory;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.database.AppDatabase;
import de.torvatec.connected.lib.database.tables.DbRemoteHistory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.functions.Action1;

/**
 * A {@link HistoryStore} that provides a local storage which synchronizes
 * between the remote history and the locally cached one.
 */
public class DbHistoryStore implements HistoryStore
{

    /**
     * {@link java.util.concurrent.ExecutorService} executing database operations in the background.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * {@link LoginStatus} used to clear the history if the user logs off.
     */
    private LoginStatus connectionSource;

    /**
     * Saves the changed remote entries, then returns the local cache for this vin.
     */
    @Override
    public List syncAndGetEntries(ServiceExecutionHistory serviceExecutionHistory, String vin)
    {
        return mergeAndLoadEntries(serviceExecutionHistory, vin);
    }

    /**
     * @inheritDoc
     */
    @Override
    public List getEntries(String vin)
    {
        return loadEntries(vin);
    }

    /**
     * Initiates an instance of {@link DbHistoryStore}.
     */
    public DbHistoryStore(LoginStatus connectionSource)
    {
        this.connectionSource = connectionSource;
        subscribeToClearRequests();
    }

    /**
     * @inheritDoc
     */
    @Override
    public void removeMissingEntries(String vin, List<ServiceExecutionEvent> serviceExecutionEvents)
    {
        // Reads the rows of every vehicle and keeps only those whose vin equals the given one; a
        // null vin never matches. The map is keyed by event id, so among rows sharing an id the
        // last one read wins.
        final List<DbRemoteHistory> dbHistoryEntries = SQLite.select().from(DbRemoteHistory.class).queryList();
        Map<String, DbRemoteHistory> dbRemoteHistoryEntryMap = new HashMap<>();

        if(!dbHistoryEntries.isEmpty()){
            for (DbRemoteHistory dbHistoryEntry : dbHistoryEntries) {
                if(null != dbHistoryEntry.getVin() && dbHistoryEntry.getVin().equals(vin)) {
                    dbRemoteHistoryEntryMap.put(dbHistoryEntry.getEventId(), dbHistoryEntry);
                }
            }
        }

        // Deletions run on the background executor and may not be finished when this method
        // returns.
        for (ServiceExecutionEvent serviceExecutionEvent : serviceExecutionEvents)
        {
            deleteEntry(dbRemoteHistoryEntryMap.get(serviceExecutionEvent.getEventId()));
        }
    }

    /**
     * Deletes a locally persisted entry from the database.
     *
     * @param entry The entry to delete.
     */
    public void deleteEntry(final DbRemoteHistory entry)
    {
        // Runs off the calling thread on the cached pool, and the delete happens inside a database
        // transaction.
        runInBackground(new Runnable()
        {
            @Override
            public void run() {
                FlowManager.getDatabase(AppDatabase.class)
                        .beginTransactionAsync(new ITransaction()
                        {
                            @Override
                            public void execute(DatabaseWrapper databaseWrapper)
                            {
                                entry.delete();
                            }
                        })
                        .build()
                        .execute();
            }
        });

    }

    /**
     * Loads all locally persisted entries from the database and deserializes them
     * to normal {@link ServiceExecutionEvent}.
     *
     * @return An {@link ArrayList} collecting all deserialized entries.
     */
    public ArrayList<ServiceExecutionEvent> loadEntries(String vin)
    {
        // Entries come back in HashMap order, not in stored or event order.
        return new ArrayList<>(loadEntryMap(vin).values());
    }

    /**
     * Persists a remote history entry locally.
     *
     * @param serviceExecutionEvent The entry object which is to be persisted.
     */
    public void saveEntry(@NonNull final ServiceExecutionEvent serviceExecutionEvent, final String vin)
    {
        // Unlike deleteEntry, this work is not handed to the executor. Each call builds a new row
        // from the event id, the serialized event and the vin.
        FlowManager.getDatabase(AppDatabase.class)
                .beginTransactionAsync(new ITransaction()
                {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper)
                    {
                        DbRemoteHistory history = new DbRemoteHistory(serviceExecutionEvent.getEventId());
                        history.setSerializedHistoryEntry(new Gson().toJson(serviceExecutionEvent));
                        history.setVin(vin);
                        history.save();
                    }
                })
                .build()
                .executeSync();
    }

    /**
     * Wipes all saved entries from the database.
     */
    public void clearAll()
    {
        // Removes the rows of every vehicle, not just one vin. It runs on every logout.
        Delete.table(DbRemoteHistory.class);
    }

    /**
     * Updates locally persisted history entries by the remote version.
     *
     * @param serviceExecutionHistory The remote history.
     * @return A list of the updated local history.
     */
    public ArrayList<ServiceExecutionEvent> mergeAndLoadEntries(ServiceExecutionHistory serviceExecutionHistory, String vin)
    {

        // A null remote history skips saving, and the cached entries are returned as they are.
        if (serviceExecutionHistory != null)
        {
            // only save if not null
            saveChangedEntries(serviceExecutionHistory, vin);
        }

        // Reads the table again after saving instead of reusing the map loaded during saving.
        return new ArrayList<>(loadEntryMap(vin).values());
    }

    /**
     * Subscribes to the {@link LoginStatus} event causing
     * the history to be cleared if the user logs out.
     */
    private void subscribeToClearRequests()
    {
        // Every logout wipes the whole table for all vehicles.
        connectionSource.onLoggedOut().subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                clearAll();
            }
        });
    }


    /**
     * Returns an empty map when there are no rows. Every row is deserialized, but only rows with a
     * non-null vin equal to the given one are kept, keyed by event id.
     */
    private Map<String, ServiceExecutionEvent> loadEntryMap(String vin)
    {
        // first load locally saved entries
        final List<DbRemoteHistory> dbRemoteHistories = SQLite.select().from(DbRemoteHistory.class).queryList();
        Map<String, ServiceExecutionEvent> localEntryMap = new HashMap<>();

        if (!dbRemoteHistories.isEmpty())
        {
            localEntryMap = new HashMap<>();
            for (DbRemoteHistory dbRemoteHistory : dbRemoteHistories)
            {
                ServiceExecutionEvent serviceExecutionEvent = new Gson().fromJson(dbRemoteHistory.getSerializedHistoryEntry(),
                        ServiceExecutionEvent.class);
                if(null != dbRemoteHistory.getVin() && dbRemoteHistory.getVin().equals(vin)) {
                    localEntryMap.put(serviceExecutionEvent.getEventId(), serviceExecutionEvent);
                }
            }
        }
        return localEntryMap;
    }

    /**
     * Schedules a task for background execution.
     *
     * @param runnable The task to execute.
     */
    private void runInBackground(@NonNull Runnable runnable)
    {
        // The Future is not kept, so an exception thrown inside the task is never reported to the
        // caller.
        executor.submit(runnable);
    }


    /**
     * Update/persist history entries which do not match locally
     * cached entries or maybe are not persisted yet.
     *
     * @param serviceExecutionHistory The remote service execution history.
     */
    private void saveChangedEntries(ServiceExecutionHistory serviceExecutionHistory, String vin)
    {
        // The local entries are loaded once, before the loop. A remote event is saved when it is
        // not cached yet or its status differs; all others are left as they are.
        Map<String, ServiceExecutionEvent> localHistoryMap = loadEntryMap(vin);
        for (ServiceExecutionEvent serviceExecutionEvent : serviceExecutionHistory.getServiceExecutionHistory())
        {
            if (!localHistoryMap.keySet().contains(serviceExecutionEvent.getEventId()))
            {
                saveEntry(serviceExecutionEvent, vin);
                continue;
            }
            if (isChanged(localHistoryMap, serviceExecutionEvent))
            {
                saveEntry(serviceExecutionEvent, vin);
            }
        }
    }

    /**
     * Checks if two entries have a different status.
     *
     * @param localHistoryMap       A map with entries from either the local or the remote storage.
     * @param serviceExecutionEvent The entry to search for.
     * @return True if the local and remote version of the entry differ in status; false otherwise.
     */
    private boolean isChanged(Map<String, ServiceExecutionEvent> localHistoryMap, ServiceExecutionEvent serviceExecutionEvent)
    {
        // Returns false when the event id is not in the map. The status comparison uses equals on
        // the local status.
        final ServiceExecutionEvent localServiceExecutionEvent = localHistoryMap.get(serviceExecutionEvent.getEventId());
        if (localServiceExecutionEvent != null)
        {
            if (!localServiceExecutionEvent.getStatus().equals(serviceExecutionEvent.getStatus()))
            {
                return true;
            }
        }

        return false;
    }
}
