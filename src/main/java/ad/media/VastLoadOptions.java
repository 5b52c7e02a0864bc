package ad.media;

/**
 * Read-only limits handed to VastParser with each request source.
 */
public interface VastLoadOptions {


	int getMaxRedirects();

	
	long getVastLoadTimeout();

	
	boolean getAllowMultipleAds();
}
