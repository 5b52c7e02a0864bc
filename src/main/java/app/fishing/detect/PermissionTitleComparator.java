package app.fishing.detect;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.fishing4.PermissionItem;

// 권한 상세 항목을 권한 그룹 제목 기준으로 정렬할 때 사용한다.
public final class PermissionTitleComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // compareValues places a null title before any non-null title. Other titles use natural
        // String order.
        return ComparisonsKt.compareValues(((PermissionItem) obj).getItem().getPermissionGroupData().getTitle(), ((PermissionItem) obj2).getItem().getPermissionGroupData().getTitle());
    }
}
