/*
 * Database handle contract for running SqlQuery objects, with optional cancellation, and for
 * managing transactions; closing releases it.
 */
package data.sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SqlDatabase extends Closeable {

    void setTransactionSuccessful();

    Cursor rawQuery(SqlQuery query);

    void beginTransaction();

    void endTransaction();

    boolean isOpen();

    Cursor rawQueryWithSignal(SqlQuery query, CancellationSignal cancellationSignal);

    boolean inTransaction();

}
