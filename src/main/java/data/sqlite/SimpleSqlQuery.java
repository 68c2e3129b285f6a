/*
 * Immutable SQL text with positional arguments; bindTo writes each argument into a compiled
 * SQLiteProgram according to its runtime type.
 */
package data.sqlite;

import android.database.sqlite.SQLiteProgram;

public final class SimpleSqlQuery implements SqlQuery {

    private final String query;
    private final Object[] bindArgs;

    public SimpleSqlQuery(String query, Object[] bindArgs) {
        this.query = query;
        this.bindArgs = bindArgs;
    }

    public SimpleSqlQuery(String query) {
        this(query, null);
    }

    @Override
    public String getSql() {
        return query;
    }

    /** Binds each argument by its type to the parameter of the same position, counted from 1. */
    @Override
    public void bindTo(SQLiteProgram program) {
        // A null bindArgs binds nothing.
        for (int i = 0; bindArgs != null && i < bindArgs.length; i++) {
            Object arg = bindArgs[i];
            if (arg == null) {
                program.bindNull(i + 1);
            } else if (arg instanceof byte[]) {
                program.bindBlob(i + 1, (byte[]) arg);
            } else if (arg instanceof Float || arg instanceof Double) {
                program.bindDouble(i + 1, ((Number) arg).doubleValue());
            } else if (arg instanceof Number) {
                program.bindLong(i + 1, ((Number) arg).longValue());
            } else {
                // Any other type binds as its toString text, so Boolean true becomes the string
                // "true".
                program.bindString(i + 1, arg.toString());
            }
        }
    }
}
