/*
 * Holds the hospital's coordinates as a fixed two-element array.
 */
package com.soltebex.prototype.hospital;

public class HospitalLocation {
    public static final double[]HOSPITAL_LOCATION = {31.301434, 120.621682};
}
