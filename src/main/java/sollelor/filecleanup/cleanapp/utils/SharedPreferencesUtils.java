/*
 * Holds the preference key names shared across the app; the preferences fields are declared but
 * not set here.
 */
package sollelor.filecleanup.cleanapp.utils;

import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    public static final String LANGUAGE_FOR_THE_FIRST_TIME = "firstLanguage";
    public static final String INSTALL_FOR_THE_FIRST_TIME  = "install";
    public static final String IS_DATABASE_CREATE = "database";
    public static final String KEY_LOCALE_LANGUAGE = "localeLanguage";
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

}
