package miranda.sean.androiddetechtouch.icawairforcetestprepration;

// values shared by the screens: the loaded question bank and the candidate's result
public class Global {
    /**
     * These are parallel arrays indexed alike. They stay empty until a bank is loaded from the
     * database or a download.
     */
    public static String[] questionArrayGlobal = {};
    public static String[] option1ArrayGlobal = {};
    public static String[] option2ArrayGlobal = {};
    public static String[] option3ArrayGlobal = {};
    public static String[] option4ArrayGlobal = {};
    public static String[] answerArrayGlobal = {};

    //questions asked in one quiz
    public static int quizQuestionsLimit = 10;
    public static int correctAns = 0;
    public static int percentage = 0;
    public static String grade = "";
    /**
     * Same text as the fallback MainActivity uses when no name was saved.
     */
    public static String studentName = "Candidate Name";
}
