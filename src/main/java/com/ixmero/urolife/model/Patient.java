/*
 * Holds the current patient's age and sex in static fields shared by the whole process. The
 * setters keep the age within bounds and the sex within the codes that Symptom.getSymptoms reads.
 */
package com.ixmero.urolife.model;

public class Patient
{

    public Patient()
    {
    }

    public static int getAge()
    {
        return age;
    }

    // Clamps the age to the range 12..100
    public static void setAge(int value)
    {
        int clamped;
        if(value < 12)
            clamped = 12;
        else
            clamped = value;
        // Applies the upper bound to the already raised value: 5 becomes 12, 150 becomes 100 and
        // 40 stays 40.
        if(clamped > 100)
            value = 100;
        else
            value = clamped;
        age = value;
    }

    public static int getSex()
    {
        return sex;
    }

    // -1 undefined, 0 male, 1 female; anything else falls back to -1
    public static void setSex(int value)
    {
        if(value < -1 || value > 1)
            sex = -1;
        else
            sex = value;
    }

    /**
     * These defaults match setAge's lower bound and the undefined sex code until a setter runs.
     */
    private static int age = 12;
    private static int sex = -1;

}
