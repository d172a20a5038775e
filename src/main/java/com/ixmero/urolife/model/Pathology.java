/*
 * Describes one pathology, built from an asset file name of the form TITLE_URGENCY_LEVEL_.HTML,
 * and lets it be passed between components through a Parcel. pathologiesForCodes maps answer codes
 * and the patient's sex to a set of file names, then keeps those whose level does not exceed
 * Patient.getAge(). loadPathologies builds a cached list from every matching file in the patologie
 * asset folder. Three static lists of file names from the esami, terapie and interventi folders
 * are loaded lazily and shared by all instances, so hasExam, hasTherapy and hasIntervention can
 * check whether a page with the same file name exists.
 */
package com.ixmero.urolife.model;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Classe che definisce l'oggetto Pathology, ovvero l'oggetto contenente le informazioni su una determinata patologia.
 */
public class Pathology implements Parcelable
{
	/**
	 * fileName is the full asset file name. examFile, therapyFile and interventionFile start equal
	 * to it and are looked up by that name in the matching folder lists.
	 */
	private String title, assetPath, fileName;
	private String examFile, therapyFile, interventionFile;
	private int level, urgency;
	/**
	 * Cache filled by loadPathologies. It stays null until getPathologies or loadPathologies first
	 * runs.
	 */
	private static ArrayList allPathologies;
	/**
	 * Names of the files in the esami, terapie and interventi asset folders. They are null until
	 * loadFileLists runs and are shared by every instance.
	 */
	private static List examFileList = null, therapyFileList = null, interventionFileList = null;

	/**
	 * Required by the Parcelable contract so Android can rebuild Pathology objects from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new PathologyCreator();

	/**
	 * Costruttore della classe, a partire da un oggetto Parcel.
	 *
	 * @param p Oggetto Parcel
	 */
	public Pathology(Parcel p)
	{
		// Lettura nello stesso ordine di scrittura di writeToParcel
		title = p.readString();
		assetPath = p.readString();
		examFile = p.readString();
		therapyFile = p.readString();
		interventionFile = p.readString();
		fileName = p.readString();
		level = p.readInt();
		urgency = p.readInt();
	}

	/**
	 * Costruttore della classe, che prende come parametri titolo, nome del file, codice d'urgenza e codice del livello.
	 *
	 * @param title Titolo di quella patologia
	 * @param fileName Nome del file associato a quella patologia
	 * @param urgency Codice d'urgenza associato a quella patologia
	 * @param level Codice del livello associato a quella patologia
	 */
	public Pathology(String title, String fileName, String urgency, String level)
	{
		// Only the first character is upper-cased and the rest lower-cased, e.g. "CISTITE" becomes
		// "Cistite". An empty title would make charAt(0) throw StringIndexOutOfBoundsException.
		this.title = Character.toUpperCase(title.charAt(0)) + title.substring(1).toLowerCase();
		this.fileName = fileName;
		// The path is relative to the assets root, matching the folder that loadPathologies lists.
		this.assetPath = "patologie/" + fileName;
		this.examFile = fileName;
		this.therapyFile = fileName;
		this.interventionFile = fileName;
		// The level must be an integer string, e.g. "14" from CISTITE_UD_14_.HTML; otherwise
		// parseInt throws NumberFormatException.
		this.level = Integer.parseInt(level);

		// Only a code of exactly U or D, in either case, maps to 0 or 1. Any other code, including
		// UD as in CISTITE_UD_14_.HTML, becomes -1.
		if(urgency.equalsIgnoreCase("U"))
			this.urgency = 0;
		else if(urgency.equalsIgnoreCase("D"))
			this.urgency = 1;
		else
			this.urgency = -1;
	}

	/**
	 * Metodo di utiltità che ritorna un ArrayList di patologie sulla base dei codici risposta delle domande del sintomo selezionato.
	 *
	 * @param answerCodes Codici delle domande collegate al sintomo
	 * @return ArrayList di patologie collegate alle risposte del sintomo
	 */
	public static ArrayList pathologiesForCodes(int[] answerCodes)
	{
		final ArrayList pathologies = new ArrayList();
		pathologies.clear();
		pathologies.trimToSize();
		// The LinkedHashSet drops file names that several answer codes add, while keeping the
		// order of first insertion. For example, codes {1, 3} add CISTITE only once, at its
		// position from code 1.
		final LinkedHashSet<String> paths = new LinkedHashSet<String>();

		for(int i = 0; i < answerCodes.length; i++)
		{
			// Each case adds file names only when Patient.getSex() is 0 or 1. Other sex values,
			// and codes with no case, add nothing. Many cases fill the set only for sex 0.
			switch (answerCodes[i])
			{
				case 1:
				case 2:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 14:
				case 16:
				case 18:
					if (Patient.getSex() == 0)
					{
						paths.add("IPERPLASIA PROSTATICA BENIGNA_UD_45_.HTML");
						paths.add("PROSTATITE ACUTA_U_16_.HTML");
						paths.add("PROSTATITE CRONICA_U_15_.HTML");
						paths.add("URETRITE_UD_15_.HTML");
						paths.add("CISTITE_UD_14_.HTML");
						paths.add("CALCOLOSI VESCICALE_UD_30_.HTML");
						paths.add("CALCOLOSI RENALE-URETERALE_UD_12_.HTML");
						paths.add("NEOPLASIA PROSTATICA_U_50_.HTML");
						paths.add("NEOPLASIA VESCICALE_UD_30_.HTML");
						paths.add("FIMOSI_U_12_.HTML");
						paths.add("BALANITE_U_12_.HTML");
					}

					if (Patient.getSex() == 1)
					{
						paths.add("CISTITE_UD_14_.HTML");
						paths.add("CALCOLOSI VESCICALE_UD_30_.HTML");
						paths.add("CALCOLOSI RENALE-URETERALE_UD_12_.HTML");
						paths.add("NEOPLASIA VESCICALE_UD_30_.HTML");
					}
					break;

				case 3:
				case 19:
					if (Patient.getSex() == 0)
					{
						paths.add("CALCOLOSI VESCICALE_UD_30_.HTML");
						paths.add("CALCOLOSI RENALE-URETERALE_UD_12_.HTML");
						paths.add("STENOSI GIUNTO PIELO-URETERALE_UD_20_.HTML");
						paths.add("MEGAURETERE_UD_20_.HTML");
						paths.add("NEOPLASIA VESCICALE_UD_30_.HTML");
						paths.add("IPERPLASIA PROSTATICA BENIGNA_UD_45_.HTML");
						paths.add("PROSTATITE ACUTA_U_16_.HTML");
						paths.add("PROSTATITE CRONICA_U_15_.HTML");
						paths.add("CISTITE_UD_14_.HTML");
					}
					if (Patient.getSex() == 1)
					{
						paths.add("CALCOLOSI VESCICALE_UD_30_.HTML");
						paths.add("CALCOLOSI RENALE-URETERALE_UD_12_.HTML");
						paths.add("STENOSI GIUNTO PIELO-URETERALE_UD_20_.HTML");
						paths.add("URETERE RETROCAVALE_UD_20_.HTML");
						paths.add("NEOPLASIA VESCICALE_UD_30_.HTML");
						paths.add("CISTITE_UD_14_.HTML");
					}
					break;

				case 13:
					if (Patient.getSex() == 0)
					{
						paths.add("CALCOLOSI VESCICALE_UD_30_.HTML");
						paths.add("CALCOLOSI RENALE-URETERALE_UD_12_.HTML");
						paths.add("IPERPLASIA PROSTATICA BENIGNA_UD_45_.HTML");
						paths.add("PROSTATITE ACUTA_U_16_.HTML");
						paths.add("PROSTATITE CRONICA_U_15_.HTML");
						paths.add("URETRITE_UD_15_.HTML");
						paths.add("CISTITE_UD_14_.HTML");
						paths.add("NEOPLASIA PROSTATICA_U_50_.HTML");
						paths.add("NEOPLASIA VESCICALE_UD_30_.HTML");
					}
					if (Patient.getSex() == 1)
					{
						paths.add("CALCOLOSI VESCICALE_UD_30_.HTML");
						paths.add("CALCOLOSI RENALE-URETERALE_UD_12_.HTML");
						paths.add("CISTITE_UD_14_.HTML");
						paths.add("NEOPLASIA VESCICALE_UD_30_.HTML");
					}
					break;

				case 15:
					if (Patient.getSex() == 0)
					{
						paths.add("NEOPLASIA VESCICALE_UD_30_.HTML");
						paths.add("NEOPLASIA RENALE_UD_12_.HTML");
						paths.add("CALCOLOSI VESCICALE_UD_30_.HTML");
						paths.add("CALCOLOSI RENALE-URETERALE_UD_12_.HTML");
						paths.add("PROSTATITE ACUTA_U_16_.HTML");
						paths.add("PROSTATITE CRONICA_U_15_.HTML");
						paths.add("URETRITE_UD_15_.HTML");
						paths.add("CISTITE_UD_14_.HTML");
						paths.add("NEOPLASIA PROSTATICA_U_50_.HTML");
					}
					if (Patient.getSex() == 1)
					{
						paths.add("NEOPLASIA VESCICALE_UD_30_.HTML");
						paths.add("NEOPLASIA RENALE_UD_12_.HTML");
						paths.add("CALCOLOSI VESCICALE_UD_30_.HTML");
						paths.add("CALCOLOSI RENALE-URETERALE_UD_12_.HTML");
						paths.add("CISTITE_UD_14_.HTML");
					}
					break;

				case 17:
					if (Patient.getSex() == 0)
					{
						paths.add("INCONTINENZA URINARIA_UD_12_.HTML");
						paths.add("IPERPLASIA PROSTATICA BENIGNA_UD_45_.HTML");
						paths.add("PROSTATITE ACUTA_U_16_.HTML");
						paths.add("PROSTATITE CRONICA_U_15_.HTML");
						paths.add("URETRITE_UD_15_.HTML");
						paths.add("CISTITE_UD_14_.HTML");
						paths.add("CALCOLOSI VESCICALE_UD_30_.HTML");
						paths.add("CALCOLOSI RENALE-URETERALE_UD_12_.HTML");
						paths.add("NEOPLASIA PROSTATICA_U_50_.HTML");
						paths.add("NEOPLASIA VESCICALE_UD_30_.HTML");
						paths.add("FIMOSI_U_12_.HTML");
						paths.add("BALANITE_U_12_.HTML");
					}
					if (Patient.getSex() == 1)
					{
						paths.add("INCONTINENZA URINARIA_UD_12_.HTML");
						paths.add("CISTITE_UD_14_.HTML");
						paths.add("CALCOLOSI VESCICALE_UD_30_.HTML");
						paths.add("CALCOLOSI RENALE-URETERALE_UD_12_.HTML");
						paths.add("NEOPLASIA VESCICALE_UD_30_.HTML");
					}
					break;

				case 20:
					if (Patient.getSex() == 0)
					{
						paths.add("NEOPLASIA PROSTATICA_U_50_.HTML");
						paths.add("PROSTATITE ACUTA_U_16_.HTML");
						paths.add("PROSTATITE CRONICA_U_15_.HTML");
						paths.add("IPERPLASIA PROSTATICA BENIGNA_UD_45_.HTML");
						paths.add("CALCOLOSI VESCICALE_UD_30_.HTML");
						paths.add("CALCOLOSI RENALE-URETERALE_UD_12_.HTML");
					}
					break;

				case 21:
				case 22:
					if (Patient.getSex() == 0)
					{
						paths.add("PROSTATITE ACUTA_U_16_.HTML");
						paths.add("PROSTATITE CRONICA_U_15_.HTML");
						paths.add("NEOPLASIA PROSTATICA_U_50_.HTML");
						paths.add("URETRITE_UD_15_.HTML");
						paths.add("IPERPLASIA PROSTATICA BENIGNA_UD_45_.HTML");
					}
					break;

				case 23:
				case 27:
					if (Patient.getSex() == 0)
					{
						paths.add("DISFUNZIONE ERETTILE_U_18_.HTML");
					}
					break;

				case 24:
					if (Patient.getSex() == 0)
					{
						paths.add("EIACULAZIONE PRECOCE_U_12_.HTML");
					}
					break;

				// Case labels need not be in order; 34 shares its list with 25 and 26.
				case 34:
				case 25:
				case 26:
					if (Patient.getSex() == 0)
					{
						paths.add("INCURVAMENTO PENIENO_U_20_.HTML");
						paths.add("EREZIONE PROLUNGATA E DOLOROSA, PRIAPISMO_U_16_.HTML");
					}
					break;

				case 28:
					if (Patient.getSex() == 0)
					{
						paths.add("TORSIONE IDATIDE DEL MORGAGNI_U_12_.HTML");
						paths.add("TORSIONE SUBTORSIONE DEL TESTICOLO_U_12_.HTML");
						paths.add("ORCHITE_U_12_.HTML");
						paths.add("EPIDIDIMITE_U_16_.HTML");
						paths.add("TUMORE AL TESTICOLO_U_15_.HTML");
						paths.add("CALCOLOSI VESCICALE_UD_30_.HTML");
						paths.add("CALCOLOSI RENALE-URETERALE_UD_12_.HTML");
						paths.add("PROSTATITE ACUTA_U_16_.HTML");
					}
					break;

				case 29:
				case 30:
					if (Patient.getSex() == 0)
					{
						paths.add("TUMORE AL TESTICOLO_U_15_.HTML");
						paths.add("IDROCELE_U_16_.HTML");
						paths.add("ORCHITE_U_12_.HTML");
					}
					break;

				case 31:
					if (Patient.getSex() == 0)
					{
						paths.add("TORSIONE SUBTORSIONE DEL TESTICOLO_U_12_.HTML");
					}
					break;

				case 32:
					if (Patient.getSex() == 0)
					{
						paths.add("VARICOCELE MASCHILE_U_14_.HTML");
						paths.add("TUMORE AL TESTICOLO_U_15_.HTML");
					}
					break;

				case 33:
					if (Patient.getSex() == 0)
					{
						paths.add("BALANITE_U_12_.HTML");
						paths.add("BALANOPOSTITE - POSTITE_U_0_.HTML");
					}
					break;
			}

		}

		// Each name is split on underscores: "CISTITE_UD_14_.HTML" gives CISTITE, UD, 14 and
		// .HTML, four parts. A name with an extra underscore in its title gives more parts and is
		// skipped.
		for(String path : paths)
		{
			String[] parts = path.split("_");
			if (parts.length == 4)
			{
				Pathology p = new Pathology(parts[0], path, parts[1], parts[2]);
				// A pathology is kept only when its level is at most the patient's age. For
				// example, level 45 is dropped when Patient.getAge() is 40 and kept when it is 45.
				if (p.getLevel() <= Patient.getAge()) pathologies.add(p);
			}
		}

		return pathologies;
	}

	/**
	 * Metodo che carica tutte le patologie, recuperando il loro file da asset.
	 *
	 * @param context Contesto da cui caricare le patologie
	 */
	public static void loadPathologies(Activity context)
	{
        // The three folder lists are re-read on every call, before the cache is rebuilt.
        loadFileLists(context);
        // A new list replaces the cache before reading starts. If listing throws, the cache keeps
        // whatever was added so far. Because the cache is then non-null, getPathologies will not
        // reload it.
        allPathologies = new ArrayList();
		try
		{
			String path = "patologie";
			for (String file : context.getAssets().list(path))
			{
				// The check is case-sensitive, so only names containing ".HTML" in upper case are
				// turned into pathologies.
				if (file.contains(".HTML"))
				{
					String[] parts = file.split("_");
					if (parts.length == 4)
					{
						Pathology p = new Pathology(parts[0], file, parts[1], parts[2]);
						allPathologies.add(p);
					}
				}
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Ritorna un ArrayList contenente tutte le patologie.
	 * @param context Contesto da cui caricare le patologie
	 * @return ArrayList contenente tutte le patologie
	 */
	public static ArrayList getPathologies(Activity context)
	{
		// Loads once, on first use. Later calls return the same list instance.
		if (allPathologies == null)
			loadPathologies(context);
		return allPathologies;
	}
    
    /**
     * Reads the three asset folders in order: esami, terapie, then interventi. If a listing
     * throws, the exception is ignored, and that list and the ones after it keep their previous
     * values, which are null on a first call.
     */
    public static void loadFileLists(Activity activity)
    {
        String folder = "esami";
        try
        {
            examFileList = Arrays.asList(activity.getAssets().list(folder));
            folder = "terapie";
            therapyFileList = Arrays.asList(activity.getAssets().list(folder));
            folder = "interventi";
            interventionFileList = Arrays.asList(activity.getAssets().list(folder));
        }
        catch (IOException e)
        {
            
        }
        
    }

	/**
	 * Metodo di utilità per recuperare il titolo di una patologia.
	 * @return Titolo della determinata patologia
	 */
	public String getTitle()
	{
		return title;
	}
	
	public boolean hasTherapy(Activity c)
	{
	    // This always returns true. When the therapy file is not listed in terapie, the field is
	    // replaced with default.html, so later calls to getTherapyFile and writeToParcel carry
	    // that name.
	    if (therapyFileList == null) loadFileLists(c);
	    if (!therapyFileList.contains(this.therapyFile)) this.therapyFile = "default.html";
	    return true;
	}

	/**
	 * Metodo di utilità per recuperare il percorso del file associato alla patologia.
	 * @return Percorso del file della patologia
	 */
	public String getAssetPath()
	{
		return assetPath;
	}
	
	public boolean hasExam(Activity c)
	{
		// Matches examFile by exact name against the esami listing. On first use it loads the
		// lists.
		if (examFileList == null) loadFileLists(c);
		return examFileList.contains(this.examFile);
	}
	
	public String getExamFile()
	{
		// A null exam file is returned as an empty string.
		return this.examFile == null ? "" : this.examFile;
	}
	
	public boolean hasIntervention(Activity c)
	{
		if (interventionFileList == null) loadFileLists(c);
		return interventionFileList.contains(this.interventionFile);
	}
	
	public String getTherapyFile()
	{
		// Unlike hasTherapy, this does not load the lists. When therapyFile is non-null,
		// therapyFileList must already be filled, e.g. by hasTherapy or loadPathologies.
		return this.therapyFile == null ? "default.html" : therapyFileList.contains(this.therapyFile) ? therapyFile : "default.html";
	}

	/**
	 * Metodo di utilità per recuperare il livello della patologia.
	 * @return Livello della patologia
	 */
	public int getLevel()
	{
		return level;
	}

	/**
	 * Metodo di utilità per recuperare il codice d'urgenza della patologia.
	 * @return Codice d'urgenza
	 */
	public int getUrgency()
	{
		return urgency;
	}

	@Override
	public int describeContents()
	{
		// No special content such as file descriptors is written, so no flags are reported.
		return 0;
	}
	
	public String getInterventionFile()
	{
		return this.interventionFile == null ? "" : this.interventionFile;
	}

	/**
	 * The write order must match the reads in the Parcel constructor: title, assetPath, examFile,
	 * therapyFile, interventionFile, fileName, then level and urgency. Changing one order without
	 * the other would mix up the fields.
	 */
	@Override
	/**
	 * Metodo di utilità per scrivere un oggetto Parcel.
	 */
	public void writeToParcel(Parcel p, int flags)
	{
		p.writeString(this.title);
		p.writeString(this.assetPath);
		p.writeString(this.examFile);
		p.writeString(this.therapyFile);
		p.writeString(this.interventionFile);
		p.writeString(this.fileName);
		p.writeInt(this.level);
		p.writeInt(this.urgency);
	}
}
