/*
 * Runnable that forwards run to the task held by the given TaskWrapper, read at the moment it
 * runs.
 */
package com.google.appinventor.components.runtime;

class RunnableDelegate implements Runnable {
    final TaskWrapper owner;

    RunnableDelegate(TaskWrapper wrapper) {
        this.owner = wrapper;
    }

    @Override
    public void run() {
        this.owner.task.run();
    }
}
