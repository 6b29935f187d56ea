/*
 * Receives incoming SMS from devices registered in SystemSecurityTbl, stores them as MessageTbl
 * records and turns encoded event-log messages into readable text. onReceive joins the PDUs of one
 * SMS and looks up the sender after rewriting +98 to 0. It then does one of three things: records
 * a state Type for a 0001–0010 prefix, stores the plain body, or, for a body starting with '|',
 * decodes it with saveLog into a report that may span several SMS, with Total and Count carrying
 * progress between broadcasts. After any message from a known sender it rebuilds one ongoing
 * notification whose color and title depend on the stored Type and on the section
 * getMobile.getNotif selects. saveLog reads only the three lookup tables, and deleteSms is a
 * separate static helper over the device SMS store.
 */
package ir.velrazo.security.util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import ir.velrazo.security.R;
import ir.velrazo.security.activity.MainActivity;
import ir.velrazo.security.activity.SendActiveSmsActivity;
import ir.velrazo.security.activity.SensDisableSmsActivity;
import ir.velrazo.security.model.MessageOut;
import ir.velrazo.security.model.MessageTbl;
import ir.velrazo.security.model.SystemSecurityTbl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import saman.zamani.persiandate.PersianDate;

public class SmsReceiver extends BroadcastReceiver {

    final SmsManager sms = SmsManager.getDefault();
    /**
     * Per-broadcast parsing state shared between the PDU loop and the steps after it. senderNum
     * ends up as the address of the last PDU, which all parts of one SMS share.
     */
    SmsMessage currentMessage;
    String phoneNumber;
    String senderNum;
    /**
     * Accumulates the bodies of every PDU, so a multipart SMS is handled as one string.
     */
    String message = "";

    /**
     * Event labels indexed by a decoded event value (character code minus 32). Its 95 entries
     * cover indices 0 to 94, which is every printable ASCII character from space to '~'. Index 0
     * and indices 47 to 50 are empty, so those codes add no text.
     */
    String[] code_0 = {
            "", "دستگاه کاملا فعال", /*1*/
            "دستگاه کاملا غیر فعال", /*2*/
            "بخش یک فعال", /*3*/
            "بخش دو فعال", /*4*/
            "بخش یک غیر فعال", /*5*/
            "بخش دو غیر فعال", /*6*/
            "هشدار سرقت", /*7*/
            "هشدار حریق", /*8*/
            "هشدار زورگیری و حالت اضطراری", /*9*/
            "ورود به منو تنظیمات", /*10*/
            "تنظیم ساعت و تاریخ به صورت دستی", /*11*/
            "فعال شدن", /*12*/
            "غیر فعال شدن", /*13*/
            "ثبت کردن", /*14*/
            "حذف", /*15*/
            "فعال شدن", /*16*/
            "غیر فعال شدن", /*17*/
            "تنظيم", /*18*/
            "ثبت ریموت", /*19*/
            "حذف ریموت ", /*20*/
            "فعال کردن ریموت", /*21*/
            "غیره فعال کردن ریموت", /*22*/
            "تنظیم دسترسی ریموت", /*23*/
            "فعال شدن بصورت لحظه ای", /*24*/
            "غیر فعال شدن رله", /*25*/
            "فعال شدن نرم افزاری", /*26*/
            "غیر فعال شدن نرم افزاری", /*27*/
            "تغییر رمز", /*28*/
            " تنظیم محدوده کاربر", /*29*/
            "فعال کردن", /*30*/
            "غیر فعال کردن", /*31*/
            "حذف", /*32*/
            "تعریف یا اصلاح",/*33*/
            "فعال شدن",/*34*/
            "غیر فعال شدن", /*35*/
            "تنظیم دسترسی", /*36*/
            "فعال شدن", /*37*/
            "غیره فعال شدن", /*38*/
            "حذف", /*39*/
            "فعال شدن به صورت دائمی", /*40*/
            "وضعیت انتن دهی سیم کارت",/*41*/
            "ورود رمز اشتباه از طریق پیامک", /*42*/
            "بخش 1 فعال بخش 2 غير فعال", /*43*/
            "بخش 1 غير فعال بخش 2 فعال", /*44*/
            "بخش 1 و 2 غير فعال", /*45*/
            "بخش 1 و 2 فعال", /*46*/
            "", "", "", "",
            " ارسال شارژ دوره ای سیم کارت", /*51*/
            "گزارش سیم کارت LOG 0001", /*52*/
            " شبکه سیم کارت پایدار شد", /*53*/
            "تنظیم ساعت و تاریخ به صورت خودکار", /*54*/
            "عدم وجود شبکه سیم کارت", /*55*/
            " فعال شدن سیم کارت  ", /*56*/
            "غیر فعال شدن سیم کارت", /*57*/
            "تنظیم هشدار های کلی دستگاه", /*58*/
            "تنظیم  بلنگو و آژیر", /*59*/
            "غیر فعال کردن کلی تجهیزات بی سیم", /*60*/
            "فعال کردن کلی تجهیزات  بی سیم", /*61*/
            " تماس دوره ای خودکار", /*62*/
            "استعلام شارژ سیم کارت به صورت دستی", /*63*/
            "عدد 64 بعلاوه 32 می شود 96 که قابل ارسال در پیام نیست", /*64*/
            "ورود رمز اشتباه از طریق تلفن", /*65*/
            " قطع سیم بلندگو", /*66*/
            " سوختن فیوز ", /*67*/
            "درست شدن فیوز", /*68*/
            " کم شدن باطری", /*69*/
            "کمبود شدید شارژ  یا خرابی باطری", /*70*/
            "باز شدن درب دستگاه", /*71*/
            " قطع برق", /*72*/
            "وصل برق", /*73*/
            " قطع تلفن", /*74*/
            " وصل تلفن", /*75*/
            " اشغال تلفن بیش از بازه زمانی مجاز ", /*76*/
            "بازیابی رمز مدیر 1", /*77*/
            "گزارش LOG 0002", /*78*/
            "گزارش LOG 0003", /*79*/
            "گزارش LOG 0004", /*80*/
            "گزارش LOG 0005", /*81*/
            "گزارش LOG 0006", /*82*/
            "راه اندازی مجدد", /*83*/
            "بازیابی تنظیمات کارخانه", /*84*/
            "فعال کردن خط تلفن", /*85*/
            "غیر فعال کردن خط تلفن", /*86*/
            "بسته شدن درب دستگاه", /*87*/
            " وصل سیم بلندگو", /*88*/
            "درخواست گزارش وقایع", /*89*/
            "استعلام وضعیت دستگاه", /*90*/
            "تنظیم مشخصات کلی تماس", /*91*/
            "احتمال خرابي باطري يا اتصال در سيم کشي دستگاه", /*92*/
            "ورود رمز اشتباه از طریق صفحه کلید", /*93*/
            ""
    };
    /**
     * Labels for the first parameter of a five-character log entry, indexed by character code
     * minus 32, covering indices 0 to 93. Entries 33 to 58 hold the letters A to Z, which is
     * exactly what characters 'A' to 'Z' (65 to 90) decode to, so saveLog can also print those
     * characters directly.
     */
    String[] code_1 = {
            "", "مخاطب 1", /*1*/
            "مخاطب 2", /*2*/
            "مخاطب 3", /*3*/
            "مخاطب 4", /*4*/
            "مخاطب 5", /*5*/
            "مخاطب 6", /*6*/
            "مخاطب 7", /*7*/
            "مخاطب 8", /*8*/
            "مخاطب 9", /*9*/
            "مخاطب 10", /*10*/
            "مخاطب 11", /*11*/
            "مخاطب 12", /*12*/
            "مخاطب 13", /*13*/
            "مخاطب 14", /*14*/
            "مخاطب 15", /*15*/
            "از طریق تلفن مدیر 1", /*16*/
            "از طریق تلفن مدیر 2", /*17*/
            "از طریق تلفن مدیر 3", /*18*/
            "از طریق تلفن کاربر 1", /*19*/
            "از طریق تلفن کاربر 2", /*20*/
            "از طریق تلفن کاربر 3", /*21*/
            "از طریق تلفن کاربر 4", /*22*/
            "از طریق صفحه کلید مدیر 1", /*23*/
            "از طریق صفحه کلید مدیر 2", /*24*/
            "از طریق صفحه کلید مدیر 3", /*25*/
            "از طریق صفحه کلید کاربر 1", /*26*/
            "از طریق صفحه کلید کاربر 2", /*27*/
            "از طریق صفحه کلید کاربر 3", /*28*/
            "از طریق صفحه کلید کاربر 4", /*29*/
            "", "", "",
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
            "مدیر 1", "مدیر 2", "مدیر 3", "کاربر 1", "کاربر 2", "", "کاربر 3", "کاربر 4",
            "در حالت خودکار", "در حالت دستی",
            "رله 1", "رله 2", "رله 3", "رله 4",  /*4*/
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" /*21*/
    };

    /**
     * Labels for the second parameter of a five-character log entry, indexed by character code
     * minus 32 over 0 to 93. Entries 1 to 30 are plain numbers, which saveLog may prefix with a
     * zone word.
     */
    String[] code_2 = {
            "", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",
            "همه زون های بی سیم",
            "همه زون های سیمی",
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", /*26*/
            "زون سیمی 1", "زون سیمی 2", "زون سیمی 3", "زون سیمی 4",/*4*/
            "همه مخاطبان", /*1*/
            "عدد 64 بعلاوه 32 می شود 96 که قابل ارسال در پیام نیست", /*1*/
            "همه ریموت ها",/*1*/
            "همه کاربران",/*1*/
            "", "", "",/*3*/
            "رله ها", "رله 1", "رله 2", "رله 3", "رله 4", /*5*/
            "مدیر 1", "مدیر 2", "مدیر 3", /*3*/
            "کاربر 1", "کاربر 2", "کاربر 3", "کاربر 4", /*4*/
            "", "", "", "", "", "", "", "", "", "", "", "" /*12*/
    };

    /**
     * Report labels, 99 entries; the first six match code_0 entries 52 and 78 to 82 word for word.
     */
    String[] log_cpde = {
            "گزارش سیم کارت LOG 0001",
            "گزارش LOG 0002",
            "گزارش LOG 0003",
            "گزارش LOG 0004",
            "گزارش LOG 0005",
            "گزارش LOG 0006",
            "LOG 0007",
            "LOG 0008",
            "LOG 0009",
            "LOG 0010",
            "LOG 0011",
            "LOG 0012",
            "LOG 0013",
            "LOG 0014",
            "LOG 0015",
            "LOG 0016",
            "LOG 0017",
            "LOG 0018",
            "LOG 0019",
            "LOG 0020",
            "LOG 0021",
            "LOG 0022",
            "LOG 0023",
            "LOG 0024",
            "LOG 0025",
            "LOG 0026",
            "LOG 0027",
            "LOG 0028",
            "LOG 0029",
            "LOG 0030",
            "LOG 0031",
            "LOG 0032",
            "LOG 0033",
            "LOG 0034",
            "LOG 0035",
            "LOG 0036",
            "LOG 0037",
            "LOG 0038",
            "LOG 0039",
            "LOG 0040",
            "LOG 0041",
            "LOG 0042",
            "LOG 0043",
            "LOG 0044",
            "LOG 0045",
            "LOG 0046",
            "LOG 0047",
            "LOG 0048",
            "LOG 0049",
            "LOG 0050",
            "LOG 0051",
            "LOG 0052",
            "LOG 0053",
            "LOG 0054",
            "LOG 0055",
            "LOG 0056",
            "LOG 0057",
            "LOG 0058",
            "LOG 0059",
            "LOG 0060",
            "LOG 0061",
            "LOG 0062",
            "LOG 0063",
            "LOG 0064",
            "LOG 0065",
            "LOG 0066",
            "LOG 0067",
            "LOG 0068",
            "LOG 0069",
            "LOG 0070",
            "LOG 0071",
            "LOG 0072",
            "LOG 0073",
            "LOG 0074",
            "LOG 0075",
            "LOG 0076",
            "LOG 0077",
            "LOG 0078",
            "LOG 0079",
            "LOG 0080",
            "LOG 0081",
            "LOG 0082",
            "LOG 0083",
            "LOG 0084",
            "LOG 0085",
            "LOG 0086",
            "LOG 0087",
            "LOG 0088",
            "LOG 0089",
            "LOG 0090",
            "LOG 0091",
            "LOG 0092",
            "LOG 0093",
            "LOG 0094",
            "LOG 0095",
            "LOG 0096",
            "LOG 0097",
            "LOG 0098",
            "LOG 0099",
    };

    /**
     * Single entry point for the broadcast. It runs on the main thread, so the database queries
     * and notification building below all happen synchronously inside it.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d("SMS_RECEIVE", "Ok");

        String info;
        // The result code is checked before any PDU parsing, so a toast can appear even when the
        // intent carries no SMS. Codes other than RESULT_OK and RESULT_CANCELED show nothing.
        int r = this.getResultCode();
        if (r == Activity.RESULT_OK) {
            info = "sms_delivered";
            msg(context, info);
        } else {
            if (r == Activity.RESULT_CANCELED) {
                info = "sms_not_delivered";
                msg(context, info);
            }
        }
        //sms received
        Bundle bun = intent.getExtras();

        try {
            if (bun != null) {


                // The "pdus" extra holds one byte array per part of the SMS. If the extra is
                // missing, the null array makes the loop throw, and the catch at the end logs it.
                final Object[] pdusObj1 = (Object[]) bun.get("pdus");

                // Bodies are concatenated in PDU order; the Log line prints the text accumulated
                // so far, not just the current part.
                for (int i = 0; i < pdusObj1.length; i++) {
                    currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj1[i]);
                    phoneNumber = currentMessage.getDisplayOriginatingAddress();
                    senderNum = phoneNumber;
                    message += currentMessage.getDisplayMessageBody();
                    Log.i("SmsReceiver", "senderNum: " + senderNum + "; message: " + message);


                }
                // Stored numbers use the local form, so a sender given as +98 followed by ten
                // digits is searched as 0 followed by the same ten digits. Messages from numbers
                // with no matching row are ignored entirely, including the notification.
                String[] search = {senderNum.replace("+98", "0")};
                List<SystemSecurityTbl> settings = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", search);
                if (!settings.isEmpty()) {


                    // The record's time uses the device clock in HH:mm:ss. The date comes from
                    // PersianDate as year/month/day without zero padding.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                    String currentTime = sdf.format(new Date());
                    PersianDate pdate = new PersianDate();
                    MessageTbl msgTble = new MessageTbl();
                    msgTble.MessageBody = message;
                    // MessageType 2 marks a received message; the report lookups below filter on
                    // this value.
                    msgTble.MessageType = 2;
                    msgTble.ErrorMessage = " ";
                    msgTble.IsView = true;
                    msgTble.Mobile = senderNum.replace("+98", "0");
                    msgTble.Time = currentTime;
                    msgTble.Date = pdate.getShYear() + "/" + pdate.getShMonth() + "/" + pdate.getShDay();
                    // Only the first matching row is updated if the same number is registered more
                    // than once.
                    SystemSecurityTbl systemSecurity = settings.get(0);

                    // A body starting with 0001 to 0010 sets Type to that number, e.g. "0007..."
                    // stores Type 7, which the notification code later maps to a color. The
                    // prefixes are distinct four-character strings, so the order of checks does
                    // not change the result.
                    if (message.startsWith("0001")) {
                        systemSecurity.Type = 1;
                        systemSecurity.save();
                        msgTble.save();
                    } else if (message.startsWith("0002")) {
                        systemSecurity.Type = 2;
                        systemSecurity.save();
                        msgTble.save();
                    } else if (message.startsWith("0003")) {
                        systemSecurity.Type = 3;
                        systemSecurity.save();
                        msgTble.save();
                    } else if (message.startsWith("0004")) {
                        systemSecurity.Type = 4;
                        systemSecurity.save();
                        msgTble.save();
                    } else if (message.startsWith("0005")) {
                        systemSecurity.Type = 5;
                        systemSecurity.save();
                        msgTble.save();
                    } else if (message.startsWith("0006")) {
                        systemSecurity.Type = 6;
                        systemSecurity.save();
                        msgTble.save();
                    } else if (message.startsWith("0007")) {
                        systemSecurity.Type = 7;
                        systemSecurity.save();
                        msgTble.save();
                    } else if (message.startsWith("0008")) {
                        systemSecurity.Type = 8;
                        systemSecurity.save();
                        msgTble.save();
                    } else if (message.startsWith("0009")) {
                        systemSecurity.Type = 9;
                        systemSecurity.save();
                        msgTble.save();
                    } else if (message.startsWith("0010")) {
                        systemSecurity.Type = 10;
                        systemSecurity.save();
                        msgTble.save();
                    } else {

                        // Any other body not starting with '|' is stored as plain text. An empty
                        // body makes charAt throw, which the outer catch logs, so nothing is
                        // saved.
                        if (message.charAt(0) != 124) {//124 = |
                            msgTble.save();
                        } else {


                            Log.d("LogTrack", message);
                            // A record from this sender that is type 2, not yet viewed and whose
                            // body is exactly "*" marks a report still waiting for its first part.
                            // Finding one means this SMS begins the report.
                            String[] params = new String[]{senderNum.replace("+98", "0"), "*"};
                            List<MessageTbl> messageTblList = MessageTbl.find(MessageTbl.class, "Mobile =? AND MESSAGE_TYPE = 2 AND IS_VIEW = 0 AND MESSAGE_BODY = ? ", params);
                            if (!messageTblList.isEmpty()) {
                                // Drops the leading '|'. LogTranslator.getLogCount then reads the
                                // total entry count from the remaining text before anything else
                                // is removed.
                                message = new StringBuilder(message).delete(0, 1).toString();
                                int logNumber = LogTranslator.getLogCount(message);
                                StringBuilder stringBuilder = new StringBuilder(message);
                                // The six characters after the bar are not decoded as entries.
                                // Only the first part of a report skips them; the continuation
                                // branch decodes from the first character.
                                stringBuilder.delete(0, 6);
                                // Starts from empty text and a count of 0, so entries are numbered
                                // 01, 02 and so on.
                                MessageOut sms_out = saveLog("", stringBuilder, "", "", 0);
                                Log.d("out_sms", message);
                                Log.d("out_sms", "1000 \n" + sms_out.getMsgOut());
                                // Overwrites the placeholder record in place rather than saving a
                                // new row. Its LogDate goes into the header line above the decoded
                                // entries.
                                msgTble = messageTblList.get(0);
                                msgTble.MessageBody = "گزارش وقایع روز : " + messageTblList.get(0).LogDate + "\nتعداد گزارش های موجود در این تاریخ:\u200c " +
                                        logNumber + "\n" + sms_out.getMsgOut();
                                msgTble.MessageType = 2;
                                msgTble.Mobile = senderNum.replace("+98", "0");
                                msgTble.Time = currentTime;
                                msgTble.Date = pdate.getShYear() + "/" + pdate.getShMonth() + "/" + pdate.getShDay();
                                msgTble.Total = logNumber;
                                msgTble.Count = sms_out.getLogCount();
                                // A report is complete when the decoded count reaches the
                                // announced total. For example, a total of 12 with 7 entries in
                                // this SMS leaves IsView false and sets a waiting notice, so the
                                // next '|' SMS takes the continuation branch.
                                if (sms_out.getLogCount() == logNumber) {
                                    Log.d("out_sms", "logCount == logNumber ++ 1");
                                    msgTble.ErrorMessage = " ";
                                    msgTble.IsView = true;
                                } else {
                                    Log.d("out_sms", "logCount != logNumber  ++ 1");
                                    msgTble.ErrorMessage = "\nمنتظر دریافت پیامک جدید جهت ترجمه\n" + "لطفا در صورت دریافت پیامک جدید، برای مشاهده ادامه ترجمه گزارشات آیکون 🔄 را ضربه بزنید";
                                    msgTble.IsView = false;
                                }
                                msgTble.save();
                            } else {
                                // No placeholder exists, so this SMS continues an unfinished
                                // report: the lookup wants an unviewed record from this sender
                                // whose body is not "*". If none exists, get(0) throws and the
                                // outer catch logs it, so the SMS is neither stored nor followed
                                // by a notification.
                                String[] params2 = new String[]{senderNum.replace("+98", "0"), "*"};
                                List<MessageTbl> messageTblList2 = MessageTbl.find(MessageTbl.class, "Mobile =? AND IS_VIEW = 0 AND MESSAGE_BODY != ? ", params2);
                                // The total comes from the first part's record rather than this
                                // SMS, so continuation messages do not need to repeat it.
                                int logNumber = messageTblList2.get(0).Total;
                                message = new StringBuilder(message).delete(0, 1).toString();
                                StringBuilder stringBuilder2 = new StringBuilder(message);
                                // Passes the existing body and Count, so new entries are appended
                                // and numbering continues. For example, a stored Count of 7 makes
                                // the first new entry "08)".
                                MessageOut sms_out = saveLog(messageTblList2.get(0).MessageBody, stringBuilder2, "", "", messageTblList2.get(0).Count);
                                Log.d("out_sms", "2000 \n" + sms_out.getMsgOut());
                                msgTble = messageTblList2.get(0);
                                msgTble.MessageBody = sms_out.getMsgOut();
                                msgTble.MessageType = 2;
                                msgTble.Mobile = senderNum.replace("+98", "0");
                                msgTble.Time = currentTime;
                                msgTble.Date = pdate.getShYear() + "/" + pdate.getShMonth() + "/" + pdate.getShDay();
                                msgTble.Count = sms_out.getLogCount();
                                // Same completion rule as the first part. Each continuation raises
                                // Count until it equals the stored Total, and then the record is
                                // marked viewed with an empty notice.
                                if (sms_out.getLogCount() == logNumber) {
                                    Log.d("out_sms", "logCount == logNumber ++ 2");
                                    msgTble.IsView = true;
                                    msgTble.ErrorMessage = " ";
                                } else {
                                    Log.d("out_sms", "logCount != logNumber ++ 2");
                                    msgTble.ErrorMessage = "\nمنتظر دریافت پیامک جدید جهت ترجمه\n" + "لطفا در صورت دریافت پیامک جدید، برای مشاهده ادامه ترجمه گزارشات آیکون 🔄 را بزنید";
                                    msgTble.IsView = false;
                                }

                                msgTble.save();
                            }
                        }
                    }

                    // The notification reflects the row for the number getMobile.getMobile
                    // returns, which need not be the sender whose Type was just updated. An empty
                    // result makes smsTbls.get(0) throw below, and the catch logs it.
                    String[] params = new String[]{getMobile.getMobile(context.getApplicationContext())};
                    List<SystemSecurityTbl> smsTbls = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", params);



                    Intent resultIntent = new Intent(context, SendActiveSmsActivity.class);
                    Intent disableIntent = new Intent(context, SensDisableSmsActivity.class);
                    Intent mainIntent = new Intent(context, MainActivity.class);


                    // FLAG_UPDATE_CURRENT replaces the extras of an existing matching
                    // PendingIntent. From API level S a mutability flag is mandatory, hence
                    // FLAG_IMMUTABLE there.
                    int flag = PendingIntent.FLAG_UPDATE_CURRENT;

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        flag |= PendingIntent.FLAG_IMMUTABLE;

                    // Distinct request codes 0, 1 and 2 keep the two action intents and the tap
                    // intent as separate PendingIntents.
                    PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, flag);
                    PendingIntent resultPendingDisableIntent = PendingIntent.getActivity(context, 1, disableIntent, flag);
                    PendingIntent resultPendingMainIntent = PendingIntent.getActivity(context, 2, mainIntent, flag);


                    // The channel id "100" must match the channel created below on API level O and
                    // later, or the notification is not shown there. Ongoing with auto-cancel off
                    // keeps it in the shade when tapped.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "100")
                            .setSmallIcon(R.drawable.icon_notification)
                            .setContentTitle("Title")
                            .setPriority(NotificationCompat.PRIORITY_LOW)
                            .setContentIntent(resultPendingMainIntent)
                            .setColorized(true)
                            .setAutoCancel(false)
                            .setOngoing(true)
                            .addAction(R.drawable.ic_lock_noti, "فعال", resultPendingIntent)
                            .addAction(R.drawable.ic_unlock_noti, "غیر فعال", resultPendingDisableIntent);


                    // The returned value picks the section the notification describes: 0 posts
                    // nothing and ends onReceive, 1 and 2 each cover one section, and 3 covers the
                    // whole system. Any other value keeps the placeholder title "Title" with no
                    // color and still posts.
                    switch (getMobile.getNotif(context)) {
                        case 0:
                            return;
                        case 1:
                            // For section one, Types 1, 3, 8 and 9 color the notification red and
                            // Types 2, 5, 7 and 10 green; other Types keep the default color. The
                            // title falls back to a fixed section label when SystemOneName is null
                            // or empty.
                            if (smsTbls.get(0).Type == 3 || smsTbls.get(0).Type == 8 || smsTbls.get(0).Type == 1 || smsTbls.get(0).Type == 9) {
                                builder.setColor(context.getResources().getColor(R.color.material_red));
                            } else if (smsTbls.get(0).Type == 5 || smsTbls.get(0).Type == 7 || smsTbls.get(0).Type == 10 || smsTbls.get(0).Type == 2) {
                                builder.setColor(context.getResources().getColor(R.color.material_green));
                            }
                            if (smsTbls.get(0).SystemOneName != null && !smsTbls.get(0).SystemOneName.equals("")) {
                                builder.setContentTitle(smsTbls.get(0).SystemName + "\t" + smsTbls.get(0).SystemOneName);
                            } else {
                                builder.setContentTitle(smsTbls.get(0).SystemName + "\t" + "(بخش یک)");
                            }
                            break;
                        case 2:
                            // For section two, the red and green sets differ from section one:
                            // Types 1, 4, 7 and 9 give red and Types 2, 6, 8 and 10 give green.
                            if (smsTbls.get(0).Type == 4 || smsTbls.get(0).Type == 7 || smsTbls.get(0).Type == 1 || smsTbls.get(0).Type == 9) {
                                builder.setColor(context.getResources().getColor(R.color.material_red));
                            } else if (smsTbls.get(0).Type == 6 || smsTbls.get(0).Type == 8 || smsTbls.get(0).Type == 10 || smsTbls.get(0).Type == 2) {
                                builder.setColor(context.getResources().getColor(R.color.material_green));
                            }
                            if (smsTbls.get(0).SystemTwoName != null && !smsTbls.get(0).SystemTwoName.equals("")) {
                                builder.setContentTitle(smsTbls.get(0).SystemName + "\t" + smsTbls.get(0).SystemTwoName);
                            } else {
                                builder.setContentTitle(smsTbls.get(0).SystemName + "\t" + "(بخش دو)");
                            }
                            break;
                        case 3:
                            // For the whole system only Types 1 and 9 give red and 2 and 10 give
                            // green, so section-only Types leave the color unset.
                            if (smsTbls.get(0).Type == 1 || smsTbls.get(0).Type == 9)
                                builder.setColor(context.getResources().getColor(R.color.material_red));
                            else if (smsTbls.get(0).Type == 2 || smsTbls.get(0).Type == 10) {
                                builder.setColor(context.getResources().getColor(R.color.material_green));
                            }
                            builder.setContentTitle(smsTbls.get(0).SystemName + "\t" + "(کل سیستم)");
                            break;
                    }


                    NotificationManager notificationManager = (NotificationManager)
                            context.getSystemService(Context.NOTIFICATION_SERVICE);


                    // Notification channels exist from API level O. Calling
                    // createNotificationChannel again with the same id on each SMS does not create
                    // a duplicate channel.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        String channelId = "100";
                        CharSequence channelIds = "100";
                        int importance = NotificationManager.IMPORTANCE_LOW;
                        NotificationChannel mChannel = new NotificationChannel(channelId, channelIds, importance);
                        notificationManager.createNotificationChannel(mChannel);
                    }
                    // The fixed id 100 makes each new SMS replace the previous notification
                    // instead of adding another.
                    notificationManager.notify(100 /* ID of notification */, builder.build());


                }

            }
        } catch (Exception e) {
            // Any failure in parsing, database access or notification building ends up here. That
            // SMS's record and notification are then skipped, but earlier saves in the same call
            // stay in the database.
            Log.e("SmsReceiver", "Exception smsReceiver" + e);
        }


    }


    /**
     * Decodes an encoded log string into numbered, time-stamped lines appended to msgOut, and
     * returns the text together with the running entry count. Every character stands for its code
     * minus 32. An entry whose first value is above 50 takes three characters; any other entry
     * takes five. The loop takes no bounds checks, so a truncated last entry makes charAt throw
     * into the caller's catch.
     */
    public MessageOut saveLog(String msgOut, StringBuilder stringBuilder, String logDate, String logOut, int log_count) {
        String msgin = msgOut;
        String logenReste = logDate; // text of the current entry
        String logTime = logOut; // "[hh:mm] " of the current entry
        String logData = "";
        // Entry counter that continues from log_count, so numbering runs on across the SMS parts
        // of one report.
        int g = log_count; // تعداد گزارش ها


        // n advances inside the inner loops by 3 or 5 per entry, never in the for header.
        for (int n = 0; n < stringBuilder.length(); ) {
            String ret = "";
            char codeAscii;
            codeAscii = stringBuilder.charAt(n);

            // codes above 50 take three characters: event, hour, minute
            if (codeAscii - 32 > 50) {
                // Example: "S*;" decodes as event 51 ('S' is 83), hour 10 ('*' is 42) and minute
                // 27 (';' is 59), giving "[10:27] " followed by code_0[51].
                for (int k = 0; k < 3; k++) {
                    ret += stringBuilder.charAt(n);
                    switch (k) {
                        case 0:
                            logenReste += code_0[stringBuilder.charAt(n) - 32];
                            break;
                        case 1:
                            logTime = "[" + String.format("%02d", stringBuilder.charAt(n) - 32);
                            break;
                        case 2:
                            logTime += ":" + String.format("%02d", stringBuilder.charAt(n) - 32) + "] ";
                            break;
                        default:
                            break;
                    }
                    n++;
                }
                g++;
            } else {
                // five characters: event, two parameters, hour, minute
                for (int k = 0; k < 5; k++) {
                    ret += stringBuilder.charAt(n);
                    switch (k) {
                        case 0:
                            if (stringBuilder.charAt(n) - 32 == 87) {
                                Log.d("Teloox", "Hora 87" + stringBuilder.charAt(n));
                            }
                            // The event label is followed by a space so the parameter text can
                            // follow it.
                            logenReste += code_0[stringBuilder.charAt(n) - 32] + " ";
                            break;
                        case 1:
                            // First parameter. Events 29 to 36 show it only when it is 1 to 15, as
                            // the matching code_1 entry.
                            if (stringBuilder.charAt(n - 1) - 32 >= 29 && stringBuilder.charAt(n - 1) - 32 <= 36) {
                                if (stringBuilder.charAt(n) - 32 >= 1 && stringBuilder.charAt(n) - 32 <= 15)
                                    logenReste += code_1[stringBuilder.charAt(n) - 32] + " ";
                            } else if ((stringBuilder.charAt(n) - 32 < 59 || stringBuilder.charAt(n) - 32 > 66 || stringBuilder.charAt(n - 1) - 32 != 28)
                                    && stringBuilder.charAt(n) - 32 != 0
                                    && stringBuilder.charAt(n - 1) - 32 != 26 && stringBuilder.charAt(n - 1) - 32 != 27) {
                                // Event 41 prints the parameter as a number, e.g. 'U' (85) gives
                                // "53 ". Values of 94 and above print as "100".
                                if (stringBuilder.charAt(n - 1) - 32 == 41) {
                                    if (stringBuilder.charAt(n) - 32 < 94)
                                        logenReste += stringBuilder.charAt(n) - 32 + " ";
                                    else {
                                        logenReste += "100 ";
                                    }
                                } else if (stringBuilder.charAt(n - 1) - 32 == 54 || (stringBuilder.charAt(n - 1) - 32 >= 12 && stringBuilder.charAt(n - 1) - 32 <= 18)) {
                                    Log.d("Teloox", "Hora " + stringBuilder.charAt(n));
                                } else if (stringBuilder.charAt(n - 1) - 32 == 7 && stringBuilder.charAt(n) - 32 != 0) {
                                    if (stringBuilder.charAt(n) - 32 <= 30 && stringBuilder.charAt(n) - 32 > 0)
                                        logenReste += "زون بی سیم " + code_1[stringBuilder.charAt(n) - 32] + " ";
                                    else
                                        logenReste += code_1[stringBuilder.charAt(n) - 32] + " ";
                                } else if ((stringBuilder.charAt(n - 1) - 32 == 10 || (stringBuilder.charAt(n - 1) - 32 >= 1 && stringBuilder.charAt(n - 1) - 32 <= 6) || (stringBuilder.charAt(n - 1) - 32 >= 43 && stringBuilder.charAt(n - 1) - 32 <= 46))
                                        && (stringBuilder.charAt(n) - 32 <= 15 && stringBuilder.charAt(n) - 32 > 0)) {
                                    logenReste += "از طریق پیامک " + code_1[stringBuilder.charAt(n) - 32];
                                } else if (stringBuilder.charAt(n) - 32 >= 33 && stringBuilder.charAt(n) - 32 <= 58) {
                                    if ((stringBuilder.charAt(n - 1) - 32 >= 1 && stringBuilder.charAt(n - 1) - 32 <= 6) || (stringBuilder.charAt(n - 1) - 32 >= 43 && stringBuilder.charAt(n - 1) - 32 <= 46) ||
                                            stringBuilder.charAt(n - 1) - 32 == 9 || stringBuilder.charAt(n - 1) - 32 == 40 || stringBuilder.charAt(n - 1) - 32 == 24 || stringBuilder.charAt(n - 1) - 32 == 25)
                                        logenReste += "از طریق ریموت " + stringBuilder.charAt(n);
                                    else
                                        logenReste += stringBuilder.charAt(n);
                                } else if (stringBuilder.charAt(n - 1) - 32 == 40 || stringBuilder.charAt(n - 1) - 32 == 24 || stringBuilder.charAt(n - 1) - 32 == 25) {
                                    if (stringBuilder.charAt(n + 1) - 32 >= 59 && stringBuilder.charAt(n + 1) - 32 <= 63) {
                                        logenReste += code_1[stringBuilder.charAt(n) - 32] + " از طریق ";
                                    } else if (stringBuilder.charAt(n + 1) - 32 <= 30 && stringBuilder.charAt(n + 1) - 32 > 0) {
                                        logenReste += code_1[stringBuilder.charAt(n) - 32] + " از طریق ";
                                    } else if (stringBuilder.charAt(n) - 32 != 0 && (stringBuilder.charAt(n) - 32 < 59 || stringBuilder.charAt(n) - 32 > 66)
                                            && (stringBuilder.charAt(n) - 32 < 23 || stringBuilder.charAt(n) - 32 > 29)) {
                                        logenReste += code_1[stringBuilder.charAt(n) - 32] + " ";
                                    }
                                } else if (stringBuilder.charAt(n) - 32 < 23 || stringBuilder.charAt(n) - 32 > 29
                                        || ((stringBuilder.charAt(n - 1) - 32 < 28 || stringBuilder.charAt(n - 1) - 32 > 36)
                                        && (stringBuilder.charAt(n - 1) - 32 < 43 || stringBuilder.charAt(n - 1) - 32 > 46)
                                        && stringBuilder.charAt(n - 1) != 25)) {
                                    logenReste += code_1[stringBuilder.charAt(n) - 32] + " ";
                                }
                            }
                            break;
                        case 2:
                            // Second parameter, checked against the event two characters back.
                            // Event 33 with value 75, event 32 (debug log only) and event 41 add
                            // nothing.
                            if (stringBuilder.charAt(n - 2) - 32 == 33 && stringBuilder.charAt(n) - 32 == 75) {
                                break;
                            }
                            if (stringBuilder.charAt(n - 2) - 32 == 32) {
                                Log.d("Teloox", "Ho " + code_2[stringBuilder.charAt(n) - 32]);
                                break;
                            }
                            if (stringBuilder.charAt(n - 2) - 32 == 41) {
                                break;
                            }
                            // Event 10 whose first parameter is a contact number from 1 to 15 gets
                            // the code_2 label of the second parameter directly.
                            if (stringBuilder.charAt(n - 2) - 32 == 10
                                    && stringBuilder.charAt(n - 1) - 32 <= 15 && stringBuilder.charAt(n - 1) - 32 > 0) {
                                logenReste += code_2[stringBuilder.charAt(n) - 32] + " ";
                                break;
                            }

                            // When the first parameter was a letter (33 to 58), the second
                            // character is printed as is. After events 24, 25 and 40 it is
                            // followed by a fixed relay suffix.
                            if (stringBuilder.charAt(n - 1) - 32 >= 33 && stringBuilder.charAt(n - 1) - 32 <= 58) {
                                if (stringBuilder.charAt(n - 2) - 32 == 40 || stringBuilder.charAt(n - 2) - 32 == 24 || stringBuilder.charAt(n - 2) - 32 == 25) {
                                    logenReste += stringBuilder.charAt(n) + " رله ۱";
                                } else {
                                    logenReste += stringBuilder.charAt(n);
                                }
                            } else if (stringBuilder.charAt(n) - 32 <= 30 && stringBuilder.charAt(n) - 32 > 0 && stringBuilder.charAt(n - 2) != '\n') {
                                logenReste += "زون بی سیم " + code_2[stringBuilder.charAt(n) - 32] + " ";
                            } else {
                                logenReste += code_2[stringBuilder.charAt(n) - 32] + " ";
                            }
                            break;
                        case 3:
                            // Hour and minute are printed as two-digit numbers, e.g. '(' (40) and
                            // '>' (62) give "[08:30] ".
                            logTime = "[" + String.format("%02d", stringBuilder.charAt(n) - 32);

                            break;
                        case 4:
                            logTime += ":" + String.format("%02d", stringBuilder.charAt(n) - 32) + "] ";

                            break;
                        // k only runs from 0 to 4, so this branch is never reached.
                        default:
                            throw new IllegalStateException("Unexpected value: " + k);
                    }
                    n++;
                }
                g++;
            }

            if (logenReste.contains("LOG 00")) {
                for (int k = 0; k < 100; k++) {
                    if (logenReste.contains(log_cpde[k])) {
                        k = 100;
                    }
                }
            }
            // Collapses the repeated word that adjacent labels can produce, such as a relay label
            // after a relay suffix.
            if (logenReste.contains("رله رله")) {
                logenReste = logenReste.replace("رله رله", "رله");
            }
            // Builds the final line, e.g. g = 8 with logTime "[10:27] " gives "08) [10:27] "
            // followed by the entry text. Counts of 100 and above print with three digits.
            logenReste = String.format("%02d", g) + ")" + " " + logTime + logenReste;
            msgin += "\n" + logenReste;

            Log.d("LogTrack", g + " " + ret + " " + logenReste);


            // Cleared after each entry, so the logDate argument only prefixes the first decoded
            // entry.
            logenReste = "";

            // Keeps the raw encoded characters of each entry with their number, e.g. "[8]S*;",
            // next to the readable text.
            logData += "[" + g + "]" + ret + "\n";


        }

        // The returned count is log_count plus the number of entries decoded in this call, which
        // the caller compares with the report's total.
        MessageOut messageOut = new MessageOut();
        messageOut.setLogCount(g);
        messageOut.setMsgOut(msgin);
        messageOut.logData = logData;
        Log.d("out_sms", messageOut.getMsgOut());
        return messageOut;
    }

    /**
     * Shows the text as a long toast; callers pass fixed status strings.
     */
    private void msg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }


    /**
     * Scans every row of the SMS content provider and, for each row whose address in column 2
     * equals number exactly, marks that row read and then deletes it. The number is compared
     * without the +98 rewrite used in onReceive. Columns are read by position, not by name. A null
     * cursor does nothing, any exception is logged, and try-with-resources closes the cursor.
     */
    public static void deleteSms(String number, Context mCtx) {
        Uri mUri = Uri.parse("content://sms/");
        try (Cursor mCur = mCtx.getContentResolver().query(mUri, null, null, null, null)) {
            if (mCur != null) {
                if (mCur.moveToFirst()) {
                    do {
                        // Column 0 serves as the row _id in the update and the delete below; the
                        // other locals are read but only the log line uses the raw columns.
                        long threadId = mCur.getLong(0);
                        long contactId = mCur.getLong(1);
                        String address = mCur.getString(2);
                        String date = mCur.getString(5);
                        String person = mCur.getString(3);
                        Log.e("log>>>", "0--->" + mCur.getString(0) + "1---->" + mCur.getString(1) + "2---->" + mCur.getString(2) + "3--->" + mCur.getString(3) + "4----->" + mCur.getString(4) + "5---->" + mCur.getString(5));
                        Log.e("log>>>", "date" + mCur.getString(0));

                        if (address.equals(number)) {
                            ContentValues values = new ContentValues();
                            values.put("read", true);
                            // The update and delete go through the same resolver. The delete
                            // targets the row's URI and also requires its column 4 value to match
                            // the date selection.
                            mCtx.getContentResolver().update(Uri.parse("content://sms/"), values, "_id=" + threadId, null);

                            mCtx.getContentResolver().delete(Uri.parse("content://sms/" + threadId), "date=?", new String[]{mCur.getString(4)});
                            Log.e("log>>>", "Delete success.........");
                        }
                    } while (mCur.moveToNext());
                }
            }
        } catch (Exception e) {
            Log.e("log>>>", e.toString());
        }
    }
}
