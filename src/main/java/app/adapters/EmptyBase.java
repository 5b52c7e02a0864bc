/*
 * An abstract class with no members, so only subclasses can be instantiated.
 */
package app.adapters;

abstract public class EmptyBase {
}
