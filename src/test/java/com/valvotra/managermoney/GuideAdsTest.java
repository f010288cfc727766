/*
 * Walks the guide and ad features from MainActivity through the info screen into the guide, an
 * EmptyActivity started with Args 6. It checks the guide's page-indicator dots against its
 * ViewPager and the native ad headline there. It then checks the same headline on the details
 * screen, and finally the banner throttle and interstitial reload held on MyApp. Robolectric only
 * records startActivity, so next() reads the recorded intent and builds the target activity from
 * it. The expected headline comes from MyApp's ad config, so the assertions hold whatever text
 * that config supplies.
 */
package com.valvotra.managermoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ads.InterstitialManager;
import app.binding.DotGuideBinding;
import app.binding.NativeAdsListBinding;
import app.db.DatabaseHelper;
import app.guide.pager.GuideFragment;
import app.model.Event;
import app.ui.InfosFragment;
import app.util.AppUtils;

/** The guide from the info screen, native ads on the guide and details screens, banners and interstitials. */
@RunWith(RobolectricTestRunner.class)
public class GuideAdsTest {

    @Before
    public void setUp() {
        // Resets the static DatabaseHelper.instance before each test, so a value left by an
        // earlier test does not carry over.
        DatabaseHelper.instance = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next recorded started intent from the source activity's shadow.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the target with that same intent, so extras such as Args reach it, and runs it
        // through setup().
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static boolean focused(RecyclerView dots, int index) {
        DotGuideBinding dot = (DotGuideBinding) androidx.databinding.DataBindingUtil.getBinding(dots.getChildAt(index));
        // Reads the dot's fill from its GradientDrawable background; only colorPrimary counts as
        // focused, and any other color means unfocused.
        int color = ((GradientDrawable) dot.dotView.getBackground()).getColor().getDefaultColor();
        return color == dots.getContext().getColor(R.color.colorPrimary);
    }

    private static String headline(RecyclerView list) {
        // Exactly one ad row is expected, so a missing or duplicated ad fails here before the
        // headline is read.
        assertEquals(1, list.getChildCount());
        return ((TextView) list.getChildAt(0).findViewById(R.id.ad_headline)).getText().toString();
    }

    @Test
    public void guideFromInfoScreenWithNativeAds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Captured once and compared on both the guide and the details screen.
        String adHeadline = ((MyApp) main.getApplication()).getAdConfig().getHeadline();

        main.findViewById(R.id.searchButton).performClick();
        EmptyActivity info = next(main, EmptyActivity.class);
        InfosFragment infos = (InfosFragment) info.getSupportFragmentManager().findFragmentById(R.id.main);
        infos.binding.extraRow.itemLayout.performClick();
        EmptyActivity guideScreen = next(info, EmptyActivity.class);
        // The extra row on the info screen must start the guide with Args 6.
        assertEquals(6, guideScreen.getIntent().getIntExtra("Args", 0));

        GuideFragment guide = (GuideFragment) guideScreen.getSupportFragmentManager().findFragmentById(R.id.main);
        NativeAdsListBinding binding = (NativeAdsListBinding) guide.getBinding();
        RecyclerView dots = binding.recyclerView;
        // Two guide pages and one dot per page.
        assertEquals(2, binding.viewPager.getAdapter().getCount());
        assertEquals(2, dots.getChildCount());
        assertTrue(focused(dots, 0));
        assertFalse(focused(dots, 1));

        // Moving the pager moves the focus from dot 0 to dot 1.
        binding.viewPager.setCurrentItem(1);
        idle();
        assertFalse(focused(dots, 0));
        assertTrue(focused(dots, 1));

        binding.viewPager.setCurrentItem(0);
        idle();
        // Tapping a dot drives the pager: clicking dot 1 while on page 0 must switch to page 1 and
        // refocus the dots.
        dots.getChildAt(1).performClick();
        idle();
        assertEquals(1, binding.viewPager.getCurrentItem());
        assertFalse(focused(dots, 0));
        assertTrue(focused(dots, 1));

        assertEquals(adHeadline, headline(binding.nativeAds));

        Event event = new Event();
        event.content = "Lunch";
        event.amount = 12;
        Intent details = new Intent(main, DetailsEventActivity.class).putExtra("CONTENT_DTO", event);
        DetailsEventActivity detailsScreen = Robolectric.buildActivity(DetailsEventActivity.class, details).setup().get();
        idle();
        assertEquals(adHeadline, headline((RecyclerView) detailsScreen.findViewById(R.id.native_ads)));
    }

    @Test
    public void guidePagesKeepTheirImagesWhenTheScreenIsRecreated() {
        // Starts the guide directly with Args 6, skipping the info screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmptyActivity.class).putExtra("Args", 6);
        ActivityController<EmptyActivity> controller = Robolectric.buildActivity(EmptyActivity.class, intent).setup();
        idle();
        controller.recreate();
        idle();
        // Looked up again after recreate(), because the old fragment belongs to the destroyed
        // activity.
        GuideFragment guide = (GuideFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.main);
        ViewPager pager = ((NativeAdsListBinding) guide.getBinding()).viewPager;
        ImageView image = pager.getChildAt(0).findViewById(R.id.imageView);
        // getCreatedFromResId tells which resource the first page's image came from; it must still
        // be guide_1 after recreation.
        assertEquals(R.drawable.guide_1, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void bannerLoadsAtMostEveryThirtySecondsAndInterstitialReloads() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        MyApp app = (MyApp) main.getApplication();

        // With lastShownTime at 0 the first banner loads (text "Ad"), while a second call right
        // after yields empty text. Moving lastShownTime back by 30,000 ms makes the last load look
        // thirty seconds old, so the third call loads again.
        app.lastShownTime = 0;
        AdView loaded = AppUtils.createAdView(main);
        assertEquals("Ad", loaded.getText().toString());
        AdView again = AppUtils.createAdView(main);
        assertEquals("", again.getText().toString());
        app.lastShownTime -= 30_000;
        assertEquals("Ad", AppUtils.createAdView(main).getText().toString());

        // The interstitial manager is held on the application's activityListener field.
        InterstitialManager manager = app.activityListener;
        Object first = manager.interstitialAd;
        assertNotNull(first);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // showIfReady must show a new AlertDialog and then hold a different, non-null
        // interstitialAd, so showing also triggers a reload.
        manager.showIfReady(main);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(before, shown);
        assertTrue(shown.isShowing());
        assertNotNull(manager.interstitialAd);
        assertNotSame(first, manager.interstitialAd);
    }
}
