/*
 * A single action that takes no arguments and returns nothing, started through run.
 */
package com.soltebex.prototype.baselibrary.configable.callback;

public interface ConfigCallback {

    void run();

}
