/*
 * Builds a String ArrayAdapter bound to the caller's list, using simple_spinner_item for both the
 * closed spinner and its drop-down rows, and reading a font asset each time a row view is
 * produced.
 */
package ir.velrazo.security.util;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class CustomSpinner {

    public static ArrayAdapter<String> CustomSpinnerList(Activity context, ArrayList<String> arrayList) {
        return new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arrayList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super reuses convertView when it is non-null, otherwise inflates
                // simple_spinner_item, and sets the row text from the list item at position.
                View v = super.getView(position, convertView, parent);
                // The font is loaded but not applied to the view
                Typeface.createFromAsset(context.getAssets(), "fonts/bnazanin.ttf");
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Drop-down rows also use simple_spinner_item because setDropDownViewResource is
                // never called on this adapter.
                View v = super.getDropDownView(position, convertView, parent);
                Typeface.createFromAsset(context.getAssets(), "fonts/bnazanin.ttf");
                return v;
            }
        };
    }
}
