// Stand-in for the vendor shared SDK's licence status holder (com.bd.android.shared), which Maven Central doesn't serve: the base of the scanner's LICENSE_STATUS codes.
package com.bd.android.shared;

public class LicenseStatus {
    public static class LICENSE_STATUS {
    }
}
