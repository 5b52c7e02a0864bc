/*
 * Declares an empty package-private class that has no members of its own.
 */
package com.dorvira.mobile.premium.protobuf;

class PurchaseMessage$1 {
}
