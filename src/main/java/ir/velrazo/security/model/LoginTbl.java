/*
 * Sugar ORM record holding a stored password and an active flag.
 */
package ir.velrazo.security.model;

import com.orm.SugarRecord;

public class LoginTbl extends SugarRecord {

    public String Password;
    public boolean Active;

}
