/*
 * Runs one of several small deferred actions chosen by an integer kind, using two argument slots.
 * It can pass a query with an empty argument list, count down a gate that runs a task once, or
 * hand an event to the handler stored as a map entry's key.
 */
package app.codec;

import events.Event;
import events.EventHandler;

import java.util.ArrayList;
import java.util.Map;

import loading.LoadListener;

import tasks.CountdownGate;

public final class TaskRunnable implements Runnable {
  public final int type;
  public final Object first;
    public final Object second;

  @Override
  public final void run() {
    int kind = this.type;
    if (kind == 0) {
      StatementHolder statementHolder = (StatementHolder) this.first;
      String sql = (String) this.second;
      statementHolder.delegate.onQuery(sql, new ArrayList<>(0));
    } else if (kind == 1) {
      CountdownGate gate = (CountdownGate) this.first;
      Runnable runnable = (Runnable) this.second;
      // All countdown work happens under gate.lock, and the task also runs inside that lock, so
      // the task must not wait on another thread that needs it. With pending at 2, the first call
      // leaves 1 and returns, and the second reaches 0 and runs the task.
      synchronized (gate.lock) {
        if (!gate.finished) {
          long left = gate.pending -= 1L;
          // The task runs only once the countdown reaches exactly zero.
          if (left <= 0L) {
            IllegalStateException exception;
            if (left < 0L) {
              exception = new IllegalStateException();
            } else {
              gate.markDone();
              try {
                runnable.run();
                return;
              } catch (IllegalStateException e) {
                exception = e;
              } catch (Exception e) {
                gate.fail(new IllegalStateException(e));
                return;
              }
            }
            gate.fail(exception);
          }
        }
        return;
      }
    } else if (kind == 2) {
      ObjectChecks.requireNull(this.first);
      LoadListener.Callback callback = (LoadListener.Callback) this.second;
      throw null;
    } else {
      Map.Entry entry = (Map.Entry) this.first;
      Event event = (Event) this.second;
      ((EventHandler) entry.getKey()).handle(event);
    }
  }

  public TaskRunnable(CountdownGate gate, Runnable runnable) {
    this.type = 1;
    this.first = gate;
    this.second = runnable;
  }

  public TaskRunnable(Map.Entry entry, Event event) {
    this.type = 3;
    this.first = entry;
    this.second = event;
  }
}
