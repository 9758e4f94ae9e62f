// Stand-in for Tencent MMKV (com.tencent:mmkv): its native store cannot load on the JVM, so each MMKV
// instance hands on to a SharedPreferences file named after its mmap ID ("mmkv_" + id).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;
    private static final String DEFAULT_ID = "mmkv.default";

    private static Context appContext;
    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final String mmapID;
    private final String prefsName;

    private MMKV(String mmapID, String prefsName) {
        this.mmapID = mmapID;
        this.prefsName = prefsName;
    }

    /**
     * Only the root path is computed here: the mmkv folder is never created and no native library
     * is loaded, since the values go to SharedPreferences files; the real initialize loads the
     * native store and prepares that folder.
     */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        rootDir = appContext.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    private static Context context() {
        if (appContext == null) {
            // like the library, MMKV needs initialize(); before it, fall back to the running application
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app != null) initialize((Context) app);
            } catch (Exception ignored) {
            }
            if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return appContext;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    /**
     * Mode and cryptKey are ignored, so the default store here is neither encrypted nor shared
     * across processes, unlike MMKV, which encrypts with the key and honours the mode.
     */
    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return defaultMMKV();
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    /**
     * The mode is ignored: every ID maps to one MODE_PRIVATE SharedPreferences file per process,
     * so MULTI_PROCESS_MODE gives no cross-process sharing here, unlike MMKV.
     */
    public static synchronized MMKV mmkvWithID(String mmapID, int mode) {
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            kv = new MMKV(mmapID, "mmkv_" + mmapID);
            instances.put(mmapID, kv);
        }
        return kv;
    }

    /** The values live in the files folder of the application that initialized MMKV last. */
    private SharedPreferences prefs() {
        return context().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public String mmapID() {
        return mmapID;
    }

    // ---- encode ----
    public boolean encode(String key, boolean value) { return prefs().edit().putBoolean(key, value).commit(); }
    public boolean encode(String key, int value) { return prefs().edit().putInt(key, value).commit(); }
    public boolean encode(String key, long value) { return prefs().edit().putLong(key, value).commit(); }
    public boolean encode(String key, float value) { return prefs().edit().putFloat(key, value).commit(); }
    public boolean encode(String key, double value) {
        return prefs().edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }
    public boolean encode(String key, String value) {
        return value == null ? removeValue(key) : prefs().edit().putString(key, value).commit();
    }
    public boolean encode(String key, Set<String> value) {
        return value == null ? removeValue(key) : prefs().edit().putStringSet(key, new HashSet<>(value)).commit();
    }
    public boolean encode(String key, byte[] value) {
        return value == null ? removeValue(key) : prefs().edit().putString(key, Base64.encodeToString(value, Base64.NO_WRAP)).commit();
    }
    public boolean encode(String key, Parcelable value) {
        if (value == null) return removeValue(key);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return encode(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    private boolean removeValue(String key) {
        return prefs().edit().remove(key).commit();
    }

    // ---- decode ----
    public boolean decodeBool(String key) { return decodeBool(key, false); }
    public boolean decodeBool(String key, boolean defaultValue) { return prefs().getBoolean(key, defaultValue); }
    public int decodeInt(String key) { return decodeInt(key, 0); }
    public int decodeInt(String key, int defaultValue) { return prefs().getInt(key, defaultValue); }
    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public long decodeLong(String key, long defaultValue) { return prefs().getLong(key, defaultValue); }
    public float decodeFloat(String key) { return decodeFloat(key, 0f); }
    public float decodeFloat(String key, float defaultValue) { return prefs().getFloat(key, defaultValue); }
    public double decodeDouble(String key) { return decodeDouble(key, 0d); }
    public double decodeDouble(String key, double defaultValue) {
        return prefs().contains(key) ? Double.longBitsToDouble(prefs().getLong(key, 0L)) : defaultValue;
    }
    public String decodeString(String key) { return decodeString(key, null); }
    public String decodeString(String key, String defaultValue) { return prefs().getString(key, defaultValue); }
    public Set<String> decodeStringSet(String key) { return decodeStringSet(key, null); }
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Set<String> set = prefs().getStringSet(key, null);
        return set == null ? defaultValue : new HashSet<>(set);
    }
    public byte[] decodeBytes(String key) { return decodeBytes(key, null); }
    public byte[] decodeBytes(String key, byte[] defaultValue) {
        String s = prefs().getString(key, null);
        return s == null ? defaultValue : Base64.decode(s, Base64.NO_WRAP);
    }
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null || tClass == null) return defaultValue;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Field field = tClass.getField("CREATOR");
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) field.get(null);
            return creator == null ? defaultValue : creator.createFromParcel(parcel);
        } catch (Exception e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    public boolean containsKey(String key) { return prefs().contains(key); }
    public String[] allKeys() { return prefs().getAll().keySet().toArray(new String[0]); }
    public long count() { return prefs().getAll().size(); }
    public void removeValueForKey(String key) { removeValue(key); }
    public void removeValuesForKeys(String[] keys) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : keys) editor.remove(key);
        editor.commit();
    }
    public void clearAll() { prefs().edit().clear().commit(); }
    /**
     * Both do nothing because every encode in this stub already commits; MMKV uses them to flush
     * its memory-mapped file to disk.
     */
    public void sync() {}
    public void async() {}

    // ---- SharedPreferences ----
    @Override public Map<String, ?> getAll() { return prefs().getAll(); }
    @Override public String getString(String key, String defValue) { return prefs().getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return decodeStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return prefs().getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return prefs().getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return prefs().getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return prefs().getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return prefs().contains(key); }
    @Override public SharedPreferences.Editor edit() { return this; }
    /**
     * Forwards to the backing preferences, so listeners are told of writes to that file; MMKV
     * itself throws UnsupportedOperationException for this call and for unregistering.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs().registerOnSharedPreferenceChangeListener(listener);
    }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs().unregisterOnSharedPreferenceChangeListener(listener);
    }

    // ---- SharedPreferences.Editor (writes at once, like the library) ----
    @Override public SharedPreferences.Editor putString(String key, String value) { encode(key, value); return this; }
    @Override public SharedPreferences.Editor putStringSet(String key, Set<String> values) { encode(key, values); return this; }
    @Override public SharedPreferences.Editor putInt(String key, int value) { encode(key, value); return this; }
    @Override public SharedPreferences.Editor putLong(String key, long value) { encode(key, value); return this; }
    @Override public SharedPreferences.Editor putFloat(String key, float value) { encode(key, value); return this; }
    @Override public SharedPreferences.Editor putBoolean(String key, boolean value) { encode(key, value); return this; }
    @Override public SharedPreferences.Editor remove(String key) { removeValue(key); return this; }
    @Override public SharedPreferences.Editor clear() { clearAll(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() {}
}
