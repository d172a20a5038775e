/*
 * Defines the urology questionnaires. Each Diagnosis pairs a list of QuestionView items with
 * parallel arrays of result texts and inclusive upper score thresholds, and maps a score to one of
 * those texts. loadDiagnoses builds six diagnoses with ids 0 to 5 and stores them in a static
 * list, which getDiagnoses creates on first use and returns from then on. The sex code of each
 * diagnosis chooses the background of the button made by createButton. The first getDiagnoses call
 * needs an Android Context, because every QuestionView is created with it.
 */
package com.ixmero.urolife.model;

import android.content.Context;
import android.widget.Button;

import com.ixmero.urolife.R;
import com.ixmero.urolife.widget.QuestionView;

import java.util.ArrayList;
import java.util.List;

public class Diagnosis
{

    /**
     * Stores the list and both arrays as passed, without copying. getAnswerText reads answers and
     * thresholds as parallel arrays, so they need equal lengths and ascending thresholds for the
     * bands to follow one another. A sex code outside -1..1 throws NumberFormatException after the
     * fields are set, so no instance is returned.
     */
    public Diagnosis(int id, String name, int sex, List questions, String answers[], int thresholds[])
    {
        this.id = id;
        this.name = name;
        this.sex = sex;
        this.answers = answers;
        this.thresholds = thresholds;
        this.questions = questions;
        if(sex < -1 || sex > 1)
            throw new NumberFormatException("IL VALORE SESSO DEVE ESSERE COMPRESO TRA -1 e 1 (come da costanti in Paziente.java");
    }

    /**
     * Builds the shared list lazily on the first call. The context of that call is the one the
     * question views are created with, and later contexts are ignored unless loadDiagnoses runs
     * again.
     */
    public static List<Diagnosis> getDiagnoses(Context context)
    {
        if(diagnoses == null)
            loadDiagnoses(context);
        return diagnoses;
    }

    /**
     * Rebuilds all six diagnoses and replaces the static list, so each call creates fresh
     * QuestionView objects for the given context. Answer labels and score arrays are paired by
     * index, and every pair built here has equal lengths.
     */
    public static void loadDiagnoses(Context context)
    {
        // Shared yes/no answers score 1 for yes and 0 for no, so a yes/no questionnaire adds up to
        // the number of yes answers.
        String yesNo[] = {
            "SI", "NO"
        };
        int yesNoScores[] = {
            1, 0
        };
        // Nine yes/no questions, so their scores sum to 0..9.
        ArrayList colicQuestions = new ArrayList();
        colicQuestions.add(new QuestionView(context, "L'esordio della colica \350 avvenuto durante la notte o alle prime ore del mattino?", yesNo, yesNoScores));
        colicQuestions.add(new QuestionView(context, "La colica \350 insorta mentre si era seduti o a letto?", yesNo, yesNoScores));
        colicQuestions.add(new QuestionView(context, "Il dolore \350 insorto all'improvviso a livello del fianco (destro o sinistro)?", yesNo, yesNoScores));
        colicQuestions.add(new QuestionView(context, "L'irradiazione del dolore dal fianco si irradia/va anteriormente verso il testicolo negli uomini e le grandi labbra nelle donne?", yesNo, yesNoScores));
        colicQuestions.add(new QuestionView(context, "Con il dolore di tipo colico hai avuto sintomi urinari (urinare spesso, urgenza minzionale)?", yesNo, yesNoScores));
        colicQuestions.add(new QuestionView(context, "Durante la colica non si riuscivi a trovare una posizione antalgica (il dolore persiste in tutte le posizioni assunte)?", yesNo, yesNoScores));
        colicQuestions.add(new QuestionView(context, "In preda alla colica non sei riuscito a trovare una posizione antalgica (indicare la sede precisa del dolore)?", yesNo, yesNoScores));
        colicQuestions.add(new QuestionView(context, "Con la colica si \350 associato vomito o stimolo allo stesso (conati di vomito):", yesNo, yesNoScores));
        colicQuestions.add(new QuestionView(context, "Con le coliche \350 comparsa febbre? ", yesNo, yesNoScores));
        // Ten yes/no questions, so their scores sum to 0..10.
        ArrayList cystitisQuestions = new ArrayList();
        cystitisQuestions.add(new QuestionView(context, "Sei donna?", yesNo, yesNoScores));
        cystitisQuestions.add(new QuestionView(context, "Hai bruciore durante la minzione?", yesNo, yesNoScores));
        cystitisQuestions.add(new QuestionView(context, "Di recente \350 insorto il desiderio di urinare frequentemente?", yesNo, yesNoScores));
        cystitisQuestions.add(new QuestionView(context, "Di recente urini spesso con emissione di piccole quantit\340 di urine?", yesNo, yesNoScores));
        cystitisQuestions.add(new QuestionView(context, "Di recente hai algia in regione sovrapubica e/o all'addome inferiore?", yesNo, yesNoScores));
        cystitisQuestions.add(new QuestionView(context, "Di recente hai urgenza minzionale?", yesNo, yesNoScores));
        cystitisQuestions.add(new QuestionView(context, "Di recente ti svegli la notte per urinare?", yesNo, yesNoScores));
        cystitisQuestions.add(new QuestionView(context, "Recente dolore pelvico?", yesNo, yesNoScores));
        cystitisQuestions.add(new QuestionView(context, "Hai bruciore durante la minzione e febbre?", yesNo, yesNoScores));
        cystitisQuestions.add(new QuestionView(context, "Hai bruciore durante la minzione e sangue con le urine?", yesNo, yesNoScores));
        // Five questions follow. The first scores 1..5, and the other four score 0..5, with 0 for
        // the no-activity answer, so the sum spans 1..25.
        ArrayList erectileQuestions = new ArrayList();
        String confidenceAnswers[] = {
            "Molto basso", "Basso", "Moderato", "Alto", "Molto alto"
        };
        int confidenceScores[] = {
            1, 2, 3, 4, 5
        };
        erectileQuestions.add(new QuestionView(context, "Come giudica il suo livello di fiducia nel poter raggiungere e mantenere l'erezione?", confidenceAnswers, confidenceScores));
        String penetrationAnswers[] = {
            "Non ho avuto nessuna attivit\340 sessuale", "Quasi mai o mai", "Poche volte (meno della met\340)", "Qualche volta (circa la met\340)", "La maggior parte delle volte (molto pi\371 della met\340 delle volte)", "Quasi sempre o sempre"
        };
        int penetrationScores[] = {
            0, 1, 2, 3, 4, 5
        };
        erectileQuestions.add(new QuestionView(context, "Quando ha avuto delle erezioni in seguito a stimolazioni sessuali, quanto spesso erano tali da permettere la penetrazione?", penetrationAnswers, penetrationScores));
        String maintenanceAnswers[] = {
            "Non ho tentato di avere rapporti sessuali", "Quasi mai o mai", "Poche volte (meno della met\340)", "Qualche volta (circa la met\340)", "La maggior parte delle volte (molto pi\371 della met\340 delle volte)", "Quasi sempre"
        };
        int maintenanceScores[] = {
            0, 1, 2, 3, 4, 5
        };
        erectileQuestions.add(new QuestionView(context, "Durante il rapporto sessuale, quanto spesso \350 stato in grado di mantenere l'erezione dopo aver penetrato la sua partener?", maintenanceAnswers, maintenanceScores));
        String difficultyAnswers[] = {
            "Non ho tentato di avere rapporti sessuali", "Estremamente difficile", "Molto difficile", "Difficile", "Poco difficile", "Per niente difficile"
        };
        int difficultyScores[] = {
            0, 1, 2, 3, 4, 5
        };
        erectileQuestions.add(new QuestionView(context, "Durante il rapporto sessuale, quanto difficile \350 stato mantenere l'erezione fino al completamento del rapporto?", difficultyAnswers, difficultyScores));
        String satisfactionAnswers[] = {
            "Non ho tentato di avere rapporti sessuali", "Quasi mai o mai", "Poche volte (molto meno della met\340)", "Qualche volta (circa la met\340)", "La maggior parte delle volte (molto pi\371 della met\340)", "Quasi sempre o sempre"
        };
        int satisfactionScores[] = {
            0, 1, 2, 3, 4, 5
        };
        erectileQuestions.add(new QuestionView(context, "Quando ha tentato un rapporto sessuale, quanto spesso \350 stato soddisfacente?", satisfactionAnswers, satisfactionScores));
        // Five questions, each scoring 0..4, so the sum spans 0..20.
        ArrayList ejaculationQuestions = new ArrayList();
        String delayAnswers[] = {
            "Per niente difficile", "Un po' difficile", "Moderatamente difficile", "Molto difficile", "Estremamente difficile"
        };
        int delayScores[] = {
            0, 1, 2, 3, 4
        };
        ejaculationQuestions.add(new QuestionView(context, "Quanto \350 difficile per Lei ritardare l'eiaculazione?", delayAnswers, delayScores));
        String earlyAnswers[] = {
            "Quasi mai o mai", "Meno di met\340 delle volte 25%", "Circa met\340 delle volte 50%", "Pi\371 della met\340 delle volte 75%", "Quasi sempre o sempre 100%"
        };
        int earlyScores[] = {
            0, 1, 2, 3, 4
        };
        ejaculationQuestions.add(new QuestionView(context, "Arriva all'eiaculazione prima di quanto vorrebbe?", earlyAnswers, earlyScores));
        String stimulationAnswers[] = {
            "Quasi mai o mai", "Meno di met\340 delle volte 25%", "Circa met\340 delle volte 50%", "Pi\371 della met\340 delle volte 75%", "Quasi sempre o sempre 100%"
        };
        int stimulationScores[] = {
            0, 1, 2, 3, 4
        };
        ejaculationQuestions.add(new QuestionView(context, "Arriva all'eiaculazione con pochissima stimolazione?", stimulationAnswers, stimulationScores));
        String frustrationAnswers[] = {
            "Per niente", "Leggermente", "Moderatamente", "Molto", "Estremamente"
        };
        int frustrationScores[] = {
            0, 1, 2, 3, 4
        };
        ejaculationQuestions.add(new QuestionView(context, "Prova un senso di frustrazione perch\351 ha l'eiaculazione prima di quanto vorrebbe?", frustrationAnswers, frustrationScores));
        String worryAnswers[] = {
            "Per niente", "Leggermente", "Moderatamente", "Molto", "Estremamente"
        };
        int worryScores[] = {
            0, 1, 2, 3, 4
        };
        ejaculationQuestions.add(new QuestionView(context, "Quanto \350 preoccupato che il tempo che impiega per arrivare all'eiaculazione lasci la sua partner sessualmente insoddisfatta?", worryAnswers, worryScores));
        // Seven questions share the same six frequency answers scored 0..5, so the sum spans
        // 0..35.
        ArrayList prostateQuestions = new ArrayList();
        String monthlyAnswers[] = {
            "Nessuna volta", "Meno di una volta su 5", "Meno della met\340 delle volte", "Circa la met\340 delle volte", "Pi\371 della met\340 delle volte", "Quasi sempre"
        };
        int monthlyScores[] = {
            0, 1, 2, 3, 4, 5
        };
        prostateQuestions.add(new QuestionView(context, "Quante volte nell'ultimo mese ha avvertito un senso di incompleto svuotamento vescicale al termine della minzione?", monthlyAnswers, monthlyScores));
        prostateQuestions.add(new QuestionView(context, "Nell'ultimo mese quante volte ha urinato meno di due ore dopo l'ultima minzione?", monthlyAnswers, monthlyScores));
        prostateQuestions.add(new QuestionView(context, "Nell'ultimo mese Le \350 mai capitato di dover mingere in pi\371 tempi?", monthlyAnswers, monthlyScores));
        prostateQuestions.add(new QuestionView(context, "Nell'ultimo mese quante volte ha avuto difficolt\340 a posporre la minzione?", monthlyAnswers, monthlyScores));
        prostateQuestions.add(new QuestionView(context, "Nell'ultimo mese quanto spesso il getto urinario Le \350 parso debole?", monthlyAnswers, monthlyScores));
        prostateQuestions.add(new QuestionView(context, "Quante volte nell'ultimo mese ha dovuto sforzarsi per iniziare ad urinare?", monthlyAnswers, monthlyScores));
        prostateQuestions.add(new QuestionView(context, "Nel corso dell'ultimo mese, quante volte si \350 alzato per andare ad urinare la notte?", monthlyAnswers, monthlyScores));
        // Ten yes/no questions, so their scores sum to 0..10.
        ArrayList prostatitisQuestions = new ArrayList();
        prostatitisQuestions.add(new QuestionView(context, "Disturbi 'generici' della minzione insorti recentemente?", yesNo, yesNoScores));
        prostatitisQuestions.add(new QuestionView(context, "Urini con bruciore?", yesNo, yesNoScores));
        prostatitisQuestions.add(new QuestionView(context, "Hai desiderio di urinare spesso?", yesNo, yesNoScores));
        prostatitisQuestions.add(new QuestionView(context, "Ti fuoriesce del liquido prostatico (simile allo sperma) alla fine della minzione o dopo defecazione?", yesNo, yesNoScores));
        prostatitisQuestions.add(new QuestionView(context, "Hai l'urgenza minzionale?", yesNo, yesNoScores));
        prostatitisQuestions.add(new QuestionView(context, "Dopo la minzione hai abbondante gocciolamento", yesNo, yesNoScores));
        prostatitisQuestions.add(new QuestionView(context, "Avverti bruciore nell'atto eiaculatorio con, spesso, alterazione della consistenza, colore, odore dello sperma?", yesNo, yesNoScores));
        prostatitisQuestions.add(new QuestionView(context, "Hai dolori, spesso aspecifici, uretrali, pelvici, perineali, inguinali?", yesNo, yesNoScores));
        prostatitisQuestions.add(new QuestionView(context, "infiammazione dei testicoli, ad uno e/o ad entrambi (epididimite, orchiepididimite)e associata sintomatologia disurica?", yesNo, yesNoScores));
        prostatitisQuestions.add(new QuestionView(context, "Oltre alla sintomatologia urinaria si associa la febbre?", yesNo, yesNoScores));
        // Each result array below pairs with a threshold array of the same length. The last
        // threshold is always Integer.MAX_VALUE, so every int score lands in some band.
        List allDiagnoses = new ArrayList();
        String colicResults[] = {
            "non certa colica reno-ureterale", "probabile colica reno-ureterale", "molto probabile colica reno-ureterale"
        };
        // Example: a colic score of 0..2 gives the first text, 3..6 the second and 7..9 the third.
        int colicThresholds[] = {
            2, 6, Integer.MAX_VALUE
        };
        // Sex code -1 gives the undefined button background; colic and cystitis are the two
        // diagnoses built with it.
        allDiagnoses.add(new Diagnosis(0, "Calcolosi Renale", -1, colicQuestions, colicResults, colicThresholds));
        String cystitisResults[] = {
            "cistite non certa", "probabile cistite", "molto probabilmente cistite"
        };
        int cystitisThresholds[] = {
            2, 6, Integer.MAX_VALUE
        };
        allDiagnoses.add(new Diagnosis(1, "Cistite", -1, cystitisQuestions, cystitisResults, cystitisThresholds));
        String erectileResults[] = {
            "non certa disfunzione erettile", "probabile disfunzione erettile"
        };
        // Only two bands: scores up to 21 give the first text, and 22..25 give the second.
        int erectileThresholds[] = {
            21, Integer.MAX_VALUE
        };
        // Sex code 0, which Patient treats as male, selects the male button background for this
        // diagnosis and the three after it.
        allDiagnoses.add(new Diagnosis(2, "Disfunzione Erettile", 0, erectileQuestions, erectileResults, erectileThresholds));
        String ejaculationResults[] = {
            "non eiaculazione precoce", "probabile eiaculazione precoce", "molto probabilmente eiaculazione precoce"
        };
        // Example: 8 or less gives the first text, 9 or 10 the second, and 11..20 the third.
        int ejaculationThresholds[] = {
            8, 10, Integer.MAX_VALUE
        };
        allDiagnoses.add(new Diagnosis(3, "Eiaculazione Precoce", 0, ejaculationQuestions, ejaculationResults, ejaculationThresholds));
        String prostateResults[] = {
            "sintomatologia lieve", "sintomatologia moderata", "sintomatologia severa"
        };
        // Scores 0..7 read as mild, 8..19 as moderate and 20..35 as severe.
        int prostateThresholds[] = {
            7, 19, Integer.MAX_VALUE
        };
        allDiagnoses.add(new Diagnosis(4, "Iperplasia Prostatica Benigna", 0, prostateQuestions, prostateResults, prostateThresholds));
        String prostatitisResults[] = {
            "probabile prostatite", "molto probabile prostatite", "quasi sicuramente prostatite"
        };
        // Same bands as colic and cystitis: 0..2, 3..6 and 7..10. Even the lowest band reads as a
        // probable result.
        int prostatitisThresholds[] = {
            2, 6, Integer.MAX_VALUE
        };
        allDiagnoses.add(new Diagnosis(5, "Prostatite", 0, prostatitisQuestions, prostatitisResults, prostatitisThresholds));
        // The static field is assigned only once the list holds all six diagnoses.
        Diagnosis.diagnoses = allDiagnoses;
    }

    public int getId()
    {
        return id;
    }

    /**
     * Makes a new Button on each call, labelled with the diagnosis name and using the text colour
     * R.color.bianco.
     */
    public Button createButton(Context context)
    {
        Button button = new Button(context);
        button.setText(name);
        button.setTextColor(context.getResources().getColor(R.color.bianco));
        // Picks the background by sex code: 0 and 1 have their own drawables, while -1 and any
        // other value share the undefined one.
        switch(sex)
        {
        default:
            button.setBackgroundResource(R.drawable.testbutton_undefined);
            break;

        case -1:
            button.setBackgroundResource(R.drawable.testbutton_undefined);
            break;

        case 0:
            button.setBackgroundResource(R.drawable.testbutton_uomo);
            break;

        case 1:
            button.setBackgroundResource(R.drawable.testbutton_donna);
            break;
        }
        return button;
    }

    // Returns the result text of the first threshold not below the score
    public String getAnswerText(int score)
    {
        // Example with colic thresholds {2, 6, MAX}: score 4 fails 4 <= 2, passes 4 <= 6 and
        // returns the second text. Because every threshold list built by loadDiagnoses ends with
        // Integer.MAX_VALUE, the loop returns for any int score.
        for(int index = 0; index < thresholds.length; index++)
            if(score <= thresholds[index])
                return answers[index];

        return answers[answers.length];
    }

    public String getName()
    {
        return name;
    }

    public List getQuestions()
    {
        // Returns the stored list itself, so any change a caller makes to it changes this
        // diagnosis.
        return questions;
    }

    private String answers[];
    /**
     * Cache shared by all callers; it stays null until getDiagnoses or loadDiagnoses first runs.
     */
    private static List diagnoses;
    private int id;
    private String name;
    private List questions;
    /**
     * Sex code in -1..1, enforced by the constructor.
     */
    private int sex;
    /**
     * Inclusive upper score bound for each result, matched to answers by index.
     */
    private int thresholds[];
}
