package com.google.appinventor.components.runtime;

/** Holds a task that is run later. */
class TaskWrapper {
    final Runnable task;

    TaskWrapper(Runnable task) {
        this.task = task;
    }
}
