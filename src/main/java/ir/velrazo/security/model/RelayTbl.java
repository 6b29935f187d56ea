/*
 * Sugar ORM record naming a numbered relay for a given mobile number.
 */
package ir.velrazo.security.model;

import com.orm.SugarRecord;

public class RelayTbl extends SugarRecord {

    public int RelayNumber;
    public String RelayName;
    public String RelayShwoName;
    public String MobileNumber;
}
