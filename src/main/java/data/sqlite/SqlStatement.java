/*
 * Closeable statement that runs an update through executeUpdate, which returns an int.
 */
package data.sqlite;

import java.io.Closeable;

public interface SqlStatement extends Closeable {

    int executeUpdate();

}
