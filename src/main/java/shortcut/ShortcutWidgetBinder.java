/*
 * Fills the shortcut buttons of a custom notification's RemoteViews from OngoingShortcutProvider.
 * bindingViewIds reports the main shortcut button plus the provider's layout ids. onBind acts only
 * on IssueHolder or ButtonUpdateType content. For each non-null button it sets the icon, text,
 * text color and red-dot image, and shows the text. It then sets the main button and the area
 * padding by Android version, and hides or shows the sixth item by the number of buttons.
 */
package shortcut;

import android.content.Context;
import android.widget.RemoteViews;

import com.dorvira.alyac.R;

import app.scan3.ButtonUpdateType;
import app.scan3.IssueHolder;
import app.scan3.NotificationContentType;
import app.ongoing.shortcut.OngoingShortcutProvider;
import app.util4.DimensionUtilsKt;
import app.util4.VersionChecks;

import notification.ContentsBinder;
import notification.CustomViewNotification;

import app.resource.ResourceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShortcutWidgetBinder implements ContentsBinder {
   /**
    * One provider per binder supplies both the bound ids and the button data, so both methods see
    * the same layout id list.
    */
   public final OngoingShortcutProvider provider = new OngoingShortcutProvider();

   @Override
   public List<Integer> bindingViewIds() {
      List<Integer> ids = new ArrayList<>();
      ids.add(Integer.valueOf(R.id.AA_button_shortcut_main));
      ids.addAll(this.provider.getLayoutIds());
      return ids;
   }

   @Override
   public void onBind(Context context, CustomViewNotification customNotification, NotificationContentType contentType) {
      if (contentType instanceof IssueHolder || contentType instanceof ButtonUpdateType) {
         List<OngoingShortcutProvider.Information> buttons = this.provider.allButtons(context);
         Iterator<OngoingShortcutProvider.Information> iterator = buttons.iterator();

         while(iterator.hasNext()) {
            OngoingShortcutProvider.Information button = iterator.next();
            if (button != null) {
               // Writes are grouped under the CustomViewNotification class lock, which is one lock
               // shared by all instances, so other code synchronizing on that class cannot
               // interleave its changes.
               synchronized(CustomViewNotification.class) {
                  customNotification.getRemoteViews().setImageViewResource(button.getImageViewId(), button.getResourceId());
                  customNotification.getRemoteViews().setTextViewText(button.getTextViewId(),
                        context.getResources().getString(button.getText()));
                  customNotification.getRemoteViews().setTextColor(button.getTextViewId(),
                        ResourceUtils.getColor(context, button.getTextColor()));
                  // Resource 0 sets no image, so a button without a red dot shows nothing there.
                  customNotification.getRemoteViews().setImageViewResource(button.getRedDotViewId(),
                        button.getShowRedDot() ? button.getRedDotResId() : 0);
                  // 0 is View.VISIBLE.
                  customNotification.getRemoteViews().setViewVisibility(button.getTextViewId(), 0);
               }
            }
         }

         RemoteViews remoteViews = customNotification.getRemoteViews();
         if (VersionChecks.isOverS()) {
            // 8 is View.GONE; when VersionChecks.isOverS() is true, the main button is removed and
            // the shortcut area loses its padding.
            remoteViews.setViewVisibility(R.id.AA_button_shortcut_main, 8);
            remoteViews.setViewPadding(R.id.AA_shortcut_area, 0, 0, 0, 0);
         } else {
            // Otherwise 12 dp of right padding is kept, for example 36 px at a density of 3.
            remoteViews.setViewPadding(R.id.AA_shortcut_area, 0, 0, (int)DimensionUtilsKt.convertDpToPixel(12.0F, context), 0);
         }

         // The sixth item is GONE exactly when the provider returned one button fewer than it has
         // layout ids, nulls included. For example, 6 layout ids with 5 buttons hide it, and with
         // 6 buttons it stays visible.
         remoteViews.setViewVisibility(R.id.AA_shortcut_item_6, buttons.size() == this.provider.getLayoutIds().size() - 1 ? 8 : 0);
      }

   }
}
