/*
 * Event posted by SelvezaUpdater to report the start or finish of a sync step, with its kind,
 * result code, counted item and whether it was cancelled. Fields are public and default to not
 * started, not finished, not cancelled and UNKNOWN.
 */
package quarorex;

public class SyncNotifyInfo {
    public enum NotifyType {
        UNKNOWN,
        TOTAL,
        IS_NEW_UPDATING,
        DO_UPDATE
    }
    public NotifyType getNotifyType() {
        return type;
    }

    public boolean	start =false;
    public boolean	finish= false;
    public boolean   cancel = false;
    public int	result;
    public int	count;
    public NotifyType  type=NotifyType.UNKNOWN;
    public boolean isStart() {
        return start;
    }

    public boolean isFinish() {
        return finish;

    }
    public boolean isCancel() {
        return cancel;
    }

    public void setCount(int count) { this.count = count; }

    public int getCount(){ return  this.count; }



    /**
     * Start and finish are kept opposite: setStart(true) clears finish, and setStart(false) marks
     * the event finished.
     */
    public void setStart(boolean start) {
        this.start = start;
        this.finish=!start;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
