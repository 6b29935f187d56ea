/*
 * Decodes packed log text, in which each character stands for a small number, and turns it into
 * readable lines that are saved as a message record. The entry characters decode as their code
 * minus 33, and the header readers use their code minus 32. translateLog walks the entries seven
 * characters at a time: it formats hour and minutes itself and sends the other positions to
 * getMyLog, which looks up a description in LogTbl by byte code and log code. Position 5 goes
 * through getRemoteName first. The state read at position 2 of an entry decides which lookups in
 * the later positions produce text.
 */
package ir.velrazo.security.util;

import ir.velrazo.security.model.LogTbl;
import ir.velrazo.security.model.MessageTbl;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import saman.zamani.persiandate.PersianDate;

public class LogTranslator
{
    /**
     * Consumes messages from the front, and each of the logCount entries takes exactly seven
     * characters. So messages must be at least 7 × logCount characters long, or charAt(0) throws.
     * Each entry becomes one numbered line, and all the lines are saved as the body of one
     * MessageTbl for myNumber.
     */
    public static void translateLog(String messages,int logCount,String myNumber)
    {
        StringBuilder str=new StringBuilder(messages);
        String result="";
        NumberFormat formatter = new DecimalFormat("00");
        DecimalFormat formatterLogCode = new DecimalFormat("0000");
        int entryState=0;
        for(int i=0;i<logCount;i++)
        {
            String line="";
            for(int j=0;j<7;j++) {
                switch (j)
                {
                    case 0://ساعت
                        // The hour is the character code minus 33, padded to two digits: '(' (40)
                        // gives 7 and is shown as "07".
                        line += (i+1)+" _  ساعت " + formatter.format((int) str.charAt(0) - 33) + ":";
                        break;
                    case 1://دقایق
                        line+=formatter.format((int)str.charAt(0)-33)+" ";
                            break;
                    case 5://نام دستگاه
                        // A device name spans two characters, so this also peeks at the next one.
                        // Only one character is deleted per position, so the second is still read
                        // again at position 6 through getMyLog.
                        line += getRemoteName((int) str.charAt(0) - 33,(int) str.charAt(1) - 33, j, line,str.charAt(0),entryState);
                        break;
                    default:
                        // The state read at position 2 is kept in entryState and steers how the
                        // later positions of the same entry are described; it is not reset
                        // between entries.
                        if (j == 2 )//عالت تغییر یافته
                            entryState = (int) str.charAt(0) - 33;
                        // Position j is looked up as byte code j+3, so positions 2, 3, 4 and 6
                        // query byte codes 5, 6, 7 and 9.
                        line += getMyLog(line,str.charAt(0), entryState, (int) str.charAt(0) - 33, j);
                        break;
                }
                // Every position consumes exactly one character, so index 0 is always the
                // character for the next position.
                str.deleteCharAt(0);
            }
            // Entries are joined with " \n " and the last one keeps its trailing separator.
            result += line + " \n ";
        }
        Date date=new Date();
        // The time comes from the device clock at the moment of saving, as 24-hour HH:mm:ss.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        String time = format.format(date);
        PersianDate persianDate=new PersianDate();


        MessageTbl messageTbl=new MessageTbl();
        messageTbl.MessageBody=result;
        messageTbl.MessageType=2;
        // String.replace swaps every occurrence of "+98" for "0", not only a leading one.
        messageTbl.Mobile=myNumber.replace("+98","0");
        messageTbl.Time=time;
        // Solar Hijri year, month and day from PersianDate, with month and day not zero-padded.
        messageTbl.Date=persianDate.getShYear()+"/"+persianDate.getShMonth()+"/"+persianDate.getShDay();
        // Persists the record with MessageType 2.
        messageTbl.save();

    }
    /**
     * Returns an empty string when the character decodes to 0 or when the state, position and code
     * select nothing. Otherwise it returns text starting with " /". The value in lodCode is the
     * same number decoded from ch by both callers here.
     */
    public static String getMyLog(String str,char ch,int entryState,int lodCode,int bytecode)
    {
        String line="";
        // Decoding goes through a string and back, which yields the same int: '%' (37) gives 4.
        String code =""+(ch-33);
        int a=Integer.parseInt(code);
        if(a!=0)
        {
            // Both the byte code (position + 3) and the log code are passed as strings, and only
            // the first matching row is used.
            List<LogTbl> logInfo=LogTbl.find(LogTbl.class,"BYTE_CODE =? AND LOG_CODE =?",
                    ""+(bytecode+3),""+a);

            if(!logInfo.isEmpty())
            {
                // the part of the description shown depends on the entry state and the byte position
                switch (entryState)
                {
                    case 1:
                        if (bytecode==2)
                            line += " /"+logInfo.get(0).LogDescription;
                        else if (bytecode==3) {
                            switch (lodCode) {
                                case 0:
                                    break;
                                case 1:
                                case 2:
                                    line+= " /"+logInfo.get(0).LogDescription.split("/")[0];
                                    break;
                                default:
                                    line += " /"+logInfo.get(0).LogDescription;
                            }
                        }
                        else if (bytecode==4)
                        {
                            switch (lodCode)
                            {
                                case 0:
                                    break;
                                case 1:
                                case 2:
                                case 3:
                                    line += " /"+logInfo.get(0).LogDescription.split("/")[0];
                                    break;
                                default:
                                    line += " /"+logInfo.get(0).LogDescription;
                                    break;
                            }
                        }
                        else if (bytecode==5)
                        {
                            switch (lodCode)
                            {
                                case 0:
                                    break;
                                case 1:
                                case 2:
                                case 3:
                                    // For codes 1–3 the description at byte code 8 needs at least
                                    // three '/' parts, or the index throws. Codes 4–7 take the
                                    // second part.
                                    line += " /"+logInfo.get(0).LogDescription.split("/")[2];
                                    break;
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                    line += " /"+logInfo.get(0).LogDescription.split("/")[1];
                                    break;
                                default:
                                    line += " /"+logInfo.get(0).LogDescription;
                                    break;
                            }
                        }
                        else if (bytecode==6)
                        {
                            switch (lodCode)
                            {
                                case 0:
                                    break;
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    line += " /"+logInfo.get(0).LogDescription.split("/")[0];
                                    break;
                                default:
                                    line += " /"+logInfo.get(0).LogDescription;
                                    break;
                            }
                        }
                        break;
                    // In state 2, only positions 2 and 3 give text, and at position 3 only codes 1
                    // and 2 do, each showing the second part.
                    case 2:
                        if (bytecode==2)
                            line += " /"+logInfo.get(0).LogDescription;
                        else if (bytecode==3){
                            switch (lodCode){
                                case 1:
                                case 2:
                                    line += " /"+logInfo.get(0).LogDescription.split("/")[1];
                                    break;
                            }
                        }
                        break;
                    // State 3 follows state 1, except at position 5, where codes 1–3 show the
                    // whole description instead of the third part.
                    case 3:
                        if (bytecode==2)
                            line += " /"+logInfo.get(0).LogDescription;
                        else if (bytecode==3) {
                            switch (lodCode) {
                                case 0:
                                    break;
                                case 1:
                                case 2:
                                    line += " /"+logInfo.get(0).LogDescription.split("/")[0];
                                    break;
                                default:
                                    line += " /"+logInfo.get(0).LogDescription;
                            }
                        }
                        else if (bytecode==4)
                        {
                            switch (lodCode)
                            {
                                case 0:
                                    break;
                                case 1:
                                case 2:
                                case 3:
                                    line += " /"+logInfo.get(0).LogDescription.split("/")[0];
                                    break;
                                default:
                                    line += " /"+logInfo.get(0).LogDescription;
                                    break;
                            }

                        }
                        else if (bytecode==5)
                        {
                            switch (lodCode)
                            {
                                case 0:
                                    break;
                                case 1:
                                case 2:
                                case 3:
                                    line += " /"+logInfo.get(0).LogDescription;
                                    break;
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                    line += " /"+logInfo.get(0).LogDescription.split("/")[1];
                                    break;
                                default:
                                    line += " /"+logInfo.get(0).LogDescription;
                                    break;
                            }
                        }
                        else if (bytecode==6)
                        {
                            switch (lodCode)
                            {
                                case 0:
                                    break;
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    line += " /"+logInfo.get(0).LogDescription.split("/")[0];
                                    break;
                                default:
                                    line += " /"+logInfo.get(0).LogDescription;
                                    break;
                            }
                        }
                        break;
                    // State 4 adds nothing at any position, including position 2.
                    case 4:
                        break;
                    // State 13 gives text only at position 2 and, for codes 1 and 2, at position
                    // 6.
                    case 13:
                        if (bytecode==2)
                            line += " /"+logInfo.get(0).LogDescription;
                        else if (bytecode==6)
                        {
                            switch (lodCode)
                            {
                                case 1:
                                case 2:
                                    line += " /"+logInfo.get(0).LogDescription.split("/")[1];
                                    break;
                            }
                        }
                        break;
                    // Any other state shows the whole description at every position.
                    default:
                        line += " /"+logInfo.get(0).LogDescription;
                        break;
                }
            }
        else
                line += " / <ByteCode "+(bytecode+3)+", Log Index :"+a+" >";
        }
        return line;
    }
    /**
     * The count is the second character's code minus 32: '#' (35) gives 3.
     */
    public static int getCountSms(String str)
    {
        StringBuilder Sb=new StringBuilder(str.substring(1,2));
        String sbStr=""+(Sb.charAt(0)-32);
        int result=Integer.parseInt(sbStr);
        System.out.println(Sb+" "+result);
        return result;
    }
    /**
     * The number is the first character's code minus 32: '"' (34) gives 2.
     */
    public static int getCurrentSmsNumber(String str)
    {
        StringBuilder Sb=new StringBuilder(str.substring(0,1));
        String sbStr=""+(Sb.charAt(0)-32);
        int result=Integer.parseInt(sbStr);
        System.out.println(Sb+" "+result);
        return result;
    }
    public static int getLogCount(String str)
    {
        StringBuilder Sb=new StringBuilder(str.substring(0,3));
        // Each of the three values is written in decimal and concatenated before parsing: '!', '"'
        // and '#' give 1, 2 and 3, so "123" becomes 123.
        String sbStr=""+(Sb.charAt(0)-32)+(Sb.charAt(1)-32)+(Sb.charAt(2)-32);
        int result=Integer.parseInt(sbStr);
        System.out.println(Sb+" : "+result);
        return result;
    }
    /**
     * Drops the first five characters. The input needs at least five, or deleteCharAt throws.
     */
    public static String getMessageLogs(String str)
    {
        StringBuilder Sb=new StringBuilder(str);
        for(int i=0;i<5;i++)
            Sb.deleteCharAt(0);
        return Sb.toString();
    }
    /**
     * ch1 and ch2 are already decoded (code minus 33), so values 65–90 become the letters 'A'–'Z':
     * raw "bc" (98, 99) gives "AB". Any other pair falls back to getMyLog with bytecode 5, which
     * looks up byte code 8.
     */
    public static String getRemoteName(int ch1,int ch2,int bytecode,String line,char ch,int entryState)
    {
        if((ch1>=65 &&  ch1<=90)&& (ch2>=65 &&  ch2<=90))
            return  ""+ (char)(ch1)+ (char)(ch2);
        else
            return getMyLog(line,ch,entryState,(ch-33),bytecode);
    }
}
