/*
 * Carries no fields, so subscribers match on its type alone.
 */
package com.soltebex.prototype.quest.event;

public class ReplyLikedEvent {

}
