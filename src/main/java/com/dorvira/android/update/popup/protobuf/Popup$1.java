/*
 * Empty final class that declares no fields, methods or constructors.
 */
package com.dorvira.android.update.popup.protobuf;

final class Popup$1 {
}
