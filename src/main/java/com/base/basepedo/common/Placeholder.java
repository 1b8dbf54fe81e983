/*
 * Empty public class with no members or behaviour.
 */
package com.base.basepedo.common;

public class Placeholder {
}
