package com.google.appinventor.components.runtime;

/** A piece of work done for a task host. */
abstract class HostTask {
    final TaskHost host;

    HostTask(TaskHost host) {
        this.host = host;
    }

    public abstract void execute();
}
