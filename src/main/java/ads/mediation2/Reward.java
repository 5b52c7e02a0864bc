/*
 * Immutable pair of a reward type string and an integer amount, exposed through getters.
 */
package ads.mediation2;

public class Reward {

    public final String type;
    public final int amount;

    public Reward(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
