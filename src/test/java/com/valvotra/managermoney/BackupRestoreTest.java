/*
 * Drives the backup screen from end to end. Each test opens MainActivity, follows the search
 * button to the info screen and then its backup row, and from there clicks by visible text,
 * confirms dialogs, and checks toasts, preferences and the database. The shared "MoneyManager"
 * preferences carry the token, the newUser flag and restoreCompleted between screens. The helpers
 * walk the view tree recursively to find a view by its text, the first EditText, or the shown
 * texts. Every click is followed by draining the main looper, so that dialogs and toasts exist
 * before they are asserted.
 */
package com.valvotra.managermoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.db.DatabaseHelper;
import app.model.Event;

/** Backup and restore (EmptyActivity, Args 4) through the info screen's backup row. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {

    private Context context;
    private SharedPreferences prefs;
    /**
     * Set by openBackup and kept so that the first test can pause and resume the calendar after it
     * has used the backup screen.
     */
    private ActivityController<MainActivity> mainController;

    @Before
    public void setUp() {
        // Clearing the static singleton makes the helper open again against this test's fresh
        // application, instead of reusing one left over from an earlier test.
        DatabaseHelper.instance = null;
        // AsyncTask work runs on the calling thread, so backup and restore finish synchronously.
        // Their results still arrive through the main looper, which is why idle is called after
        // each step.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("MoneyManager", Context.MODE_PRIVATE);
    }

    @Test
    public void backUpThenRestoreAsExistingUserBringsEntriesBackToCalendar() {
        String token = "backup-" + System.nanoTime(); // the cloud stand-in lives as long as the JVM
        // commit writes the token synchronously, so it is in place before the screens read it.
        prefs.edit().putString("token", token).commit();
        // The screens open before the entries are inserted, so the calendar has already loaded an
        // empty month. The assertion below relies on that.
        View backup = openBackup();
        insert("Rent", 3, 100);
        insert("Lunch", 4, 12.5);
        View calendar = mainController.get().getWindow().getDecorView();
        assertFalse(texts(calendar).contains("Rent")); // the calendar was loaded before the entries

        // The backup screen displays the token stored in preferences.
        assertTrue(texts(backup).contains(token));
        click(backup, context.getString(R.string.backup));
        confirm();
        assertEquals(context.getString(R.string.backup) + " Success!", ShadowToast.getTextOfLatestToast());

        DatabaseHelper db = new DatabaseHelper(context);
        List<String> stored = summary();
        // getEventsByMonth(-99L) returns every entry. Deleting them all after the summary is taken
        // means that only the restore can bring them back.
        for (Event event : db.getEventsByMonth(-99L)) {
            db.delete(event);
        }
        View restore = find(backup, context.getString(R.string.restore));
        assertEquals(View.GONE, restore.getVisibility()); // a new user has no Restore and no token field
        // Until the user is marked as existing, the token field cannot be edited.
        assertFalse(tokenField(backup).isEnabled());
        // Choosing "Existing user" writes newUser=false and unlocks both the Restore row and the
        // token field, which the next three assertions check.
        click(backup, "Existing user");
        assertFalse(prefs.getBoolean("newUser", true));
        assertEquals(View.VISIBLE, restore.getVisibility());
        assertTrue(tokenField(backup).isEnabled());
        tokenField(backup).setText(token);
        click(backup, context.getString(R.string.restore));
        confirm();
        assertEquals(context.getString(R.string.restore) + " Completed!", ShadowToast.getTextOfLatestToast());
        // Content, time, amount and colour are compared in order, so a restore that changes any
        // field, or the order of entries, fails here.
        assertEquals(stored, summary());
        assertTrue(prefs.getBoolean("restoreCompleted", false));

        // Pausing and resuming MainActivity is what makes the calendar check restoreCompleted. It
        // reloads and then clears the flag, as the last assertion shows.
        mainController.pause().resume(); // back on the calendar
        idle();
        assertTrue(texts(calendar).contains("Rent"));
        assertTrue(texts(calendar).contains("Lunch"));
        // Both entries fall in the current month: 100 + 12.5 = 112.5, which the header shows with
        // two decimals as "112.50".
        assertEquals("112.50", ((TextView) calendar.findViewById(R.id.textPay)).getText().toString());
        assertFalse(prefs.getBoolean("restoreCompleted", true));
    }

    @Test
    public void restoreSkipsStoredTimesAndRefusesUnknownOrEmptyTokens() {
        String token = "again-" + System.nanoTime();
        prefs.edit().putString("token", token).commit();
        insert("Rent", 3, 100);
        View backup = openBackup();
        // "Copy token" puts the stored token on the clipboard as the first item of the primary
        // clip.
        click(backup, "Copy token");
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(token, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // an existing user backs up under the typed token; cancel does nothing
        click(backup, "Existing user");
        String typed = "typed-" + System.nanoTime();
        tokenField(backup).setText(typed);
        // This is the cancel path. The negative button closes the dialog without backing up, so
        // the latest toast is still the earlier "Copied!".
        click(backup, context.getString(R.string.backup));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
        // This time the backup is confirmed under the typed token. The restore below reads the
        // same field, so it fetches exactly that backup while Rent is still stored.
        click(backup, context.getString(R.string.backup));
        confirm();
        click(backup, context.getString(R.string.restore));
        confirm();
        assertEquals(context.getString(R.string.restore) + " Completed!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new DatabaseHelper(context).getEventsByMonth(-99L).size()); // its time is already stored

        // The flag is reset so the next assertion can show that a restore which finds no data
        // leaves it false.
        prefs.edit().putBoolean("restoreCompleted", false).commit();
        tokenField(backup).setText("unknown-" + System.nanoTime());
        click(backup, context.getString(R.string.restore));
        confirm();
        assertEquals(context.getString(R.string.restore) + " No data!", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("restoreCompleted", false));

        // Clearing the recorded dialogs makes getLatestDialog null, so the final assertion proves
        // that an empty token opens no confirmation at all.
        ShadowDialog.reset();
        tokenField(backup).setText("");
        click(backup, context.getString(R.string.restore));
        idle();
        assertEquals("Please input your token", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** MainActivity -> info screen -> backup row; returns the backup screen's content view. */
    private View openBackup() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // The search button starts the info screen. Robolectric records the intent instead of
        // launching it, so the activity is built by hand from that intent.
        mainController.get().findViewById(R.id.searchButton).performClick();
        Intent toInfo = shadowOf(mainController.get()).getNextStartedActivity();
        EmptyActivity info = Robolectric.buildActivity(EmptyActivity.class, toInfo).setup().get();
        idle();
        click(info.getWindow().getDecorView(), context.getString(R.string.backup_restore));
        Intent toBackup = shadowOf(info).getNextStartedActivity();
        // The backup row must send this Args value in order to select the backup screen.
        assertEquals(4, toBackup.getIntExtra("Args", 0));
        EmptyActivity backup = Robolectric.buildActivity(EmptyActivity.class, toBackup).setup().get();
        idle();
        assertEquals(context.getString(R.string.backup_restore), String.valueOf(backup.getSupportActionBar().getTitle()));
        return backup.findViewById(R.id.main);
    }

    private void insert(String content, int day, double amount) {
        // Places the entry on the given day of the current month at 10 o'clock, keeping the
        // current minutes and seconds. Different days therefore give different stored times.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        Event event = new Event();
        event.content = content;
        event.time = calendar.getTimeInMillis();
        event.amount = amount;
        event.color = context.getResources().getColor(R.color.color_1);
        new DatabaseHelper(context).insert(event);
    }

    private List<String> summary() {
        // Produces one string per entry, in the order returned by the database, so list equality
        // checks every field and the order together.
        List<String> events = new ArrayList<>();
        for (Event event : new DatabaseHelper(context).getEventsByMonth(-99L)) {
            events.add(event.content + "|" + event.time + "|" + event.amount + "|" + event.color);
        }
        return events;
    }

    private static void confirm() {
        // Idling first lets the dialog created by the previous click appear. The idle after the
        // button click runs the work it posts, such as the task and its toast.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText tokenField(View root) {
        // Depth-first search that returns the first EditText it reaches, or null when there is
        // none. It relies on the token field being the only EditText on the backup screen.
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = tokenField(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view that shows this text or description, or else its clickable parent. */
    private static void click(View root, String text) {
        View view = find(root, text);
        // Walks up from the matched view until it finds one with a listener, for example from a
        // label to its clickable row. If no view matches the text, find returns null and the test
        // fails here.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // For a view that is not a TextView, the content description is compared instead.
        // String.valueOf turns a missing description into "null", so such a view never matches
        // ordinary text.
        if (text.contentEquals(view instanceof TextView ? ((TextView) view).getText() : String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown also requires every ancestor to be visible, so text inside hidden rows or gone
        // groups is not collected. A TextView that is not shown adds nothing.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
