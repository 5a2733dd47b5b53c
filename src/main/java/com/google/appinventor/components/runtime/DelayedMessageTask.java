/*
 * Task that passes the parent's index and data to its callback, then sends an empty message with
 * what -1 to the host's handler.
 */
package com.google.appinventor.components.runtime;

class DelayedMessageTask extends HostTask {
	final TaskHost parent;
	final int           index;

	DelayedMessageTask(TaskHost parent, TaskHost task, int index) {
		super(task);
		this.parent = parent;
		this.index = index;
	}

	@Override
	public void execute() {
		parent.callback.call(index, parent.data);
		// An uptime of 0 is already past, so the message is queued for immediate delivery.
		host.handler.sendEmptyMessageAtTime(-1, 0);
	}
}
