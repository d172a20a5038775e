/*
 * Lets Android's parcel system rebuild Pathology objects: the Pathology(Parcel) constructor reads
 * the fields back, and requested arrays come back sized but holding only nulls.
 */
package com.ixmero.urolife.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds Pathology objects; the untyped overrides only delegate to the
 * typed helpers above them.
 */
class PathologyCreator implements Parcelable.Creator
{

    public Pathology createPathology(Parcel parcel)
    {
        return new Pathology(parcel);
    }

    public Pathology[] newPathologyArray(int size)
    {
        return new Pathology[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return createPathology(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
        // A real Pathology[] is returned, so callers can cast the result to that type.
        return newPathologyArray(size);
    }

}
