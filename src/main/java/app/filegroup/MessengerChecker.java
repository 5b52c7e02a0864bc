package app.filegroup;

/**
 * Whether any messenger with media folders to clean is on the device.
 */
public class MessengerChecker {

    public static boolean isExistMessenger() {
        for (FileGroup group : FileGroup.values()) {
            if (group.isExist()) {
                return true;
            }
        }
        return false;
    }
}
