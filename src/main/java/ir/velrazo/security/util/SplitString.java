package ir.velrazo.security.util;

public class SplitString {

    /**
     * Returns a title stored as "(name)" without its parentheses, e.g. "(Ali)" gives "Ali".
     */
    public static String splitString(String title) {
        // Every parenthesis is removed, not just the outer pair, so "(a)(b)" gives "ab".
        return title.replace("(", "").replace(")", "");
    }
}
