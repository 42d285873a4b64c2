/*
 * Joins Serializer and Deserializer into one type that can both write and read.
 */
package app.serial;

public interface ObjectSerializer extends Serializer, Deserializer {
}
