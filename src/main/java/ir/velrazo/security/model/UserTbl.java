/*
 * Sugar ORM record with a user id, name and name title, all strings.
 */
package ir.velrazo.security.model;

import com.orm.SugarRecord;

public class UserTbl extends SugarRecord {
    public String UserId;
    public String UserName;
    public String UserNameTitle;

}
