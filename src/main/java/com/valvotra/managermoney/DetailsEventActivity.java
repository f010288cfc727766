/*
 * Shows one Event received as the serializable extra "CONTENT_DTO": its text, amount, date and
 * color, with the action bar and status bar tinted in that color. The options menu deletes through
 * a confirm dialog, shares a text summary, or opens AddEventActivity in edit mode for a result.
 * When that screen answers with result 2, this one passes result 2 to its own caller and closes. A
 * banner view is always added, a native ad row only when MyApp has an ad loaded, and
 * MyApp.notifyActivity runs on creation and after that edit result.
 */
package com.valvotra.managermoney;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.text.StringHelper;
import app.DeleteConfirmListener;
import app.ui.EventListAdapter;
import app.model.Event;
import app.util.AppUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class DetailsEventActivity extends AppCompatActivity
{
    public Context context;
    public Event contentDto;
    public TextView dateView;
    public TextView contentView;
    public TextView moneyView;
    public TextView colorView;
    public String logTag = getClass().getSimpleName();
    /**
     * Set when the extra is absent. Delete, edit and share then each show the can_not_handle toast
     * instead of acting on the empty event.
     */
    public boolean contentMissing = false;
    public LinearLayout adLayout;
    public TextView dotView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one the edit action uses to open AddEventActivity. A result of 2
        // from it is forwarded with setResult before finish, so the screen that opened this one
        // receives the same code.
        if (requestCode == 1 && resultCode == 2) {
            Log.d(logTag, StringHelper.newBuilder("onActivityResult:").append(logTag).toString());
            setResult(2, new Intent());
            finish();
            overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
            if(getApplicationContext() instanceof MyApp)
                ((MyApp)getApplicationContext()).notifyActivity(DetailsEventActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen with the same slide-out animation as the home button.
        finish();
        overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_content_layout);
        context = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            ActionBar actionBar = getSupportActionBar();
            String title = getResources().getString(R.string.details);
            actionBar.setTitle(title);
        }
        // The cast expects an Event in the extra; a missing extra gives null, which the branch
        // below handles.
        contentDto = (Event) getIntent().getSerializableExtra("CONTENT_DTO");
        if (contentDto == null) {
            contentMissing = true;
            // A new Event is assigned so the field reads that follow still have an object to read.
            contentDto = new Event();
            AppUtils.showToast(context, getResources().getString(R.string.can_not_get_details_event));
            Log.d(logTag, "contentDto null");
        } else {
            Log.d(logTag, "contentDto != null");
            // setStatusBarColor exists only from API 21 (LOLLIPOP), so older devices keep the
            // default colors. The tint is also skipped when there is no action bar.
            if(getSupportActionBar() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(contentDto.color);
                ActionBar actionBar = getSupportActionBar();
                ColorDrawable colorDrawable = new ColorDrawable(contentDto.color);
                actionBar.setBackgroundDrawable(colorDrawable);
            }
        }
        colorView = findViewById(R.id.tvColor);
        contentView = findViewById(R.id.tvContent);
        dateView = findViewById(R.id.tvDate);
        moneyView = findViewById(R.id.tvMoney);
        contentView.setText(contentDto.content);
        // The amount uses the same formatMoney call as the share text below. The share text,
        // however, formats the date with a shorter pattern that leaves out the time.
        String moneyText = getResources().getString(R.string.money_2) + ": " + AppUtils.formatMoney(contentDto.amount);
        moneyView.setText(moneyText);
        dateView.setText(AppUtils.formatDate(contentDto.time, "yyyy-MM-dd, EEEEEEE hh:mm aa"));
        adLayout = findViewById(R.id.ads);
        // The banner view is created and added on every launch, whatever MyApp holds.
        View mAdView = AppUtils.createAdView(context);
        adLayout.addView(mAdView);
        dotView = findViewById(R.id.dot);
        if(contentDto != null) {
            colorView.setBackgroundColor(contentDto.color);
            int dimen = AppUtils.getDimensionPx(context, R.dimen.dot_tag_size);
            dotView.setBackground(AppUtils.createRoundedBackground(contentDto.color, contentDto.color, dimen));
        }
        // The native ad row needs both the MyApp application class and a loaded ad. The adapter
        // starts empty and receives a single item built from that ad.
        if(getApplicationContext() instanceof MyApp && ((MyApp)getApplicationContext()).getAdConfig() != null) {
            EventListAdapter myRecAdapter = new EventListAdapter(this, new ArrayList<>(), null);
            RecyclerView recyclerView = findViewById(R.id.native_ads);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(myRecAdapter);
            myRecAdapter.addItem(AppUtils.createTransactionItem(((MyApp)getApplicationContext()).getAdConfig()));
        }
        // Gives MyApp the chance to show its interstitial for this screen when one is ready.
        if(getApplicationContext() instanceof MyApp)
            ((MyApp)getApplicationContext()).notifyActivity(DetailsEventActivity.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        int toastId;
        switch(item.getItemId()) {
            case R.id.menu_delete:
                if(contentMissing) {
                    toastId = R.string.can_not_handle;
                    AppUtils.showToast(context, getResources().getString(toastId));
                    break;
                } else {
                    String title = getResources().getString(R.string.are_you_sure);
                    String confirmText = context.getResources().getString(R.string.confirm);
                    String cancelText = context.getResources().getString(R.string.cancel);
                    // The listener receives this activity; the work done on confirm is decided
                    // inside DeleteConfirmListener.
                    DeleteConfirmListener confirmListener = new DeleteConfirmListener(DetailsEventActivity.this);
                    AppUtils.showOptionsDialog(context, title, confirmListener, confirmText, cancelText);
                    break;
                }
            case R.id.menu_edit:
                if(contentMissing) {
                    toastId = R.string.can_not_handle;
                    AppUtils.showToast(context, getResources().getString(toastId));
                    break;
                } else {
                    intent = new Intent(context, AddEventActivity.class);
                    // mode 1 is written into this screen's own Event before it is sent, so
                    // contentDto keeps that mode afterwards.
                    contentDto.mode = 1;
                    intent.putExtra("ActivityArgs", contentDto);
                    // Request code 1 ties the reply to the check in onActivityResult.
                    startActivityForResult(intent, 1);
                    overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
                    break;
                }
            case R.id.menu_share:
                if(contentMissing) {
                    toastId = R.string.can_not_handle;
                    AppUtils.showToast(context, getResources().getString(toastId));
                    break;
                } else {
                    String data = contentDto.content + "\n" +
                            getResources().getString(R.string.money_2) + ": " + AppUtils.formatMoney(contentDto.amount) + "\n" +
                            AppUtils.formatDate(contentDto.time, "yyyy-MM-dd-EEEEEEE");
                    AppUtils.shareText(context, data);
                    break;
                }
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
                break;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.detail, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
