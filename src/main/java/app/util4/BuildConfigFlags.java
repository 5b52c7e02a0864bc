/*
 * Wraps one flag, fixed at construction, marking a test build configuration.
 */
package app.util4;

public final class BuildConfigFlags {
    public final boolean testBuild;

    public BuildConfigFlags(boolean testBuild) {
        this.testBuild = testBuild;
    }

    public final boolean isTestBuildConfig() {
        return this.testBuild;
    }
}
