package safety.issue;

import android.app.Application;

public interface Issue {

    /**
     * Shared placeholder instance, usable where no real issue applies.
     */
    Issue None = new DefaultIssue();

    /**
     * 이슈 발생 여부를 평가하는 Evaluator 를 반환한다
     */
    public IssueEvaluator getEvaluator();
    public IssueCategory getCategory();
    public IssueStatus getStatus();
    public void setAppContext(Application appContext);
}
