// Stand-in for the Eltetec offerwall SDK (not served by Maven): a user's ad points as the offerwall reports them.
package com.eltetec.offerwall.utils.point;

public class EltetecAdPointInfo {
    private final int point;
    private final int todayPoint;
    private final int totalPoint;
    private final int usedPoint;

    public EltetecAdPointInfo(int point, int todayPoint, int totalPoint, int usedPoint) {
        this.point = point;
        this.todayPoint = todayPoint;
        this.totalPoint = totalPoint;
        this.usedPoint = usedPoint;
    }

    public int getPoint() {
        return point;
    }
}
