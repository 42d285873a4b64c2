/*
 * Private constructor blocks instances; the class declares no other members.
 */
package com.dorvivia.api;

public final class ApiResources {
    private ApiResources() {
    }
}
