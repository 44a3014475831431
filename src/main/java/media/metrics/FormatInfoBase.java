/*
 * Empty abstract class with no fields or methods to inherit.
 */
package media.metrics;

public abstract class FormatInfoBase {
}
