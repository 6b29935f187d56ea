/*
 * Sugar ORM record pairing a message text with an integer count. Sugar uses the empty constructor
 * when loading rows.
 */
package ir.velrazo.security.model;

import com.orm.SugarRecord;

public class TestTbl extends SugarRecord {

    public String Message;
    public int AllLog;
    public TestTbl() {

    }

    public TestTbl(String message, int allLog) {
        Message = message;
        AllLog = allLog;
    }


}
