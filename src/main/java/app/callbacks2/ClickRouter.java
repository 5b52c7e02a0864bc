/*
 * Routes a view click, with the clicked view, to a static method of the stored r_2 target: index 0
 * selects b and every other index selects a.
 */
package app.callbacks2;

import android.view.View;

public final class ClickRouter implements View.OnClickListener  {

    public final int caseIndex;
    public final com.applovin.impl.r_2 target;

    public ClickRouter(com.applovin.impl.r_2 target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                com.applovin.impl.r_2.b(this.target, view);
                break;
            default:
                com.applovin.impl.r_2.a(this.target, view);
        }
    }
}
