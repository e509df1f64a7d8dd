/*
 * Contract for types that expose one string value property.
 */
package app.core.values

public interface StringValued {
  public val `value`: String
}
