package phishingapi

import android.content.Context
import com.dorvira.alyac.data.api.AIPhishingApiClient
import com.dorvira.alyac.data.api.AIPhishingService
import com.dorvira.alyac.domain.model.ai_phishing.ReqMalappsAnalyze
import com.dorvira.alyac.domain.model.ai_phishing.ReqMalappsAnalyzes
import com.dorvira.alyac.domain.model.ai_phishing.ReqUninstall
import com.dorvira.alyac.domain.model.ai_phishing.RespMalappsAnalyze
import com.dorvira.alyac.domain.model.ai_phishing.RespMalappsAnalyzes
import com.dorvira.alyac.domain.model.ai_phishing.RespUninstall
import retrofit2.Response

/**
 * Blocking calls to the AI-phishing API through the shared AIPhishingApiClient. Each call runs on
 * the caller's thread, so callers run it off the main thread.
 */
class PhishingApiClient(context: Context) {
    private val service: AIPhishingService = AIPhishingApiClient.createService(context)

    fun sendMalappsAnalyzeSync(body: ReqMalappsAnalyze): Response<RespMalappsAnalyze> =
        service.postMalappsAnalyze(body).execute()

    fun sendMalappsAnalyzesSync(body: ReqMalappsAnalyzes): Response<RespMalappsAnalyzes> =
        service.postMalappsAnalyzeBatch(body).execute()

    fun sendUninstallSync(body: ReqUninstall): Response<RespUninstall> =
        service.postUninstall(body).execute()
}
