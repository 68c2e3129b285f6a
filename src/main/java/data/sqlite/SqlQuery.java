/*
 * Contract for a query that supplies its SQL and binds its arguments onto a compiled program.
 */
package data.sqlite;

import android.database.sqlite.SQLiteProgram;

/** A SQL text with the values bound to its parameters. */
public interface SqlQuery {
    String getSql();

    void bindTo(SQLiteProgram program);
}
