/*
 * Represents a symptom as an id and a description that Android components can pass to each other
 * as a Parcelable, and supplies the fixed symptom list. getSymptoms builds a new list on each call
 * and adds the extra entries only when Patient reports sex code 0. writeToParcel and the Parcel
 * constructor have to handle the id and the description in the same order. CREATOR is the static
 * field the Parcelable contract looks up to rebuild instances from a Parcel.
 */
package com.ixmero.urolife.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Symptom implements Parcelable
{

    public Symptom(int id, String description)
    {
        this.id = id;
        this.description = description;
    }

    // Reads the fields in the order written by writeToParcel
    public Symptom(Parcel parcel)
    {
        // Reads the int first, then the String, because writeToParcel writes in that order.
        id = parcel.readInt();
        description = parcel.readString();
    }

    /**
     * Builds a fresh ArrayList on each call, so callers may change it without affecting later
     * calls. Ids 1..19 are always present, and 20..34 follow only for sex code 0, giving 19 or 34
     * entries. The result reflects Patient's sex at the moment of the call, so a list fetched
     * before the sex changes keeps its old contents.
     */
    public static ArrayList getSymptoms()
    {
        ArrayList symptoms = new ArrayList();
        symptoms.clear();
        symptoms.trimToSize();
        symptoms.add(new Symptom(1, "Urinare spesso e poco, cio\350 aumento della frequenza minzionale (pollachiuria)."));
        symptoms.add(new Symptom(2, "Urinare spesso ed abbondante."));
        symptoms.add(new Symptom(3, "Urinare spesso ed avere dolori/coliche renali (dolore lombare che s'irradia verso i genitali)."));
        symptoms.add(new Symptom(4, "Sensazione di non avere svuotato la vescica"));
        symptoms.add(new Symptom(5, "Riduzione della pressione urinaria (getto urinario debole)."));
        symptoms.add(new Symptom(6, "Sforzarsi per iniziare ad urinare"));
        symptoms.add(new Symptom(7, "Attesa involontaria ad urinare (attesa minzionale)"));
        symptoms.add(new Symptom(8, "Difficolt\340 a posticipare la minzione"));
        symptoms.add(new Symptom(9, "Gocciolamento abbondante dopo avere urinato"));
        symptoms.add(new Symptom(10, "Alzarsi la notte per urinare (nicturia)"));
        symptoms.add(new Symptom(11, "Bruciore nell'urinare (stranguria)"));
        symptoms.add(new Symptom(12, "Bruciore dell'uretra durante la minzione"));
        symptoms.add(new Symptom(13, "Minzione interrotta bruscamente ed involontariamente "));
        symptoms.add(new Symptom(14, "Minzione in due o pi\371 tempi"));
        symptoms.add(new Symptom(15, "Sangue con le urine e/o urine scure, ipercromiche"));
        symptoms.add(new Symptom(16, "Blocco urinario, stimolo forte alla minzione ma incapacit\340 a mingere (urinare)"));
        symptoms.add(new Symptom(17, "Incontinenza urinaria"));
        symptoms.add(new Symptom(18, "Dolore sovrapubico e/o perineale durante la minzione e/o anche dopo avere urinato"));
        symptoms.add(new Symptom(19, "Dolore lombare, destro o sinistro con irradiazione verso l'addome/i genitali"));
        // Symptoms listed only for male patients
        if(Patient.getSex() == 0)
        {
            // Sex codes -1 and 1 both skip this block, so an undefined sex shows only the common
            // symptoms.
            symptoms.add(new Symptom(20, "Rialzo del PSA totale (solo uomini)"));
            symptoms.add(new Symptom(21, "Eiaculazione dolorosa e/o con sperma alterato di colore e consistenza"));
            symptoms.add(new Symptom(22, "Sangue con lo sperma"));
            symptoms.add(new Symptom(23, "Disfunzione erettile"));
            symptoms.add(new Symptom(24, "Eiaculazione precoce"));
            symptoms.add(new Symptom(25, "Incurvamento penieno"));
            symptoms.add(new Symptom(26, "Erezione dolorosa con incurvamento penieno"));
            symptoms.add(new Symptom(27, "Riduzione della libido e/o del desiderio sessuale"));
            symptoms.add(new Symptom(28, "Dolore testicolare"));
            symptoms.add(new Symptom(29, "Aumento del volume testicolare"));
            symptoms.add(new Symptom(30, "Massa, tumefazione testicolare, alterazione della forma testicolare"));
            symptoms.add(new Symptom(31, "Testicoli che risalgono nel canale inguinale"));
            symptoms.add(new Symptom(32, "Apprezzamento di \"grumo venoso sovra testicolare\", sensazione di peso sovra testicolare, senso di peso ai testicoli."));
            symptoms.add(new Symptom(33, "Glande e/o prepuzio arrossato, iperemico"));
            symptoms.add(new Symptom(34, "Erezione protratta, dolorosa, senza eccitazione"));
        }
        return symptoms;
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because the parcel holds only an int and a String, with no file descriptors.
        return 0;
    }

    public String getDescription()
    {
        return description;
    }

    public int getId()
    {
        return id;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Writes the id before the description. The Parcel constructor reads in this order, and
        // changing the order on only one side would misread the data.
        parcel.writeInt(id);
        parcel.writeString(description);
    }

    /**
     * Public static field named CREATOR, as the Parcelable contract requires.
     */
    public static final android.os.Parcelable.Creator CREATOR = new SymptomCreator();
    private String description;
    private int id;

}
