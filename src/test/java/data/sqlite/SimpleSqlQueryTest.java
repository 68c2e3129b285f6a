/*
 * Checks that SimpleSqlQuery hands back its SQL unchanged and binds each argument with the type
 * that matches its Java class. The types are read back through SQLite's typeof on an in-memory
 * database.
 */
package data.sqlite;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleSqlQueryTest {
    @Test
    public void keepsItsQueryAndBindsArgumentsByType() {
        SqlQuery query = new SimpleSqlQuery("SELECT typeof(?) || typeof(?) || typeof(?) || typeof(?) || typeof(?)",
                new Object[] {"a", 2, 1.5, new byte[] {1}, null});
        SQLiteStatement statement = SQLiteDatabase.create(null).compileStatement(query.getSql());
        query.bindTo(statement);
        // String, Integer, Double, byte[] and null come out as text, integer, real, blob and null.
        assertEquals("textintegerrealblobnull", statement.simpleQueryForString());
    }
}
