package de.torvatec.connected.lib.database;

/**
 * The app's DBFlow database: the class it is configured and looked up under. Its tables and
 * migrations are registered by the generated AppDatabaseAppDatabase_Database; AppDatabase2 opens
 * it.
 */
public class AppDatabase {

    public static final String NAME = "AppDatabase";

    public static final int VERSION = 11;
}
