/*
 * Declares an empty package-private class that has no fields, methods or constructors.
 */
package com.dorvira.mobile.selveza.protobuf;

class SelvezaProto$1
{
}
