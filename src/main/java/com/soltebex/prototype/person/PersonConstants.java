/*
 * Holds a single shared constant: a default page size of five.
 */
package com.soltebex.prototype.person;

public class PersonConstants {

    public static final int DEFAULT_PAGE_SIZE = 5;
}
