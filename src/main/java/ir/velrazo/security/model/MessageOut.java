/*
 * Plain holder, not persisted, for outgoing message text and a log count. logData has no accessors
 * and is read directly.
 */
package ir.velrazo.security.model;

public class MessageOut {

    public String msgOut;
    public int logCount;
    public String logData;


    public String getMsgOut() {
        return msgOut;
    }

    public void setMsgOut(String msgOut) {
        this.msgOut = msgOut;
    }

    public int getLogCount() {
        return logCount;
    }

    public void setLogCount(int logCount) {
        this.logCount = logCount;
    }
}
