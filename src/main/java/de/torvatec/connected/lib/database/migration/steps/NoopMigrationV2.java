/*
 * A migration step whose migrate does nothing, so it alters neither the database schema nor any
 * rows.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class NoopMigrationV2 extends BaseMigration {

    @Override
    public void migrate(DatabaseWrapper databaseWrapper) {
        //Do nothing
    }
}
