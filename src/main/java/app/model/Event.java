/*
 * Plain serializable record shared by calendar entries and list rows; screens pass it between
 * activities as an Intent extra.
 */
package app.model;

import com.google.android.gms.ads.nativead.NativeAd;

import java.io.Serializable;

/**
 * One entry of the calendar (content, time, amount, colour tag) and, through viewType, one row of
 * the app's lists (menu rows, guide pages, ad rows).
 */
public class Event implements Serializable {
    public int id;
    public String content;
    public long time;
    public double amount;
    public int color;
    public int position;
    public int mode;
    public int viewType;
    public String title;
    public String details;
    public ShareOption shareOption;
    public int iconRes;
    public int imageRes;
    /**
     * Transient, so an Event that goes through Java serialization arrives with nativeAd null.
     */
    public transient NativeAd nativeAd;
    public boolean selected;
}
