/*
 * Callback that receives a date someone picked, as a Calendar.
 */
package app.callback;

import java.util.Calendar;

public interface DateCallback {
    void onDateSelected(Calendar calendar);
}
