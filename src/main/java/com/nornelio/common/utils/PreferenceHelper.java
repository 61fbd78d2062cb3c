/*
 * Wraps the app's single SharedPreferences file, opened once in the lazily built singleton, with
 * typed getters and setters. Plain put methods write with apply, which returns at once and
 * persists later. The *Sync variants, removeKeys and putStringSet use commit, which writes before
 * returning. A set of purchase ids is kept under "purchaseId" through addPurchase, removePurchase
 * and clearPurchases. The static getList and putList instead keep a JSON array in a separate
 * preferences file named after the key.
 */
package com.nornelio.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.nornelio.common.BaseAppContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PreferenceHelper {
    private static volatile PreferenceHelper instance;
    private SharedPreferences prefs;

    private PreferenceHelper() {
        // Mode 0 is private mode, and the file name is fixed, so every caller of getInstance
        // shares the same store.
        this.prefs = BaseAppContext.instance.getSharedPreferences("SharedPreferences", 0);
    }

    /**
     * Reads the JSON array saved by putList from the file named key and turns each element into
     * clz with Gson. A missing entry gives an empty list; a parse failure is logged and returns
     * whatever elements were converted before it.
     */
    public static <T> List<T> getList(Context context, String key, Class<T> clz) {
        SharedPreferences mShared = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        List<T> datas = new ArrayList<>();
        String json = mShared.getString(key, null);
        if (json == null) {
            return datas;
        }
        try {
            Gson gson = new Gson();
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                datas.add(gson.fromJson(elem, clz));
            }
        } catch (Exception e) {
            Log.e("-------", "Exception : " + e.getMessage());
        }
        return datas;
    }

    /**
     * Builds the instance on first use; the second null check inside the lock keeps two racing
     * callers from creating two instances.
     */
    public static PreferenceHelper getInstance() {
        if (instance == null) {
            synchronized (PreferenceHelper.class) {
                if (instance == null) {
                    instance = new PreferenceHelper();
                }
            }
        }
        return instance;
    }

    /**
     * A null list is ignored and leaves the stored value as it was; otherwise the whole list
     * replaces it as one JSON string, written with commit.
     */
    public static <T> void putList(Context context, String key, List<T> mArrays) {
        if (mArrays == null) {
            return;
        }
        int size = mArrays.size();
        SharedPreferences mShared = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = gson.toJson(mArrays);
        SharedPreferences.Editor editor = mShared.edit();
        editor.putString(key, json);
        editor.commit();
    }

    public void clearPurchases() {
        putStringSet("purchaseId", new HashSet<>());
    }

    public boolean getBoolean(String key) {
        return this.prefs.getBoolean(key, false);
    }

    public boolean getBooleanWithDefault(String key, Boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    /**
     * Returns -1.0 when no brightness has been saved, so callers can tell an unset value from a
     * stored one.
     */
    public float getBrightness() {
        return this.prefs.getFloat("brightness", -1.0f);
    }

    public long getLong(String key, long defaultValue) {
        return this.prefs.getLong(key, defaultValue);
    }

    /**
     * Returns one value per name, in the same order; an empty name, or a name with no stored
     * value, yields "". Null or no names give null rather than an empty array.
     */
    public String[] getStrings(String... names) {
        if (names == null || names.length == 0) {
            return null;
        }
        String[] strs = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            strs[i] = TextUtils.isEmpty(name) ? "" : this.prefs.getString(names[i], "");
        }
        return strs;
    }

    /**
     * Returns null, not an empty set, when the key is absent.
     */
    public Set<String> getStringSet(String key) {
        return this.prefs.getStringSet(key, null);
    }

    public String getString(String key) {
        return this.prefs.getString(key, "");
    }

    public String getStringWithDefault(String key, String defValue) {
        return this.prefs.getString(key, defValue);
    }

    /**
     * Does nothing when no purchase set exists yet; removing an id that is not in the set still
     * rewrites the set.
     */
    public void removePurchase(String mPurchaseId) {
        Set<String> localSet = getStringSet("purchaseId");
        if (localSet == null) {
            return;
        }
        localSet.remove(mPurchaseId);
        putStringSet("purchaseId", localSet);
    }

    public void removeKeysAsync(String... keys) {
        SharedPreferences.Editor edit = this.prefs.edit();
        for (String key : keys) {
            edit.remove(key);
        }
        edit.apply();
    }

    public void removeKeys(String... keys) {
        SharedPreferences.Editor edit = this.prefs.edit();
        for (String key : keys) {
            edit.remove(key);
        }
        edit.commit();
    }

    @SuppressLint("ApplySharedPref")
    public boolean putBooleanSync(String key, boolean value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(key, value);
        return edit.commit();
    }

    @SuppressLint("ApplySharedPref")
    public boolean putLongSync(String key, long value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putLong(key, value);
        return edit.commit();
    }

    @SuppressLint("ApplySharedPref")
    public boolean putStringSync(String key, String value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(key, value);
        return edit.commit();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public void setBrightness(float brightness) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putFloat("brightness", brightness);
        edit.apply();
    }

    /**
     * The value is unboxed, so a null Long throws instead of being stored.
     */
    public void putLong(String key, Long value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    /**
     * Entries whose key or value is empty are skipped, and the rest are written in one apply.
     */
    public void putAll(Map<String, String> preferences) {
        if (preferences == null || preferences.size() == 0) {
            return;
        }
        SharedPreferences.Editor edit = this.prefs.edit();
        for (Map.Entry<String, String> entry : preferences.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
                edit.putString(key, value);
            }
        }
        edit.apply();
    }

    /**
     * Starts a new set when none is stored, so the first purchase creates the entry; adding an id
     * already present leaves the set unchanged.
     */
    public void addPurchase(String mPurchaseId) {
        Set<String> set = this.getStringSet("purchaseId");
        if (set == null) {
            set = new HashSet<>();
        }
        set.add(mPurchaseId);
        this.putStringSet("purchaseId", set);
    }

    public void putStringSet(String key, Set<String> values) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putStringSet(key, values);
        editor.commit();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(key, value);
        edit.apply();
    }
}
