/*
 * Sends an SMS command text to a phone number through SmsManager, either at once or after the user
 * confirms it in a custom dialog. Each public send method takes checkReady: true routes to one of
 * the dialog methods, and false sends immediately. Every successful send stores messageBody, not
 * the sent text, as a MessageTbl row with a 24-hour time and a Solar Hijri date from PersianDate.
 * The variants differ in what follows a send: sendSmsLog saves the log translation and shows log
 * help, sendSmsHelpDialog shows remote help, and sendSmsTwo finishes the activity.
 */
package ir.velrazo.security.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import ir.velrazo.security.R;
import ir.velrazo.security.model.MessageTbl;
import ir.velrazo.security.util.dialogs.Dialogs;
import ir.velrazo.security.util.dialogs.RemoteNameDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import saman.zamani.persiandate.PersianDate;

public class SendSms {

    /**
     * When checkReady is true nothing is sent here; the dialog's OK button does the sending, with
     * showDialog false so no help dialog follows.
     */
    public static void sendSms(int simNumber, final String phoneNumber, final String message, final Activity activity, boolean checkReady, final String messageBody) {
        if (checkReady) {
            dialogSendSms(simNumber, activity, phoneNumber, message, messageBody, false);
        } else {
            // This immediate path is the only one that asks for sent and delivery report
            // broadcasts; every other path passes null and gets no reports.
            String SENT = "SMS_SENT";
            String DELIVERED = "SMS_DELIVERED";

            // Request code 0 with an intent that differs only by action means repeated calls get
            // back the matching existing PendingIntent rather than new ones.
            PendingIntent sentPI = PendingIntent.getBroadcast(activity, 0, new Intent(SENT), PendingIntent.FLAG_IMMUTABLE);

            PendingIntent deliveredPI = PendingIntent.getBroadcast(activity, 0, new Intent(DELIVERED), PendingIntent.FLAG_IMMUTABLE);

            SmsManager smsManager;
            // On API 22 and later, simNumber is used as a subscription id, not a slot index; on
            // older versions the default SIM sends and simNumber is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                smsManager = SmsManager.getSmsManagerForSubscriptionId(simNumber);
            } else {
                smsManager = SmsManager.getDefault();
            }
            // sendTextMessage only hands the text to the system, so the toast and the saved row
            // follow without waiting for the sent report.
            smsManager.sendTextMessage(phoneNumber, null, message, sentPI, deliveredPI);
            Toast.makeText(activity, "دستور ارسال شد", Toast.LENGTH_LONG).show();
            // "HH" is the 24-hour clock, so 01:00 and 13:00 are told apart.
            String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
            PersianDate pdate = new PersianDate();
            // Date parts are joined without zero padding, so month 7 and day 5 end in "/7/5"
            // rather than "/07/05".
            String date = pdate.getShYear() + "/" + pdate.getShMonth() + "/" + pdate.getShDay();
            // The history stores messageBody, so what it shows can differ from the command text
            // that was actually sent.
            saveMessageToSql(phoneNumber, messageBody, time, date);
        }
    }

    /**
     * The dialog path fixes showDialog to true, so both paths save the log translation for logDate
     * and show log help after a successful send.
     */
    public static void sendSmsLog(int simNumber, final String phoneNumber, final String message, final Activity activity, boolean checkReady, final String messageBody, String logDate) {
        if (checkReady) {
            dialogSendSmsLog(simNumber, activity, phoneNumber, message, messageBody, true, logDate);
        } else {
            SmsManager smsManager;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                smsManager = SmsManager.getSmsManagerForSubscriptionId(simNumber);
            } else {
                smsManager = SmsManager.getDefault();
            }
            smsManager.sendTextMessage(phoneNumber, null, message, null, null);
            Toast.makeText(activity, "دستور ارسال شد", Toast.LENGTH_LONG).show();
            String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
            PersianDate pdate = new PersianDate();
            String date = pdate.getShYear() + "/" + pdate.getShMonth() + "/" + pdate.getShDay();
            saveMessageToSql(phoneNumber, messageBody, time, date);
            // Runs only after sendTextMessage has returned, so a throwing send skips the
            // translation and the help dialog.
            Dialogs.saveLogTranslate(activity, logDate);
            Dialogs.logHelpDialog(activity);
        }
    }

    /**
     * showDialog only affects the dialog path; the immediate path always shows the remote help
     * dialog after sending.
     */
    public static void sendSmsHelpDialog(int simNumber, final String phoneNumber, final String message, final Activity activity, boolean checkReady, final String messageBody, boolean showDialog) {
        if (checkReady) {
            dialogSendSms(simNumber, activity, phoneNumber, message, messageBody, showDialog);
        } else {
            SmsManager smsManager;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                smsManager = SmsManager.getSmsManagerForSubscriptionId(simNumber);
            } else {
                smsManager = SmsManager.getDefault();
            }
            smsManager.sendTextMessage(phoneNumber, null, message, null, null);
            Toast.makeText(activity, "دستور ارسال شد", Toast.LENGTH_LONG).show();
            String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
            PersianDate pdate = new PersianDate();
            String date = pdate.getShYear() + "/" + pdate.getShMonth() + "/" + pdate.getShDay();
            saveMessageToSql(phoneNumber, messageBody, time, date);
            RemoteNameDialog.remoteHelpDialog(activity);
        }
    }

    /**
     * Closes the calling activity after an immediate send; its dialog variant closes it on both OK
     * and cancel.
     */
    public static void sendSmsTwo(int simNumber, final String phoneNumber, final String message, final Activity activity, boolean checkReady, final String messageBody) {
        if (checkReady) {
            dialogSendSmsTow(simNumber, activity, phoneNumber, message, messageBody);
        } else {
            SmsManager smsManager;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                smsManager = SmsManager.getSmsManagerForSubscriptionId(simNumber);
            } else {
                smsManager = SmsManager.getDefault();
            }
            smsManager.sendTextMessage(phoneNumber, null, message, null, null);
            Toast.makeText(activity, "دستور ارسال شد", Toast.LENGTH_LONG).show();
            // finish() only schedules the activity to close, so the lines below still run and the
            // message is still saved.
            activity.finish();
            String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
            PersianDate pdate = new PersianDate();
            String date = pdate.getShYear() + "/" + pdate.getShMonth() + "/" + pdate.getShDay();
            saveMessageToSql(phoneNumber, messageBody, time, date);
        }
    }

    /**
     * Each call inserts a new row with a fixed MessageType of 1 and IsView set to true; time and
     * date are stored as the caller's preformatted strings.
     */
    private static void saveMessageToSql(String phoneNumber, String message, String time, String date) {
        MessageTbl messageTbl = new MessageTbl();
        messageTbl.MessageBody = message;
        messageTbl.MessageType = 1;
        messageTbl.Mobile = phoneNumber;
        messageTbl.Time = time;
        messageTbl.Date = date;
        messageTbl.IsView = true;
        messageTbl.save();
    }

    /**
     * Builds a confirmation dialog in which only the OK handler sends and saves; cancel just
     * dismisses it.
     */
    public static void dialogSendSms(int simNumber, Activity activity, final String mobile, final String msg, final String messageBody, boolean showDialog) {
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_send_sms, null);
        AlertDialog.Builder mydialog = new AlertDialog.Builder(activity);
        mydialog.setView(v);
        final AlertDialog dialog = mydialog.create();
        // Because it cannot be canceled, the back key and outside taps do not close it; only the
        // two buttons do.
        dialog.setCancelable(false);

        // msg is shown as a toast before the user confirms, so the exact command text is visible
        // while the dialog is open.
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();

        TextView textView8_0 = v.findViewById(R.id.textView8_0);
        Button ok = v.findViewById(R.id.button12);
        Button cancel = v.findViewById(R.id.button13);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any exception from getting the SmsManager or sending, such as a
                // SecurityException when SMS permission is missing, keeps the dialog open so OK
                // can be pressed again.
                try {
                    SmsManager smsManager;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        smsManager = SmsManager.getSmsManagerForSubscriptionId(simNumber);
                    } else {
                        smsManager = SmsManager.getDefault();
                    }
                    smsManager.sendTextMessage(mobile, null, msg, null, null);
                    Toast.makeText(activity, "دستور ارسال شد", Toast.LENGTH_LONG).show();

                    String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
                    PersianDate pdate = new PersianDate();
                    String date = pdate.getShYear() + "/" + pdate.getShMonth() + "/" + pdate.getShDay();
                    saveMessageToSql(mobile, messageBody, time, date);
                    // Dismissed only after the row is saved, so a failure leaves the dialog on
                    // screen.
                    dialog.dismiss();

                    // The flag comes from the caller: sendSms always passes false, and
                    // sendSmsHelpDialog passes its own showDialog.
                    if (showDialog) {
                        RemoteNameDialog.remoteHelpDialog(activity);
                    }

                } catch (Exception e) {
                    // Each failed attempt adds a new line with the exception message below the
                    // dialog's existing text.
                    textView8_0.append("\n" + e.getMessage());
                    Toast.makeText(activity, "دستور ارسال نشد! مجددا تلاش کنید" + e.getMessage(), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A transparent window background lets only the inflated layout's own drawing show;
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Same confirm-then-send flow using dialog_send_sms_two, but both buttons end the calling
     * activity, and failures are reported only by a toast.
     */
    public static void dialogSendSmsTow(int simNumber, final Activity activity, final String mobile, final String msg, final String messageBody) {
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_send_sms_two, null);
        AlertDialog.Builder mydialog = new AlertDialog.Builder(activity);
        mydialog.setView(v);
        final AlertDialog dialog = mydialog.create();
        dialog.setCancelable(false);

        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();

        Button ok = v.findViewById(R.id.button12_two);
        Button cancel = v.findViewById(R.id.button13_two);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SmsManager smsManager;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        smsManager = SmsManager.getSmsManagerForSubscriptionId(simNumber);
                    } else {
                        smsManager = SmsManager.getDefault();
                    }
                    smsManager.sendTextMessage(mobile, null, msg, null, null);
                    Toast.makeText(activity, "دستور ارسال شد", Toast.LENGTH_LONG).show();

                    String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
                    PersianDate pdate = new PersianDate();
                    String date = pdate.getShYear() + "/" + pdate.getShMonth() + "/" + pdate.getShDay();
                    saveMessageToSql(mobile, messageBody, time, date);
                    dialog.dismiss();
                    // The activity closes only after a successful send; on failure both the dialog
                    // and the activity stay open.
                    activity.finish();
                } catch (Exception e) {
                    Toast.makeText(activity, "دستور ارسال نشد! مجددا تلاش کنید", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the whole screen, not just the dialog, before dismissing it.
                activity.finish();
                dialog.dismiss();
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Uses the same layout and button ids as dialogSendSms, but without appending errors to the
     * text view; after a successful send with showDialog true it saves the log translation for
     * logDate and shows log help.
     */
    public static void dialogSendSmsLog(int simNumber, Activity activity, final String mobile, final String msg, final String messageBody, boolean showDialog, String logDate) {

        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_send_sms, null);
        AlertDialog.Builder mydialog = new AlertDialog.Builder(activity);
        mydialog.setView(v);
        final AlertDialog dialog = mydialog.create();
        dialog.setCancelable(false);

        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();

        Button ok = v.findViewById(R.id.button12);
        Button cancel = v.findViewById(R.id.button13);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SmsManager smsManager;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        smsManager = SmsManager.getSmsManagerForSubscriptionId(simNumber);
                    } else {
                        smsManager = SmsManager.getDefault();
                    }
                    // No report intents are passed, so the dialog is dismissed on a clean return
                    // whether or not the carrier later accepts the text.
                    smsManager.sendTextMessage(mobile, null, msg, null, null);
                    Toast.makeText(activity, "دستور ارسال شد", Toast.LENGTH_LONG).show();

                    String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
                    PersianDate pdate = new PersianDate();
                    String date = pdate.getShYear() + "/" + pdate.getShMonth() + "/" + pdate.getShDay();
                    saveMessageToSql(mobile, messageBody, time, date);
                    dialog.dismiss();

                    if (showDialog) {
                        Dialogs.saveLogTranslate(activity, logDate);
                        Dialogs.logHelpDialog(activity);
                    }

                } catch (Exception e) {
                    Toast.makeText(activity, "دستور ارسال نشد! مجددا تلاش کنید", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
