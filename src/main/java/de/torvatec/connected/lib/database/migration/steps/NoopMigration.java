/*
 * A migration step with an empty migrate body, so running it changes neither schema nor stored
 * data.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class NoopMigration extends BaseMigration {

    @Override
    public void migrate(DatabaseWrapper databaseWrapper) {
        //Do nothing
    }
}
