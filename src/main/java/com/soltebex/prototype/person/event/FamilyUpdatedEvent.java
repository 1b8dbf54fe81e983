/*
 * Empty type with no fields; an instance carries nothing but its class.
 */
package com.soltebex.prototype.person.event;

public class FamilyUpdatedEvent {
}
