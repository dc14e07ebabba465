/*
 * Stores keyed data as files in one directory and keeps an index of key to CacheEntry, saved to
 * config.cfg. The constructor picks external or internal storage, then either creates the
 * directory with an empty index or loads the existing one. writeCache evicts entries when the
 * index is full, opens a stream on the file for the key and records the entry. readCache opens
 * that file for reading, throwing IOException when the file is missing or its entry is older than
 * maxAge. The index is rewritten to disk after every change.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DiskCache {
    /**
     * Static, so the storage check made by the most recently constructed instance decides where
     * every instance resolves files.
     */
    public static boolean externalStorageMounted = false;
    private String cachePath;// cache
    /**
     * Maps each original key to its CacheEntry. This map is what config.cfg persists.
     */
    private HashMap entries;
    private File configFile;// store the Fileinformation
    /**
     * Entry count that triggers eviction in writeCache, not a size in bytes.
     */
    private int maxSize; // max cache count
    private Context context;
    private File cacheDir;

    public DiskCache(String cachePath, int maxSize, Context context) {
        this.maxSize = maxSize;
        this.context = context;
        Log.e("CacheFolderPath",cachePath);
        this.cachePath = cachePath.endsWith("/") ? cachePath : cachePath + "/";
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) { // sdcard
            externalStorageMounted = true;
        } else {// internal storage
            externalStorageMounted = false;
        }
        cacheDir = resolveFile(this.cachePath);
        configFile = resolveFile(this.cachePath + "config.cfg");
        entries = new HashMap();
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
            // A new directory starts with an index whose count is zero, so a later load reads a
            // valid empty index.
            saveIndex();
        } else {
            loadIndex();
        }
    }

    @SuppressWarnings("unchecked")
    private void loadIndex() {
        FileInputStream inputStream = null;
        try {
            // Cleared first, so a read that fails partway leaves only the entries read before the
            // failure.
            entries.clear();
            inputStream = new FileInputStream(configFile);
            BufferedDataInput bufferedDataInput = new BufferedDataInput(
                    inputStream);
            // Layout: an int count, then for each entry the key as UTF, the file name as UTF and
            // the timestamp as long, in the order saveIndex writes them.
            int size = bufferedDataInput.readInt();
            CacheEntry dateEntry;
            for (int i = 0; i < size; i++) {
                String url = bufferedDataInput.readUTF();
                String cacheFileName = bufferedDataInput.readUTF();
                long time = bufferedDataInput.readLong();
                dateEntry = new CacheEntry(cacheFileName, time);
                entries.put(url, dateEntry);
            }
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.toString());
        } finally {
            if (inputStream != null) {
                try { inputStream.close(); } catch (Exception ignore) {}
            }
        }
    }

    private boolean isExpired(long maxAge, CacheEntry entry) {
        // Expired once the entry is at least maxAge ms old. Example: now 10000, maxAge 3000 and
        // timestamp 7000 give 7000 >= 7000, so it is expired; timestamp 7001 is still fresh.
        return System.currentTimeMillis() - maxAge >= entry.timestamp;
    }

    private void saveIndex() {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(configFile);
            BufferedDataOutput dataOutput = new BufferedDataOutput(outputStream);
            // The whole index is rewritten on each call, count first, so loadIndex can read it
            // back.
            dataOutput.writeInt(entries.size());
            Set keyset = entries.entrySet();

            for (Iterator iterator = keyset.iterator(); iterator.hasNext();) {
                Map.Entry en = (Map.Entry) iterator.next();
                String url = (String) en.getKey();
                CacheEntry entry = (CacheEntry) en.getValue();
                dataOutput.writeUTF(url);
                dataOutput.writeUTF(entry.fileName);
                dataOutput.writeLong(entry.timestamp);
            }
            dataOutput.flush();
            dataOutput.close();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.toString());
        } finally {
            if (outputStream != null) {
                try { outputStream.close(); } catch (Exception ignore) {}
            }
        }
    }

    private File resolveFile(String fileName) {
        if (externalStorageMounted) {
            return new File(Environment.getExternalStorageDirectory().getPath()
                    + "/" + context.getFilesDir().getPath() + "/" + fileName);
        }
        return new File(context.getFilesDir().getPath() + "/" + fileName);
    }

    public BufferedDataInput readCache(String key, long maxAge)
            throws IOException {
        CacheEntry entry;
        String encodedFileName = URLEncoder.encode(key);
        File file = resolveFile(cachePath + encodedFileName);
        entry = (CacheEntry) entries.get(key);

        // A missing file fails even if the index still lists the key.
        if (!file.exists()) {
            throw new IOException("file not exists:" + file.getPath());
        }

        // A file on disk with no index entry is adopted and stamped with the current time, so it
        // counts as fresh from now on.
        if (entry == null) {
            entry = new CacheEntry(encodedFileName, System.currentTimeMillis());
            entries.put(key, entry);
            saveIndex();
            return new BufferedDataInput(new FileInputStream(file));
        }

        if (isExpired(maxAge, entry)) {
            throw new IOException("cache timeout:" + file.getPath());
        }
        return new BufferedDataInput(new FileInputStream(file));
    }

    /**
     * Checks only the file, not the index or its age, so true here does not mean readCache will
     * succeed.
     */
    public boolean hasCache(String key) {
        String encodedFileName = URLEncoder.encode(key);
        File file = resolveFile(cachePath + encodedFileName);
        return file.exists();
    }

    public BufferedDataOutput writeCache(String key) throws FileNotFoundException {
        CacheEntry entry;
        String encodedFileName;
        // With a full index, entries at iteration positions 0, 3, 6 and so on are removed and
        // their files deleted; 128 entries lose 43 and 85 remain. HashMap order is arbitrary, so
        // the oldest entries are not the ones chosen.
        if (entries.size() >= maxSize) {
            Iterator iter = entries.keySet().iterator();
            String oldKey;
            for (int i = 0; iter.hasNext(); i++) {
                oldKey = (String) iter.next();
                if (i % 3 == 0) { // Every 3 remove
                    File oldFile = resolveFile(cachePath
                            + ((CacheEntry) entries.get(oldKey)).fileName);
                    oldFile.delete();
                    iter.remove();
                }
            }
        }
        encodedFileName = URLEncoder.encode(key);
        File file = resolveFile(cachePath + encodedFileName);
        // Opening the stream truncates any existing file. The caller writes the data and must
        // close the returned stream.
        BufferedDataOutput dataOutput = new BufferedDataOutput(
                new FileOutputStream(file));
        // update cache
        entry = new CacheEntry(encodedFileName, System.currentTimeMillis());
        // The entry is stamped when the stream opens, before any data is written, and the index is
        // saved straight away.
        entries.put(key, entry);
        saveIndex();
        return dataOutput;
    }
}
