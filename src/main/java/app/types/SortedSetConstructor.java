/*
 * Supplies a new empty TreeSet on every construct call through one shared stateless instance.
 */
package app.types;

import app.constructors.ObjectConstructor;
import java.util.SortedSet;
import java.util.TreeSet;

public final class SortedSetConstructor implements ObjectConstructor<SortedSet<?>> {

  public static final SortedSetConstructor INSTANCE = new SortedSetConstructor();

  @SuppressWarnings("unchecked")
  public static <T extends ObjectConstructor<?>> T getInstance() {
    return (T) INSTANCE;
  }

  @Override public SortedSet<?> construct() {
    // No comparator is given, so elements are ordered naturally and must be mutually comparable.
    return new TreeSet<>();
  }
}
