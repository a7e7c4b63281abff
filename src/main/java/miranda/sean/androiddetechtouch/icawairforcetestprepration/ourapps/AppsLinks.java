/*
 * Holds four parallel static arrays describing other apps: display names, logo drawables, package
 * identifiers and download-count labels. An entry is the same index across all four. For example,
 * index 3 pairs the fourth name with R.drawable.apps_army, the fourth package string and
 * "Downloads : 10,000+". CustomAdapterApps takes its row count from appNames and reads names,
 * logos and download labels by row position. Every array currently has 28 entries. Adding,
 * removing or reordering an app means changing all four arrays at the same position, or rows show
 * mismatched data.
 */
package miranda.sean.androiddetechtouch.icawairforcetestprepration.ourapps;

import miranda.sean.androiddetechtouch.icawairforcetestprepration.R;

public class AppsLinks {

    /**
     * Its length sets the list size: getCount returns appNames.length, 28 here. Each other array
     * the adapter reads needs at least that many entries, or getView throws
     * ArrayIndexOutOfBoundsException for the last rows.
     */
    public static String appNames[] = {
            "Offline Quran Tafseer Translation",
            "Names of Allah & Muhammad(SAW)",
            "Names of Muhammad(SAW)",
            "Army Test Preparation 2021",
            "Airforce Test Preparation 2021",
            "Navy Test Preparation 2021",
            "Learn C Language Programming",
            "Entry Test Preparation Mcqs 2021",
            "Chemistry MCQs Questions 2021",
            "Biology MCQs Questions 2021",
            "Physics Test MCQs Questions 2021",
            "Maths MCQ Questions 2021",
            "Computer MCQs Questions 2021",
            "12th class Physics Mcqs",
            "12th class Chemistry Mcqs",
            "12th class Computer Mcqs ",
            "11th class Biology Mcqs",
            "11th class Physics Mcqs",
            "11th class Computer Mcqs",
            "10th class Biology Mcqs",
            "10th class Chemistry Mcqs",
            "10th class Physics Mcqs",
            "10th class Computer Mcqs",
            "9th class Chemistry Mcqs",
            "9th class Physics Mcqs",
            "9th class Computer Mcqs",
            "Easy Sound Recorder Universal",
            "Maps GPS Route Finder 2021 | Compass"
    };
    /**
     * Drawable resource IDs in the same order as appNames. The trailing comma after the last entry
     * is legal in a Java array initializer and adds no element.
     */
    public static int appImage[] =
            {
                    R.drawable.apps_quran, 
                    R.drawable.apps_names1, 
                    R.drawable.apps_names2, 
                    R.drawable.apps_army, 
                    R.drawable.apps_air, 
                    R.drawable.apps_navy, 
                    R.drawable.apps_c, 
                    
                    R.drawable.apps_entry,
                    R.drawable.apps_chem, 
                    R.drawable.apps_bio, 
                    R.drawable.apps_phy, 
                    R.drawable.apps_maths,
                    R.drawable.apps_comp, 

                    R.drawable.apps_12phy,
                    R.drawable.apps_12chem,
                    R.drawable.apps_12comp,

                    R.drawable.apps_11bio,
                    R.drawable.apps_11phy,
                    R.drawable.apps_11comp,

                    R.drawable.apps_10bio,
                    R.drawable.apps_10chem,
                    R.drawable.apps_10phy,
                    R.drawable.apps_10comp,

                    R.drawable.apps_9chem,
                    R.drawable.apps_9phy,
                    R.drawable.apps_9comp,
                    
                    R.drawable.apps_recorder,
                    R.drawable.apps_routefinder,

            };
    /**
     * Package identifiers in the same order as appNames, grouped by blank lines like the other
     * arrays. A new app's identifier goes at the index matching its name.
     */
    public static String appLinks[] =
            {
                    "com.equran.quran.onlinequran.translation.tafseer",
                    "com.icaw.shk.isma.husna",
                    "com.icaw.shk.isma.muhammad",
                    "com.icaw.shk.armymcqs.armytestpreparation.armytest",
                    "com.icaw.shk.airforcemcqs.airforcetestpreparation.airforcetest",
                    "com.icaw.shk.navymcqs.navytestpreparation.navytest",
                    "com.icaw.shk.cprogramming.learn.clanguage",

                    "com.icaw.shk.entrytestpreparation.ecat.entrytest.mcqspreparation",
                    "com.icaw.shk.chemistrymcqs.chemistrytestpreparation.ecat.entrytest",
                    "com.icaw.shk.biologymcqs.biologytestpreparation.mcat.entrytest",
                    "com.icaw.shk.physicsmcqs.physicstestpreparation.ecat.entrytest",
                    "com.icaw.shk.mathematicsmcqs.mathematicstestpreparation.ecat.entrytest",
                    "com.icaw.shk.computermcqs.computertestpreparation.ecat.entrytest",

                    "com.talash.physics.mcqs.questions.class12th.mcqspreparation",
                    "com.talash.chemistry.mcqs.questions.class12th.mcqspreparation",
                    "com.talash.computer.mcqs.questions.class12th.mcqspreparation",

                    "com.talash.biology.mcqs.questions.class11th.mcqspreparation",
                    "com.talash.physics.mcqs.questions.class11th.mcqspreparation",
                    "com.talash.computer.mcqs.questions.class11th.mcqspreparation",

                    "com.talash.biology.mcqs.questions.class10th.mcqspreparation",
                    "com.talash.chemistry.mcqs.questions.class10th.mcqspreparation",
                    "com.talash.physics.mcqs.questions.class10th.mcqspreparation",
                    "com.talash.computer.mcqs.questions.class10th.mcqspreparation",

                    "com.talash.chemistry.mcqs.questions.class9th.mcqspreparation",
                    "com.talash.physics.mcqs.questions.class9th.physicsmcqspreparation",
                    "com.talash.computer.mcqs.questions.class9th.computermcqspreparation",

                    "com.soundrecorder.audiorecorder.mp3recorder.voicerecorder",
                    "com.icaw.shk.route.map.finder.routefinder.gpsroute.compass"
            };

    //download count label shown for each app
    public static String appDownloads[] = {
            "Downloads : 500+",
            "Downloads : 1,000+",
            "Downloads : 1,000+",

            "Downloads : 10,000+",
            "Downloads : 10,000+",
            "Downloads : 5,000+",
            "Downloads : 500+",

            "Downloads : 5,000+",
            "Downloads : 1,000+",
            "Downloads : 5,000+",
            "Downloads : 1,000+",
            "Downloads : 1,000+",
            "Downloads : 500+",

            "Downloads : 500+",
            "Downloads : 1,000+",
            "Downloads : 100+",

            "Downloads : 500+",
            "Downloads : 100+",
            "Downloads : 100+",

            "Downloads : 500+",

            "Downloads : 500+",
            "Downloads : 1,000+",
            "Downloads : 100+",

            "Downloads : 100+",
            "Downloads : 100+",
            "Downloads : 100+",

            "Downloads : 100+",
            "Downloads : 1,000+",

    };

}
