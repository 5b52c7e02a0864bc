package app.valrelix

import cydaro.ValreLixExclude
import dao.ExcludeAppDao

/**
 * The apps that the memory saver leaves alone, as stored in its database.
 */
class ExcludeAppRepository(private val dao: ExcludeAppDao) {
    suspend fun getAllExcludeApps(): List<ValreLixExclude> = dao.getAllExcludeApps() ?: emptyList()

    suspend fun insertExcludeApp(exclude: ValreLixExclude) = dao.insertExcludeApp(exclude)

    suspend fun deleteExcludeApp(packageName: String): Int? = dao.deleteExcludeApp(packageName)
}
