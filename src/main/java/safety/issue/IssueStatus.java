/*
 * Ranks issue severity by a stored value, from Normal at 0 through Critical at 4.
 */
package safety.issue;

// 다음의 상태가 더 심각하다(more significant or serious)
public enum IssueStatus {
    Normal(0),
    Suggestion(1),
    Warning(2),
    Dangerous(3),
    Critical(4);

    private int mValue;
    IssueStatus(int value){
        mValue = value;
    }

    /**
     * The comparison is inclusive: Warning.equalMoreSeriousThan(Warning) is true, while
     * Warning.moreSeriousThan(Warning) is false.
     */
    public boolean equalMoreSeriousThan(IssueStatus other){
        return mValue >= other.mValue;
    }

    public boolean moreSeriousThan(IssueStatus other){
        return mValue > other.mValue;
    }
}
