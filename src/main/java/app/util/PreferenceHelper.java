/*
 * Opens the private "MoneyManager" preferences. The single editor is shared, so writes through it
 * need commit or apply. isDarkMode reads false until the key is set.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public PreferenceHelper(Context context) {
        this.prefs = context.getSharedPreferences("MoneyManager", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    public boolean isDarkMode() {
        return prefs.getBoolean("darkMode", false);
    }
}
