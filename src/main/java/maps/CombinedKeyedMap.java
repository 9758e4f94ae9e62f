/*
 * Joins the keyed and sorted map contracts, and its view returns the sorted form.
 */
package maps;

@MapMarker
@markers.ApiMarker
public interface CombinedKeyedMap<K, V> extends KeyedMap<K, V>, SortedKeyedMap<K, V> {
    @Override
    public abstract SortedKeyedMap<K, V> view();
}
