// Stand-in for the reward (points and missions) server, which can't be had: it answers every request like an unknown user (not logged in, no points, no plus missions, no mission to suggest).
package rewardserver;

import java.util.Collections;
import java.util.List;

public final class RewardServer {

    /** The account state the server holds for the device's user. */
    public static final class Account {
        public final boolean loggedIn;
        public final int point;
        /** Names of the plus missions still open to the user. */
        public final List<String> plusMissions;
        /** Points earned today, points turned into ALYac today, and the most a day can earn. */
        public final int accumulatedPoint;
        public final int consumedPoint;
        public final int dailyMaxPoint;
        /** ALYac and stamps the user holds. */
        public final int alyacCount;
        public final int stampCount;

        public Account(boolean loggedIn, int point, List<String> plusMissions) {
            this(loggedIn, point, plusMissions, 0, 0, 0, 0, 0);
        }

        public Account(boolean loggedIn, int point, List<String> plusMissions, int accumulatedPoint,
                int consumedPoint, int dailyMaxPoint, int alyacCount, int stampCount) {
            this.loggedIn = loggedIn;
            this.point = point;
            this.plusMissions = plusMissions;
            this.accumulatedPoint = accumulatedPoint;
            this.consumedPoint = consumedPoint;
            this.dailyMaxPoint = dailyMaxPoint;
            this.alyacCount = alyacCount;
            this.stampCount = stampCount;
        }
    }

    /** A mission the server offers: its name, title, the points it gives and whether it is done. */
    public static final class Mission {
        public final String missionName;
        public final String title;
        public final int point;
        public final boolean done;

        public Mission(String missionName, String title, int point, boolean done) {
            this.missionName = missionName;
            this.title = title;
            this.point = point;
            this.done = done;
        }
    }

    /** The mission the server suggests next: its name, title and point text. */
    public static final class Suggestion {
        public final String missionName;
        public final String title;
        public final String pointText;

        public Suggestion(String missionName, String title, String pointText) {
            this.missionName = missionName;
            this.title = title;
            this.pointText = pointText;
        }
    }

    private RewardServer() {
    }

    public static Account fetchAccount(boolean refresh) {
        return new Account(false, 0, Collections.<String>emptyList());
    }

    /** Null: nothing to suggest. */
    public static Suggestion fetchSuggestion() {
        return null;
    }

    /** Turns today's points into ALYac; null: refused (no signed-in user). */
    public static Account consumePoint() {
        return null;
    }

    /** Exchanges the ALYac held for stamps; null: refused (no signed-in user). */
    public static Account exchangePointToAlyac() {
        return null;
    }

    /** The number of stamps the user's ALYac would exchange for; null: refused (no signed-in user). */
    public static Integer fetchStampExchangeRate() {
        return null;
    }

    /** The security missions offered to the user: none for an unknown user. */
    public static List<Mission> fetchSecureMissions() {
        return Collections.<Mission>emptyList();
    }

    /** Records that the user did a mission's job; false: refused (no signed-in user). */
    public static boolean logAction(String missionName) {
        return false;
    }
}
