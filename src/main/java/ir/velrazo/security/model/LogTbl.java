/*
 * Sugar ORM record for a log entry with two integer codes and a description.
 */
package ir.velrazo.security.model;

import com.orm.SugarRecord;

public class LogTbl extends SugarRecord {

    public int LogCode;
    public String LogDescription;
    public int ByteCode;

    public LogTbl() {

    }

    /**
     * The byte code comes first here, unlike the field order, so callers pass it before the log
     * code.
     */
    public LogTbl(int byteCode, int logCode, String logDescription) {
        LogCode = logCode;
        LogDescription = logDescription;
        ByteCode = byteCode;
    }

}
