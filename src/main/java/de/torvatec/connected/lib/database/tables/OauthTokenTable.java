package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Database model for the oauth tokens: one row per token type.
 */
public class OauthTokenTable extends BaseModel {

    /**
     * The token type ("access_token" or "refresh_token"), used as the primary key.
     */
    String type;

    String value;

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
