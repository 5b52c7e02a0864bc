package issue;

/**
 * Issue Solve Mode
 * [ Scanning and Solve  / Direct Solve ]
 */
public enum SolveMode {
    /**
     * ScanningAndSolve is declared first, so its ordinal is zero.
     */
    ScanningAndSolve, DirectSolve
}
