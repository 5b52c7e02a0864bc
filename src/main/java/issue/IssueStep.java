package issue;

/**
 * A step of the issue check flow.
 */
public interface IssueStep {
    /**
     * Each step returns its successor; no end marker is defined here.
     */
    public IssueStep next();
}
