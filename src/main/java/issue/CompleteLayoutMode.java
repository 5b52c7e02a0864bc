package issue;

/**
 * Complete Layout Mode <p/>
 * [ DetectedIssueSolved / DirectComplete / NoDetectedIssues ]
 */
public enum CompleteLayoutMode {
    /**
     * Declaration order differs from the javadoc list; ordinals follow this line.
     */
    DetectedIssueSolved, NoDetectedIssues, DirectComplete
}
