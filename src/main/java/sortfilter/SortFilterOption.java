package sortfilter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import grade.AntivirusGrade;

/**
 * The filter values offered for each app-list sort: days since last use, days since install,
 * megabytes of storage used, and the user-score grade. A page picks one by its index in the list.
 */
public enum SortFilterOption {
    NONE(Collections.emptyList()),
    LAST_USING_DATE(Arrays.<Object>asList(7, 30, 90)),
    INSTALLED_DATE(Arrays.<Object>asList(1, 7, 30)),
    APP_USING_STORAGE_SIZE(Arrays.<Object>asList(100, 300, 500)),
    USER_SCORE(Arrays.<Object>asList(AntivirusGrade.DANGER, AntivirusGrade.LOW, AntivirusGrade.NORMAL, AntivirusGrade.HIGH));

    private final List<Object> valueList;

    SortFilterOption(List<Object> valueList) {
        this.valueList = valueList;
    }

    public List<Object> getValueList() {
        return valueList;
    }
}
