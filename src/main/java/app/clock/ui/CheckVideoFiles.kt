package app.clock.ui

import app.util.PrefsUtils
import views.ViewUtils
import com.mad.healclock.AppIns
import com.mad.healclock.HealActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The first-run copy, in the form HealActivity launches it: a suspend block on a coroutine scope,
 * made with the activity and the completion that a compiled suspend lambda takes (null here).
 */
class CheckVideoFiles(private val activity: HealActivity, completion: Continuation<Unit>?) :
	suspend (CoroutineScope) -> Unit {

	/**
	 * Shows the loading indicator before the copy and hides it after, outside the IO block, so
	 * both run on the caller's context.
	 */
	override suspend operator fun invoke(scope: CoroutineScope) {
		ViewUtils.show(activity.binding.loadingIndicator)
		try {
			withContext(Dispatchers.IO) {
				// Copy videos from assets
				val videoAssets = AppIns.app.assets.list("Videos") ?: emptyArray()
				for (videoName in videoAssets) {
					val videoFile = File(AppIns.app.getExternalFilesDir("Videos"), videoName)
					// Existing files are skipped, so later runs copy only assets that are not yet on
					// disk.
					if (!videoFile.exists()) {
						videoFile.parentFile?.mkdirs()
						val inputStream = AppIns.app.assets.open("Videos/$videoName")
						copyWhole(inputStream, videoFile)
					}
				}

				// Copy BGM files from assets
				val bgmAssets = AppIns.app.assets.list("BGM") ?: emptyArray()
				for (bgmName in bgmAssets) {
					val bgmFile = File(AppIns.app.getExternalFilesDir("BGM"), bgmName)
					if (!bgmFile.exists()) {
						bgmFile.parentFile?.mkdirs()
						val inputStream = AppIns.app.assets.open("BGM/$bgmName")
						copyWhole(inputStream, bgmFile)
					}
				}

				// Copy thumbnails from assets
				val thumbnailAssets = AppIns.app.assets.list("Thumbnail") ?: emptyArray()
				for (thumbnailName in thumbnailAssets) {
					val thumbnailFile =
						File(AppIns.app.getExternalFilesDir("Thumbnail"), thumbnailName)
					if (!thumbnailFile.exists()) {
						thumbnailFile.parentFile?.mkdirs()
						val inputStream = AppIns.app.assets.open("Thumbnail/$thumbnailName")
						copyWhole(inputStream, thumbnailFile)
					}
				}
			}
		} catch (e: IOException) {
			// A failed copy still ends the first run; VideoHelper and PlayerView copy a missing
			// video or track again when it is played.
			e.printStackTrace()
		}
		ViewUtils.hide(activity.binding.loadingIndicator)
		// Set only after the copies end. "christmas_tree" is the fallback when no value is
		// stored.
		activity.viewModel.nameData.value =
			PrefsUtils.get("LAST_VIDEO_KEY", "christmas_tree")
	}

	/**
	 * Writes the stream to "<file>.part" and gives it the file's name once complete, so an
	 * interrupted copy is never taken for a whole file. Both streams are closed.
	 */
	private fun copyWhole(input: InputStream, file: File) {
		val partFile = File(file.path + ".part")
		input.use { FileOutputStream(partFile).use { input.copyTo(it) } }
		partFile.renameTo(file)
	}
}
