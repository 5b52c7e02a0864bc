package lorvovia;

import android.view.View;

import app.telrivio.a1;

/**
 * One click listener class serves two targets on a ValreLixAppItem row. clickType 0 handles a
 * tap on the item body, and any other value handles a checkbox tap. Both use the item, a1 and
 * holder captured at creation.
 */
public final class AppActionClickListener implements View.OnClickListener {
    public final ValreLixAppItem appItem;
    public final a1 objectRef;
    public final ValreLixAppItem.ValreLixAppViewHolder viewHolder;
    public final int clickType;
    
    public AppActionClickListener(ValreLixAppItem appItem, a1 objectRef, ValreLixAppItem.ValreLixAppViewHolder valreLixAppViewHolder, int i) {
        this.clickType = i;
        this.appItem = appItem;
        this.objectRef = objectRef;
        this.viewHolder = valreLixAppViewHolder;
    }
    
    @Override
    public final void onClick(View view) {
        switch(this.clickType) {
            case 0:
                ValreLixAppItem appItem = this.appItem;
                a1 objectRef = this.objectRef;
                ValreLixAppItem.ValreLixAppViewHolder valreLixAppViewHolder = this.viewHolder;
                ValreLixAppItem.onItemBodyClick(appItem, objectRef, valreLixAppViewHolder, view);
                break;
            default:
                appItem = this.appItem;
                objectRef = this.objectRef;
                valreLixAppViewHolder = this.viewHolder;
                ValreLixAppItem.onCheckBoxClick(appItem, objectRef, valreLixAppViewHolder, view);
                break;
        }
    }
}
