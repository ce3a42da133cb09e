/*
 * Guards one stored action with the object's lock, so setting, checking and taking it never
 * interleave across threads.
 */
package com.tordanor.action;

/**
 * Holds one action that waits for an event. getAction hands it over and leaves nothing pending,
 * so the action runs once.
 */
public class PendingAction {
	private ActionCallback action = null;

	public synchronized void setAction(ActionCallback action) {
		this.action = action;
	}

	public synchronized boolean hasAction() {
		return action != null;
	}

	public synchronized ActionCallback getAction() {
		ActionCallback result = action;
		// Clearing before returning makes a second getAction give null.
		action = null;
		return result;
	}
}
