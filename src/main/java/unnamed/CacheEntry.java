/*
 * Pairs a cache file name with its write time in milliseconds, one per key in DiskCache's index.
 */
package unnamed;

public class CacheEntry {
    public String fileName; 
    public long timestamp;

    public CacheEntry(String fileName, long timestamp){
        this.fileName =fileName;
        this.timestamp=timestamp;
    }
}
