/*
 * Declares an empty class with no fields or methods.
 */
package ir.velrazo.security.util.dialogs;

public class AboutDialog {
}
