/*
 * Runs queued tasks for a TaskScheduler on its own thread. run blocks until it takes a permit from
 * scheduler.startSignal, then polls its queue. A task with inheritPriority runs at the priority
 * the thread had at start; any other task runs at background priority. An empty queue makes it
 * wait on lock for up to 30 seconds, then recheck under scheduler.scheduleLock and exit if still
 * empty. terminate gives the permit back, wakes threads waiting on scheduleLock, and clears the
 * scheduler slot, workerThread or networkThread, that holds this thread.
 */
package app.network;

import android.os.Process;

import java.util.Objects;
import java.util.concurrent.BlockingQueue;

public final class SchedulerWorker extends Thread {
  public final TaskScheduler scheduler;
  public final Object lock;
  public final BlockingQueue<ScheduledTask<?>> queue;

  /**
   * Guarded by scheduler.scheduleLock; makes terminate take effect only once.
   */
  public boolean terminated = false;

  public SchedulerWorker(TaskScheduler scheduler, String threadName, BlockingQueue<ScheduledTask<?>> queue) {
    this.scheduler = scheduler;
    this.lock = new Object();
    this.queue = Objects.requireNonNull(queue, "null reference");
    this.setName(threadName);
  }
  
  public final void terminate() {
    synchronized (scheduler.scheduleLock) { // Removes the thread from scheduling tasks
      if (!terminated) {
        scheduler.startSignal.release();
        scheduler.scheduleLock.notifyAll();

        if (this == scheduler.workerThread) {
          scheduler.workerThread = null;
        } else if (this == scheduler.networkThread) {
          scheduler.networkThread = null;
        } else {
          scheduler.app.getLogger().warnLogger.log("Current scheduler thread is neither worker nor network");
        }
        
        terminated = true;
      }
    }
  }
  
  public final void onInterrupted(InterruptedException e) {
    scheduler.app.getLogger().errorLogger.logWithData(String.valueOf(getName()).concat(" was interrupted"), e);
  }

  @Override
  public final void run() {
    while (true) {
      try {
        // An interrupt is logged and the acquire retried, so work never starts without a permit.
        scheduler.startSignal.acquire();
      } catch (InterruptedException e) {
        this.onInterrupted(e);
        continue;
      }

      break;
    }

    try {
      int mainThreadPriority = Process.getThreadPriority(Process.myTid());

      while (true) {
        ScheduledTask<?> task = queue.poll();
        
        if (task != null) {
          // Process the task at hand
          Process.setThreadPriority(true == task.inheritPriority ? mainThreadPriority : Process.THREAD_PRIORITY_BACKGROUND);
          
          task.run();
        } else {
          synchronized (lock) {
            // Rechecked so the thread does not start waiting when a task arrived after poll
            // returned null.
            if (queue.peek() == null) {
              try {
                lock.wait(30000L);
              } catch (InterruptedException e) {
                this.onInterrupted(e);
              }
            }
          }
          
          synchronized (scheduler.scheduleLock) {
            // A task found here sends the loop back to poll instead of exiting.
            if (queue.peek() == null) {
              if (scheduler.app.config.getBoolean(null, Flags.STOP_WORKER)) {
                terminate();
              }
              return;
            }
          }
        }
      }
    } finally {
      // Also runs when a task throws; a repeat call does nothing.
      terminate();
    }
  }
}
