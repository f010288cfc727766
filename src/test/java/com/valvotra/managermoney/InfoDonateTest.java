/*
 * Opens the info screen the way a user does, from MainActivity's search button. It checks the
 * screen's rows, the store intents they fire, the menu rows that start other EmptyActivity
 * screens, and the donate sheet's purchase flow. Rows and menu entries are found by their visible
 * text through a depth-first search of the view tree, so the tests depend on neither view ids nor
 * row positions. The purchase check reads the "DonateFragment" log tag and the latest toast to
 * tell whether a purchase was consumed and thanked.
 */
package com.valvotra.managermoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClientImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.db.DatabaseHelper;
import app.donate.DonateFragment;

/** The info screen (EmptyActivity, Args 2), its store links and rows, and the donate sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // tall enough to lay out the info rows
public class InfoDonateTest {

    @Before
    public void setUp() {
        // Resets the static DatabaseHelper.instance before each test, so a value left by an
        // earlier test does not carry over.
        DatabaseHelper.instance = null;
        // AsyncTask work runs inline on the calling thread, so anything the screens start in the
        // background has finished when the call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void infoScreenOpensStorePagesAndSupportSheetThanksOnlyPaidPurchases() {
        EmptyActivity info = openInfo();
        RecyclerView list = info.findViewById(R.id.recyclerView);
        for (String row : new String[] {"Version: 5.4-production", "Rate", "Related applications:",
                "Bills Manager & Reminder", "Music Visualizer Bar"}) {
            // The row text doubles as the failure message, naming which row is missing.
            assertNotNull(row, rowWithText(list, row));
        }
        rowWithText(list, "Bills Manager & Reminder").performClick();
        Intent store = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // A related-app row opens the store's details page for that app through a market: URI.
        assertEquals("market://details?id=com.example.shootasteroid", store.getDataString());

        ((View) textView(info.getWindow().getDecorView(), "Support").getParent()).performClick(); // the menu row
        idle();
        DonateFragment donate = (DonateFragment) info.getSupportFragmentManager().findFragmentByTag("DonateFragment");
        RecyclerView products = donate.binding.recyclerView;
        // Each product cell shows its title and price separated by a newline, listed in rising
        // price.
        assertEquals(Arrays.asList("Support dev pack 1 coffee\n$0.99", "Support dev pack 2 coffee\n$1.99",
                "Support dev pack 3 coffee\n$2.99", "Support dev pack 4 coffee\n$4.99",
                "Support dev pack 5 coffee\n$9.99"), texts(products));

        // Choosing a product alone must neither consume nor thank: no onConsumeResponse log and no
        // toast yet.
        textView(products, "Support dev pack 2 coffee\n$1.99").performClick();
        idle();
        assertTrue(ShadowLog.getLogsForTag("DonateFragment").stream().noneMatch(l -> l.msg.equals("onConsumeResponse")));
        assertNull(ShadowToast.getTextOfLatestToast());

        // Only after a paid purchase of support_coffee_2 is delivered does the fragment log
        // onConsumeResponse and show the thank-you toast.
        BillingClientImpl.deliverPaidPurchase("support_coffee_2");
        idle();
        assertTrue(ShadowLog.getLogsForTag("DonateFragment").stream().anyMatch(l -> l.msg.equals("onConsumeResponse")));
        assertEquals("Thank you for your support!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateUsesOwnPackageRelatedDoesNothingAndMenuRowsOpenTheirScreens() {
        EmptyActivity info = openInfo();
        RecyclerView list = info.findViewById(R.id.recyclerView);
        rowWithText(list, "Rate").performClick();
        // Rate opens the store page for the app's own package name.
        assertEquals("market://details?id=" + info.getPackageName(), shadowOf(info).getNextStartedActivity().getDataString());
        rowWithText(list, "Related applications:").performClick();
        // Related applications is a header with no action, so no intent is recorded.
        assertNull(shadowOf(info).getNextStartedActivity());

        View root = info.getWindow().getDecorView();
        String[] rows = {"Guide", info.getString(R.string.backup_restore), info.getString(R.string.settings)};
        // Paired by index with rows: Guide starts Args 6, backup/restore Args 4, settings Args 3.
        int[] args = {6, 4, 3};
        for (int i = 0; i < rows.length; i++) {
            ((View) textView(root, rows[i]).getParent()).performClick();
            Intent next = shadowOf(info).getNextStartedActivity();
            assertEquals(EmptyActivity.class.getName(), next.getComponent().getClassName());
            // rows[i] is the failure message, so a wrong Args value names its row.
            assertEquals(rows[i], args[i], next.getIntExtra("Args", 0));
        }
    }

    private static EmptyActivity openInfo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.searchButton).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // The search button starts the info screen with Args 2.
        assertEquals(2, started.getIntExtra("Args", 0));
        EmptyActivity info = Robolectric.buildActivity(EmptyActivity.class, started).setup().get();
        idle();
        // The "Info" title confirms that Args 2 selected the info content.
        assertEquals("Info", String.valueOf(info.getSupportActionBar().getTitle()));
        return info;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the list that shows this text, or null. */
    private static View rowWithText(RecyclerView list, String text) {
        // Only children currently laid out are searched, which is why the class asks for a tall
        // screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textView(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static TextView textView(View view, String text) {
        // A TextView matches only when its whole text equals the string. A view is checked before
        // its children, so the first match in depth-first order wins, and null means no match.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Gathers TextView texts depth-first in child order, so the result follows the on-screen order
     * of the product cells.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
