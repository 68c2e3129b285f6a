package data.sqlite;

public final class SimpleSqlQuery implements SqlQuery {

    private final Object[] bindArgs;

    /**
     * bindArgs is null when the single-argument constructor is used.
     */
    public SimpleSqlQuery(String query, Object[] bindArgs) {
        this.bindArgs = bindArgs;
    }

    public SimpleSqlQuery(String query) {
        this(query, null);
    }

}
