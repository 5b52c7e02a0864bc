package app.callbacks2;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.compose.ui.platform.AndroidComposeView;

import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.e1;
import com.applovin.impl.e6_2;
import com.applovin.impl.g5;
import com.applovin.impl.h6;
import com.applovin.impl.i6_2;
import com.applovin.impl.n8_2;
import com.applovin.impl.o5;
import com.applovin.impl.q3_2;
import com.applovin.impl.u2_2;
import com.bd.android.shared.sphoto.CameraXPreview;
import com.bd.android.shared.sphoto.UploadTask;
import com.dorvira.alyac.event.Event;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadService;

import app.event.EventType;
import app.guide.DetectionCategoryAdapter;
import app.inappmessage.convert.MessageConverter;
import app.prefs.AppLockerPreferences;
import app.prefs.LockerQuestions;
import intents.ActionType;

import listeners.ListenerRegistry;
import listeners.ToggleState;

/**
 * Runs one action chosen by kind on target. Each case casts target to its own type, so kind and
 * target must be paired when constructed or run throws ClassCastException.
 */
public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ActionRunnable(ListenerRegistry.ListenerSlot slot, MessageConverter converter, int i) {
        kind = i;
        target = slot;
    }

    public ActionRunnable(Object obj, int i) {
        kind = i;
        target = obj;
    }

    public ActionRunnable(ListenerRegistry.ListenerSlot slot, MessageConverter converter, Object obj, int i) {
        kind = i;
        target = slot;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((SharedPreferences.Editor) target).commit();
                return;
            case 1:
                ((e1) target).notifyDataSetChanged();
                return;
            case 2:
                e6_2.f((e6_2) target);
                return;
            case 3:
                g5.b((g5) target);
                return;
            case 4:
                h6.g((h6) target);
                return;
            case 5:
                i6_2.p((i6_2) target);
                return;
            case 6:
                n8_2.c((n8_2) target);
                return;
            case 7:
                ((o5) target).e();
                return;
            case 8:
                ((q3_2) target).notifyDataSetChanged();
                return;
            case 9:
                ((u2_2) target).notifyDataSetChanged();
                return;
            case 10:
                com.kakao.ad.a.b_2.g((com.kakao.ad.a.b_2) target);
                return;
            case 11:
                AppLockerPreferences preferences = AppLockerPreferences.INSTANCE;
                // The recommendation dialog is shown at most once. It needs the flag still set and
                // no reset question stored, and the flag is cleared right after so later runs skip
                // it.
                if (preferences.getShowResetQuestionSettingRecommend()
                        && preferences.getResetQuestionInfoValue() == LockerQuestions.NONE.getQuestionValue()) {
                    ActionType.ShowAppLockerRestQuestionRecommendDialog.getItem()
                            .startAction(new Event(EventType.RequestDialog));
                    preferences.setShowResetQuestionSettingRecommend(false);
                }
                return;
            case 12:
                ((DetectionCategoryAdapter.CategoryViewHolder) target).binding.layoutGuide.setVisibility(View.GONE);
                ((DetectionCategoryAdapter.CategoryViewHolder) target).binding.layoutGuide.setAlpha(1.0f);
                return;
            case 13:
                DefaultAnalyticsCollector.h0((DefaultAnalyticsCollector) target);
                return;
            case 14:
                DownloadHelper.g((DownloadHelper) target);
                return;
            case 15:
                ((DownloadService.a_2) target).a();
                return;
            case 16:
                AndroidComposeView androidComposeView = (AndroidComposeView) target;
                // The flag is cleared before the check. The stored event must still be a hover
                // exit, otherwise this throws instead of dispatching it.
                androidComposeView.s0 = false;
                MotionEvent motionEvent = androidComposeView.m0;
                if (motionEvent.getActionMasked() != MotionEvent.ACTION_HOVER_EXIT) {
                    throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.");
                }
                androidComposeView.m(motionEvent);
                return;
            case 17:
                androidx.media3.exoplayer.offline.DownloadHelper.g((androidx.media3.exoplayer.offline.DownloadHelper) target);
                return;
            case 18:
                CameraXPreview.k((CameraXPreview) target);
                return;
            case 19:
                UploadTask.a((UploadTask) target);
                return;
            case 20:
                MessagingServiceImpl.d((CommunicatorMessageImpl) target);
                return;
            case 21:
                ((ComponentActivity) target).invalidateMenu();
                return;
            case 22:
                ComponentDialog.a((ComponentDialog) target);
                return;
            case 23:
                FullyDrawnReporter reporter = (FullyDrawnReporter) target;
                // All reads and writes below happen under the lock on reporter.c.
                synchronized (reporter.c) {
                    boolean countIsZero = true;
                    // e is cleared on every run. The callback and the report run only while d is 0
                    // and f is false.
                    reporter.e = false;
                    if (reporter.d != 0) {
                        countIsZero = false;
                    }
                    if (countIsZero && !reporter.f) {
                        reporter.b.invoke();
                        reporter.fullyDrawnReported();
                    }
                }
                return;
            case 24: {
                ListenerRegistry instance = ListenerRegistry.instance;
                ((ListenerRegistry.ListenerHolder) target).getRegisteredListener();
                throw null;
            }
            case 25: {
                ListenerRegistry instance = ListenerRegistry.instance;
                ((ListenerRegistry.ListenerWrapper) target).getRegisteredListener();
                throw null;
            }
            case 26: {
                ListenerRegistry instance = ListenerRegistry.instance;
                ((ListenerRegistry.ListenerRef) target).getRegisteredListener();
                throw null;
            }
            case 27: {
                ListenerRegistry instance = ListenerRegistry.instance;
                ((ListenerRegistry.ListenerBox) target).getRegisteredListener();
                throw null;
            }
            case 28:
                ToggleState state = (ToggleState) target;
                boolean wasEnabled = state.enabled;
                // This equals wasEnabled && !blocked. For example, true and true give false, true
                // and false give true, and false with anything gives false.
                state.enabled = (!wasEnabled || !state.blocked) && wasEnabled;
                return;
            default:
                // Every kind that has no case, including negatives and values above 28, lands
                // here.
                com.applovin.impl.mediation.h_2.k((com.applovin.impl.mediation.h_2) target);
        }
    }

}
