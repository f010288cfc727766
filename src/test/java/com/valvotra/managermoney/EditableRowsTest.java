/*
 * Drives EventListAdapter rows inside a bare AppCompatActivity under Robolectric. Each edit opens
 * InputDialogFragment from a row's note or amount view and is answered through answer(). The test
 * then checks both the backing Event list and the rebound row text. Every UI step is followed by
 * idle(), because clicks, dialog commits and adapter changes post work to the main looper that
 * must run before the assertions read the views. Each test sets the activity and list fields
 * before row() or answer() use them.
 */
package com.valvotra.managermoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.binding.EventItemBinding;
import app.db.DatabaseHelper;
import app.model.Event;
import app.ui.EventListAdapter;
import app.ui.InputDialogFragment;

/** EventListAdapter's editable rows (viewType 0) edited through InputDialogFragment and removed. */
@RunWith(RobolectricTestRunner.class)
public class EditableRowsTest {

    /**
     * Set by each test; answer() looks the sheet up through this activity's fragment manager.
     */
    private AppCompatActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Resets the static DatabaseHelper.instance before each test, so a value left by an
        // earlier test does not carry over.
        DatabaseHelper.instance = null;
    }

    private static void idle() {
        // Runs every task queued on the main looper so far; Robolectric's paused looper does not
        // run posted work by itself.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EventItemBinding row(int index) {
        // Reads the data binding attached to the laid-out child at this index. Child index matches
        // adapter position here because the list is never scrolled.
        return (EventItemBinding) androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(index));
    }

    /**
     * Types the text (null keeps the prefilled one) into the open input sheet and taps Done;
     * returns the sheet's input field.
     */
    private EditText answer(String text) {
        // Lets the click that opened the sheet commit the dialog fragment before it is looked up
        // by its "dialogFm" tag.
        idle();
        InputDialogFragment sheet = (InputDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("dialogFm");
        if (text != null) {
            // Replaces the prefilled text; passing null confirms whatever the sheet opened with.
            sheet.binding.inputText.setText(text);
        }
        sheet.binding.doneButton.performClick();
        idle();
        // Done must have closed the sheet; the field is still returned afterwards so callers can
        // read its final text and input type.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialogFm"));
        return sheet.binding.inputText;
    }

    private static Event entry(String note, double amount) {
        Event event = new Event();
        event.content = note;
        event.amount = amount;
        // Fixed time and color leave note and amount as the only differences between rows.
        event.time = 1_700_000_000_000L;
        event.color = 0xFF3F51B5;
        return event;
    }

    @Test
    public void editNoteAndAmountThenRemoveRow() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Event> entries = new ArrayList<>();
        entries.add(entry("Rice", 10));
        entries.add(entry("Tea", 2.5));
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        EventListAdapter adapter = new EventListAdapter(activity, entries, null);
        list.setAdapter(adapter);
        activity.setContentView(list);
        idle();
        // With two rows, the last one (index 1) starts with its remove button invisible.
        assertEquals(View.INVISIBLE, row(1).removeView.getVisibility());
        // After an append, the former last row must show its remove button again, so the adapter
        // has to rebind that row as well as insert the new one.
        adapter.addItem(entry("Bus", 12_345_678));
        idle();
        assertEquals(3, list.getChildCount());
        // Only the new last row hides its remove button.
        assertEquals(View.VISIBLE, row(1).removeView.getVisibility());
        assertEquals(View.INVISIBLE, row(2).removeView.getVisibility());

        // A large amount confirmed unchanged stays as it was.
        row(2).amountView.performClick();
        // The amount sheet prefills 12345678 with no grouping or decimals, and confirming it
        // unchanged leaves the stored amount equal.
        assertEquals("12345678", answer(null).getText().toString());
        assertEquals(12_345_678, entries.get(2).amount, 0);

        row(0).noteView.performClick();
        // Surrounding spaces are trimmed before the note is stored and shown.
        answer("  Coffee  ");
        assertEquals("Coffee", entries.get(0).content);
        assertEquals("Coffee", row(0).noteView.getText().toString());

        row(1).amountView.performClick();
        EditText field = answer("7.5");
        // The amount sheet uses a numeric input class.
        assertTrue((field.getInputType() & InputType.TYPE_CLASS_NUMBER) != 0);
        assertEquals(7.5, entries.get(1).amount, 0);
        // After entering 7.5, the row shows two decimals: "7.50".
        assertEquals("7.50", row(1).amountView.getText().toString());
        row(1).amountView.performClick();
        // setText bypasses the numeric keyboard, so non-numeric text can reach the sheet; it is
        // stored as 0.0 and shown as "0.00".
        answer("seven");
        assertEquals(0.0, entries.get(1).amount, 0);
        assertEquals("0.00", row(1).amountView.getText().toString());

        // Removing row 0 shows a toast naming its note. It drops the Event from the same list the
        // adapter was given and shifts the other rows up.
        row(0).removeView.performClick();
        idle();
        assertEquals("Removed Coffee", ShadowToast.getTextOfLatestToast());
        assertEquals(2, entries.size());
        assertEquals("Tea", entries.get(0).content);
        assertEquals(2, list.getChildCount());
        assertEquals("Tea", row(0).noteView.getText().toString());
        assertEquals("Bus", row(1).noteView.getText().toString());
    }

    @Test
    public void inputSheetOpenWhenTheActivityIsRecreated() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
        List<Event> entries = new ArrayList<>();
        entries.add(entry("Rice", 10));
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new EventListAdapter(activity, entries, null));
        activity.setContentView(list);
        idle();
        row(0).noteView.performClick();
        // The sheet is left open so that recreate() happens while it is showing.
        idle();

        // The recreated sheet has lost its listener, so it closes instead of taking input nowhere.
        controller.recreate();
        idle();
        // Checked on controller.get(), because recreate() replaces the activity instance.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("dialogFm"));
    }
}
