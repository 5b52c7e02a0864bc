package chart;

import app.core2.IntegratedIssues;
import safety.issue.IssueCategory;

/**
 * Data of the finish card's bar chart: one bar per device-care area.
 */
public final class ChartData {
    private ChartData() {
    }

    public enum ChartType {
        AntiVirus(IssueCategory.AntiVirus),
        BatteryOptimize(IssueCategory.Battery),
        FileCleaning(IssueCategory.File),
        MemoryCleaning(IssueCategory.Memory);

        public final IssueCategory category;

        ChartType(IssueCategory category) {
            this.category = category;
        }

        /**
         * The bar's value out of 5: 5 when the area's issue is Normal, one less for each step of
         * seriousness, down to 1 at Critical.
         */
        public int calcValue() {
            return 5 - IntegratedIssues.getIntegratedIssue(category).getStatus().ordinal();
        }
    }
}
