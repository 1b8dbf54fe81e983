package com.soltebex.prototype.news;

import com.github.mzule.activityrouter.a.a;

@a(a = "news")
public class NewsRouter {
}
