/*
 * Copies the OAuth access and refresh tokens from the preference store into the token table during
 * a database migration. onPreMigrate must run first, because it injects the PreferenceStore
 * through the application component. migrate then reads both preference keys and inserts one row
 * per token that passes the emptiness check. Each row's type is "access_token" or "refresh_token".
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import javax.inject.Inject;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.database.tables.OauthTokenTable;
import de.torvatec.connected.lib.database.tables.OauthTokenTable_Table;

public class OauthTokenMigration extends BaseMigration {

    /**
     * Assigned by the app component's inject call in onPreMigrate. It is null before that call, so
     * migrate depends on that order.
     */
    @Inject
    PreferenceStore prefs;

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        ConnectedApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void migrate(DatabaseWrapper databaseWrapper) {
        String accessToken = prefs.getString("token");
        String refreshToken = prefs.getString("refresh_token");
        // A token that fails isNotEmpty is skipped, so this step inserts zero, one or two rows.
        if (StringUtils.isNotEmpty(accessToken)) {
            SQLite.insert(OauthTokenTable.class)
                    .columns(OauthTokenTable_Table.type, OauthTokenTable_Table.value)
                    .values("access_token", accessToken)
                    .execute(databaseWrapper);
        }

        if (StringUtils.isNotEmpty(refreshToken)) {
            SQLite.insert(OauthTokenTable.class)
                    .columns(OauthTokenTable_Table.type, OauthTokenTable_Table.value)
                    .values("refresh_token", refreshToken)
                    .execute(databaseWrapper);
        }

    }
}
