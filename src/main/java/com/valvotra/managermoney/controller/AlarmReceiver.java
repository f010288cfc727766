/*
 * Asks AppWidgetManager for every widget of MyWidgetProvider and runs the provider's onUpdate on
 * them directly, whether called by a broadcast or by app code.
 */
package com.valvotra.managermoney.controller;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.valvotra.managermoney.widgets.MyWidgetProvider;

/**
 * Refreshes the home-screen widgets: at the midnight alarm, and when setAlarm is called after the
 * data or the dark mode changed. MyWidgetProvider.onUpdate schedules the next midnight alarm.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        setAlarm(context);
    }

    public void setAlarm(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, MyWidgetProvider.class));
        // A fresh provider instance is used; with no widgets placed, ids is an empty array.
        new MyWidgetProvider().onUpdate(context, manager, ids);
    }
}
