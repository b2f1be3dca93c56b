package de.torvatec.connected.lib.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.config.d_2;
import com.raizlabs.android.dbflow.e.b.a.a_2;
import com.raizlabs.android.dbflow.e.b.a.b_2;
import com.raizlabs.android.dbflow.e.b.e_2;
import com.raizlabs.android.dbflow.e.b.m;
import com.raizlabs.android.dbflow.e.b.q;
import com.raizlabs.android.dbflow.f.b.f_2;
import com.raizlabs.android.dbflow.f.b.g_2;
import com.raizlabs.android.dbflow.f.i;

/**
 * This adapter maps DbChargingProfile to three columns. Statement binding, the INSERT text and
 * getAllColumnProperties must keep the same order.
 */
public final class DbChargingProfile_Adapter extends i<DbChargingProfile> {
  /**
   * databaseDefinition is accepted but not used.
   */
  public DbChargingProfile_Adapter(d_2 databaseDefinition,
      c_2 holderDefinition) {
    super(holderDefinition);
  }

  @Override
  public final Class<DbChargingProfile> getModelClass() {
    return DbChargingProfile.class;
  }

  @Override
  public final String getTableName() {
    return "`DbChargingProfile`";
  }

  @Override
  public final b_2[] getAllColumnProperties() {
    return DbChargingProfile_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DbChargingProfile model) {
    if (model.vin != null) {
      values.put(DbChargingProfile_Table.vin.d(), model.vin);
    } else {
      values.putNull(DbChargingProfile_Table.vin.d());
    }
    // downloadTimestamp is boxed, so null is stored as SQL NULL rather than 0.
    if (model.downloadTimestamp != null) {
      values.put(DbChargingProfile_Table.downloadTimestamp.d(), model.downloadTimestamp);
    } else {
      values.putNull(DbChargingProfile_Table.downloadTimestamp.d());
    }
    if (model.chargingProfileSerialized != null) {
      values.put(DbChargingProfile_Table.chargingProfileSerialized.d(), model.chargingProfileSerialized);
    } else {
      values.putNull(DbChargingProfile_Table.chargingProfileSerialized.d());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, DbChargingProfile model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(f_2 statement, DbChargingProfile model,
      int start) {
    // Indexes run from start + 1 to start + 3. With start 0, vin binds to ?1 and
    // chargingProfileSerialized binds to ?3.
    if (model.vin != null) {
      statement.a(start + 1, model.vin);
    } else {
      statement.a(start + 1);
    }
    if (model.downloadTimestamp != null) {
      statement.a(start + 2, model.downloadTimestamp);
    } else {
      statement.a(start + 2);
    }
    if (model.chargingProfileSerialized != null) {
      statement.a(start + 3, model.chargingProfileSerialized);
    } else {
      statement.a(start + 3);
    }
  }

  @Override
  public final void bindToStatement(f_2 statement, DbChargingProfile model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `DbChargingProfile`(`vin`,`downloadTimestamp`,`chargingProfileSerialized`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DbChargingProfile`(`vin`,`downloadTimestamp`,`chargingProfileSerialized`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // vin is both the primary key and UNIQUE ON CONFLICT FAIL, so inserting a second row with the
    // same vin fails instead of replacing the first.
    return "CREATE TABLE IF NOT EXISTS `DbChargingProfile`(`vin` TEXT UNIQUE ON CONFLICT FAIL,`downloadTimestamp` INTEGER,`chargingProfileSerialized` TEXT, PRIMARY KEY(`vin`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, DbChargingProfile model) {
    final int index_vin = cursor.getColumnIndex("vin");
    if (index_vin != -1 && !cursor.isNull(index_vin)) {
      model.vin = cursor.getString(index_vin);
    } else {
      model.vin = null;
    }
    final int index_downloadTimestamp = cursor.getColumnIndex("downloadTimestamp");
    if (index_downloadTimestamp != -1 && !cursor.isNull(index_downloadTimestamp)) {
      // The value is read as a long and boxed. A NULL or a missing column gives null, not 0.
      model.downloadTimestamp = cursor.getLong(index_downloadTimestamp);
    } else {
      model.downloadTimestamp = null;
    }
    final int index_chargingProfileSerialized = cursor.getColumnIndex("chargingProfileSerialized");
    if (index_chargingProfileSerialized != -1 && !cursor.isNull(index_chargingProfileSerialized)) {
      model.chargingProfileSerialized = cursor.getString(index_chargingProfileSerialized);
    } else {
      model.chargingProfileSerialized = null;
    }
  }

  @Override
  public final boolean exists(DbChargingProfile model, g_2 wrapper) {
    // This is true when at least one row has the same vin.
    return new q(m.a()).a(DbChargingProfile.class).a(getPrimaryConditionClause(model)).b(wrapper) > 0;
  }

  @Override
  public final e_2 getPrimaryConditionClause(DbChargingProfile model) {
    final e_2 clause = e_2.i();
    // Rows are found by vin alone.
    clause.b(DbChargingProfile_Table.vin.a(model.vin));
    return clause;
  }

  @Override
  public final DbChargingProfile newInstance() {
    return new DbChargingProfile();
  }

  @Override
  public final a_2 getProperty(String columnName) {
    return DbChargingProfile_Table.getProperty(columnName);
  }
}
