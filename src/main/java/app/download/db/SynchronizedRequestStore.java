/*
 * Wraps another request store so that its calls run one at a time. Every method except
 * getScheduler and peekNext calls the delegate inside synchronized on this wrapper's lock and
 * returns what the delegate returns. The scheduler is fetched once in the constructor. The lock
 * guards only the call itself, so lists and records handed back have no protection once the method
 * returns.
 */
package app.download.db;

import model.PrioritySort;

import concurrency.Scheduler;

import java.io.IOException;
import java.util.List;

import checks.NullChecks;

import tuples.Pair;

public final class SynchronizedRequestStore implements RequestStore<RequestRecord> {
    /**
     * Each wrapper creates its own lock, so two wrappers around the same delegate do not exclude
     * each other, and code that calls the delegate directly bypasses the lock.
     */
    public final Object lock;
    public final RequestStore<RequestRecord> delegate;
    public final Scheduler scheduler;

    public SynchronizedRequestStore(RequestStore<RequestRecord> requestStore) {
        this.delegate = requestStore;
        // The scheduler is read once here, so later changes to the delegate's scheduler are not
        // seen, and getScheduler returns this cached value.
        this.scheduler = requestStore.getScheduler();
        this.lock = new Object();
    }

    @Override
    public long countRequests(boolean flag) {
        long countRequests;
        synchronized (this.lock) {
            countRequests = this.delegate.countRequests(flag);
        }
        return countRequests;
    }

    @Override
    public List<RequestRecord> getPage(int page) {
        List<RequestRecord> result;
        synchronized (this.lock) {
            result = this.delegate.getPage(page);
        }
        return result;
    }

    @Override
    public Scheduler getScheduler() {
        return this.scheduler;
    }

    @Override
    public void insert(RequestRecord request) {
        synchronized (this.lock) {
            this.delegate.insert(request);
        }
    }

    @Override
    public void update(RequestRecord request) {
        synchronized (this.lock) {
            this.delegate.update(request);
        }
    }

    @Override
    public void updateAll(List<? extends RequestRecord> requests) {
        synchronized (this.lock) {
            this.delegate.updateAll(requests);
        }
    }

    @Override
    public void close() throws IOException {
        // Closing goes through the lock, so it waits for any locked call already in progress.
        // Whether later calls fail is up to the delegate.
        synchronized (this.lock) {
            this.delegate.close();
        }
    }

    @Override
    public RequestRecord peekNext() {
        return this.delegate.peekNext();
    }

    @Override
    public RequestStore.ChangeListener<RequestRecord> getListener() {
        RequestStore.ChangeListener<RequestRecord> listener;
        synchronized (this.lock) {
            listener = this.delegate.getListener();
        }
        return listener;
    }

    @Override
    public List<RequestRecord> get() {
        List<RequestRecord> list;
        synchronized (this.lock) {
            list = this.delegate.get();
        }
        return list;
    }

    @Override
    public RequestRecord getByFile(String file) {
        RequestRecord request;
        // The check runs outside the lock, ahead of the delegate call, as it also does in
        // getSorted.
        NullChecks.checkParameter(file, "file");
        synchronized (this.lock) {
            request = this.delegate.getByFile(file);
        }
        return request;
    }

    @Override
    public void clear() {
        synchronized (this.lock) {
            this.delegate.clear();
        }
    }

    @Override
    public Pair<RequestRecord, Boolean> removeIfPresent(RequestRecord request) {
        Pair<RequestRecord, Boolean> removeIfPresent;
        synchronized (this.lock) {
            removeIfPresent = this.delegate.removeIfPresent(request);
        }
        return removeIfPresent;
    }

    @Override
    public void addListener(RequestStore.ChangeListener<RequestRecord> changeListener) {
        synchronized (this.lock) {
            this.delegate.addListener(changeListener);
        }
    }

    @Override
    public void delete(RequestRecord request) {
        synchronized (this.lock) {
            this.delegate.delete(request);
        }
    }

    @Override
    public List<RequestRecord> getSorted(PrioritySort prioritySort) {
        List<RequestRecord> sorted;
        NullChecks.checkParameter(prioritySort, "prioritySort");
        synchronized (this.lock) {
            sorted = this.delegate.getSorted(prioritySort);
        }
        return sorted;
    }
}
