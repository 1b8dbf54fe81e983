/*
 * Holds PAGE_SIZE, a shared constant of 5 for the news module.
 */
package com.soltebex.prototype.news;

public class NewsConstants {
    public static final int PAGE_SIZE = 5;
}
