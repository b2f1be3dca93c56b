/*
 * Persists tags in the app's DBFlow database. saveTag writes a row built from a Tag away from the
 * calling thread, loadTags reads every row and rebuilds each Tag from its serialized JSON, and
 * deleteTag removes the row matching a tag id. Saves go through a cached thread pool and then a
 * DBFlow async transaction, while loads and deletes run synchronously on the caller's thread.
 */
package de.torvatec.connected.lib.find_mate.storage;

import android.content.Context;
import android.support.annotation.NonNull;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLCondition;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import de.torvatec.connected.lib.database.AppDatabase;
import de.torvatec.connected.lib.database.tables.DbFindMateRegisteredTag;
import de.torvatec.connected.lib.database.tables.DbFindMateRegisteredTag_Table;
import de.torvatec.connected.lib.find_mate.model.Tag;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DbTagRepository implements TagRepository {

    private static final Logger logger = LoggerFactory.getLogger("console");

    private Context context;
    /**
     * A cached pool creates threads as needed and reuses idle ones for save work.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();


    public DbTagRepository(Context context) {
        this.context = context;
    }

    @Override
    public void saveTag(final Tag tag) {

        // saveTag returns before the row is written, so a loadTags call right after it may not see
        // the new tag yet.
        runAsync(new Runnable() {
            @Override
            public void run() {
                FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        DbFindMateRegisteredTag dbFindMateRegisteredTag = new DbFindMateRegisteredTag(tag);
                        // DBFlow's save inserts a new row or updates an existing one with the same
                        // primary key.
                        dbFindMateRegisteredTag.save();
                    }
                }).build().execute();
            }
        });
    }

    @Override
    public List<Tag> loadTags() {
        List<DbFindMateRegisteredTag> dbFindMateRegisteredTags = SQLite.select().from(DbFindMateRegisteredTag.class).queryList();
        List<Tag> tags = new ArrayList<>();
        // An empty table yields an empty list, not null.
        if (!dbFindMateRegisteredTags.isEmpty()) {
            for (DbFindMateRegisteredTag dbTag : dbFindMateRegisteredTags) {
                // Each row stores the whole Tag as JSON, so the row's own columns are not needed
                // to rebuild it.
                Tag tag = Tag.fromJson(dbTag.getTagSerialized());
                tags.add(tag);
            }
        }
        return tags;
    }

    @Override
    public boolean deleteTag(String tagId) {
        DbFindMateRegisteredTag deletedItem = findTagById(tagId);

        // A missing row returns false and logs a warning, and nothing is thrown.
        boolean deleted = (deletedItem != null);
        if (deleted) {
            deletedItem.delete();
            logger.debug("Deleted bluetooth tag with id: " + tagId);
        } else {
            logger.warn("Could not delete bluetooth tag with id: " + tagId + ". Item not found in DB.");
        }
        return deleted;
    }

    /**
     * querySingle returns null when no row matches; when several rows share the id it returns one,
     * so each deleteTag call removes one row.
     */
    private DbFindMateRegisteredTag findTagById(String tagId) {
        return SQLite.select()
                .from(DbFindMateRegisteredTag.class)
                .where(new SQLCondition[]{DbFindMateRegisteredTag_Table.tagId.eq(tagId)})
                .querySingle();
    }

    private void runAsync(@NonNull Runnable runnable) {
        // Work submitted after the executor has shut down is dropped without error instead of
        // throwing RejectedExecutionException.
        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(runnable);
        }
    }
}
