/*
 * Caches a reminder row's views, found once at inflation, so recycled rows can be rebound without
 * new lookups.
 */
package com.ixmero.urolife.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ReminderViewHolder {
    TextView titleView, startDateView, daysView, timesPerDayView, dosageView, formView;
    ImageView iconView;
}
