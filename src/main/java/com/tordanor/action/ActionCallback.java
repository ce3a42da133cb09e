/*
 * Declares the one no-argument action that a PendingAction stores and later runs.
 */
package com.tordanor.action;

/**
 * An action that waits in a PendingAction, such as a show asked for before the ad loaded.
 */
public interface ActionCallback {
	public void run();
}
