/*
 * Declares the activityrouter module named "news" through the @Module annotation.
 */
package com.soltebex.prototype.news;

import com.github.mzule.activityrouter.annotation.Module;

@Module("news")
public class NewsRouter {
}
