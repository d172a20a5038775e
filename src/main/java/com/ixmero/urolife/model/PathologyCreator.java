package com.ixmero.urolife.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds Pathology objects; the untyped overrides only delegate to the
 * typed helpers above them.
 */
class QuestionCreator implements Parcelable.Creator
{

    public Pathology createQuestion(Parcel parcel)
    {
        return new Pathology(parcel);
    }

    public Pathology[] newQuestionArray(int size)
    {
        return new Pathology[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return createQuestion(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
        return newQuestionArray(size);
    }

}
