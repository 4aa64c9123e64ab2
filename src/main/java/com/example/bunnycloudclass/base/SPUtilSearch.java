/*
 * Keeps the whole history as one newline-joined string under a single key. Reading splits it into
 * a list, and saving rewrites it with the keyword moved to the front.
 */
package com.example.bunnycloudclass.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search history, newest first, without repeats.
 */
public class SPUtilSearch {
    private static final String FILE_NAME = "search_history";
    private static final String KEY = "history";
    private static final String SEPARATOR = "\n";

    public static List<String> getSearchHistory(Context context) {
        String all = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(KEY, "");
        // An empty or absent history gives an empty list that can still be modified.
        if (TextUtils.isEmpty(all)) {
            return new ArrayList<>();
        }
        // A keyword that contains a newline comes back as separate entries.
        return new ArrayList<>(Arrays.asList(all.split(SEPARATOR)));
    }

    public static void saveSearchHistory(Context context, String keyword) {
        List<String> history = getSearchHistory(context);
        // Removes any earlier copy first; for example, stored a, b followed by saving b gives b,
        // a.
        history.remove(keyword);
        history.add(0, keyword);
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(KEY, TextUtils.join(SEPARATOR, history)).apply();
    }

    public static void setSearchHistoryEraser(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
