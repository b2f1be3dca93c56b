/*
 * A migration step whose migrate body is empty, so running it leaves both schema and data as they
 * were.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class EmptyMigration extends BaseMigration {

    @Override
    public void migrate(DatabaseWrapper databaseWrapper) {
        //Do nothing
    }
}
