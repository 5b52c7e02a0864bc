package issue;

import androidx.annotation.CheckResult;

public interface IssueStatus {

    @CheckResult
    long getDetectedCount();

    void setDetectedCount(long count);

    @CheckResult
    boolean isIssueDetected();

    void setIssueDetected(boolean isDetected);

    /**
     * 이번 체크로직을 돌면서 문제가 생겨서 해결을 해야하는 증상이 발생했는지 알려줌.
     */
    @CheckResult
    boolean checkExistUnsolvedProblems();

    @CheckResult
    long getUnsolvedProblemCount();
}
