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

        public Account(boolean loggedIn, int point, List<String> plusMissions) {
            this.loggedIn = loggedIn;
            this.point = point;
            this.plusMissions = plusMissions;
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
}
