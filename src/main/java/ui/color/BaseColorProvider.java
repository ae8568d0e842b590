/*
 * Abstract base that implements ColorScheme with no members of its own.
 */
package ui.color;

public abstract class BaseColorProvider implements ColorScheme { }
