// Replaces the Cobub Razor UMS analytics SDK's ProGuard-shortened constant holder
// (com.wbtech.ums.t): plain stand-in. `a` is the analytics server URL handed to UmsAgent.init;
// it points nowhere (the stand-in agent sends nothing).
package com.wbtech.ums;

public class t {
    public static final String a = "";
}
