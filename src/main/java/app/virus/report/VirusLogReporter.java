/*
 * Singleton that uploads pending virus-detection records and can clear their table. init must run
 * first to create the shared VirusInfoSender; send and asyncSend throw
 * UninitializedPropertyAccessException until then. send reads every VirusDetectedCleanModel with
 * status 0 and deletes each one that has no JSON payload or whose upload succeeds, so failed
 * uploads stay pending for the next call.
 */
package app.virus.report;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import statistics.Deletable;
import statistics.ModelDeleter;
import statistics.Sendable;
import statistics.StatisticsClient;

import virusinfo.VirusInfoSender;

import app.statistics2.VirusDetectedCleanAdapter;
import app.statistics2.VirusDetectedCleanModel;

import sysinfo.db.QueryHelper;

public final class VirusLogReporter implements Sendable, Deletable {
    @NotNull
    public static final VirusLogReporter INSTANCE = new VirusLogReporter();
    public static VirusInfoSender sender;

    public final synchronized void asyncSend() {
        VirusInfoSender virusInfoSender = sender;
        if (virusInfoSender == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVirusDetectedInfoSender");
            virusInfoSender = null;
        }
        Objects.requireNonNull(virusInfoSender);
        // Only the presence of an instance is checked; the sending itself goes through the static
        // sendAsync.
        VirusInfoSender.sendAsync();
    }

    @Override
    public void delete() {
        // getDeleteModelClass names VirusDetectedCleanModel as the model class for this Deletable.
        ModelDeleter.delete(this);
    }

    @Override
    @NotNull
    public Class<? extends BaseModel> getDeleteModelClass() {
        return VirusDetectedCleanModel.class;
    }

    public final void init() {
        sender = new VirusInfoSender();
    }

    @Override
    public void send() {
        VirusInfoSender virusInfoSender = sender;
        if (virusInfoSender == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVirusDetectedInfoSender");
            virusInfoSender = null;
        }
        Objects.requireNonNull(virusInfoSender);
        // Status 0 marks records still waiting to be sent.
        List<VirusDetectedCleanModel> whereAsList = new QueryHelper(VirusDetectedCleanModel.class).getWhereAsList(VirusDetectedCleanAdapter.status, 0);
        if (whereAsList != null && !whereAsList.isEmpty()) {
            for (VirusDetectedCleanModel virusDetectedCleanModel : whereAsList) {
                // Records with a null or empty payload cannot be sent, so they are deleted right
                // away.
                if (TextUtils.isEmpty(virusDetectedCleanModel.statisticsJsonData)) {
                    virusDetectedCleanModel.delete();
                } else if (StatisticsClient.INSTANCE.sendData(
                        "https://stats.vendor.example/api/v1/general/raw",
                        "detect_log",
                        virusDetectedCleanModel.statisticsJsonData
                )) {
                    // A failed upload leaves the record at status 0, so the next send retries it.
                    virusDetectedCleanModel.delete();
                }
            }
        }
    }
}
