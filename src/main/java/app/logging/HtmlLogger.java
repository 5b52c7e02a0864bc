package app.logging;

import android.content.Context;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * In-memory log kept as HTML fragments. Nothing is recorded unless the flags below allow it.
 */
public class HtmlLogger {

    public static final String TAG = "MEVERAGE";


    /**
     * ISLOG gates every public call. appendLog also needs ISUPDATELOG, so d, e, i, v and w record
     * only when both are true.
     */
    public static boolean ISLOG;
    public static boolean ISUPDATELOG;
    public static boolean ISJAVALOG;

    /**
     * LOG grows with every entry until DESTROY clears it. Each entry ends in <br>.
     */
    public static String LOG = "";
    public static int LOGLINE = 0;


    /**
     * Numbering restarts, so the next entry is "1. " again.
     */
    public static void DESTROY(){

        LOGLINE = 0;
        LOG = "";

    }

    public static void appendLog(final String inMsg, final String inDM) {
        if(ISUPDATELOG) {
            // Picks a hex colour per level tag. Any other tag falls through to the last value. A
            // null tag does too, since equals on a literal is false for null.
            String sDM = ("e".equals(inDM)) ? "CD0000" : ("d".equals(inDM)) ? "EF8B47" : ("i".equals(inDM)) ? "aaaaaa" : ("v".equals(inDM)) ? "dcdcdc" : ("w".equals(inDM)) ? "E17878" : ("devLog".equals(inDM)) ? "DA70D6" : ("javascriptLog".equals(inDM)) ? "46D2D2" : "E57733";
            // Incremented before use, so numbering is 1-based. For example, appendLog("x", "e")
            // after DESTROY appends "<font color='#FFFFFF'>1. </font><font
            // color='#CD0000'>x</font><br>".
            LOGLINE+=1;

            LOG += "<font color='#FFFFFF'>" + LOGLINE +". </font><font color='#" + sDM + "'>"+inMsg + "</font><br>";
        }
    }

    public static String buildLogInfo() {

        // Index 4 counts a fixed number of frames up from getStackTrace. Adding or removing a
        // wrapper method shifts which caller is reported, and a shallower stack throws
        // ArrayIndexOutOfBoundsException.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        return caller.getFileName() + "_" +  caller.getMethodName() +"_"+caller.getLineNumber();

    }

    public static final void d(final String inMsg) { if(ISLOG){ appendLog(inMsg,"d"); } }

    public static final void devLog(final String message) {
        if (ISLOG) {
            // Builds a caller-tagged message; it is not written anywhere.
            StringBuffer sb = new StringBuffer();
            String enderConstant = message + " :: ";
            enderConstant += "at " + Thread.currentThread()
                                           .getStackTrace()[4] + " ";
            StackTraceElement caller = Thread.currentThread()
                                             .getStackTrace()[4];
            String callerClazzName = caller.getFileName();
            callerClazzName = callerClazzName.replace(".java", "");
            sb.append(" [ ");
            sb.append(callerClazzName);
            sb.append(" :: ");
            sb.append(caller.getMethodName());
            sb.append(" ] ");
            sb.append(enderConstant);
        }
    }

    public static final void e(final String inMsg) {
        if (ISLOG) { appendLog(inMsg,"e"); }
    }

    /** The name the ad web view code calls d by. */
    public static final void debug(final String inMsg) { d(inMsg); }

    /** The name the ad web view code calls e by. */
    public static final void error(final String inMsg) { e(inMsg); }

    public static final String getTime() {
         // Gives an empty string when logging is off. Otherwise it formats to the second as
         // yyyy/MM/dd HH:mm:ss with a 24-hour clock.
         return ISLOG ? new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis())) : "";
    }


    public static final void i(final String inMsg) { if (ISLOG) {appendLog(inMsg,"i"); } }

    public static final void javascriptLog(final String inMsg) {
        // Needs ISJAVALOG as well as ISLOG, plus ISUPDATELOG inside appendLog.
        if (ISLOG && ISJAVALOG) {
            appendLog(inMsg,"javascriptLog");
        }
    }

    public static final void logView(final String message) {
        if (ISLOG) {
            // Builds a caller-tagged message; it is not written anywhere.
            StringBuffer sb = new StringBuffer();
            String enderConstant = message + " :: ";
            enderConstant += "at " + Thread.currentThread()
                                           .getStackTrace()[4] + " ";
            StackTraceElement caller = Thread.currentThread()
                                             .getStackTrace()[4];
            String callerClazzName = caller.getFileName();
            callerClazzName = callerClazzName.replace(".java", "");
            sb.append(" [ ");
            sb.append(callerClazzName);
            sb.append(" :: ");
            sb.append(caller.getMethodName());
            sb.append(" ] ");
            sb.append(enderConstant);
        }
    }

    /**
     * Shown whenever ISLOG is set, even if ISUPDATELOG is false.
     */
    public static final void toast(final Context context, String inMsg) { if (ISLOG) { Toast.makeText(context, inMsg, Toast.LENGTH_SHORT).show(); } }

    public static final void v(final String inMsg){ if (ISLOG){ appendLog(inMsg,"v"); } }

    public static final void w(final String inMsg) { if (ISLOG){ appendLog(inMsg,"w"); } }


}
