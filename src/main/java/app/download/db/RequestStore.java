/*
 * Declares the operations that a request store offers over records of type T, and extends
 * Closeable so a store can be closed. Its change-listener contract is a nested interface.
 */
package app.download.db;

import model.PrioritySort;

import concurrency.Scheduler;

import java.io.Closeable;
import java.util.List;

import tuples.Pair;

public interface RequestStore<T extends RequestRecord> extends Closeable {

    public interface ChangeListener<T extends RequestRecord> {

        void onChanged(T changedData);
    }

    void addListener(ChangeListener<T> listener);

    void clear();

    void delete(T request);

    long countRequests(boolean flag);

    List<T> get();

    T getByFile(String file);

    ChangeListener<T> getListener();

    List<T> getPage(int page);

    List<T> getSorted(PrioritySort prioritySort);

    void insert(T request);

    T peekNext();

    /**
     * Returns a record paired with a Boolean, and each implementation sets the meaning of the
     * pair.
     */
    Pair<T, Boolean> removeIfPresent(T request);

    Scheduler getScheduler();

    void update(T request);

    void updateAll(List<? extends T> requests);
}
