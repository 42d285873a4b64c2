/*
 * Declares an empty class with no fields, constructors of its own or methods.
 */
package com.pelvelix.newprint.norvanex.event;

public class CreateAnimeEvent {
}
