/*
 * Loads the asset csvjson.json as UTF-8 text, parses it as a JSON array, and maps the five
 * upper-case keys of each object onto a new SmsCodeTbl row. All rows are saved together only after
 * every element has been parsed. It reports success as true and any exception as false.
 */
package ir.velrazo.security.util;

import android.content.Context;

import com.orm.SugarRecord;

import ir.velrazo.security.model.SmsCodeTbl;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonToDatabase {

    public static boolean importSmsCodesFromJsonFile(Context context) {
        try {
            // خواندن JSON از فایل assets
            String jsonData = loadJsonFromAssets(context, "csvjson.json");
            // A missing key or a value of the wrong type makes getInt or getString throw; control
            // then jumps to the catch, so nothing from that file is saved.
            JSONArray jsonArray = new JSONArray(jsonData);
            List<SmsCodeTbl> smsCodesList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                SmsCodeTbl smsCodeTbl = new SmsCodeTbl();
                smsCodeTbl.MainCode = jsonObject.getInt("MAIN_CODE");
                smsCodeTbl.SubCode = jsonObject.getInt("SUB_CODE");
                smsCodeTbl.SmsCode = jsonObject.getString("SMS_CODE");
                smsCodeTbl.SubSmsCode = jsonObject.getString("SUB_SMS_CODE");
                smsCodeTbl.Desc = jsonObject.getString("DESC");
                smsCodesList.add(smsCodeTbl);
            }
            // ذخیره لیست در دیتابیس
            SugarRecord.saveInTx(smsCodesList);
            return true; // کار با موفقیت انجام شد
        } catch (Exception e) {
            e.printStackTrace();
            return false; // کار با خطا مواجه شد
        }
    }

    // متدی برای خواندن JSON از فایل assets
    private static String loadJsonFromAssets(Context context, String filename) throws Exception {
        InputStream is = context.getAssets().open(filename);
        // The buffer is sized from available() and filled by a single read call.
        int size = is.available();
        byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();
        // Decoded as UTF-8 whatever the device's default charset is.
        return new String(buffer, StandardCharsets.UTF_8);
    }
}
