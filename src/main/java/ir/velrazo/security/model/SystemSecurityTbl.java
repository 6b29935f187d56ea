package ir.velrazo.security.model;

import com.orm.SugarRecord;

/**
 * Type = 0 ; سلب عهده
 * Type = 1 ; اضطراری
 * Type = 2 ; بی صدا
 * Type = 3; عادی
 */
public class SystemSecurityTbl extends SugarRecord {

    public String SystemName;
    public String MobileNumber;
    public String Password;
    public int Type;
    /**
     * SimSelected counts from 0 while SimNumber counts from 1 for the same SIM.
     */
    public int SimSelected; // SimOne(0) - SimTwo(1)
    public int SimNumber; // SimOne(1) - SimTwo(2)
    /**
     * Defaults to 0; ZoneFragment treats values up to 1 alike and values above 2 another way.
     */
    public int DeviceModel = 0; // 1: فاقد صفحه نمایشگر- 0: دارای صفحه نمایشگر
    public String SystemOneName;
    public String SystemTwoName;
    public boolean Silent = false;


}
