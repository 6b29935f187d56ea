/*
 * Sugar ORM record for one command code entry, found by SubCode. ZoneFragment reads SmsCode for
 * device models 0 and 1, and SubSmsCode for models above 2.
 */
package ir.velrazo.security.model;

import com.orm.SugarRecord;

public class SmsCodeTbl extends SugarRecord {

    public int MainCode;
    public int SubCode;
    public String SmsCode; // 'بندهای سری A
    public String SubSmsCode;  //'بندهای سری E BH16/19
    public String SubSmsCodeBh20; // BH20
    public String Desc;


    public SmsCodeTbl() {

    }

    public SmsCodeTbl(int mainCode, int subCode, String smsCode, String subSmsCode, String subSmsCodeBh20, String desc) {
        MainCode = mainCode;
        SubCode = subCode;
        SmsCode = smsCode;
        SubSmsCode = subSmsCode;
        SubSmsCodeBh20 = subSmsCodeBh20;
        Desc = desc;
    }
}
