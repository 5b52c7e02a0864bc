/*
 * Singleton that schedules statistics work. Registered daily collectors and senders run through
 * wrapper tasks, either on an executor the source supplies via ExecutorProvider or on one shared
 * single-thread executor that keeps tasks in submission order. init must run first: it sets the
 * context used by the network check, starts DBFlow for the statistics database, initialises
 * StatisticsClient and queues DeviceHashInitTask. Sends are gated by connectivity and the
 * mobile-data setting, and deletes go only to registered sendables that are also Deletable.
 */
package statistics;

import android.app.Application;
import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.StatisticsGeneratedDatabaseHolder;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util4.NetworkUtils;

public enum StatisticsManager {
    INSTANCE;

    private Context mContext;
    private boolean mUseDataNetwork = true;
    /**
     * HashSets, so adding an equal instance twice has no effect and the iteration order is
     * unspecified.
     */
    private Set<Collectible> mDailyCollectible;
    private Set<Sendable> mDailySendable;
    private final ExecutorService mSequentialThreadExecutor;

    private StatisticsManager() {
        mDailyCollectible = new HashSet();
        mDailySendable = new HashSet();
        mSequentialThreadExecutor = Executors.newSingleThreadExecutor();
    }

    private void collectDailyStatistics() {
        for (Collectible collectible : mDailyCollectible) {
            requestCollect(collectible);
        }
    }

    private void runSequentialTask(Runnable runnable) {
        this.mSequentialThreadExecutor.execute(runnable);
    }

    private void sendDailyStatistics() {
        for (Sendable sendable : mDailySendable) {
            requestSend(sendable);
        }
    }

    public void addDailyCollectible(Collectible collectible) {
        this.mDailyCollectible.add(collectible);
    }

    public void addDailySendable(Sendable sendable) {
        this.mDailySendable.add(sendable);
    }

    /**
     * Only queues work; collect tasks are submitted before send tasks, so on the shared thread a
     * source's collect runs before its send unless either one uses its own executor.
     */
    public void collectAndSendDailyStatistics() {
        collectDailyStatistics();
        sendDailyStatistics();
    }

    public void deleteSendableStatistics() {
        for (Sendable sendable : mDailySendable) {
            if (sendable instanceof Deletable) {
                requestDelete((Deletable) sendable);
            }
        }
    }

    public void init(Application application) {
        mContext = application;
        FlowManager.initModule(StatisticsGeneratedDatabaseHolder.class);
        StatisticsClient.INSTANCE.init(application);
        // Queued during init, so sequential tasks submitted after init run after the keys are
        // filled.
        runSequentialTask(new DeviceHashInitTask());
    }

    public void requestCollect(Collectible collectible) {
        CollectTask collectTask = new CollectTask(collectible);
        if (collectible instanceof ExecutorProvider) {
            ExecutorService executor = ((ExecutorProvider) collectible).getExecutor();
            executor.execute(collectTask);
            return;
        }
        runSequentialTask(collectTask);
    }

    public void requestDelete(Deletable deletable) {
        runSequentialTask(new DeleteTask(deletable));
    }

    public void requestSend(Sendable sendable) {
        // Dropped requests are not retried; for example, on mobile data after
        // setUseDataNetwork(false), nothing is queued.
        NetworkUtils.NetworkType2 connectivityStatus = NetworkUtils.getConnectivityStatus(mContext);

        // Send only over Wi-Fi, or over mobile data when that is allowed.
        if (connectivityStatus != NetworkUtils.NetworkType2.WIFI && (connectivityStatus != NetworkUtils.NetworkType2.MOBILE || !mUseDataNetwork)) {
            return;
        }

        SendTask sendTask = new SendTask(sendable);
        if (sendable instanceof ExecutorProvider) {
            ExecutorService executor = ((ExecutorProvider) sendable).getExecutor();
            executor.execute(sendTask);
            return;
        }

        runSequentialTask(sendTask);
    }

    public void sendDailyStatisticsExcept(Sendable sendable) {
        for (Sendable other : mDailySendable) {
            // Compared by identity, so an equal but different instance is still sent.
            if (other != sendable) {
                requestSend(other);
            }
        }
    }

    public void setUseDataNetwork(boolean useDataNetwork) {
        mUseDataNetwork = useDataNetwork;
    }
}
