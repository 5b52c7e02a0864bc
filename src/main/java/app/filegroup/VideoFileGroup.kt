/*
 * Picks video files out of cache items and lists the folders under tencent/MicroMsg on external
 * storage to scan. Each account subfolder gives three paths, plus one fixed folder; accepted items
 * get category 2 and go to attachItem.
 */
package app.filegroup

import app.cache.CacheFileItem
import app.cache.CacheItem
import app.scan4.MediaTypeDetector
import app.util4.StorageUtils
import java.io.File

/**
 * 微信视频垃圾
 */
class VideoFileGroup : MediaFolderScanner() {

	override fun addItem(iGroupItem: CacheItem): Boolean {
		// An item already given a nonzero category, or not a video, is refused with false.
		if (iGroupItem is CacheFileItem && iGroupItem.category == 0) {
			if (MediaTypeDetector.isVideo(iGroupItem.file)) {
				iGroupItem.category = 2
				attachItem(iGroupItem)
				return true
			}
		}
		return false
	}

	override fun getMediaRootFolders(): Set<String> {
		val subFolders = File(
			StorageUtils.getExternalStorageDirectory(), "/tencent/MicroMsg"
		).listFiles().orEmpty()
			.filter { it.isDirectory && it.name !in excludedFolderNames }
			.map { accountFolder ->
				// 账号目录相对于外部存储根目录的路径
				val relativePath = accountFolder.absolutePath
					.replace(StorageUtils.getExternalStorageDirectory().absolutePath, "")
				// Paths are relative to the storage root, since its absolute path was stripped
				// from the account path.
				listOf(
					"$relativePath/video",
					"$relativePath/draft",
					"$relativePath/sns"
				)
			}
		return subFolders.flatten().toMutableSet().apply {
			// /tencent/MicroMsg/WeChat可能包含各种文件
			add("/tencent/MicroMsg/WeChat")
		}
	}

	override fun getStatisticsGroupName(): String {
		return "WeChatVideoFileGroup"
	}

	companion object {

		fun isFolderExist(): Boolean =
			File(StorageUtils.getExternalStorageDirectory(), "/tencent/MicroMsg").exists()

		/**
		 * Compared by exact, case-sensitive name against each direct child of MicroMsg.
		 */
		val excludedFolderNames = listOf(
			"browser", // 好像有缓存
			"card", // 微信小程序卡片缓存
			"crash",
			"diskcache", // 公众号带缓存
			"fts", // 小程序搜索缓存
			"newyear",
			"recovery", // 好像是聊天备份
			"vusericon", // 缩略图数据库
			"wallet", // /tencent/MicroMsg/wallet/WXWalletPay
			"wxacache", // 小程序缓存
			"wxafiles", // 小程序缓存
			"wxanewfiles", // 小程序缓存
			"xlog",
			"CDNTemp", // 临时文件夹
			"Cache", // 视频缓存
			"CheckResUpdate", // 乱七八糟子文件夹
			"Download", // 下载
			"FailMsgFileCache",
			"Game", // 游戏缓存
			"Handler", // 一项缓存
			"SQLTrace", // SQL缓存
			"WeChat", // 内容很多
		)
	}
}
