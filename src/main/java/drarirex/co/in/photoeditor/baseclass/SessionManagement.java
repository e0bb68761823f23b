/*
 * Keeps one boolean in a private preferences file: user_is_login sets it and isloggedin reads it,
 * false until first set; nothing here clears it.
 */
package drarirex.co.in.photoeditor.baseclass;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps whether the user has logged in, across starts of the app.
 */
public class SessionManagement {

    private static final String PREF_NAME = "session";

    private static final String KEY_IS_LOGGED_IN = "is_logged_in";

    private final SharedPreferences preferences;

    public SessionManagement(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean isloggedin() {
        return preferences.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    public void user_is_login() {
        // apply writes to disk later, but a read right after it already sees true.
        preferences.edit().putBoolean(KEY_IS_LOGGED_IN, true).apply();
    }
}
