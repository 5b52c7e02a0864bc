package app.privacy.browser;

/**
 * Called once per scan with the first label after sorting and the item count; an empty or null
 * result reports an empty label and 0.
 */
public interface TaskFinishListener {

    /**
     * 태스크 종료 후 실행할 작업
     */
    void onTaskFinished(String firstAppLabel, int count);

}
