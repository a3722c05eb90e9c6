package net.sqlcipher;

/**
 * Stand-in for SQLCipher's net.sqlcipher.Cursor (its native code cannot load on a desktop JVM).
 * It does NOT encrypt anything: it is Android's own cursor under SQLCipher's name.
 */
public interface Cursor extends android.database.Cursor {
}
