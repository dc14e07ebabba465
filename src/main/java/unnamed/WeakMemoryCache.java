/*
 * Keeps values in a WeakHashMap with a soft capacity limit. Entries can also disappear on their
 * own once their key is no longer strongly referenced elsewhere.
 */
package unnamed;

import java.util.Iterator;
import java.util.WeakHashMap;

public class WeakMemoryCache {
    private WeakHashMap cache = new WeakHashMap();
    private int capacity;

    public WeakMemoryCache() {
        // Default capacity is 256 entries.
        this(256);
    }

    public WeakMemoryCache(int cap) {
        capacity = cap;
    }

    public void put(String key, Object bitmap) {
        // When full, keys at iteration positions 0, 3, 6 and so on are removed before the new
        // entry is added; 256 entries lose 86 and 170 remain.
        if (cache.size() >= capacity) {
            Iterator iter = cache.keySet().iterator();
            for (int i = 0; iter.hasNext(); i++) {
                iter.next();
                if (i % 3 == 0) {
                    iter.remove();
                }
            }
            int third = capacity / 3;
            for(int i=0;i<third && iter.hasNext();i++){
                iter.next();
                iter.remove();
            }
          
        }
        cache.put(key, bitmap);
    }

    public boolean containsKey(String url) {
        return cache.containsKey(url);
    }

    public Object get(String key) {
        return cache.get(key);
    }
}
