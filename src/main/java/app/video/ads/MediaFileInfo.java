/*
 * Describes a media file by its video MIME types and its bitrate in kbps.
 */
package app.video.ads;

import java.util.List;

import com.naver.gfpsdk.VideoMimeType;

import org.jetbrains.annotations.NotNull;

public interface MediaFileInfo {
	@NotNull
	List<VideoMimeType> getMimeTypes();

	int getBitrateKbps();
}
