/*
 * Models a serializable medication reminder whose start date, length in days and daily frequency
 * decide whether it is active and when it fires. The constructor maps the type code to an icon and
 * a notification icon. isExpired tests the active period, and isDue calls isExpired before
 * matching the current rounded hour against the frequency.
 */
package com.ixmero.urolife.model;

import android.content.Context;

import com.ixmero.urolife.R;
import debug.DebugLog;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class Reminder implements Serializable {
    public long getId()
    {
        return id;
    }

    public Reminder(long id, int type, String text, Date date, int days, int frequency, int order)
    {
        this.id = id;
        this.type = type;
        this.text = text;
        this.date = date;
        this.days = days;
        this.frequency = frequency;
        this.order = order;
        // Types 0..6 each get a pair of drawables; any other type leaves both resource ids at 0.
        switch(type)
        {
        case 5:
            iconRes = R.drawable.icona_iniezione;
            notificationIconRes = R.drawable.notifica_iniezione;
            break;

        case 6:
            iconRes = R.drawable.icona_sciroppo;
            notificationIconRes = R.drawable.notifica_sciroppo;
            break;

        case 3:
            iconRes = R.drawable.icona_detergente;
            notificationIconRes = R.drawable.notifica_detergente;
            break;

        case 4:
            iconRes = R.drawable.icona_gocce;
            notificationIconRes = R.drawable.notifica_gocce;
            break;

        case 1:
            iconRes = R.drawable.icona_compressa;
            notificationIconRes = R.drawable.notifica_compressa;
            break;

        case 2:
            iconRes = R.drawable.icona_crema;
            notificationIconRes = R.drawable.notifica_crema;
            break;

        case 0:
            iconRes = R.drawable.bustina;
            notificationIconRes = R.drawable.notifica_bustina;
            break;

        default:
            break;
        }
    }

    public String getTypeName(Context context)
    {
        // Indexes the reminder_tipo string array by type, so a type beyond that array's length
        // throws ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(R.array.reminder_tipo)[type];
    }

    public void setId(long id)
    {
        this.id = id;
    }

    // Expired unless the given date lies strictly between the start date and the end of the period
    public boolean isExpired(Date currentDate)
    {
        // The cast to long comes before the multiplication so that large day counts do not
        // overflow int. For example, 30 days is 2,592,000,000 ms, which is above
        // Integer.MAX_VALUE. Because both comparisons are strict, a current date exactly at the
        // start or at the end counts as expired.
        long endTime = date.getTime() + (long)days * 1000L * 60L * 60L * 24L;
        boolean expired;
        if(currentDate.getTime() < endTime && currentDate.getTime() > date.getTime())
            expired = false;
        else
            expired = true;

        // Logs the text and the result on every call, including each call made from isDue.
        DebugLog.log("reminder: " + text);
        DebugLog.log("expired: " + expired);
        return expired;
    }


    // Due at the rounded hours 8, 12, 16 and 20 depending on the daily frequency
    public boolean isDue(Date currentDate)
    {
        if(!isExpired(currentDate))
        {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentDate);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // Minutes past 30 round the hour up: 7:45 counts as 8 and is due, 8:30 stays 8, and
            // 8:31 becomes 9 and is not due. 23:45 becomes 24 and matches no case.
            if(calendar.get(Calendar.MINUTE) > 30)
                hour++;
            // Frequency 1 fires at 8 only, 2 at 8 and 20, 3 at 8, 12 and 20, and 4 at all four
            // hours. Values above 4 fire at 8 and 20, and values of 0 or less fire at 8 only.
            switch(hour)
            {
            case 8:
                return true;

            case 12:
                if(frequency == 4 || frequency == 3)
                    return true;
                break;

            case 16:
                if(frequency == 4)
                    return true;
                break;

            case 20:
                if(frequency > 1)
                    return true;
                break;
            }
        }
        return false;
    }

    public Date getDate()
    {
        return date;
    }

    public String getText()
    {
        return text;
    }

    public int getDays()
    {
        return days;
    }

    public int getFrequency()
    {
        return frequency;
    }

    public int getOrder()
    {
        return order;
    }

    public int getIconRes()
    {
        return iconRes;
    }

    public int getNotificationIconRes()
    {
        return notificationIconRes;
    }

    public int getType()
    {
        return type;
    }

    private int days;
    private Date date;
    private long id;
    private int iconRes;
    private int notificationIconRes;
    private int order;
    private int frequency;
    private String text;
    private int type;

}
