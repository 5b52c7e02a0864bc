/*
 * Moves data left in an older storage layout into the current databases, preferences and token
 * store, then removes the old sources. databaseMigration runs a fixed list of table migrators.
 * Each migrator names a source table and a target FlowManager database, and converts one old row
 * into a new model inside a transaction on that database. preferenceMigration, selvezaMigration
 * and tokenMigration handle preference defaults, detected-message history and stored tokens. Most
 * steps are gated on the old data still existing (the data.db file, a preference key, a
 * detected-item count, secure_prefs.xml), so once the old source is removed a later call does
 * nothing.
 */
package app.migration

import android.content.Context
import android.os.BadParcelableException
import android.provider.Telephony
import antivirus.exclusion.ExcludeItem
import antivirus.scan.AntiVirusOnAccessScanDetectedItem
import antivirus.scan.ScanResultModel
import antivirus.scan.ScanType
import app.action.SecurityDbUpdateItem
import app.action.SenderItemType
import app.battery4.BatteryModeInitializer
import app.battery4.BatteryModeOptionNotifier
import app.di3.TaskRegistry
import app.dispatch4.SwitchedLambda
import app.event.ParamKey
import app.event.ParamMap
import app.history.CallHistoryDb
import app.log.Logger2
import app.prefs.BatteryModePrefs
import app.prefs.CommonPreferences
import app.prefs.base.AiTokenStore
import app.prefs.base.TokenStore
import app.scan5.ScanRecordRepository
import app.alrito.DetectedModel
import app.alrito.NotiSelvezaDetectedModel
import app.spam2.SpamBlackListItem
import app.spam2.SpamCriteria
import app.spam2.SpamMessageRecord
import app.util4.BaseFileUtils
import app.util4.PackageUtils
import com.dorvira.alyac.database.types.AYScanExItem
import com.dorvira.alyac.database.types.AYScanScannedItemV2
import com.dorvira.alyac.database.types.AYSpamBlockedItem
import com.dorvira.alyac.database.types.AYSpamWantBlockItem
import com.dorvira.alyac.types.AYSelvezaItem
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * mContext supplies every database path, preference file and files directory used below.
 */
class DatabaseMigrator(
    var mContext: Context
) {
    /**
     * Runs only while the old data.db file exists, and deletes that file at the end, so a
     * completed run is not repeated.
     */
    fun databaseMigration() {
        if (!BaseFileUtils.exist(mContext.getDatabasePath("data.db").path)) return

        // The list order fixes the order in which the tables are migrated. The two spam migrators
        // share the "Spam" target database but run in separate transactions.
        val migrators: List<TableMigration<*, *>> = listOf(
            ScanResultMigration(),
            ExcludeItemMigration(),
            SpamBlockedMigration(),
            SpamWantBlockMigration(),
            SelvezaMigration()
        )

        // Each migrator gets its own transaction on the database named by getTargetDbName(), so
        // one table's transaction is separate from the others.
        for (migrator in migrators) {
            try {
                FlowManager.getDatabase(migrator.getTargetDbName())
                    .executeTransaction(MigrationTransaction(this, migrator))
            } catch (e: BadParcelableException) {
                Logger2.exception(e)
            }
        }

        // Deleting the source file is the marker that migration happened, because the check at the
        // top of the method looks for it.
        BaseFileUtils.delete(mContext.getDatabasePath("data.db").path)
    }

    /**
     * Removes the old "secure_prefs" preference file. tokenMigration calls this after clearing the
     * old tokens.
     */
    fun deleteSecurePrefs() {
        mContext.deleteSharedPreferences("secure_prefs")
    }


    /**
     * Each step is keyed on a preference entry, so repeated calls keep existing user values.
     */
    fun preferenceMigration() {
        with(mContext) {
            // An existing value is never overwritten. The flag is set to true only when the key
            // has never been written.
            if (!getSharedPreferences(CommonPreferences.name, Context.MODE_PRIVATE)
                    .contains("useBitCloudWifiOnly")
            ) {
                CommonPreferences.useBitCloudWifiOnly = true
            }

            getSharedPreferences(BatteryModePrefs.name, Context.MODE_PRIVATE).apply {
                // "initializedDate" marks battery-mode settings from the older layout. It is
                // removed first so this reset and re-initialization happen once. The mode values
                // are then reset before both initializers run.
                if (contains("initializedDate")) {
                    edit().remove("initializedDate").apply()
                    BatteryModePrefs.resetModePreferenceValues()
                    BatteryModeInitializer.INSTANCE.initialize()
                    BatteryModeOptionNotifier.INSTANCE.initialize()
                }
            }

            (SenderItemType.UpdateSecurityDatabase.getItem() as SecurityDbUpdateItem).initFromOldPreference()
        }
    }

    /**
     * Copies detected items from CallHistoryDb into NotiSelvezaDetectedModel rows, then clears the
     * old store.
     */
    fun selvezaMigration() {
        // A count of zero or less means there is nothing to copy, and the old store is left
        // untouched.
        if (CallHistoryDb.getTotalDetectedItemCount() <= 0) {
            return
        }

        // The old items carry no source package, so every copied record gets the current default
        // SMS app and its display name.
        val packageName = Telephony.Sms.getDefaultSmsPackage(mContext)
        val list = CallHistoryDb.loadAllDetectedItem()!!.map { detected ->
            NotiSelvezaDetectedModel().apply {
                this.packageName = packageName
                this.appName = PackageUtils.getAppName(mContext, packageName)
                this.content = detected.content
                this.expanderUrl = detected.expanderUrl
                this.time = detected.time
                this.shortUrl = detected.shortUrl
                this.causeArray = detected.causeArray
                this.level = detected.level
                this.reportStatus = detected.reportStatus
                this.reportId = detected.reportId
                this.reportDate = detected.reportDate
            }
        }

        // Each record is saved through the model's async() path instead of a shared transaction.
        for (detectedItem in list) {
            detectedItem.async().save()
        }

        CallHistoryDb.clearAll()
    }

    /**
     * Moves user and device tokens from TokenStore to AiTokenStore, but only while the old
     * secure_prefs.xml file is still present.
     */
    @Throws(Exception::class)
    fun tokenMigration() {
        // The shared_prefs directory sits beside filesDir, so its path is built from filesDir's
        // parent. A null parent means there is nothing to migrate.
        val parent = mContext.filesDir.parent

        val shouldMigrate = if (parent != null) {
            File("$parent/shared_prefs/secure_prefs.xml").exists()
        } else {
            false
        }

        if (!shouldMigrate) return

        // 이전 토큰 로드
        @Suppress("DEPRECATION")
        val prevUserAccessToken = TokenStore.getUserAccessToken(mContext)
        @Suppress("DEPRECATION")
        val prevUserRefreshToken = TokenStore.getUserRefreshToken(mContext)
        @Suppress("DEPRECATION")
        val prevDeviceAccessToken = TokenStore.getDeviceAccessToken(mContext)
        @Suppress("DEPRECATION")
        val prevDeviceRefreshToken = TokenStore.getDeviceRefreshToken(mContext)

        // 토큰 마이그레이션 (새로운 형식으로)
        if (!prevUserAccessToken.isNullOrEmpty() && !prevUserRefreshToken.isNullOrEmpty()) {
            // A pair is copied only when both its access and refresh tokens are non-empty. A
            // half-filled user or device pair is not written to the new store.
            AiTokenStore.INSTANCE.saveUserTokens(mContext, prevUserAccessToken, prevUserRefreshToken)

            AiTokenStore.INSTANCE.getUserAccessToken(mContext)
            AiTokenStore.INSTANCE.getUserRefreshToken(mContext)
        }

        if (!prevDeviceAccessToken.isNullOrEmpty() && !prevDeviceRefreshToken.isNullOrEmpty()) {
            AiTokenStore.INSTANCE.saveDeviceTokens(mContext, prevDeviceAccessToken, prevDeviceRefreshToken)

            AiTokenStore.INSTANCE.getDeviceAccessToken(mContext)
            AiTokenStore.INSTANCE.getDeviceRefreshToken(mContext)
        }

        // 마이그레이션 완료 후 이전 파일 삭제
        CoroutineScope(Dispatchers.IO).launch {
            // Clearing the old tokens and deleting secure_prefs runs on an IO coroutine after the
            // new tokens are saved, so this method returns before the cleanup finishes. Cleanup
            // failures are logged, not thrown. Once the file is gone, the existence check makes
            // later calls return early.
            try {
                @Suppress("DEPRECATION")
                TokenStore.clearTokens(mContext)

                deleteSecurePrefs()
            } catch (e: Exception) {
                Logger2.exception(e)
            }
        }
    }

    /**
     * Instead of writing an ExcludeItem row directly, each old exclusion is replayed through the
     * "VIRUS_EXCLUDE" task. Matching scan records are then updated.
     */
    inner class ExcludeItemMigration : TableMigration<AYScanExItem, ExcludeItem> {
        override fun getSourceTableName(): String = "AYScanExItem"
        override fun getTargetDbName(): String = "SecurityDatabase"
        override fun doMigration(source: AYScanExItem, databaseWrapper: DatabaseWrapper): ExcludeItem {
            // Only the path comes from the old row. Type 1 with empty name, zero type and zero
            // score fills the other parameters the task expects.
            TaskRegistry.AntiVirus.getTask("VIRUS_EXCLUDE", false).apply {
                start(ParamMap(ExcludeItemMigration::class.java).apply {
                    put(ParamKey.AntiVirusExcludeType, 1)
                    put(ParamKey.AntiVirusExcludePath, source.filePath)
                    put(ParamKey.AntiVirusInfoIsInstalledApp, false)
                    put(ParamKey.AntiVirusInfoMalName, "")
                    put(ParamKey.AntiVirusInfoMalType, 0)
                    put(ParamKey.AntiVirusInfoScore, 0)
                    put(ParamKey.AntiVirusInfoEngineName, "")
                })
            }

            ScanRecordRepository.INSTANCE.updateFromUnCleanToExclude(false, source.filePath);

            // The returned ExcludeItem is a new, empty object. The exclusion itself was written by
            // the task started above.
            return ExcludeItem()
        }
    }

    /**
     * Turns one old scan summary row into a saved ScanResultModel of the NORMAL type. App and
     * cloud counts are zero because the old row has no such values.
     */
    inner class ScanResultMigration : TableMigration<AYScanScannedItemV2, ScanResultModel> {
        override fun getSourceTableName(): String = "AYScanScannedItemV2"
        override fun getTargetDbName(): String = "SystemInformationDatabase"
        override fun doMigration(source: AYScanScannedItemV2, databaseWrapper: DatabaseWrapper): ScanResultModel {
            return ScanResultModel().apply {
                type = ScanType.NORMAL.value()
                appCount = 0
                isCancel = false
                cloudAppCount = 0
                cloudFileCount = 0
                fileCount = source.scannedCnt.toLong()
                startDate = source.scannedDate
                endDate = source.scannedEndDate

                // Each old sub-item is converted by a SwitchedLambda built from this migration,
                // the wrapper and the source row. The result is cast to
                // AntiVirusOnAccessScanDetectedItem, and the list is attached before the save.
                setVirusScanDetectedItemList(source.list.asSequence()
                    .map { subItem ->
                        SwitchedLambda(this@ScanResultMigration, 2, databaseWrapper, source)
                            .invoke(subItem) as AntiVirusOnAccessScanDetectedItem
                    }
                    .toList())

                // The model is saved through the wrapper passed in by the transaction, so the
                // write joins that transaction.
                save(databaseWrapper)
            }
        }
    }

    inner class SelvezaMigration : TableMigration<AYSelvezaItem, DetectedModel> {
        override fun getSourceTableName(): String = "AYSelvezaItem"
        override fun getTargetDbName(): String = "SelvezaDatabase"
        override fun doMigration(source: AYSelvezaItem, databaseWrapper: DatabaseWrapper): DetectedModel {
            return DetectedModel().apply {
                time = source.date
                content = source.content
                phoneNumber = source.realTo
                displayPhoneNumber = source.labelTo
                shortUrl = source.url
                expanderUrl = source.realUrl
                // The old byte-sized type and report fields are widened to Int for level and
                // reportStatus.
                level = source.type.toInt()
                reportStatus = source.report.toInt()
                reportId = source.reportId
                reportDate = source.reportDate
                // Each set bit among bits 0 to 4 of cause becomes its index in a list, stored as
                // text. For example, cause 5 (binary 101) gives [0, 2], stored as "[0, 2]". Higher
                // bits are ignored.
                causeArray = (0..4).filter { (source.cause.toInt() and (1 shl it)) > 0 }.toString()
                save(databaseWrapper)
            }
        }
    }

    /**
     * Only rows with bodyType 0 are converted and saved. Any other row yields an empty, unsaved
     * SpamMessageRecord.
     */
    inner class SpamBlockedMigration : TableMigration<AYSpamBlockedItem, SpamMessageRecord> {
        override fun getSourceTableName(): String = "AYSpamBlockedItem"
        override fun getTargetDbName(): String = "Spam"
        override fun doMigration(source: AYSpamBlockedItem, databaseWrapper: DatabaseWrapper): SpamMessageRecord {
            return SpamMessageRecord().apply {
                if (source.bodyType.toInt() == 0) {
                    date = source.date
                    phoneNumber = source.body
                    body = source.body
                    blockType = source.bodyType.toInt()
                    // In the old data, "-" marks a call with no number. It becomes an Anonymous
                    // record with phone number and body cleared. Any other value is kept as a
                    // PhoneNumber spam entry.
                    if (phoneNumber == "-") {
                        spamType = SpamCriteria.Anonymous.value()
                        phoneNumber = ""
                        body = ""
                    } else {
                        spamType = SpamCriteria.PhoneNumber.value()
                    }
                    // Migrated blocks are marked as already confirmed by the user.
                    userConfirmed = true
                    save(databaseWrapper)
                }
            }
        }

    }

    inner class SpamWantBlockMigration : TableMigration<AYSpamWantBlockItem, SpamBlackListItem> {
        override fun getSourceTableName(): String = "AYSpamWantBlockItem"
        override fun getTargetDbName(): String = "Spam"
        override fun doMigration(source: AYSpamWantBlockItem, databaseWrapper: DatabaseWrapper): SpamBlackListItem {
            return SpamBlackListItem().apply {
                // Only phone-block rows are copied into the blacklist, typed as PhoneNumber and
                // saved. Other rows return an unsaved empty SpamBlackListItem.
                if (source.isPhoneBlock) {
                    date = source.date
                    body = source.body
                    phoneBlock = source.isPhoneBlock
                    smsBlock = source.isSmsBlock
                    captureCnt = source.captureCnt
                    spamType = SpamCriteria.PhoneNumber.value()
                    save(databaseWrapper)
                }
            }
        }
    }
}
