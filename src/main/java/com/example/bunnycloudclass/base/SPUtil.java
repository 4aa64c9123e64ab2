/*
 * Stores every value as its toString text in one private preferences file, so getData returns a
 * String, or null, whatever type was saved.
 */
package com.example.bunnycloudclass.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key/value store of the session (new_key, uid, phone …) in SharedPreferences.
 */
public class SPUtil {
    private static final String FILE_NAME = "bunny_cloud_class";

    public static void saveData(Context context, String key, Object data) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // Saving null deletes the key rather than storing the text "null".
        if (data == null) {
            editor.remove(key);
        } else {
            editor.putString(key, data.toString());
        }
        editor.apply();
    }

    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // For example saveData(ctx, "uid", 42) reads back as the String "42", which is why callers
        // cast to String.
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }
}
