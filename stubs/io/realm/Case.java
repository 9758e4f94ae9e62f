// Stand-in for Realm Java's io.realm.Case (Realm is native and cannot run on the JVM).
package io.realm;

/** Whether string conditions compare case-sensitively. */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
