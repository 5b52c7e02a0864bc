// Stand-in for the AdPopcorn SSP SDK (com.igaworks.ssp), which Maven Central doesn't serve: told when the SDK is ready.
package com.igaworks.ssp;

public interface SdkInitListener {
    void onInitializationFinished();
}
