// Stand-in for androidx.collection (an AAR here): a map.
package androidx.collection;

import java.util.HashMap;

/**
 * It is backed by a HashMap here; androidx ArrayMap keeps its entries in arrays.
 */
public class ArrayMap<K, V> extends HashMap<K, V> {
}
