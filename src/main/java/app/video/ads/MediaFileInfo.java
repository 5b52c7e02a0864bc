package app.video.ads;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Describes a media file: a non-null list of mime types and a bitrate in kbps.
 */
public interface MediaFileInfo {
	@NotNull
	List<CustomMessageSheet> getMimeTypes();

	int getBitrateKbps();
}
