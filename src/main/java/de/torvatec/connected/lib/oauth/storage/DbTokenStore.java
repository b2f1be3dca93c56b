/*
 * Keeps the OAuth access and refresh tokens as rows of OauthTokenTable, told apart by a type
 * column holding "access_token" or "refresh_token". Each getter runs a single-row select filtered
 * on that type and unwraps the row's value. Each setter builds a fresh row of that type and hands
 * it to the DBFlow model adapter's save. clear deletes every row of the table, so both tokens go
 * at once.
 */
package de.torvatec.connected.lib.oauth.storage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import de.torvatec.connected.lib.database.tables.OauthTokenTable;
import de.torvatec.connected.lib.database.tables.OauthTokenTable_Table;

/**
 * DbTokenStore uses DbFlow to persist the oauth tokens.
 */
public class DbTokenStore implements TokenStore {

  @Override
  @Nullable
  public String getAccessToken() {
    // querySingle yields null when no row has this type, and that null becomes the return value
    // below.
    final OauthTokenTable access = SQLite.select().from(OauthTokenTable.class).where(OauthTokenTable_Table.type.eq(
      "access_token")).querySingle();
    if (access != null) {
      return access.getValue();
    }
    return null;
  }

  @Override
  @Nullable
  public String getRefreshToken() {
    final OauthTokenTable refresh = SQLite.select().from(OauthTokenTable.class).where(OauthTokenTable_Table.type.eq(
      "refresh_token")).querySingle();
    if (refresh != null) {
      return refresh.getValue();
    }
    return null;
  }

  @Override
  public void setAccessToken(@NonNull String token) {
    final OauthTokenTable accessToken = new OauthTokenTable();
    accessToken.setType("access_token");
    accessToken.setValue(token);
    FlowManager.getModelAdapter(OauthTokenTable.class)
      .save(accessToken);
  }

  @Override
  public void setRefreshToken(@NonNull String token) {
    final OauthTokenTable refreshToken = new OauthTokenTable();
    refreshToken.setType("refresh_token");
    refreshToken.setValue(token);
    FlowManager.getModelAdapter(OauthTokenTable.class)
      .save(refreshToken);
  }

  @Override
  public void clear() {
    SQLite.delete(OauthTokenTable.class).execute();
  }
}
