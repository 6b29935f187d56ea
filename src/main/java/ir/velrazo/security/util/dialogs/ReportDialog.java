/*
 * Holds dialogReport, whose body is empty, so calling it has no effect.
 */
package ir.velrazo.security.util.dialogs;

import android.app.Activity;

public class ReportDialog {

    public static void dialogReport(Activity activity,final int remote){
    }
}
