/*
 * Declares an empty abstract type with no fields or methods.
 */
package chart.component;

public abstract class ChartLabelPositionMap {
}
