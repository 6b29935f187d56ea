/*
 * Builds the app's dialogs from inflated layouts and records pending log translations. Each dialog
 * method inflates its own layout, wires button and radio listeners, then shows the dialog on a
 * transparent window background. The listeners share state through captured final views and
 * one-element arrays. The log-date and date-time dialogs fill an SMS template from GetSmsCode with
 * user or default values and the account password from SystemSecurityTbl, then hand the text to
 * SendSms. The relay, delete and log-record methods read and write RelayTbl, MessageTbl and
 * SystemSecurityTbl rows keyed by the mobile that getMobile returns.
 */
package ir.velrazo.security.util.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import ir.velrazo.security.R;
import ir.velrazo.security.activity.MessageActivity;
import ir.velrazo.security.activity.SplashActivity;
import ir.velrazo.security.adapter.CustomSpinnerRelayAdapter;
import ir.velrazo.security.model.MessageTbl;
import ir.velrazo.security.model.RelayTbl;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.CheckEditText;
import ir.velrazo.security.util.EnglishLocate;
import ir.velrazo.security.util.GetSmsCode;
import ir.velrazo.security.util.SendSms;
import ir.velrazo.security.util.getMobile;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

/**
 * All members are static and take the calling Activity, which serves as dialog context and, in
 * some methods, is finished or used to start another activity.
 */
public class Dialogs {


    /**
     * Shows a non-cancelable dialog, so back and outside taps do nothing and one of the two
     * buttons must be chosen. OK restarts at SplashActivity and finishes the caller; cancel only
     * finishes the caller.
     */
    public static void notConnectionNetworkDialog(final Activity activity) {
        final LayoutInflater inflater = LayoutInflater.from(activity);
        // A null root is passed because the dialog has no parent yet; setView attaches the
        // inflated view when the dialog is built.
        @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.dialog_no_connection, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);

        Button ok_btn = (Button) view.findViewById(R.id.not_connection_ok_btn);
        Button cancell_btn = (Button) view.findViewById(R.id.not_connection_cancell_btn);

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing right after the start removes the current activity, so back from the
                // splash screen does not return here.
                activity.startActivity(new Intent(activity.getApplicationContext(), SplashActivity.class));
                activity.finish();
            }
        });

        cancell_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // getWindow is only available after create(). A transparent background lets the layout's
        // own shape show instead of the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * Lets the user rename one relay of the current mobile. The row is looked up by relay number
     * plus mobile, and its show-name prefills the field. Saving rebuilds the adapter of the given
     * spinner so the list shows the change.
     */
    public static void dialogEditRelayName(final Activity activity, final int relayNumber, final Spinner spinner) {
        final LayoutInflater inflater = LayoutInflater.from(activity);
        @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.dialog_edit_relay_name, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);

        // Arguments bind in order to the two ? placeholders: first the relay number as text, then
        // the mobile.
        String [] slect = {String.valueOf(relayNumber),getMobile.getMobile(activity)};
        final List<RelayTbl> relayTblList = RelayTbl.find(RelayTbl.class,"Relay_Number =? AND Mobile_Number =?",slect);


        // button20 closes the dialog without writing anything; button19 performs the save.
        Button ok_btn = (Button) view.findViewById(R.id.button20);
        Button save_btn = (Button) view.findViewById(R.id.button19);

        final EditText relayname = (EditText) view.findViewById(R.id.editText6);

        // With no matching row the field starts empty, and the save button later does nothing, so
        // the dialog stays open.
        if (!relayTblList.isEmpty()){
            relayname.setText(relayTblList.get(0).RelayShwoName);
        }

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A non-empty name is saved as the show-name. An empty field clears RelayShwoName
                // to "". In both cases the spinner adapter is rebuilt from all relays of this
                // mobile so the new name appears. Without a matching relay row nothing is saved.
                if (!relayTblList.isEmpty() && !relayname.getText().toString().isEmpty()){

                    RelayTbl relayTbl = relayTblList.get(0);
                    relayTbl.RelayName = relayTblList.get(0).RelayName;
                    relayTbl.RelayShwoName = relayname.getText().toString();
                    relayTbl.save();
                    alertDialog.dismiss();
                    String[] sql = {getMobile.getMobile(activity)};
                    List<RelayTbl> tbl = RelayTbl.find(RelayTbl.class, "Mobile_Number =?",sql);
                    // A new adapter over a fresh query is installed, because the earlier list
                    // holds rows read before the save.
                    CustomSpinnerRelayAdapter adapter = new CustomSpinnerRelayAdapter(activity, tbl, spinner);
                    spinner.setAdapter(adapter);

                }else if (!relayTblList.isEmpty()){

                    RelayTbl relayTbl = relayTblList.get(0);
                    relayTbl.RelayName = relayTblList.get(0).RelayName;
                    relayTbl.RelayShwoName = "";
                    relayTbl.save();
                    alertDialog.dismiss();
                    String[] sql = {getMobile.getMobile(activity)};
                    List<RelayTbl> tbl = RelayTbl.find(RelayTbl.class, "Mobile_Number =?",sql);
                    CustomSpinnerRelayAdapter adapter = new CustomSpinnerRelayAdapter(activity, tbl, spinner);
                    spinner.setAdapter(adapter);

                }


            }
        });

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

    }



    /**
     * Asks for a day whose log should be requested by SMS, in Shamsi or Gregorian form, prefilled
     * with today's Shamsi date. Unlike most dialogs here it is cancelable, so back or an outside
     * tap closes it without sending.
     */
    public static void dialogLogDate(final Activity activity){

        final LayoutInflater inflater = LayoutInflater.from(activity);
        @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.dialog_log, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);

        EnglishLocate.english(activity);

        final RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_log);

        Button cansell_btn = (Button) view.findViewById(R.id.log_cancel_btn);
        Button ok_btn = (Button) view.findViewById(R.id.log_ok_btn);

        final EditText start_year_edt = (EditText) view.findViewById(R.id.start_year_edt);
        final EditText start_month_edt = (EditText) view.findViewById(R.id.start_mont_edt);
        final EditText start_day_edt = (EditText) view.findViewById(R.id.start_day_edt);

        // pdate is captured once and shared by the listeners, so switching calendars always shows
        // the moment the dialog was built, not the moment of the tap.
        final PersianDate pdate = new PersianDate();
        final PersianDateFormat pdformater3 = new PersianDateFormat("Y/m/d");
        pdformater3.format(pdate);

        // "1" = Shamsi calendar, "0" = Gregorian calendar
        final String[] type = {"1"};

        // Pads to at least two digits: 5 becomes "05", while 12 stays "12".
        final NumberFormat formatter = new DecimalFormat("00");

        // Years are shown as an offset. Shamsi years are shown minus 1400, so years 1400 to 1499
        // fit in two digits, for example 1403 shows as "03". The OK handler adds the offset back.
        start_year_edt.setText(formatter.format(pdate.getShYear() - 1400));
        start_month_edt.setText(formatter.format(pdate.getShMonth()));
        start_day_edt.setText(formatter.format(pdate.getShDay()));


        // The flag and the check are set before the listener is registered, so this initial
        // selection does not invoke the listener.
        type[0] = "1";
        radioGroup.check(R.id.radioLog_shamsi);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching refills all three fields from pdate without padding, so month 3 shows
                // as "3"; padding is applied again on OK. Gregorian years use an offset of 2000
                // instead of 1400.
                if (checkedId == R.id.radioLog_miladi){
                    type[0] = "0";
                    start_year_edt.setText(""+((pdate.getGrgYear())-2000));
                    start_month_edt.setText(""+(pdate.getGrgMonth()));
                    start_day_edt.setText(""+(pdate.getGrgDay()));
                } else if (checkedId == R.id.radioLog_shamsi){

                    type[0] = "1";
                    start_year_edt.setText(""+((pdate.getShYear())-1400));
                    start_month_edt.setText(""+(pdate.getShMonth()));
                    start_day_edt.setText(""+(pdate.getShDay()));

                }

            }
        });

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onClick(View v) {



            // Values are parsed only after all three fields pass CheckEditText; otherwise a long
            // toast is shown and the dialog stays open.
            if (    CheckEditText.checkEdt(start_year_edt) &&
                    CheckEditText.checkEdt(start_month_edt) &&
                    CheckEditText.checkEdt(start_day_edt)){

                final int byear = Integer.parseInt(CheckEditText.getEdt(start_year_edt));
                final int bmonth = Integer.parseInt(CheckEditText.getEdt(start_month_edt));
                final int bday = Integer.parseInt(CheckEditText.getEdt(start_day_edt));

                // logDate restores the full year but keeps month and day unpadded. For example,
                // Shamsi fields 3, 7 and 9 give "1403/7/9", and Gregorian fields 3, 7 and 9 give
                // "2003/7/9". It goes to sendSmsLog as a separate argument from the SMS body.
                String logDate;
                if (type[0].equals("0")){

                    logDate = (byear+2000)+"/"+bmonth+"/"+bday;

                }else {

                    logDate = (byear+1400)+"/"+bmonth+"/"+bday;

                }

                // The body uses a compact form instead: fields 3, 7 and 9 become "030709". A value
                // above 99 would print three digits and lengthen that string.
                final NumberFormat formatter2 = new DecimalFormat("00");
                String year = formatter2.format(byear);
                String month = formatter2.format(bmonth);
                String day = formatter2.format(bday);


                // The body text comes from key "169", and its placeholders are replaced below; the
                // description passed to SendSms comes from key "160".
                final String Code = GetSmsCode.getSmsCdoe("169",activity);

                String[] sql = {getMobile.getMobile(activity)};
                // The first row for this mobile supplies the password. get(0) is taken without a
                // check, so such a row must exist.
                SystemSecurityTbl tbl = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?",sql).get(0);


                // The order of replacements matters. "start" contains a "t", so it must be
                // replaced before the "t" placeholder; otherwise the type digit would land inside
                // "start" and the date would never be inserted. "pass" goes last, so that a "t" in
                // the password is kept.
                String notes = Code.replace("start",year+month+day)
                        .replace("t",type[0])
                        .replace("pass",tbl.Password);

                SendSms.sendSmsLog(
                        getMobile.getSimNum(activity),
                        getMobile.getMobile(activity),
                        notes, activity,
                        getMobile.getSmsSend(activity),
                        GetSmsCode.getSmsDescription("160",activity),
                        logDate);

                // The dialog is dismissed only after the send call, and only in this branch. A
                // failed field check leaves the entries in place.
                alertDialog.dismiss();

            }else {
                Toast.makeText(activity,"همه ورودی ها را پر کنید.",Toast.LENGTH_LONG).show();
            }


            }
        });

        cansell_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

    }


    /**
     * Records a requested log translation for the given date as a MessageTbl row of MessageType 2
     * with body "*". If this mobile already has an unviewed type-2 row, the first such row is
     * closed out: it gets an error text and is marked viewed. A fresh placeholder row is then
     * saved after it.
     */
    public static void saveLogTranslate(Activity activity,String date){
        PersianDate datenow = new PersianDate();
        PersianDateFormat f = new PersianDateFormat("Y/m/d");
        f.format(datenow);

        // "HH" is the 24-hour clock. For example, 14:05:00 is stored as "14:05:00".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String timeNow = sdf.format(new Date());

        // Pads month and day to two digits; a four-digit year is left unchanged.
        NumberFormat formatter = new DecimalFormat("00");

        String[] sql = {getMobile.getMobile(activity)};
        List<MessageTbl> messageTbl = MessageTbl.find(MessageTbl.class,
                "Mobile =? AND IS_VIEW = 0 AND MESSAGE_TYPE = 2",sql);

        // With no pending row, only the new placeholder is written.
        if (messageTbl.isEmpty()){

            MessageTbl tbl = new MessageTbl();
            tbl.MessageType = 2;
            // The stored mobile has its "+98" prefix replaced by "0".
            tbl.Mobile = getMobile.getMobile(activity).replace("+98","0");
            tbl.Time = timeNow;
            tbl.Date = formatter.format(datenow.getShYear())
                    +"/"+formatter.format(datenow.getShMonth())
                    +"/"+formatter.format(datenow.getShDay());
            tbl.LogDate = date;
            // The new row in the other branch is written with the same single-space error text and
            // "*" body.
            tbl.ErrorMessage = " ";
            tbl.MessageBody = "*";
            tbl.save();

        }else {

            MessageTbl tbl = messageTbl.get(0);

            // The body becomes a title naming the earlier LogDate when Count is not between 1 and
            // Total-1. For example, Count 0, or Count 3 with Total 3, gets the title, while Count
            // 1 of Total 3 keeps its partial body. Both branches set the same error text.
            if (messageTbl.get(0).Count >= messageTbl.get(0).Total || messageTbl.get(0).Count <= 0){

                tbl.MessageBody = "گزارش وقایع روز : "+messageTbl.get(0).LogDate;
                tbl.ErrorMessage = "برای این گزراش خطایی رخ داده است، مجدادا گزارش این تاریخ را دریافت کنید";

            }else {
                tbl.MessageBody =messageTbl.get(0).MessageBody;
                tbl.ErrorMessage = "برای این گزراش خطایی رخ داده است، مجدادا گزارش این تاریخ را دریافت کنید";
            }

            // Marking the row viewed drops it from the IS_VIEW = 0 query, so the next call sees
            // only the row created below.
            tbl.IsView = true;
            tbl.save();

            MessageTbl tbl2 = new MessageTbl();
            tbl2.MessageType = 2;
            tbl2.MessageBody = "*";
            tbl2.Mobile = getMobile.getMobile(activity).replace("+98","0");
            tbl2.Time = timeNow;
            // Zero-padded as above, for example "1403/07/09".
            tbl2.Date = formatter.format(datenow.getShYear())
                    +"/"+formatter.format(datenow.getShMonth())
                    +"/"+formatter.format(datenow.getShDay());
            tbl2.LogDate = date;
            tbl2.ErrorMessage = " ";
            tbl2.save();

        }

    }


    /**
     * Builds an SMS that sets the clock of the device behind this mobile. In manual mode the
     * values come from typed time and date; in automatic mode zeros are sent. The dialog is
     * non-cancelable; only the cancel button closes it, and OK sends without dismissing.
     */
    public static void dialogSetDateTime(final Activity activity){

        final LayoutInflater inflater = LayoutInflater.from(activity);
        @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.dialog_time, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);

        EnglishLocate.english(activity);

        // The local clock supplies the hour, minute and second prefilled into the time fields.
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();

        final PersianDate pdate = new PersianDate();
        final PersianDateFormat pdformater3 = new PersianDateFormat("Y/m/d");
        pdformater3.format(pdate);



        final RadioGroup groupView = (RadioGroup) view.findViewById(R.id.radio_gp);
        RadioGroup groupHour = (RadioGroup) view.findViewById(R.id.set_time_rgp);

        // type[0]: 1 = Shamsi, 0 = Gregorian; type[1]: 1 = manual entry, 0 = automatic
        final int[] type = {0, 1};

        final EditText hours_edt = (EditText) view.findViewById(R.id.editText_hours);
        final EditText minut_edt = (EditText) view.findViewById(R.id.editText_minut);
        final EditText secound_edt = (EditText) view.findViewById(R.id.editText_secound);
        final EditText year_edt = (EditText) view.findViewById(R.id.editText_year);
        final EditText month_edt = (EditText) view.findViewById(R.id.editText_mount);
        final EditText day_edt = (EditText) view.findViewById(R.id.editText_day);


        Button ok_time_btn = (Button) view.findViewById(R.id.ok_time);
        Button cencell_time_btn = (Button) view.findViewById(R.id.cancell_time);

        final TextView textClock = (TextView) view.findViewById(R.id.textView20);
        final TextView textDate = (TextView) view.findViewById(R.id.textView21);


        // Starts in automatic mode, overwriting the array's initial 1 so the flag matches the
        // hidden fields below.
        type[1] = 0;

        // Hidden fields keep their prefilled text. This matters because OK checks all six fields
        // even in automatic mode.
        hours_edt.setVisibility(View.GONE);
        minut_edt.setVisibility(View.GONE);
        secound_edt.setVisibility(View.GONE);
        year_edt.setVisibility(View.GONE);
        month_edt.setVisibility(View.GONE);
        day_edt.setVisibility(View.GONE);
        groupView.setVisibility(View.GONE);
        textClock.setVisibility(View.GONE);
        textDate.setVisibility(View.GONE);


        // Only this mode group changes visibility; the calendar group and the labels are shown
        // together with the fields in manual mode.
        groupHour.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.hand_readio){
                    type[1] = 1 ;
                    hours_edt.setVisibility(View.VISIBLE);
                    minut_edt.setVisibility(View.VISIBLE);
                    secound_edt.setVisibility(View.VISIBLE);
                    year_edt.setVisibility(View.VISIBLE);
                    month_edt.setVisibility(View.VISIBLE);
                    day_edt.setVisibility(View.VISIBLE);
                    groupView.setVisibility(View.VISIBLE);
                    textClock.setVisibility(View.VISIBLE);
                    textDate.setVisibility(View.VISIBLE);
                }else if (checkedId == R.id.auto_radio){
                    type[1] = 0 ;
                    hours_edt.setVisibility(View.GONE);
                    minut_edt.setVisibility(View.GONE);
                    secound_edt.setVisibility(View.GONE);
                    year_edt.setVisibility(View.GONE);
                    month_edt.setVisibility(View.GONE);
                    day_edt.setVisibility(View.GONE);
                    groupView.setVisibility(View.GONE);
                    textClock.setVisibility(View.GONE);
                    textDate.setVisibility(View.GONE);
                }
            }
        });


        // Prefilled values are unpadded, so 7 hours shows as "7"; padding is applied when sending.
        hours_edt.setText(date.getHours()+ "");
        minut_edt.setText(date.getMinutes()+ "");
        secound_edt.setText(date.getSeconds()+ "");

        year_edt.setText((pdate.getShYear()-1400)+ "");
        month_edt.setText(pdate.getShMonth()+ "");
        day_edt.setText(pdate.getShDay()+ "");

        // The check happens before the listener is attached, so the listener does not run for it
        // and type[0] is set by hand.
        groupView.check(R.id.radioButton_shamsi);
        type[0] = 1;

        groupView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Behaves like the log dialog: Gregorian years are shown minus 2000, Shamsi minus
                // 1400, and all values are unpadded.
                if (checkedId == R.id.radioButton_miladi){
                    type[0] = 0;
                    year_edt.setText(""+((pdate.getGrgYear())-2000));
                    month_edt.setText(""+(pdate.getGrgMonth()));
                    day_edt.setText(""+(pdate.getGrgDay()));
                } else if (checkedId == R.id.radioButton_shamsi){

                    type[0] = 1;
                    year_edt.setText(""+((pdate.getShYear())-1400));
                    month_edt.setText(""+(pdate.getShMonth()));
                    day_edt.setText(""+(pdate.getShDay()));

                }

            }
        });



        ok_time_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All six fields must pass CheckEditText in either mode; in automatic mode the
                // hidden fields pass through their prefilled values.
                if (CheckEditText.checkEdt(hours_edt) &&
                        CheckEditText.checkEdt(minut_edt) &&
                        CheckEditText.checkEdt(secound_edt) &&
                        CheckEditText.checkEdt(year_edt) &&
                        CheckEditText.checkEdt(month_edt) &&
                        CheckEditText.checkEdt(day_edt)){

                    String [] sql = {getMobile.getMobile(activity)};
                    SystemSecurityTbl securityTbl = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?",sql).get(0);

                    // Template "52" is filled in steps: first pass, then the two-letter time and
                    // date pairs, then the single letters t and n.
                    String notes = GetSmsCode.getSmsCdoe("52",activity);
                    final NumberFormat formatter = new DecimalFormat("00");
                    String Notes = notes.replace("pass",securityTbl.Password);
                    String hands;

                    // In manual mode each field is parsed and padded, so hour 7 gives "07" and
                    // year field 3 gives "03". In automatic mode every pair becomes "00".
                    if (type[1] == 1){
                        hands = Notes.replace("hh",formatter.format(Integer.parseInt(hours_edt.getText().toString())))
                                .replace("mm",formatter.format(Integer.parseInt(minut_edt.getText().toString())))
                                .replace("ss",formatter.format(Integer.parseInt(secound_edt.getText().toString())))
                                .replace("yy",formatter.format(Integer.parseInt(year_edt.getText().toString())))
                                .replace("oo",formatter.format(Integer.parseInt(month_edt.getText().toString())))
                                .replace("dd",formatter.format(Integer.parseInt(day_edt.getText().toString())));
                    }else {
                        hands = Notes.replace("hh","00")
                                .replace("mm","00").replace("ss","00").replace("yy","00").replace("oo","00").replace("dd","00");
                    }

                    // t becomes the calendar flag (1 Shamsi, 0 Gregorian) and n the mode (1
                    // manual, 0 automatic). These replacements run after the numeric ones, whose
                    // inserted text is digits only, so those values are left untouched.
                    hands = hands.replace("t",String.valueOf(type[0]))
                            .replace("n",String.valueOf(type[1]));

                    // The description is read with the same key "52" as the template.
                    SendSms.sendSms(
                            getMobile.getSimNum(activity),
                            getMobile.getMobile(activity),
                            hands, activity,
                            getMobile.getSmsSend(activity),
                            GetSmsCode.getSmsDescription("52",activity));



                }else {
                    Toast.makeText(activity,"همه فیلد ها را پر کنید",Toast.LENGTH_LONG).show();
                }


            }
        });

        cencell_time_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

    }


    /**
     * Confirms deleting all MessageTbl rows of the current mobile, reusing the send-SMS layout
     * with its text replaced. On delete it also sets Type to 100 on this mobile's
     * SystemSecurityTbl row whose COUNT is nonzero. It then opens MessageActivity and finishes the
     * caller.
     */
    public static void deleteDialog(final Activity activity){

        final LayoutInflater inflater = LayoutInflater.from(activity);
        @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.dialog_send_sms, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);

        TextView textView = (TextView) view.findViewById(R.id.textView8_0);
        textView.setText("پیامک های این کاربر حذف شوند؟");

        Button delete_btn = (Button)view.findViewById(R.id.button12);
        Button cancell_btn = (Button) view.findViewById(R.id.button13);

        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String[] where = {getMobile.getMobile(activity)};
                // The deletion runs before the lookup below. If no row with nonzero COUNT exists,
                // get(0) throws after the messages are already gone, and the dialog is neither
                // dismissed nor replaced.
                MessageTbl.deleteAll(MessageTbl.class,"Mobile =?",where);

                String[] sql = {getMobile.getMobile(activity)};
                SystemSecurityTbl tbl = SystemSecurityTbl.find(SystemSecurityTbl.class,
                        "Mobile_Number =? AND COUNT != 0 ",sql).get(0);
                tbl.Type = 100;
                tbl.save();

                alertDialog.dismiss();
                // Starting a new MessageActivity and finishing this one replaces the caller, so
                // back does not return to it.
                activity.startActivity(new Intent(activity, MessageActivity.class));
                activity.finish();

            }
        });

        cancell_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

    }


    /**
     * Shows a fixed notice about where requested log translations will appear. The dialog is
     * non-cancelable, so only its button closes it.
     */
    public static void logHelpDialog(final Activity activity){

        final LayoutInflater inflater = LayoutInflater.from(activity);
        @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.dialog_remote_help, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);

        TextView textView  = (TextView) view.findViewById(R.id.textView43);
        Button button = (Button) view.findViewById(R.id.help_btn);

        textView.setText("برای مشاهده ترجمه گزارشات\nدرخواستی بعد از یک دقیقه به\nصندوق پیام برنامه مراجعه کنید.");

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

    }



}
