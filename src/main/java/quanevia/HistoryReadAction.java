/*
 * Runs one of two actions on the sender page, chosen by a fixed selector. Selector 0 triggers the
 * activity's back navigation; any other value marks all of this package's history as read, in
 * storage and in the on-screen list.
 */
package quanevia;

import androidx.activity.ComponentActivity;

import app.notification4.QuaneViaHistoryWithUnread;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import gallavio.QuaneViaViewModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public final class HistoryReadAction implements Function0 {
    public final int selector;
    public final QuaneViaSenderPage fragment;

    public HistoryReadAction(QuaneViaSenderPage fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                ComponentActivity activity = this.fragment.getActivity();
                // When no activity is available, nothing happens and Unit is still returned.
                if (activity != null) {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
                return Unit.INSTANCE;
            default:
                // Persists the read state through the view model first; the loop below mirrors it
                // in the in-memory list so the screen matches without reloading.
                QuaneViaViewModel viewModel = this.fragment.getPushRepository();
                if (viewModel != null) {
                    viewModel.readAllMsg(this.fragment.getPackageName());
                }
                Iterator it = this.fragment.getTitleDatas().iterator();
                Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                while (it.hasNext()) {
                    Object next = it.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    QuaneViaHistoryWithUnread quaneViaHistoryWithUnread = (QuaneViaHistoryWithUnread) next;
                    quaneViaHistoryWithUnread.getHistory().setReadYN(true);
                    // Clearing the unread count alongside the read flag keeps each row's badge
                    // consistent with its read state.
                    quaneViaHistoryWithUnread.setUnreadCount(0);
                }
                FlexibleAdapter dataSetUpdater = this.fragment.getAdapter();
                if (dataSetUpdater != null) {
                    // Regroups the updated list by date and replaces the adapter data; this is
                    // skipped while no adapter has been created.
                    dataSetUpdater.updateDataSet(this.fragment.groupByDate(this.fragment.getTitleDatas()));
                }
                return Unit.INSTANCE;
        }
    }
}
