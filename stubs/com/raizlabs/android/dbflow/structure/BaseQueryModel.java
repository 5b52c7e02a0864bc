// Stand-in for DBFlow 4, which Maven Central doesn't serve: a model filled from a custom query; it has no table to write to.
package com.raizlabs.android.dbflow.structure;

public class BaseQueryModel {
}
