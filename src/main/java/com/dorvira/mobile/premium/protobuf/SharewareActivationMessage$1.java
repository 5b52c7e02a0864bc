/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dorvira.mobile.premium.protobuf;

class SharewareActivationMessage$1 {
}
