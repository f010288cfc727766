/*
 * Subclasses supply a layout, a title and a view setup step, and onCreate calls them in that
 * order. setupViews runs only after setContentView, so subclasses can look up their views there.
 * The up arrow is routed through onBackPressed, so both ways out finish the screen the same way.
 */
package app;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.valvotra.managermoney.R;

/**
 * Host screen: shows getLayoutId() with getScreenTitle() on the action bar, then lets the
 * subclass set up its views. Back and home close it with the slide-out animation.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract String getScreenTitle();

    public abstract void setupViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The support action bar is null when the theme has no action bar, and then the up arrow
        // and title are skipped without error.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getScreenTitle());
        }
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            // Returning true stops super from also handling the home item.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
        // This call comes right after finish so that the slide pair replaces the default exit
        // animation for this close.
        overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
    }
}
