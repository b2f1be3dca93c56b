package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.e.b.p;
import com.raizlabs.android.dbflow.e.c.b_2;
import com.raizlabs.android.dbflow.f.b.g_2;

import javax.inject.Inject;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.database.tables.OauthTokenTable;
import de.torvatec.connected.lib.database.tables.OauthTokenTable_Table;

public class OauthTokenMigration extends b_2 {

    @Inject
    PreferenceStore prefs;

    @Override
    public void c() {
        super.c();
        // prefs is set only by this injection, and a() dereferences it without a null check.
        ConnectedApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void a(g_2 databaseWrapper) {
        // The preference keys differ from the stored type values: "token" is written as
        // "access_token".
        String accessToken = prefs.getString("token");
        String refreshToken = prefs.getString("refresh_token");
        // Each token gets a row only if non-empty; the two checks are independent, so a lone
        // refresh token is still kept.
        if (StringUtils.isNotEmpty(accessToken)) {
            p.b(OauthTokenTable.class)
                    .a(OauthTokenTable_Table.type, OauthTokenTable_Table.value)
                    .a("access_token", accessToken)
                    .d(databaseWrapper);
        }

        if (StringUtils.isNotEmpty(refreshToken)) {
            p.b(OauthTokenTable.class)
                    .a(OauthTokenTable_Table.type, OauthTokenTable_Table.value)
                    .a("refresh_token", refreshToken)
                    .d(databaseWrapper);
        }

    }
}
