/*
 * Declares an empty package-private class with no fields, methods or behaviour.
 */
package com.dorvira.mobile.premium.protobuf;

class ActivatedInformationMessage$1 {
}
