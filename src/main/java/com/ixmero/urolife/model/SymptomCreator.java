/*
 * Lets Android's parcel system rebuild Symptom objects: the Symptom(Parcel) constructor reads the
 * fields back, and requested arrays come back sized but holding only nulls.
 */
package com.ixmero.urolife.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds Symptom objects; the untyped overrides only delegate to the
 * typed helpers above them.
 */
class SymptomCreator implements Parcelable.Creator
{

    public Symptom createSymptom(Parcel parcel)
    {
        return new Symptom(parcel);
    }

    public Symptom[] newSymptomArray(int size)
    {
        return new Symptom[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return createSymptom(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
        // A real Symptom[] is returned, so callers can cast the result to that type.
        return newSymptomArray(size);
    }

}
