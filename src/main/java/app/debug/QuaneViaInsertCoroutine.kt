package app.debug

import app.notification4.QuaneViaHistory
import app.pushhistory.db.QuaneViaDao
import app.pushnotice.QuaneViaRepository

/**
 * Wraps the given DAO in a new QuaneViaRepository on every call.
 */
suspend fun insertQuaneVia(quaneViaDao: QuaneViaDao, quaneViaData: QuaneViaHistory) {

        QuaneViaRepository(quaneViaDao).insertData(quaneViaData)

}
