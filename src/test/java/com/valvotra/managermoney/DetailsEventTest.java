/*
 * Follows the path from a calendar day to the details screen of one entry, and the actions
 * available there. setUp stores two entries on day 12 of the current month. openDinner launches
 * MainActivity, taps that day's cell, checks the rows of DayEventsDialog and taps the second row,
 * then builds DetailsEventActivity from the captured start-for-result intent. Later steps replay
 * results by hand: code 2 goes from the edit screen to the details screen and from the details
 * screen to MainActivity, which then reloads the day and the header. Cell lookup and looper idling
 * come from AddEventTest's static helpers.
 */
package com.valvotra.managermoney;

import static com.valvotra.managermoney.AddEventTest.cell;
import static com.valvotra.managermoney.AddEventTest.cellIndex;
import static com.valvotra.managermoney.AddEventTest.idle;
import static com.valvotra.managermoney.AddEventTest.shownMonth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.binding.EventFormBinding;
import app.core.main.view.dialog.DayEventsDialog;
import app.db.DatabaseHelper;
import app.model.Event;
import app.month.view.MonthFragment;
import app.ui.CalendarFragment;
import app.ui.holder.EventViewHolder;
import app.viewmodel.AddFragment;

/** A day's entries in DayEventsDialog, the details screen and its share, edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class DetailsEventTest {

    /**
     * Kept so that the formatted dates can be predicted and the test can show that editing
     * preserves the time.
     */
    private long dinnerTime;
    private MainActivity main;
    /**
     * The start-for-result MainActivity issued for the details screen. Results are later replayed
     * against it to act as if the details screen had finished.
     */
    private IntentForResult detailsStart;

    @Before
    public void setUp() {
        DatabaseHelper.instance = null;
        // Runs AsyncTask loads on the calling thread; their results are delivered when the looper
        // idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insert(entry("Coffee", 3.5, at(10, 0)));
        dinnerTime = at(18, 30);
        db.insert(entry("Dinner", 20, dinnerTime));
    }

    private static long at(int hour, int minute) {
        // Day 12 of the current month at the given hour and minute, with seconds and milliseconds
        // taken from now. Both entries therefore share one day cell.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 12);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTimeInMillis();
    }

    private static Event entry(String content, double amount, long time) {
        Event event = new Event();
        event.content = content;
        event.amount = amount;
        event.time = time;
        event.color = 0xFF43A047;
        event.position = 2;
        return event;
    }

    private static String format(long time, String pattern) {
        // Expected strings use the default locale, as the shown screen text must match them.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    private List<Event> stored() {
        // The value -99 returns every stored entry, whatever its month.
        return new DatabaseHelper(RuntimeEnvironment.getApplication()).getEventsByMonth(-99);
    }

    private ViewGroup day12() {
        MonthFragment month = shownMonth(main);
        // Returns the entry rows currently shown in day 12's cell, read again after each reload.
        return cell(month, cellIndex(month, 12)).contentLayout;
    }

    /** From the launcher: tap day 12, check the dialog's rows, tap "Dinner"; returns its details screen. */
    private DetailsEventActivity openDinner() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        MonthFragment month = shownMonth(main);
        cell(month, cellIndex(month, 12)).background.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DayEventsDialog);
        // The dialog's content view holds the entry list as its first child.
        RecyclerView list = (RecyclerView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getAdapter().getItemCount());
        // Coffee, inserted first and at the earlier time, occupies position 0, and Dinner position
        // 1.
        EventViewHolder coffee = (EventViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Coffee", coffee.binding.nameView.getText().toString());
        assertEquals("3.50", coffee.binding.moneyView.getText().toString());
        assertEquals(format(at(10, 0), "hh:mm aa"), coffee.binding.dateView.getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping a row closes the dialog before the details screen is started.
        assertFalse(dialog.isShowing());
        // Robolectric records the start instead of launching it. The request uses code 1 and
        // carries the entry serialized under CONTENT_DTO.
        detailsStart = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1, detailsStart.requestCode);
        assertEquals("Dinner", ((Event) detailsStart.intent.getSerializableExtra("CONTENT_DTO")).content);
        DetailsEventActivity details = Robolectric.buildActivity(DetailsEventActivity.class, detailsStart.intent).setup().get();
        idle();
        return details;
    }

    @Test
    public void dayDialogOpensDetailsThatShowAndShareTheEntry() {
        DetailsEventActivity details = openDinner();
        assertEquals("Dinner", ((TextView) details.findViewById(R.id.tvContent)).getText().toString());
        // The amount of 20 is shown with two decimals after the "Money: " label.
        assertEquals("Money: 20.00", ((TextView) details.findViewById(R.id.tvMoney)).getText().toString());
        assertEquals(format(dinnerTime, "yyyy-MM-dd, EEEEEEE hh:mm aa"),
                ((TextView) details.findViewById(R.id.tvDate)).getText().toString());

        // Sharing wraps an ACTION_SEND in a chooser. Its text puts content, money and date on
        // separate lines, with the date in a pattern that has no time of day.
        shadowOf(details).clickMenuItem(R.id.menu_share);
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Dinner\nMoney: 20.00\n" + format(dinnerTime, "yyyy-MM-dd-EEEEEEE"),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void editUpdatesTheEntryAndTheResultReachesTheCalendar() {
        DetailsEventActivity details = openDinner();
        // The id of the passed entry lets the test find the same row after the update.
        int id = ((Event) detailsStart.intent.getSerializableExtra("CONTENT_DTO")).id;
        shadowOf(details).clickMenuItem(R.id.menu_edit);
        IntentForResult editStart = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(1, editStart.requestCode);
        assertEquals(AddEventActivity.class.getName(), editStart.intent.getComponent().getClassName());
        AddEventActivity edit = Robolectric.buildActivity(AddEventActivity.class, editStart.intent).setup().get();
        idle();
        EventFormBinding form = (EventFormBinding) ((AddFragment) edit.getSupportFragmentManager().findFragmentById(R.id.main)).binding;
        assertEquals("Dinner", edit.getSupportActionBar().getTitle().toString());
        // In edit mode the action bar shows the entry's content, and the button reads as an
        // update.
        assertEquals(edit.getString(R.string.update_event), form.btn.getText().toString());
        assertEquals("Dinner", form.titleInput.getText().toString());

        form.titleInput.setText("Dinner out");
        form.btn.performClick();
        idle();
        // Saving returns result code 2.
        assertEquals(2, shadowOf(edit).getResultCode());
        List<Event> events = stored();
        assertEquals(2, events.size());
        // The row order is not assumed; the updated row is chosen by its id.
        Event updated = events.get(0).id == id ? events.get(0) : events.get(1);
        assertEquals(id, updated.id);
        assertEquals("Dinner out", updated.content);
        assertEquals(20, updated.amount, 0);
        // Only the content changed; the amount and the time are kept as they were.
        assertEquals(dinnerTime, updated.time);

        // Delivering code 2 to the details screen makes it finish with the same code, passing the
        // result along.
        shadowOf(details).receiveResult(editStart.intent, 2, new Intent());
        assertTrue(details.isFinishing());
        assertEquals(2, shadowOf(details).getResultCode());
        // Replaying that result into MainActivity reloads day 12. It still has two rows, and the
        // second row shows the new name.
        shadowOf(main).receiveResult(detailsStart.intent, 2, new Intent());
        idle();
        ViewGroup day = day12();
        assertEquals(2, day.getChildCount());
        assertEquals("Dinner out", ((TextView) day.getChildAt(1).findViewById(R.id.tv)).getText().toString());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheEntryFromDatabaseAndCalendar() {
        DetailsEventActivity details = openDinner();
        shadowOf(details).clickMenuItem(R.id.menu_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling closes the confirmation without deleting anything and leaves the details
        // screen open.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(confirm.isShowing());
        assertFalse(details.isFinishing());
        assertEquals(2, stored().size());

        shadowOf(details).clickMenuItem(R.id.menu_delete);
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming deletes the entry, and the screen finishes with code 2.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(details.isFinishing());
        assertEquals(2, shadowOf(details).getResultCode());
        List<Event> events = stored();
        assertEquals(1, events.size());
        assertEquals("Coffee", events.get(0).content);

        shadowOf(main).receiveResult(detailsStart.intent, 2, new Intent());
        idle();
        ViewGroup day = day12();
        assertEquals(1, day.getChildCount());
        assertEquals("Coffee", ((TextView) day.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        CalendarFragment calendar = (CalendarFragment) main.getSupportFragmentManager().findFragmentById(R.id.main);
        // After the reload, the header total drops to Coffee's 3.50 alone.
        assertEquals("3.50", calendar.binding.header.textPay.getText().toString());
    }

    @Test
    public void withoutAnEntryEveryMenuActionIsRefused() {
        // The intent has no CONTENT_DTO extra, so the screen has no entry.
        DetailsEventActivity details = Robolectric.buildActivity(DetailsEventActivity.class, new Intent()).setup().get();
        idle();
        // The latest dialog is recorded first, so an unchanged value afterwards shows that delete
        // opened no confirmation.
        Dialog before = ShadowDialog.getLatestDialog();
        for (int item : new int[]{R.id.menu_share, R.id.menu_edit, R.id.menu_delete}) {
            // The toast record is cleared so that each menu item's assertion sees its own toast
            // and not the previous one.
            ShadowToast.reset();
            shadowOf(details).clickMenuItem(item);
            assertEquals(details.getString(R.string.can_not_handle), ShadowToast.getTextOfLatestToast());
        }
        // Nothing was started, no dialog was opened, the screen stays open, and both entries
        // remain stored.
        assertNull(shadowOf(details).getNextStartedActivity());
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertFalse(details.isFinishing());
        assertEquals(2, stored().size());
    }
}
