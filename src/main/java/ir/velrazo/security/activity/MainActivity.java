/*
 * Shows the main screen for one or more stored security systems: a clock with the Persian calendar
 * date, a drawer menu, a spinner of systems, a silent toggle, and a three-page pager with a
 * sliding indicator under its tab buttons. onCreate does all setup in one pass. It requests the
 * notification permission, finds the views and starts the clock thread. It seeds LogTbl and
 * SmsCodeTbl on background threads when they are empty, applies the first-run preferences, and
 * builds the system spinner. Selecting a system saves its mobile and SIM number to the "mobile"
 * preferences, posts an ongoing status notification when the notification setting is non-zero, and
 * seeds four relay rows for that mobile. onDestroy interrupts the clock thread. Helper methods
 * copy the database file or an asset to external storage and open web pages.
 */
package ir.velrazo.security.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import ir.velrazo.security.R;
import ir.velrazo.security.adapter.CustomSpinnerSystemAdapter;
import ir.velrazo.security.adapter.ViewPagerAdapter;
import ir.velrazo.security.model.LogTbl;
import ir.velrazo.security.model.RelayTbl;
import ir.velrazo.security.model.SmsCodeTbl;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.CheckInternet;
import ir.velrazo.security.util.JsonToDatabase;
import ir.velrazo.security.util.dialogs.SystemDialogs;
import ir.velrazo.security.util.getMobile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

/**
 * Views, parallel lists and lookup tables are package-private fields so that the anonymous
 * listeners created in onCreate can read and update them after onCreate returns.
 */
public class MainActivity extends AppCompatActivity {
    ToggleButton alarmSilent;
    Spinner securitySpinner;
    /**
     * Parallel lists built in onCreate from the stored systems, with one entry per system in table
     * order. They stay null when no system is stored, because they are only created in the
     * non-empty branch.
     */
    ArrayList<String> securitySysytemList, mobiles;
    /**
     * SIM number for each system, read by the spinner handler at the same position as mobiles, so
     * index i in both lists refers to one system.
     */
    ArrayList<Integer> simNumbers;
    TextView textClock;
    TextView date;
    Date currentTime;
    /**
     * Two-digit pattern used by the clock refresh, so 7 prints as 07 and 12 stays 12.
     */
    NumberFormat formatter;
    String hourText, minuteText;
    Typeface font;
    Typeface typeface;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    Toolbar toolbar;
    Button drawerButton;
    RelativeLayout homeBtn;
    RelativeLayout relayBtn;
    RelativeLayout settingBtn;
    RelativeLayout simBtn;
    int status = -1;
    /**
     * Kept as a field so that onDestroy can reach it. Its loop only exits when this thread is
     * interrupted.
     */
    Thread clockThread;
    /**
     * Persian number words from one to one hundred. Index n-1 holds the word for n, so
     * persianNumbers[0] is one and persianNumbers[99] is one hundred, 100 entries in all.
     */
    String[] persianNumbers = {"یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه", "ده",
            "یازده", "دوازده", "سیزده", "چهارده", "پانزده", "شانزده", "هفده", "هجده", "نوزده", "بیست",
            "بیست و یک", "بیست و دو", "بیست و سه", "بیست و چهار", "بیست و پنج", "بیست و شش", "بیست و هفت", "بیست و هشت", "بیست و نه", "سی",
            "سی و یک", "سی و دو", "سی و سه", "سی و چهار", "سی و پنج", "سی و شش", "سی و هفت", "سی و هشت", "سی و نه", "چهل",
            "چهل و یک", "چهل و دو", "چهل و سه", "چهل و چهار", "چهل و پنج", "چهل و شش", "چهل و هفت", "چهل و هشت", "چهل و نه", "پنجاه",
            "پنجاه و یک", "پنجاه و دو", "پنجاه و سه", "پنجاه و چهار", "پنجاه و پنج", "پنجاه و شش", "پنجاه و هفت", "پنجاه و هشت", "پنجاه و نه", "شصت",
            "شصت و یک", "شصت و دو", "شصت و سه", "شصت و چهار", "شصت و پنج", "شصت و شش", "شصت و هفت", "شصت و هشت", "شصت و نه", "هفتاد",
            "هفتاد و یک", "هفتاد و دو", "هفتاد و سه", "هفتاد و چهار", "هفتاد و پنج", "هفتاد و شش", "هفتاد و هفت", "هفتاد و هشت", "هفتاد و نه", "هشتاد",
            "هشتاد و یک", "هشتاد و دو", "هشتاد و سه", "هشتاد و چهار", "هشتاد و پنج", "هشتاد و شش", "هشتاد و هفت", "هشتاد و هشت", "هشتاد و نه", "نود",
            "نود و یک", "نود و دو", "نود و سه", "نود و چهار", "نود و پنج", "نود و شش", "نود و هفت", "نود و هشت", "نود و نه", "صد"

    };
    /**
     * Event texts indexed directly by code, with a blank placeholder at 0 so that code n reads
     * code_0[n]. Valid indices run from 0 to 95. Slots 47 to 50 and 92 to 95 hold empty strings,
     * so a lookup there returns no text rather than failing.
     */
    String[] code_0 = {
            /*[0]*/     " ",  // خالی برای ایندکس صفر
            /*[1]*/     "دستگاه کاملا فعال",
            /*[2]*/     "دستگاه کاملا غیر فعال",
            /*[3]*/     "بخش یک فعال",
            /*[4]*/     "بخش دو فعال",
            /*[5]*/     "بخش یک غیر فعال",
            /*[6]*/     "بخش دو غیر فعال",
            /*[7]*/     "آلارم سرقت",
            /*[8]*/     "آلارم حریق",
            /*[9]*/     "آلارم زورگیری و حالت اضطراری",
            /*[10]*/    "ورود به منو تنظیمات ",
            /*[11]*/    "تنظیم ساعت و تاریخ دستی",
            /*[12]*/    "فعال شدن زون  سیمی",
            /*[13]*/    "غیر فعال شدن زون سیمی",
            /*[14]*/    "ثبت کردن زون بی سیم",
            /*[15]*/    "حذف زون بی سیم",
            /*[16]*/    "فعال شدن زون بی سیم",
            /*[17]*/    "غیر فعال شدن زون بی سیم",
            /*[18]*/    "تنظيم زون سیمی و بی سیم",
            /*[19]*/    "ثبت ریموت",
            /*[20]*/    "حذف ریموت ",
            /*[21]*/    "فعال کردن ریموت",
            /*[22]*/    "غیره فعال کردن ریموت",
            /*[23]*/    "تنظیم دسترسی ریموت",
            /*[24]*/    "فعال شدن رله لحظه ای",
            /*[25]*/    "غیر فعال شدن رله",
            /*[26]*/    "فعال شدن نرم افزاری رله",
            /*[27]*/    "غیر فعال شدن نرم افزاری رله",
            /*[28]*/    "عملیات رمز",
            /*[29]*/    "تنظیم محدوده  کاربر",
            /*[30]*/    "فعال کردن کاربر",
            /*[31]*/    "غیر فعال کردن کاربر",
            /*[32]*/    "حذف مخاطب",
            /*[33]*/    "تعریف یا اصلاح مخاطب",
            /*[34]*/    "فعال شدن مخاطب ",
            /*[35]*/    "غیر فعال شدن مخاطب",
            /*[36]*/    "تنظیم دسترسی مخاطب",
            /*[37]*/    "فعال شدن نرم افزاری  تمام  ...",
            /*[38]*/    "غیره فعال شدن نرم افزاری تمام  ...",
            /*[39]*/    "حذف تمام ...",
            /*[40]*/    "فعال شدن رله دائمی",
            /*[41]*/    "وضعیت انتن دهی سیم کارت",
            /*[42]*/    "ورود رمز اشتباه  از طریق پیامک",
            /*[43]*/    "بخش 1 فعال بخش 2 غير فعال",
            /*[44]*/    "بخش 1 غير فعال بخش 2 فعال",
            /*[45]*/    "بخش 1 و 2 غير فعال",
            /*[46]*/    "بخش 1 و 2 فعال",
            /*[47]*/    "",                             // آزاد (خالی)
            /*[48]*/    "",                             // آزاد (خالی)
            /*[49]*/    "",                             // آزاد (خالی)
            /*[50]*/    "",                             // آزاد (خالی)
            /*[51]*/    "ارسال شارژ دوره ای سیم کارت",
            /*[52]*/    "LOG 0001 = راه اندازی دوره ای سیم کارت",
            /*[53]*/    "شبکه سیم کارت پایدار شد",
            /*[54]*/    "تنظیم ساعت و تاریخ خودکار",
            /*[55]*/    "عدم وجود شبکه سیم کارت",
            /*[56]*/    "فعال شدن سیم کارت  ",
            /*[57]*/    "غیر فعال شدن سیم کارت",
            /*[58]*/    "تنظیم هشدار های کلی دستگاه",
            /*[59]*/    "تنظیم  بلنگو و آژیر",
            /*[60]*/    "غیر فعال کردن کلی تجهیزات بی سیم",
            /*[61]*/    "فعال کردن کلی تجهیزات  بی سیم",
            /*[62]*/    "تماس دوره ای خودکار",
            /*[63]*/    "استعلام شارژ سیم کارت به صورت دستی",
            /*[64]*/    "ورود رمز اشتباه از طریق صفحه کلید",
            /*[65]*/    "ورود رمز اشتباه از طریق تلفن",
            /*[66]*/    "قطع سیم بلندگو",
            /*[67]*/    "سوختن فیوز ",
            /*[68]*/    "درست شدن فیوز",
            /*[69]*/    "کم شدن باطری",
            /*[70]*/    "کمبود شدید شارژ  یا خرابی باطری",
            /*[71]*/    "باز شدن درب دستگاه",
            /*[72]*/    "قطع برق",
            /*[73]*/    "وصل برق",
            /*[74]*/    "قطع تلفن",
            /*[75]*/    "وصل تلفن",
            /*[76]*/    "اشغال تلفن بیش از بازه زمانی مجاز ",
            /*[77]*/    "بازیابی رمز مدیر 1",
            /*[78]*/    "گزارش ریست به علت   Error_Handler LOG 0002",
            /*[79]*/    "گزارش ریست به علت HardFault LOG 0003",
            /*[80]*/    "گزارش ریست به علت   MemManage LOG 0004",
            /*[81]*/    "گزارش ریست به علت   BusFault LOG 0005",
            /*[82]*/    "گزارش ریست به علت   UsageFault LOG 0006",
            /*[83]*/    "راه اندازی مجدد",
            /*[84]*/    "بازیابی تنظیمات کارخانه",
            /*[85]*/    "فعال کردن خط تلفن",
            /*[86]*/    "غیر فعال کردن خط تلفن",
            /*[87]*/    "بسته شدن درب دستگاه",
            /*[88]*/    "وصل سیم بلندگو",
            /*[89]*/    "درخواست گزارش وقایع",
            /*[90]*/    "استعلام وضعیت دستگاه",
            /*[91]*/    "تنظیم مشخصات کلی تماس",
            /*[92]*/    "",
            /*[93]*/    "",
            /*[94]*/    "",
            /*[95]*/    ""

    };

    /**
     * Source texts indexed the same way, from 0 to 78: contacts 1 to 15 at 1 to 15, then phone,
     * keypad, remote and SMS ranges, automatic and manual at 72 and 73, and relays 1 to 4 at 74 to
     * 77. Slots 30 to 32, 71 and 78 are empty.
     */
    String[] code_1 = {

            /*[0]*/     " ",  // خالی برای ایندکس صفر
            /*[1]*/     "مخاطب 1",
            /*[2]*/     "مخاطب 2",
            /*[3]*/     "مخاطب 3",
            /*[4]*/     "مخاطب 4",
            /*[5]*/     "مخاطب 5",
            /*[6]*/     "مخاطب 6",
            /*[7]*/     "مخاطب 7",
            /*[8]*/     "مخاطب 8",
            /*[9]*/     "مخاطب 9",
            /*[10]*/    "مخاطب 10",
            /*[11]*/    "مخاطب 11",
            /*[12]*/    "مخاطب 12",
            /*[13]*/    "مخاطب 13",
            /*[14]*/    "مخاطب 14",
            /*[15]*/    "مخاطب 15",
            /*[16]*/    "محدود تلفن مدیر 1",
            /*[17]*/    "محدود تلفن مدیر 2",
            /*[18]*/    "محدود تلفن مدیر 3",
            /*[19]*/    "محدود تلفن کاربر 1",
            /*[20]*/    "محدود تلفن کاربر 2",
            /*[21]*/    "محدود تلفن کاربر 3",
            /*[22]*/    "محدود تلفن کاربر 4",
            /*[23]*/    "از طریق صفحه کلید مدیر 1",
            /*[24]*/    "از طریق صفحه کلید مدیر 2",
            /*[25]*/    "از طریق صفحه کلید مدیر 3",
            /*[26]*/    "از طریق صفحه کلید کاربر 1",
            /*[27]*/    "از طریق صفحه کلید کاربر 2",
            /*[28]*/    "از طریق صفحه کلید کاربر 3",
            /*[29]*/    "از طریق صفحه کلید کاربر 4",
            /*[30]*/    "",                             // آزاد (خالی)
            /*[31]*/    "",                             // آزاد (خالی)
            /*[32]*/    "",                             // آزاد (خالی)
            /*[33]*/    "از طریق ریمتوت",
            /*[34]*/    "از طریق ریمتوت",
            /*[35]*/    "از طریق ریمتوت",
            /*[36]*/    "از طریق ریمتوت",
            /*[37]*/    "از طریق ریمتوت",
            /*[38]*/    "از طریق ریمتوت",
            /*[39]*/    "از طریق ریمتوت",
            /*[40]*/    "از طریق ریمتوت",
            /*[41]*/    "از طریق ریمتوت",
            /*[42]*/    "از طریق ریمتوت",
            /*[43]*/    "از طریق ریمتوت",
            /*[44]*/    "از طریق ریمتوت",
            /*[45]*/    "از طریق ریمتوت",
            /*[46]*/    "از طریق ریمتوت",
            /*[47]*/    "از طریق ریمتوت",
            /*[48]*/    "از طریق ریمتوت",
            /*[49]*/    "از طریق ریمتوت",
            /*[50]*/    "از طریق ریمتوت",
            /*[51]*/    "از طریق ریمتوت",
            /*[52]*/    "از طریق ریمتوت",
            /*[53]*/    "از طریق ریمتوت",
            /*[54]*/    "از طریق ریمتوت",
            /*[55]*/    "از طریق ریمتوت",
            /*[56]*/    "از طریق ریمتوت",
            /*[57]*/    "از طریق ریمتوت",
            /*[58]*/    "از طریق ریمتوت",
            /*[59]*/    "از طریق ریمتوت",
            /*[60]*/    "از طریق ریمتوت",
            /*[61]*/    "از طریق ریمتوت",
            /*[62]*/    "از طریق ریمتوت",
            /*[63]*/    "از طریق ریمتوت",
            /*[64]*/    "از طریق پیامک مدیر 1",
            /*[65]*/    "از طریق پیامک مدیر 2",
            /*[66]*/    "از طریق پیامک مدیر 3",
            /*[67]*/    "از طریق پیامک کاربر 1",
            /*[68]*/    "از طریق پیامک کاربر 2",
            /*[69]*/    "از طریق پیامک کاربر 3",
            /*[70]*/    "از طریق پیامک کاربر 4",
            /*[71]*/    "",                             // آزاد (خالی)
            /*[72]*/    "خودکار",
            /*[73]*/    "دستی",
            /*[74]*/    "رله 1",
            /*[75]*/    "رله 2",
            /*[76]*/    "رله 3",
            /*[77]*/    "رله 4",
            /*[78]*/    ""                              // آزاد (خالی)
    };

    /**
     * Target texts indexed from 0 to 88: wireless zones 1 to 30 at the same indices, all wireless
     * zones at 31, all wired zones at 32, wired zones 1 to 4 at 65 to 68, relays 1 to 4 at 77 to
     * 80, and managers and users at 81 to 87.
     */
    String[] code_2 = {
            /*[0]*/     " ",      // ایندکس صفر خالی

            /*[1]*/     "زون بی سیم 1",
            /*[2]*/     "زون بی سیم 2",
            /*[3]*/     "زون بی سیم 3",
            /*[4]*/     "زون بی سیم 4",
            /*[5]*/     "زون بی سیم 5",
            /*[6]*/     "زون بی سیم 6",
            /*[7]*/     "زون بی سیم 7",
            /*[8]*/     "زون بی سیم 8",
            /*[9]*/     "زون بی سیم 9",
            /*[10]*/    "زون بی سیم 10",
            /*[11]*/    "زون بی سیم 11",
            /*[12]*/    "زون بی سیم 12",
            /*[13]*/    "زون بی سیم 13",
            /*[14]*/    "زون بی سیم 14",
            /*[15]*/    "زون بی سیم 15",
            /*[16]*/    "زون بی سیم 16",
            /*[17]*/    "زون بی سیم 17",
            /*[18]*/    "زون بی سیم 18",
            /*[19]*/    "زون بی سیم 19",
            /*[20]*/    "زون بی سیم 20",
            /*[21]*/    "زون بی سیم 21",
            /*[22]*/    "زون بی سیم 22",
            /*[23]*/    "زون بی سیم 23",
            /*[24]*/    "زون بی سیم 24",
            /*[25]*/    "زون بی سیم 25",
            /*[26]*/    "زون بی سیم 26",
            /*[27]*/    "زون بی سیم 27",
            /*[28]*/    "زون بی سیم 28",
            /*[29]*/    "زون بی سیم 29",
            /*[30]*/    "زون بی سیم 30",
            /*[31]*/    "همه زون های بی سیم",

            /*[32]*/    "همه زون های سیمی",  // ایندکس 32

            /*[33]*/    "از طریق ریمتوت",
            /*[34]*/    "از طریق ریمتوت",
            /*[35]*/    "از طریق ریمتوت",
            /*[36]*/    "از طریق ریمتوت",
            /*[37]*/    "از طریق ریمتوت",
            /*[38]*/    "از طریق ریمتوت",
            /*[39]*/    "از طریق ریمتوت",
            /*[40]*/    "از طریق ریمتوت",
            /*[41]*/    "از طریق ریمتوت",
            /*[42]*/    "از طریق ریمتوت",
            /*[43]*/    "از طریق ریمتوت",
            /*[44]*/    "از طریق ریمتوت",
            /*[45]*/    "از طریق ریمتوت",
            /*[46]*/    "از طریق ریمتوت",
            /*[47]*/    "از طریق ریمتوت",
            /*[48]*/    "از طریق ریمتوت",
            /*[49]*/    "از طریق ریمتوت",
            /*[50]*/    "از طریق ریمتوت",
            /*[51]*/    "از طریق ریمتوت",
            /*[52]*/    "از طریق ریمتوت",
            /*[53]*/    "از طریق ریمتوت",
            /*[54]*/    "از طریق ریمتوت",
            /*[55]*/    "از طریق ریمتوت",
            /*[56]*/    "از طریق ریمتوت",
            /*[57]*/    "از طریق ریمتوت",
            /*[58]*/    "از طریق ریمتوت",
            /*[59]*/    "از طریق ریمتوت",
            /*[60]*/    "از طریق ریمتوت",
            /*[61]*/    "از طریق ریمتوت",
            /*[62]*/    "از طریق ریمتوت",
            /*[63]*/    "از طریق ریمتوت",
            /*[64]*/    "از طریق ریمتوت",

            /*[65]*/    "زون سیمی 1",
            /*[66]*/    "زون سیمی 2",
            /*[67]*/    "زون سیمی 3",
            /*[68]*/    "زون سیمی 4",
            /*[69]*/    "همه مخاطبان",
            /*[70]*/    "همه کاربران",
            /*[71]*/    "همه ریموت ها",
            /*[72]*/    "",
            /*[73]*/    "",
            /*[74]*/    "",
            /*[75]*/    "",
            /*[76]*/    "رله ها",
            /*[77]*/    "رله 1",
            /*[78]*/    "رله 2",
            /*[79]*/    "رله 3",
            /*[80]*/    "رله 4",
            /*[81]*/    "مدیر 1",
            /*[82]*/    "مدیر 2",
            /*[83]*/    "مدیر 3",
            /*[84]*/    "کاربر 1",
            /*[85]*/    "کاربر 2",
            /*[86]*/    "کاربر 3",
            /*[87]*/    "کاربر 4",
            /*[88]*/    ""
    };

    /**
     * Index i holds the label for i+1, padded to four digits, so log_cpde[0] is LOG 0001 and
     * log_cpde[98] is LOG 0099. There are 99 entries, so 98 is the highest valid index.
     */
    String[] log_cpde = {
            /*[0]*/     "LOG 0001",
            /*[1]*/     "LOG 0002",
            /*[2]*/     "LOG 0003",
            /*[3]*/     "LOG 0004",
            /*[4]*/     "LOG 0005",
            /*[5]*/     "LOG 0006",
            /*[6]*/     "LOG 0007",
            /*[7]*/     "LOG 0008",
            /*[8]*/     "LOG 0009",
            /*[9]*/     "LOG 0010",
            /*[10]*/    "LOG 0011",
            /*[11]*/    "LOG 0012",
            /*[12]*/    "LOG 0013",
            /*[13]*/    "LOG 0014",
            /*[14]*/    "LOG 0015",
            /*[15]*/    "LOG 0016",
            /*[16]*/    "LOG 0017",
            /*[17]*/    "LOG 0018",
            /*[18]*/    "LOG 0019",
            /*[19]*/    "LOG 0020",
            /*[20]*/    "LOG 0021",
            /*[21]*/    "LOG 0022",
            /*[22]*/    "LOG 0023",
            /*[23]*/    "LOG 0024",
            /*[24]*/    "LOG 0025",
            /*[25]*/    "LOG 0026",
            /*[26]*/    "LOG 0027",
            /*[27]*/    "LOG 0028",
            /*[28]*/    "LOG 0029",
            /*[29]*/    "LOG 0030",
            /*[30]*/    "LOG 0031",
            /*[31]*/    "LOG 0032",
            /*[32]*/    "LOG 0033",
            /*[33]*/    "LOG 0034",
            /*[34]*/    "LOG 0035",
            /*[35]*/    "LOG 0036",
            /*[36]*/    "LOG 0037",
            /*[37]*/    "LOG 0038",
            /*[38]*/    "LOG 0039",
            /*[39]*/    "LOG 0040",
            /*[40]*/    "LOG 0041",
            /*[41]*/    "LOG 0042",
            /*[42]*/    "LOG 0043",
            /*[43]*/    "LOG 0044",
            /*[44]*/    "LOG 0045",
            /*[45]*/    "LOG 0046",
            /*[46]*/    "LOG 0047",
            /*[47]*/    "LOG 0048",
            /*[48]*/    "LOG 0049",
            /*[49]*/    "LOG 0050",
            /*[50]*/    "LOG 0051",
            /*[51]*/    "LOG 0052",
            /*[52]*/    "LOG 0053",
            /*[53]*/    "LOG 0054",
            /*[54]*/    "LOG 0055",
            /*[55]*/    "LOG 0056",
            /*[56]*/    "LOG 0057",
            /*[57]*/    "LOG 0058",
            /*[58]*/    "LOG 0059",
            /*[59]*/    "LOG 0060",
            /*[60]*/    "LOG 0061",
            /*[61]*/    "LOG 0062",
            /*[62]*/    "LOG 0063",
            /*[63]*/    "LOG 0064",
            /*[64]*/    "LOG 0065",
            /*[65]*/    "LOG 0066",
            /*[66]*/    "LOG 0067",
            /*[67]*/    "LOG 0068",
            /*[68]*/    "LOG 0069",
            /*[69]*/    "LOG 0070",
            /*[70]*/    "LOG 0071",
            /*[71]*/    "LOG 0072",
            /*[72]*/    "LOG 0073",
            /*[73]*/    "LOG 0074",
            /*[74]*/    "LOG 0075",
            /*[75]*/    "LOG 0076",
            /*[76]*/    "LOG 0077",
            /*[77]*/    "LOG 0078",
            /*[78]*/    "LOG 0079",
            /*[79]*/    "LOG 0080",
            /*[80]*/    "LOG 0081",
            /*[81]*/    "LOG 0082",
            /*[82]*/    "LOG 0083",
            /*[83]*/    "LOG 0084",
            /*[84]*/    "LOG 0085",
            /*[85]*/    "LOG 0086",
            /*[86]*/    "LOG 0087",
            /*[87]*/    "LOG 0088",
            /*[88]*/    "LOG 0089",
            /*[89]*/    "LOG 0090",
            /*[90]*/    "LOG 0091",
            /*[91]*/    "LOG 0092",
            /*[92]*/    "LOG 0093",
            /*[93]*/    "LOG 0094",
            /*[94]*/    "LOG 0095",
            /*[95]*/    "LOG 0096",
            /*[96]*/    "LOG 0097",
            /*[97]*/    "LOG 0098",
            /*[98]*/    "LOG 0099"


    };


    /**
     * Steps run in a set order. Each listener sees the state set up before it is attached, and a
     * listener attached earlier also reacts to view changes made later in this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below; otherwise those lookups
        // find nothing.
        setContentView(R.layout.content_maib_activity);

        // POST_NOTIFICATIONS only exists from API 33, so older versions skip the request. The
        // request is asynchronous: onCreate carries on without waiting for the user's answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Ask for the notification permission
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
            }
        }

        alarmSilent = findViewById(R.id.alarmSilent);
        // indicator is a private field declared further down, next to moveIndicator. Method code
        // may use a field declared later in the class.
        indicator = findViewById(R.id.indicator);
        homeBtn = findViewById(R.id.home_nav_btn);
        relayBtn = findViewById(R.id.relay_nav_btn);
        settingBtn = findViewById(R.id.setting_nav_btn);
        navigationView = findViewById(R.id.nav_view);
        drawerLayout = findViewById(R.id.drawer_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbarmessage);
        drawerButton = findViewById(R.id.button22);

        date = findViewById(R.id.date_title);
        // Locale.US keeps hour and minute in ASCII digits whatever the device locale is, padded to
        // two digits as the refresh does. This first paint happens before its first tick.
        DecimalFormat format1 = (DecimalFormat) DecimalFormat.getInstance(Locale.US);
        format1.setMinimumIntegerDigits(2);
        // createFromAsset throws a runtime exception when the asset cannot be found, which would
        // abort onCreate at this point.
        font = Typeface.createFromAsset(getAssets(), "fonts/dotrixfo.ttf");
        textClock = (TextView) findViewById(R.id.clock);

        formatter = new DecimalFormat("00");
        Calendar calendar = Calendar.getInstance();
        currentTime = calendar.getTime();
        // PersianDate built with no arguments takes the current moment, and its getters below
        // return the Persian calendar year, month and day.
        PersianDate pdate = new PersianDate();

        final PersianDateFormat pdformater1 = new PersianDateFormat("Y/m/d H:i:s",
                PersianDateFormat.PersianDateNumberCharacter.ENGLISH);
        pdformater1.format(pdate);
        //===startTimer=====================================================

        int pdhoure = pdate.getHour();
        int pdminute = pdate.getMinute();
        // Hour and minute are padded to two digits, while year, month and day are not. Hour 9 and
        // minute 5 show as 09:05, and a single-digit month or day prints as one digit on the
        // second line.
        date.setText(format1.format(pdhoure) + ":" + format1.format(pdminute) + "\n" + pdate.getShYear() + "/" + pdate.getShMonth() + "/" + pdate.getShDay());
        // A Handler created here on the main thread posts to the main looper, so the refresh
        // runnables below update the TextView on the UI thread, the only thread allowed to touch
        // views.
        final Handler mHandler = new Handler();
        // Refreshes the clock text every 30 s, so the shown minute can lag the real one by up to
        // 30 s. onDestroy interrupts it, which ends the loop; another exception is swallowed and
        // the loop continues.
        clockThread = new Thread(new Runnable() {
            public void run() {
                while (true) {
                    try {
                        // The sleep comes before the post, so the first refresh happens 30 s after
                        // the paint done above, not at once.
                        Thread.sleep(30000);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A new PersianDate is created on each tick so that it reads the
                                // time at that moment, not the moment the thread started.
                                PersianDate pdate = new PersianDate();

                                final PersianDateFormat pdformater1 = new PersianDateFormat("Y/m/d H:i:s");
                                pdformater1.format(pdate);

                                int pdhoure = pdate.getHour();
                                int pdminute = pdate.getMinute();
                                // Same text layout as the first paint, using the two-digit
                                // formatter field.
                                date.setText(formatter.format(pdhoure) + ":" + formatter.format(pdminute) + "\n" + pdate.getShYear() + "/" + pdate.getShMonth() + "/" + pdate.getShDay());
                            }

                        });
                    } catch (InterruptedException e) {
                        // Sleep throws InterruptedException once onDestroy interrupts the thread.
                        // Returning here ends the thread, so no further posts reach a destroyed
                        // activity.
                        return;
                    } catch (Exception e) {
                    }
                }
            }
        });
        clockThread.start();
        //===endTimer=======================================================
        List<LogTbl> logs = LogTbl.listAll(LogTbl.class);
        // Seeding only runs when LogTbl has no rows, so relaunching does not duplicate entries.
        // The work runs on its own thread so the many inserts do not block the UI thread.
        if (logs.isEmpty()) {

            Thread threadL = new Thread() {

                @Override
                public void run() {
                    try {
                        // Inserts all lookup rows; the sleep only starts after they are written.
                        logTblInsert();
                        sleep(2000);
                    } catch (InterruptedException e) {
                    }
                }
            };

            threadL.start();
        }
        // ===========================================================
        final SharedPreferences sharedPref = getSharedPreferences("mobile", MODE_PRIVATE);
        final SharedPreferences.Editor save = sharedPref.edit();

        // Trace: firstRun is only ever written as false, so after the first launch its part of the
        // condition is always true. The auto-start dialog therefore shows on every launch until
        // its OK button stores isFirstRun as true.
        if (!sharedPref.getBoolean("isFirstRun", false) && !sharedPref.getBoolean("firstRun", false)) {
            try {
                // The manufacturer string is compared without regard to case, and only a match
                // opens the dialog. Any exception is printed so that startup continues.
                if ("xiaomi".equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
                    dialogAutoStart();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The default is true, so this block runs on the very first launch only. It stores 3 as
        // the notification setting, the value the spinner handler's switch renders with the
        // whole-system title, and then marks firstRun false.
        if (sharedPref.getBoolean("firstRun", true)) {
            save.putInt("notif", 3);
            save.apply();
            save.putBoolean("firstRun", false);
            save.apply();
        }


        //======================================================================
        navigationView.setNavigationItemSelectedListener(item -> {
            // Each handled item returns true so the menu knows the selection was consumed.
            int id = item.getItemId();

            // The message and settings items each open their activity and then close the drawer.
            if (id == R.id.message_menu) {
                startActivity(new Intent(this, MessageActivity.class));
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            } else if (id == R.id.setting_menu) {
                startActivity(new Intent(this, SettingActivity.class));
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            } else if (id == R.id.help_menu) {
                // The web page opens only when the connection check passes. Either way the drawer
                // closes.
                if (CheckInternet.checkConnection(this)) {
                    goToUrl("https://vendor.example/application/");
                }
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            } else if (id == R.id.about_menu) {
                if (CheckInternet.checkConnection(this)) {
                    goToUrl("https://vendor.example/about-us/");
                }
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            } else if (id == R.id.my_menu) {
                // Both this item and about_app open MyJoinActivity.
                startActivity(new Intent(this, MyJoinActivity.class));
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            } else if (id == R.id.about_app) {
                startActivity(new Intent(this, MyJoinActivity.class));
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            } else if (id == R.id.about_call) {
                // The page opens only when the connection check passes. This branch returns
                // without closing the drawer.
                if (CheckInternet.checkConnection(this)) {
                    goToUrl("https://vendor.example/contact-us/");
                }
                return true;
            }
            // Any other item id is reported as not handled.
            return false;
        });

        // Toggles the drawer: it closes when open and opens when closed.
        drawerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        securitySpinner = (Spinner) findViewById(R.id.spinner);

        // The import runs only while SmsCodeTbl is empty. If it writes nothing, the check repeats
        // on the next onCreate. Reading the JSON file and saving rows happens off the UI thread.
        if (SmsCodeTbl.listAll(SmsCodeTbl.class).isEmpty()) {

            new Thread(() -> {
                // وارد کردن داده‌ها از فایل JSON
                boolean success = JsonToDatabase.importSmsCodesFromJsonFile(this);

                // نمایش نتیجه در UI
                runOnUiThread(() -> {
                    // runOnUiThread is needed because a Toast must be shown from the main thread.
                    // The row count is then logged for checking.
                    if (success) {
                        Toast.makeText(this, "داده‌ها با موفقیت وارد شدند", Toast.LENGTH_SHORT).show();

                        // بررسی داده‌های ذخیره شده
                        Log.d("Database", "تعداد رکوردهای ذخیره شده: " + SmsCodeTbl.listAll(SmsCodeTbl.class).size());

                    } else {
                        Toast.makeText(this, "خطا در وارد کردن داده‌ها", Toast.LENGTH_SHORT).show();
                    }
                });

            }).start();
        }
        // With no stored system, the add-system dialog opens and the parallel lists stay null.
        // Otherwise the spinner and the lists are built from the same systemList.
        List<SystemSecurityTbl> systemList = SystemSecurityTbl.listAll(SystemSecurityTbl.class);
        if (systemList.isEmpty()) {
            SystemDialogs.dialogNewSecuritySystem(this, systemList);
        } else {
            securitySysytemList = new ArrayList<>(systemList.size());
            mobiles = new ArrayList<>(systemList.size());
            simNumbers = new ArrayList<>(systemList.size());
            // securitySysytemList, mobiles and simNumbers are filled in the same order as
            // systemList. This keeps spinner position i pointing at the same system in all three
            // lists.
            for (int i = 0; i < systemList.size(); i++) {
                securitySysytemList.add(systemList.get(i).SystemName);
                mobiles.add(systemList.get(i).MobileNumber);
                simNumbers.add(systemList.get(i).SimNumber);
            }
            // The adapter receives systemList itself, so its positions line up with the parallel
            // lists filled above.
            CustomSpinnerSystemAdapter customadapter =
                    new CustomSpinnerSystemAdapter(this, systemList);
            securitySpinner.setAdapter(customadapter);

            // Display words one to four used to name the seeded relays.
            List<String> relayList = new ArrayList();
            relayList.add("یک");
            relayList.add("دو");
            relayList.add("سه");
            relayList.add("چهار");

            // Relays are only seeded when a current mobile is known.
            if (getMobile.getMobile(MainActivity.this) != null) {
                String[] whereArgs = {getMobile.getMobile(MainActivity.this)};
                List<RelayTbl> listRelay = RelayTbl.find(RelayTbl.class, "Mobile_Number =?", whereArgs);
                // Rows are created only when none exist for this mobile, so each mobile gets its
                // four relays once.
                if (listRelay.isEmpty()) {

                    // j is incremented between the name and the number. The first pass names the
                    // relay from relayList[0] and stores RelayNumber 1, and the last pass uses
                    // relayList[3] with RelayNumber 4.
                    for (int j = 0; j < 4; ) {
                        RelayTbl relayAdd = new RelayTbl();
                        relayAdd.RelayName = "رله شماره "+relayList.get(j);
                        j++;
                        relayAdd.RelayNumber = j;
                        relayAdd.MobileNumber = getMobile.getMobile(MainActivity.this);
                        relayAdd.save();
                    }
                }
            }
        }

        // The toast shows the new mode, and Silent is then saved on the first stored system whose
        // mobile equals the current one. With no match, nothing is saved.
        alarmSilent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Toast.makeText(this, (isChecked) ? "   حالت با صدا فعال شد   " : "   حالت بی صدا فعال شد   ", Toast.LENGTH_LONG).show();
            String[] whereArgs = {getMobile.getMobile(MainActivity.this)};
            List<SystemSecurityTbl> listSilent = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", whereArgs);
            if (!listSilent.isEmpty()) {
                SystemSecurityTbl srt = listSilent.get(0);
                srt.Silent = isChecked;
                srt.save();
            }
        });
        //===================================================
        if (!systemList.isEmpty()) {
            // Each system whose mobile matches the current one becomes the spinner selection, so
            // with duplicate matches the last one wins. With no match, the selection and toggle
            // visibility keep their layout defaults.
            for (int i = 0; i < systemList.size(); i++) {
                if (systemList.get(i).MobileNumber.equals(getMobile.getMobile(MainActivity.this))) {
                    securitySpinner.setSelection(i);

                    // The toggle is only shown for DeviceModel 2 or higher. Model 1, for example,
                    // hides it.
                    if (systemList.get(i).DeviceModel >= 2) {
                        alarmSilent.setVisibility(View.VISIBLE);
                        // The listener above is already attached, so setChecked(true) from the
                        // default unchecked state runs it. That shows its toast and saves the same
                        // Silent value back. setChecked(false) on an unchecked toggle does not
                        // change the state and so does not run it.
                        if (systemList.get(i).Silent) {
                            alarmSilent.setChecked(true);
                        } else {
                            alarmSilent.setChecked(false);
                        }

                    } else {
                        alarmSilent.setVisibility(View.GONE);

                    }
                }
            }
        }
        //=============onclick Listner=====================================================

        securitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
                // A position past the last stored system opens the add-system dialog and then
                // selects the last system. With two systems, position 2 opens the dialog and
                // selects 1, which runs this handler again for position 1.
                if (position >= mobiles.size()) {
                    SystemDialogs.dialogNewSecuritySystem(MainActivity.this, systemList);
                    securitySpinner.setSelection(mobiles.size() - 1);
                } else {
                    // Saves the chosen system's mobile and SIM number, taken from the parallel
                    // lists at the same position.
                    save.putString("mobile", mobiles.get(position));
                    save.apply();
                    save.putInt("simNum", simNumbers.get(position));
                    save.apply();
                    // اطلاع رسانی کلی
                    int typeNotif = 0;//   typeNotif نوع تنظیمات نوتیفیکیشن های عملکرد  تعیین میشود
                            /*
                            0،غیر فعال
                            1، فقط بخش اول
                            2،فقط بخش دوم
                            3 تمام دستگاه
                             */
                    typeNotif = getMobile.getNotif(MainActivity.this);
                    // With setting 0 no notification is built. Settings 1 to 3 pick the section
                    // and title in the switch below.
                    if (typeNotif != 0) {
                        // Reads the stored row for the current mobile. The switch reads its first
                        // match for color and title.
                        String[] notificationArm = {getMobile.getMobile(getApplicationContext())};
                        List<SystemSecurityTbl> tb =
                                SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", notificationArm);

                        // Three intents: the two action buttons open the send-active and
                        // send-disable activities, and tapping the body reopens this activity.
                        Intent intentUnOsk = new Intent(MainActivity.this, SendActiveSmsActivity.class);
                        Intent intenOss = new Intent(MainActivity.this, SensDisableSmsActivity.class);
                        Intent intent = new Intent(MainActivity.this, MainActivity.class);
                        int flag;
                        // From API 31 a PendingIntent must declare its mutability, so
                        // FLAG_IMMUTABLE is added there. Older versions use FLAG_UPDATE_CURRENT
                        // alone.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;  // SDK 31 and above
                        } else {
                            flag = PendingIntent.FLAG_UPDATE_CURRENT;  // Versions below SDK 31
                        }
                        // Each PendingIntent gets its own request code, 0, 1 or 2, so they stay
                        // distinct and each button opens its own activity.
                        PendingIntent pendingIntentUnOsk =
                                PendingIntent.getActivity(MainActivity.this, 0, intentUnOsk, flag);
                        PendingIntent pendingIntenOss =
                                PendingIntent.getActivity(MainActivity.this, 1, intenOss, flag);
                        PendingIntent pendingIntentmaim =
                                PendingIntent.getActivity(MainActivity.this, 2, intent, flag);
                        // Channel id "100" must match the channel created below. Ongoing and not
                        // auto-cancel keep the notification in place after a tap until it is
                        // replaced.
                        NotificationCompat.Builder notificationBuilder =
                                new NotificationCompat.Builder(MainActivity.this, "100")
                                        .setSmallIcon(R.drawable.icon_notification)
                                        .setPriority(NotificationCompat.PRIORITY_LOW)
                                        .setContentIntent(pendingIntentmaim)
                                        .setColorized(true)
                                        .setAutoCancel(false)
                                        .setOngoing(true)
                                        .addAction(R.drawable.ic_lock_noti, "فعال", pendingIntentUnOsk)
                                        .addAction(R.drawable.ic_unlock_noti, "غیر فعال", pendingIntenOss);
                        switch (typeNotif) {
                            case 0:
                                break;
                            case 1:
                                // Section one: Types 1, 3, 8 and 9 color it red, Types 2, 5, 7 and
                                // 10 color it green, and any other Type leaves the default color.
                                // For example, Type 7 gives green here.
                                if (tb.get(0).Type == 3 || tb.get(0).Type == 8 || tb.get(0).Type == 1 || tb.get(0).Type == 9) {
                                    notificationBuilder.setColor(MainActivity.this.getResources()
                                            .getColor(R.color.material_red));
                                } else if (tb.get(0).Type == 5 || tb.get(0).Type == 7 || tb.get(0).Type == 10 || tb.get(0).Type == 2) {
                                    notificationBuilder.setColor(MainActivity.this.getResources()
                                            .getColor(R.color.material_green));
                                }
                                // Uses the section-one name when it is set and non-empty;
                                // otherwise the system name is followed by a fixed section-one
                                // label.
                                if (tb.get(0).SystemOneName != null && !tb.get(0).SystemOneName.equals("")) {
                                    notificationBuilder.setContentTitle(tb.get(0).SystemName + "\t" + tb.get(0).SystemOneName);
                                } else {
                                    notificationBuilder.setContentTitle(tb.get(0).SystemName + "\t(بخش یک)");
                                }
                                break;
                            case 2:
                                // Section two uses different Type sets. Type 7 gives red here,
                                // though it gives green for section one, and Type 8 is the
                                // reverse.
                                if (tb.get(0).Type == 4 || tb.get(0).Type == 7 || tb.get(0).Type == 1 || tb.get(0).Type == 9) {
                                    notificationBuilder.setColor(MainActivity.this.getResources()
                                            .getColor(R.color.material_red));
                                } else if (tb.get(0).Type == 6 || tb.get(0).Type == 8 || tb.get(0).Type == 10 || tb.get(0).Type == 2) {
                                    notificationBuilder.setColor(MainActivity.this.getResources()
                                            .getColor(R.color.material_green));
                                }
                                if (tb.get(0).SystemTwoName != null && !tb.get(0).SystemTwoName.equals(""))
                                    notificationBuilder.setContentTitle(tb.get(0).SystemName + "\t" + tb.get(0).SystemTwoName);
                                else
                                    notificationBuilder.setContentTitle(tb.get(0).SystemName + "\t(بخش دو)");
                                break;
                            case 3:
                                // Whole system: only Types 1 and 9 give red and only Types 2 and
                                // 10 give green.
                                if (tb.get(0).Type == 1 || tb.get(0).Type == 9) {
                                    notificationBuilder.setColor(MainActivity.this.getResources()
                                            .getColor(R.color.material_red));
                                } else if (tb.get(0).Type == 2 || tb.get(0).Type == 10) {
                                    notificationBuilder.setColor(MainActivity.this.getResources()
                                            .getColor(R.color.material_green));
                                }
                                notificationBuilder.setContentTitle(tb.get(0).SystemName + "\t(کل سیستم)");
                                break;
                        }

                        NotificationManager notificationManager = (NotificationManager) MainActivity.this.getSystemService(Context.NOTIFICATION_SERVICE);
                        // From API 26 a notification only shows on an existing channel. Creating a
                        // channel with an id that already exists does not add a second one, so
                        // repeating this on each selection is harmless.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            int importance = NotificationManager.IMPORTANCE_LOW;
                            CharSequence name = "100";
                            NotificationChannel channel = new NotificationChannel("100", name, importance);
                            notificationManager.createNotificationChannel(channel);
                        }
                        // The fixed id 100 means each new selection replaces the previous status
                        // notification instead of adding another.
                        notificationManager.notify(100, notificationBuilder.build());
                    }
                    //==================================================
                    List<String> relayList = new ArrayList();
                    relayList.add("یک");
                    relayList.add("دو");
                    relayList.add("سه");
                    relayList.add("چهار");

                    // Same seeding as in onCreate, repeated here for whichever system was just
                    // selected, so a newly chosen mobile also gets its four relay rows.
                    if (getMobile.getMobile(MainActivity.this) != null) {
                        String[] whereArgs = {getMobile.getMobile(MainActivity.this)};
                        List<RelayTbl> listRelay = RelayTbl.find(RelayTbl.class, "Mobile_Number =?", whereArgs);
                        if (listRelay.isEmpty()) {

                            for (int j = 0; j < 4; ) {
                                RelayTbl relayAdd = new RelayTbl();
                                relayAdd.RelayName = "رله شماره "+relayList.get(j);
                                j++;
                                relayAdd.RelayNumber = j;
                                relayAdd.MobileNumber = getMobile.getMobile(MainActivity.this);
                                relayAdd.save();
                            }
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });


        final ViewPager vp_horizontal_ntb = findViewById(R.id.vp_horizontal_ntb);
        getResources().getStringArray(R.array.medical_express);
        // Pages are supplied by ViewPagerAdapter through the support fragment manager.
        // onPageSelected below maps positions 0 to 2 to the tab buttons.
        final ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        vp_horizontal_ntb.setAdapter(pagerAdapter);


        // rotate pages around the Y axis while swiping
        vp_horizontal_ntb.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {

                // Rotation is proportional to how far a page is from center. Position 0 gives 0
                // degrees, -1 gives 30, 1 gives -30, and 0.5 gives -15.
                float rotation = -30 * position;
                page.setRotationY(rotation);
            }

        });

        vp_horizontal_ntb.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0, 1 and 2 highlight the home, relay and setting buttons. Any other
                // position changes nothing.
                if (position == 0) {
                    selectButton(homeBtn);
                    moveIndicator(homeBtn);
                } else if (position == 1) {
                    selectButton(relayBtn);
                    moveIndicator(relayBtn);
                } else if (position == 2) {
                    selectButton(settingBtn);
                    moveIndicator(settingBtn);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Highlights the home tab at startup. moveIndicator posts its work, so the indicator moves
        // once layout has given the button a position.
        selectButton(homeBtn);
        moveIndicator(homeBtn);
        // === On click

        homeBtn.setOnClickListener(view -> {
            // setCurrentItem also fires onPageSelected when the page actually changes. The direct
            // calls cover a tap on the page already shown, where no page event fires.
            vp_horizontal_ntb.setCurrentItem(0);
            selectButton(homeBtn);
            moveIndicator(homeBtn);

        });
        relayBtn.setOnClickListener(view -> {
            vp_horizontal_ntb.setCurrentItem(1);
            selectButton(relayBtn);
            moveIndicator(relayBtn);

        });

        settingBtn.setOnClickListener(view -> {
            vp_horizontal_ntb.setCurrentItem(2);
            selectButton(settingBtn);
            moveIndicator(settingBtn);

        });


    }

    /**
     * Clears all three tab backgrounds first, so only the selected one keeps the accent color.
     */
    private void selectButton(RelativeLayout selected) {
        homeBtn.setBackgroundColor(Color.TRANSPARENT);
        relayBtn.setBackgroundColor(Color.TRANSPARENT);
        settingBtn.setBackgroundColor(Color.TRANSPARENT);

        selected.setBackgroundColor(getResources().getColor(R.color.colorAccent));

    }

    /**
     * The bar that slides under the selected tab button, found in onCreate.
     */
    private View indicator;
    /**
     * Last x the indicator was moved to. It starts at 0 and each animation begins from it, so
     * moves chain from the previous position.
     */
    private float indicatorX;

    /**
     * Slides the indicator horizontally to the given tab button over 300 ms.
     */
    private void moveIndicator(RelativeLayout selectedButton) {
        // Posting to the indicator delays the work until its queue runs after layout, when
        // getLocationOnScreen and getWidth give real values rather than zero.
        indicator.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                // Screen x of the button. It is used directly as the X delta from the indicator's
                // laid-out position.
                selectedButton.getLocationOnScreen(location);
                int x = location[0];
                int width = selectedButton.getWidth();

                // Set the translation animation, from where the last one left the indicator
                TranslateAnimation animation = new TranslateAnimation(
                        indicatorX, x,
                        0, 0);
                // Stores the target so the next animation starts where this one ends, with no
                // jump.
                indicatorX = x;
                animation.setDuration(300);
                // fillAfter keeps the indicator at the end position. Without it the view would
                // snap back to its layout position when the animation finishes.
                animation.setFillAfter(true);
                indicator.startAnimation(animation);
            }
        });
    }
    /**
     * Seeds lookup texts into LogTbl as (ByteCode, LogCode, LogDescription): byteCodeNLogs goes to
     * ByteCode N, for N from 5 to 9. Index 0 of each array is an empty placeholder and is never
     * stored, so stored indices start at 1.
     */
    private void logTblInsert() {
        String[] byteCode5Logs = {
                /*[0]*/     "",
                /*[1]*/     "صفحه کلید",
                /*[2]*/     "ریموت کنترل",
                /*[3]*/     "پیامک",
                /*[4]*/     "خط تلفن",
                /*[5]*/     "زون سیمی ",
                /*[6]*/     "زون بی سیم",
                /*[7]*/     "مربوط به مشگلات داخلی",
                /*[8]*/     "قطع/وصل خط تلفن",
                /*[9]*/     "اشغال بیش از حد خط تلفن",
                /*[10]*/    " گزارش گیری مانده شارژ سیم کارت",
                /*[11]*/    "قطع/وصل برق دستگاه",
                /*[12]*/    "تنظیم ساعت به صورت خودکار",
                /*[13]*/    "باز/بسته شدن درب دستگاه",
                /*[14]*/    "خرابی یا کمبود شدید شارژ باطری ",
                /*[15]*/    "کمبود شارژ باطری",
                /*[16]*/    "قطع /وصل سیم بلندگو",
                /*[17]*/    "قطع/وصل فیوز های دستگاه"
        };

        String[] byteCode6Logs = {
                /*[0]*/     "",
                /*[1]*/     "قطع شد/غیرفعال شد/کاملا غیر فعال",
                /*[2]*/     "وصل شد/فعال شد/کاملا فعال",
                /*[3]*/     "بخش یک غیرفعال",
                /*[4]*/     "بخش دو غیر فعال",
                /*[5]*/     "بخش یک فعال",
                /*[6]*/     "بخش دو فعال",
                /*[7]*/     "بخش یک فعال-بخش دو غیر فعال",
                /*[8]*/     "بخش یک غیره فعال - بخش دو فعال",
                /*[9]*/     "بخش یک و دو غیر فعال",
                /*[10]*/    "بخش یک و دو فعال",
                /*[11]*/    "حالت اضطراری",
                /*[12]*/    "حالت بی صدا",
                /*[13]*/    "ورود به منو تنظیمات",
                /*[14]*/    "تنظیم ساعت و تاریخ",
                /*[15]*/    "ثبت ریموت جدید",
                /*[16]*/    "ثبت زون بی سیم جدید",
                /*[17]*/    "فعال/غیره فعال شدن خط ثابت",
                /*[18]*/    "ورود نا موفق  به منو تنظیمات",
                /*[19]*/    "مشگل آنتن دهی سیم کارت",
                /*[20]*/    "رله یک",
                /*[21]*/    "رله دو",
                /*[22]*/    "رله سه",
                /*[23]*/    "رله چهار",
                /*[24]*/    "تماس دوره ای ",
                /*[25]*/    "راه اندازی دوره ای سیم کارت",
                /*[26]*/    "فعال کردن نرم افزاری",
                /*[27]*/    "غیره فعال کردن نرم افزاری",
                /*[28]*/    "حذف از حافظه",
                /*[29]*/    "ثبت مخاطب جدید",
                /*[30]*/    "تغییر در منو هشدار های کلی",
                /*[31]*/    "تنظیمات رمز ",
                /*[32]*/    "تنظیم الارم و بلندگو ها",
                /*[33]*/    "ریست شدن دستگاه ",
                /*[34]*/    "فعال/غیره فعال شدن سیم کارت"


        } ;

        String[] byteCode7Logs = {
                /*[0]*/     "",
                /*[1]*/     "مدیر 1/غیره فعال",            // ایندکس 1
                /*[2]*/     "مدیر 2/فعال دایمی",          // ایندکس 2
                /*[3]*/     "مدیر 3/فعال لحظه ای",         // ایندکس 3
                /*[4]*/     "کاربر 1",                    // ایندکس 4
                /*[5]*/     "کاربر 2",                    // ایندکس 5
                /*[6]*/     "کاربر 3",                    // ایندکس 6
                /*[7]*/     "کاربر 4",                    // ایندکس 7
                /*[8]*/     "سرقت",                        // ایندکس 8
                /*[9]*/     "آتش سوزی",                    // ایندکس 9
                /*[10]*/    "زور گیری"                     // ایندکس 10
        };

        // Entries 8 to 15 are bare numbers and are stored as those digit strings.
        String[] byteCode8Logs = {
                /*[0]*/  "",
                /*[1]*/  "مخاطب/غیره فعال/مدیر1",   // ایندکس 1
                /*[2]*/  "مدیر2/فعال دایمی",        // ایندکس 2
                /*[3]*/  "فعال لحظه ای/مدیر3",       // ایندکس 3
                /*[4]*/  "4/کاربر1",                 // ایندکس 4
                /*[5]*/  "5/کاربر2",                 // ایندکس 5
                /*[6]*/  "6/کاربر3",                 // ایندکس 6
                /*[7]*/  "7/کاربر4",                 // ایندکس 7
                /*[8]*/  "8",
                /*[9]*/  "9",
                /*[10]*/ "10",
                /*[11]*/ "11",
                /*[12]*/ "12",
                /*[13]*/ "13",
                /*[14]*/ "14",
                /*[15]*/ "15",
                /*[16]*/ "بازیابی تنظیمات کارخانه",
                /*[17]*/ "بازیابی رمز از منو بوت",
                /*[18]*/ "راه اندازی مجدد",
                /*[19]*/ "Error_Handler",
                /*[20]*/ "HardFault",
                /*[21]*/ "MemManage ",
                /*[22]*/ "BusFault",
                /*[23]*/ "UsageFault"

        };

        String[] byteCode9Logs = {
                /*[0]*/     "",

                /*[1]*/     "قطع شد/بسته شد/غیرفعال شد/زون سیمی 1",
                /*[2]*/     "وصل شد/باز شد/فعال شد/ زون سیمی 2 ",
                /*[3]*/     "هنگام ارسال تماس /زون سیمی 3",
                /*[4]*/     "هنگام دریافت تماس /  زون سیمی 4",
                /*[5]*/     "همه زون های  سیمی",

                /*[6]*/     "زون بی سیم 1",
                /*[7]*/     "زون بی سیم 2",
                /*[8]*/     "زون بی سیم 3",
                /*[9]*/     "زون بی سیم 4",
                /*[10]*/    "زون بی سیم 5",
                /*[11]*/    "زون بی سیم 6",
                /*[12]*/    "زون بی سیم 7",
                /*[13]*/    "زون بی سیم 8",
                /*[14]*/    "زون بی سیم 9",
                /*[15]*/    "زون بی سیم 10",
                /*[16]*/    "زون بی سیم 11",
                /*[17]*/   "زون بی سیم 12",
                /*[18]*/   "زون بی سیم 13",
                /*[19]*/   "زون بی سیم 14",
                /*[20]*/   "زون بی سیم 15",
                /*[21]*/   "زون بی سیم 16",

                /*[22]*/    "زون بی سیم 17",
                /*[23]*/    "زون بی سیم 18",
                /*[24]*/    "زون بی سیم 19",
                /*[25]*/    "زون بی سیم 20",
                /*[26]*/    "زون بی سیم 21",
                /*[27]*/    "زون بی سیم 22",
                /*[28]*/    "زون بی سیم 23",
                /*[29]*/    "زون بی سیم 24",
                /*[30]*/    "زون بی سیم 25",
                /*[31]*/    "زون بی سیم 26",
                /*[32]*/    "زون بی سیم 27",
                /*[33]*/    "زون بی سیم 28",
                /*[34]*/    "زون بی سیم 29",
                /*[35]*/    "زون بی سیم 30",
                /*[36]*/    "همه زون بی سیم ",

                /*[37]*/    "رله 1",
                /*[38]*/    "رله 2",
                /*[39]*/    "رله 3",
                /*[40]*/    "رله 4",
                /*[41]*/    "همه رله ها",

                /*[42]*/    "مدیر 1",
                /*[43]*/    "مدیر 2",
                /*[44]*/    "مدیر 3",
                /*[45]*/    "کاربر 1",
                /*[46]*/    "کاربر 2",
                /*[47]*/    "کاربر 3",
                /*[48]*/    "کاربر 4",
                /*[49]*/    "همه کاربران به جز مدیر 1",


                /*[50]*/    "مخاطب 1",
                /*[51]*/    "مخاطب 2",
                /*[52]*/    "مخاطب 3",
                /*[53]*/    "مخاطب 4",
                /*[54]*/    "مخاطب 5",
                /*[55]*/    "مخاطب 6",
                /*[56]*/    "مخاطب 7",
                /*[57]*/    "مخاطب 8",
                /*[58]*/    "مخاطب 9",
                /*[59]*/    "مخاطب 10",
                /*[60]*/    "مخاطب 11",
                /*[61]*/    "مخاطب 12",
                /*[62]*/    "مخاطب 13",
                /*[63]*/    "مخاطب 14",
                /*[64]*/    "مخاطب 15",
                /*[65]*/    "",                        // آزاد
                /*[66]*/    "همه مخاطبین",
                /*[67]*/    "ریموت 1",
                /*[68]*/    "ریموت 2",
                /*[69]*/    "ریموت 3",
                /*[70]*/    "ریموت 4",
                /*[71]*/    "ریموت 5",
                /*[72]*/    "ریموت 6",
                /*[73]*/    "ریموت 7",
                /*[74]*/    "ریموت 8",
                /*[75]*/    "ریموت 9",
                /*[76]*/    "ریموت 10",
                /*[77]*/    "ریموت 11",
                /*[78]*/    "ریموت 12",
                /*[79]*/    "ریموت 13",
                /*[80]*/    "ریموت 14",
                /*[81]*/    "ریموت 15",
                /*[82]*/    "ریموت 16",
                /*[83]*/    "ریموت 17",
                /*[84]*/    "ریموت 18",
                /*[85]*/    "ریموت 19",
                /*[86]*/    "ریموت 20",
                /*[87]*/    "همه ریموت ها"
        };

        String log = "";
        // Each loop starts at 1 but keeps empty texts past index 0, so byteCode9Logs[65] is stored
        // with a blank description. The loops store 17, 34, 10, 23 and 87 rows, 171 in all.
        for (int j = 1; j < byteCode5Logs.length; j++) {
            log = byteCode5Logs[j];
            LogTbl st = new LogTbl(5, j, log);
            st.save();
            log = "";
        }
        for (int j = 1; j < byteCode6Logs.length; j++) {
            log = byteCode6Logs[j];
            LogTbl st = new LogTbl(6, j, log);
            st.save();
            log = "";
        }
        for (int j = 1; j < byteCode7Logs.length; j++) {
            log = byteCode7Logs[j];
            LogTbl st = new LogTbl(7, j, log);
            st.save();
            log = "";
        }
        for (int j = 1; j < byteCode8Logs.length; j++) {
            log = byteCode8Logs[j];
            LogTbl st = new LogTbl(8, j, log);
            st.save();
            log = "";
        }
        for (int j = 1; j < byteCode9Logs.length; j++) {
            log = byteCode9Logs[j];
            LogTbl st = new LogTbl(9, j, log);
            st.save();
            log = "";
        }

    }

    /**
     * Returning true lets the inflated menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    /**
     * Copies the app's named database file into a folder under the external storage root. Every
     * exception is caught and printed inside, so callers never receive the declared IOException.
     */
    public void ExportDatabase(String exportDir, String databaseName,
                               String databaseOutName) throws IOException {

        try {

            // ======================
            // Create Export Folder
            // ======================
            File exportFolder = new File(Environment.getExternalStorageDirectory()
                    .getAbsolutePath(), exportDir);

            // mkdirs also creates any missing parent folders.
            if (!exportFolder.exists()) {
                exportFolder.mkdirs();
            }
            File exportFile = new File(exportFolder, databaseOutName);

            // ===========================
            // Get Database from Internal
            // ===========================
            File inDataBase = getDatabasePath(databaseName);
            // When the database file does not exist, nothing is written and no error is reported.
            if (inDataBase.exists()) {

                FileInputStream fromFile = new FileInputStream(inDataBase);
                FileChannel fromChannel = fromFile.getChannel();

                // Opening the output stream truncates an existing export file, so each export
                // replaces the last one.
                FileOutputStream toFile = new FileOutputStream(exportFile);
                FileChannel toChannel = toFile.getChannel();

                // Copies from position 0 for the full current size of the source file.
                toChannel.transferFrom(fromChannel, 0, fromChannel.size());

                // Closing each channel also closes the stream it came from.
                toChannel.close();
                fromChannel.close();

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }


    @Override
    protected void onDestroy() {
        // Ends the clock thread's loop, either by waking its sleep or by making the next sleep
        // throw.
        clockThread.interrupt();
        super.onDestroy();
    }

    // ====================================================================
    @Override
    public void onBackPressed() {
        // Close the drawer if it's open
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            // Back first closes an open drawer. Only with the drawer closed does it fall through
            // to the default back handling.
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Default behavior if drawer is closed
            super.onBackPressed();
        }
    }

    // ====================================================================
    public void CopyAsset(String filename) {

        // Target folder directly under the external storage root. mkdir creates only this one
        // level, so it relies on the root already existing.
        String fpath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/vendor.example";

        File mfolder = new File(fpath);
        if (!mfolder.exists()) {
            mfolder.mkdir();
        }

        AssetManager assetManager = getAssets();
        InputStream in = null;
        OutputStream out = null;

        // A failure to open the asset or create or write the file is swallowed, and the method
        // simply returns.
        try {
            in = assetManager.open(filename);

            File outFile = new File(mfolder, filename);

            out = new FileOutputStream(outFile);

            CopyFile(in, out);
        } catch (IOException e) {

        } finally {
            // Each stream is closed separately, so a failure closing one still lets the other
            // close.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies until read returns -1, writing only the bytes actually read. A 2500-byte input is
     * written as 1024, 1024 and 452 bytes. Neither stream is closed here; the caller owns them.
     */
    public void CopyFile(InputStream in, OutputStream out) throws IOException {

        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Opens the URL with ACTION_VIEW. startActivity throws ActivityNotFoundException when nothing
     * on the device can handle the link.
     */
    public void goToUrl(String url) {
        Uri uriUrl = Uri.parse(url);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        startActivity(launchBrowser);


    }


    /**
     * Builds the auto-start prompt shown from onCreate. Only the OK button records isFirstRun,
     * which stops the prompt from returning on later launches.
     */
    private void dialogAutoStart() {

        View dialogView = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_auto_start, null);
        AlertDialog.Builder builderDelete = new AlertDialog.Builder(MainActivity.this);
        builderDelete.setView(dialogView);

        final AlertDialog delete = builderDelete.create();
        // The dialog is not cancelable, so back and outside taps are ignored and only its two
        // buttons close it.
        delete.setCancelable(false);
        final AppCompatButton btn_ok = dialogView.findViewById(R.id.auto_start_ok_btn);
        final AppCompatButton btn_not_auto_start = dialogView.findViewById(R.id.not_auto_start_btn);
        final SharedPreferences sharedPref = getSharedPreferences("mobile", MODE_PRIVATE);
        final SharedPreferences.Editor save = sharedPref.edit();

        // Dismisses without writing any preference, so onCreate shows the dialog again on the next
        // launch.
        btn_not_auto_start.setOnClickListener(view -> {
            delete.dismiss();
        });
        btn_ok.setOnClickListener(view -> {


            try {
                // The flag is saved before the launch. The catch saves it again, so a missing
                // settings screen, which makes startActivity throw, still counts as answered.
                save.putBoolean("isFirstRun", true);
                save.apply();
                Intent intent = new Intent();
                // Explicit component of a system settings screen. It exists only on devices that
                // ship it.
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                save.putBoolean("isFirstRun", true);
                save.apply();
            }
            delete.dismiss();
        });

        // A transparent window background lets the inflated layout's own background and shape
        // show.
        delete.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        delete.show();
    }





}
