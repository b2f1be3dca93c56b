/*
 * Maps DbChargingProfile objects onto the DbChargingProfile SQLite table. The bind methods copy
 * vin, downloadTimestamp and chargingProfileSerialized, in that order, into ContentValues or
 * statement parameters. loadFromCursor reads the fields back by name, and exists and
 * getPrimaryConditionClause locate a row by vin. The INSERT text and DbChargingProfile_Table share
 * the same column order, so all of them must change together.
 */
package de.torvatec.connected.lib.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class DbChargingProfile_Adapter extends ModelAdapter<DbChargingProfile> {
  /**
   * Only the DatabaseDefinition reaches ModelAdapter, which ties this adapter to its database.
   */
  public DbChargingProfile_Adapter(DatabaseHolder databaseDefinition,
      DatabaseDefinition holderDefinition) {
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
  public final IProperty[] getAllColumnProperties() {
    return DbChargingProfile_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DbChargingProfile model) {
    if (model.vin != null) {
      values.put(DbChargingProfile_Table.vin.getCursorKey(), model.vin);
    } else {
      values.putNull(DbChargingProfile_Table.vin.getCursorKey());
    }
    // A null timestamp is stored as NULL rather than 0, so a missing download time stays distinct
    // from a stored zero.
    if (model.downloadTimestamp != null) {
      values.put(DbChargingProfile_Table.downloadTimestamp.getCursorKey(), model.downloadTimestamp);
    } else {
      values.putNull(DbChargingProfile_Table.downloadTimestamp.getCursorKey());
    }
    if (model.chargingProfileSerialized != null) {
      values.put(DbChargingProfile_Table.chargingProfileSerialized.getCursorKey(), model.chargingProfileSerialized);
    } else {
      values.putNull(DbChargingProfile_Table.chargingProfileSerialized.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, DbChargingProfile model) {
    // Inserts and updates share these values, including vin.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DbChargingProfile model,
      int start) {
    // Indexes are 1-based and offset by start. With start 0, vin is 1, downloadTimestamp is 2 and
    // chargingProfileSerialized is 3.
    if (model.vin != null) {
      statement.bindString(start + 1, model.vin);
    } else {
      statement.bindNull(start + 1);
    }
    if (model.downloadTimestamp != null) {
      // The Long is unboxed only after the null check above.
      statement.bindLong(start + 2, model.downloadTimestamp);
    } else {
      statement.bindNull(start + 2);
    }
    if (model.chargingProfileSerialized != null) {
      statement.bindString(start + 3, model.chargingProfileSerialized);
    } else {
      statement.bindNull(start + 3);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, DbChargingProfile model) {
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
    // vin is both the primary key and UNIQUE ON CONFLICT FAIL, so a second row with the same vin
    // is refused. FAIL stops the statement without rolling back changes it already made. IF NOT
    // EXISTS keeps an existing table as it is.
    return "CREATE TABLE IF NOT EXISTS `DbChargingProfile`(`vin` TEXT UNIQUE ON CONFLICT FAIL,`downloadTimestamp` INTEGER,`chargingProfileSerialized` TEXT, PRIMARY KEY(`vin`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, DbChargingProfile model) {
    // A column missing from the cursor (index -1) or holding NULL leaves the matching field null.
    final int index_vin = cursor.getColumnIndex("vin");
    if (index_vin != -1 && !cursor.isNull(index_vin)) {
      model.vin = cursor.getString(index_vin);
    } else {
      model.vin = null;
    }
    final int index_downloadTimestamp = cursor.getColumnIndex("downloadTimestamp");
    if (index_downloadTimestamp != -1 && !cursor.isNull(index_downloadTimestamp)) {
      // The value is read as a long and boxed, so a stored 0 loads as 0 rather than null.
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
  public final boolean exists(DbChargingProfile model, DatabaseWrapper wrapper) {
    // Counts the rows with the model's vin; more than zero means the profile is already stored.
    return new Select(Method.count()).from(DbChargingProfile.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(DbChargingProfile model) {
    final ConditionGroup clause = ConditionGroup.clause();
    // A row is identified by vin alone.
    clause.and(DbChargingProfile_Table.vin.eq(model.vin));
    return clause;
  }

  @Override
  public final DbChargingProfile newInstance() {
    return new DbChargingProfile();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Unknown column names make DbChargingProfile_Table.getProperty throw
    // IllegalArgumentException.
    return DbChargingProfile_Table.getProperty(columnName);
  }
}
