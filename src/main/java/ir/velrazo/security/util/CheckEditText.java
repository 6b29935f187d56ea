/*
 * Reads an EditText's current text as a String, either returning it or reporting whether it has
 * any characters.
 */
package ir.velrazo.security.util;

import android.widget.EditText;

public class CheckEditText {

    public static boolean checkEdt(EditText editText) {
        // Only a zero-length text counts as empty, so a single space yields true.
        if (editText.getText().toString().isEmpty()) {
            return false;
        } else return true;
    }

    public static String getEdt(EditText editText) {
        return editText.getText().toString();
    }

}
