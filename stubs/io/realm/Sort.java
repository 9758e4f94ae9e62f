// Stand-in for Realm Java's io.realm.Sort (Realm is native and cannot run on the JVM).
package io.realm;

/** Sort order of a query or a list sort. */
public enum Sort {
    ASCENDING(true),
    DESCENDING(false);

    private final boolean ascending;

    Sort(boolean ascending) {
        this.ascending = ascending;
    }

    public boolean getValue() {
        return ascending;
    }
}
