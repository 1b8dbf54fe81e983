/*
 * Declares a second empty class in the fee model package, without members.
 */
package com.soltebex.prototype.fee.model;

public class FeeUnPay {
}
