/*
 * Sugar ORM record for a message with body, mobile, type and error text. IsView, Count and Total
 * start at false and zero.
 */
package ir.velrazo.security.model;

import com.orm.SugarRecord;

public class MessageTbl extends SugarRecord {

    public String MessageBody;
    public String Date;
    public String Time;
    public String Mobile;
    public int MessageType;
    public String ErrorMessage;
    public String LogDate;

    public boolean IsView = false;
    public int Count = 0;
    public int Total = 0;

}
