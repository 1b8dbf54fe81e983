/*
 * Declares an empty public class, with no fields or methods.
 */
package com.soltebex.prototype.appointment.common.misc;

public class EmptyMarkerB {
}
