/*
 * Two places a package can be found: installed on the device, or on an SD card.
 */
package app.manifest;

public enum StorageLocation {
    INSTALLED,
    SD_CARD
}
