/*
 * Dialog that shows the stored security notice. bindDialogData reads it from SecurityNoticeStore,
 * renders title and text as HTML and picks the icon from the notice, or dismisses if nothing is
 * stored. Showing the dialog, closing it and pressing the positive button each run one of three
 * nested ActionItem trackers with a ResponseDialog event. Each tracker's parameters switch between
 * urgent and regular names through isUrgentNotice. The positive button also opens the notice URL
 * with an ACTION_VIEW intent.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.actions.ActionItem;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.event.EventType;
import intents.IntentLauncher;
import app.dialog.DialogInfo;
import shared.app.core.ui.feature.push.model.notice.NoticeContent;
import shared.app.core.ui.feature.push.model.notice.NoticeIcon;
import shared.app.core.ui.feature.push.model.notice.SecurityNoticeContent;
import shared.app.core.ui.feature.push.store.SecurityNoticeStore;
import app.model.HtmlUtils;

import java.lang.annotation.Annotation;

public class SecurityNoticeDialog extends CustomDialog {
    
    @BindView(R.id.text_view_title)
    public TypefaceTextView mTitleTextView;
    
    @BindView(R.id.text_view_summary)
    public TypefaceTextView mSummaryTextView;
    
    @BindView(R.id.image_view_warning_icon)
    public ShapedBackgroundIconView mWarningIcon;
    
    
    /**
     * Loaded in bindDialogData; onClickPositiveButton reads its URL and the trackers read its icon
     * through isUrgentNotice.
     */
    public SecurityNoticeContent notice;
    
    public SecurityNoticeDialog(Context context) {
        super( context );
    }
    
    /**
     * Returns false when no notice is loaded, so the trackers then use the regular, non-urgent
     * names.
     */
    public static boolean isUrgentNotice( SecurityNoticeDialog self ) {
        NoticeContent data = self.notice;
        return data != null && data.getNoticeIcon() == NoticeIcon.URGENT_SECURITY_NOTICE;
    }
    
    @Override
    public void bindDialogData(DialogInfo options) {
        
        notice =
            SecurityNoticeStore.INSTANCE.read();
        
        if ( notice != null ) {
            
            mTitleTextView.setText( HtmlUtils.fromHtml( notice.getTitle() ) );
            
            mSummaryTextView.setText( HtmlUtils.fromHtml( notice.getText() ) );
            
    
            // Clearing the background drawable leaves only the icon resource from the notice
            // visible.
            mWarningIcon.setBackground( null );
            
            mWarningIcon.setImageResource(
    
                notice.getNoticeIcon().getIconResId()
            );
        }
        else dismiss();
        
    }
    
    @Override
    public void onClickClose() {
        // The base close runs first, then the close tracker records the touch.
        super.onClickClose();
    
        new DialogCloseTouchTracker().startAction(
    
            new Event(EventType.ResponseDialog)
        );
    }
    
    @Override
    public void onClickPositiveButton() {
        // The base handling runs, the detail touch is tracked, and then the URL is opened.
        super.onClickPositiveButton();
        
        new DialogDetailTouchTracker().startAction(
    
            new Event(EventType.ResponseDialog)
        );
        
        // ACTION_VIEW with the notice URL lets the system choose the app that opens the link.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        
        intent.setData(
    
            Uri.parse(
                notice.getUrl()
            )
        );
    
    
        // The launcher is started with no event.
        new IntentLauncher(intent).startAction( null );
    }
    
    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
    
        // Fires once per show, recording a view with the ResponseDialog event.
        new DialogViewTracker().startAction(
    
            new Event(EventType.ResponseDialog)
        );
    }
    
    /**
     * Builds the parameters for a close touch, but only when the tracking annotation is a
     * FirebaseEvent; any other annotation gets null. For an urgent notice the first argument is
     * "Em_Secu_Notice" and the second is built from "Em_Dialog_Close" and "Touch", while the third
     * is built from the same pieces for both kinds.
     */
    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class DialogCloseTouchTracker extends ActionItem {
    
        public DialogCloseTouchTracker() {
        }
    
        @Override
        public Bundle getParameter(Event event, Annotation eventTrackerMethod) {
        
            if ( eventTrackerMethod instanceof FirebaseEvent) {
            
                return AnalyticsEvents.INSTANCE.getParam(
                
                    isUrgentNotice( SecurityNoticeDialog.this )
                        ? "Em_Secu_Notice"
                        : "Secu_Notice",
                    
                    AnalyticsEvents.INSTANCE
                        .concatString(

                            isUrgentNotice( SecurityNoticeDialog.this )
                                ? "Em_Dialog_Close"
                                : "Secu_Dialog_Close",

                        "Touch"
                    ),

                    AnalyticsEvents.INSTANCE.concatString(
                        "Se", "D", "Touch"
                    )
                );
            }
        
            return null;
        }
    }
    
    /**
     * Same pattern as the close tracker, with "Em_Dialog_Detail" or "Secu_Dialog_Detail" joined
     * with "Touch" as the second argument; recorded when the positive button is pressed.
     */
    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class DialogDetailTouchTracker extends ActionItem {
    
    
        public DialogDetailTouchTracker() {
        }
    
        @Override
        public Bundle getParameter(Event event, Annotation eventTrackerMethod) {
        
            if ( eventTrackerMethod instanceof FirebaseEvent) {
            
                return AnalyticsEvents.INSTANCE.getParam(
                
                    isUrgentNotice( SecurityNoticeDialog.this )
                        ? "Em_Secu_Notice"
                        : "Secu_Notice",
                    
                    AnalyticsEvents.INSTANCE
                        .concatString(

                            isUrgentNotice( SecurityNoticeDialog.this )
                                ? "Em_Dialog_Detail"
                                : "Secu_Dialog_Detail",

                        "Touch"
                    ),

                    AnalyticsEvents.INSTANCE.concatString(
                        "Se", "D", "Touch"
                    )
                );
            }
        
            return null;
        }
    }
    
    /**
     * Same pattern for showing the dialog; the second argument uses "Em_Dialog" or "Secu_Dialog"
     * with "View", and the third ends in "View" instead of "Touch".
     */
    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class DialogViewTracker extends ActionItem {
    
        public DialogViewTracker() {
        }
    
        @Override
        public Bundle getParameter(Event event, Annotation eventTrackerMethod) {
        
            if ( eventTrackerMethod instanceof FirebaseEvent) {
            
                return AnalyticsEvents.INSTANCE.getParam(
                
                    isUrgentNotice( SecurityNoticeDialog.this )
                            ? "Em_Secu_Notice"
                            : "Secu_Notice",
                    
                    AnalyticsEvents.INSTANCE
                    .concatString(

                            isUrgentNotice( SecurityNoticeDialog.this )
                            ? "Em_Dialog"
                            : "Secu_Dialog",

                    "View"
                ),

                    AnalyticsEvents.INSTANCE.concatString(
                        "Se", "D", "View"
                    )
                );
        }
    
            return null;
        }
    }
}
