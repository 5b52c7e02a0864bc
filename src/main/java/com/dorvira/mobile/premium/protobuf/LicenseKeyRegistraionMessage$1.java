/*
 * Empty package-private class with no members; nothing in it runs.
 */
package com.dorvira.mobile.premium.protobuf;

class LicenseKeyRegistraionMessage$1 {
}
