/*
 * An abstract factory declaring creation of a handle, a work queue, a session and a task;
 * subclasses implement all four.
 */
package app.component;

import platform.DeviceInfo;

public abstract class Factory {
   public abstract Handle createHandle();

   public abstract WorkQueue<WorkItem> createQueue();

   public abstract SessionHandle createSession(ScopedComponent context, SessionOptions options);

   public abstract Task createTask(ScopedComponent context, DeviceInfo params);
}
