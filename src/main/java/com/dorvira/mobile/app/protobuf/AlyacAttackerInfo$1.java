/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.dorvira.mobile.app.protobuf;

class AlyacAttackerInfo$1
{
}
