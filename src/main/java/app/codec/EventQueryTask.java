/*
 * Couples a `mode` chosen by the constructor with two stored objects, `source` and `argument`,
 * that the later callbacks read back. Mode 5 stores its values the other way round: the text goes
 * in `source` and the event data in `argument`. In `a`, modes 3, 4 and 5 call their own listener
 * methods, and every other mode calls `f`. In `apply_2`, mode 0 executes stored SQL and every
 * other mode loads the events of a transport context from SQLite and attaches their metadata. `h`
 * gathers the owner's entries for a set of keys and then notifies the listener.
 */
package app.codec;

import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

import q3.d1_2;
import q3.z0_2;

public final class EventQueryTask implements o.a_2, m3.m_2.b_2, o5.o_2.b_2, o5.o_2.a_2 {
    // Selects which of the merged behaviours this instance provides.
    public final int mode;
    /**
     * Holds the first constructor argument, except in mode 5, where it holds the String.
     */
    public final Object source;
    public final Object argument;

    public EventQueryTask(m3.m_2 store, h3.h_2 transportContext) {
        this.mode = 1;
        this.source = store;
        this.argument = transportContext;
    }

    public EventQueryTask(r3.q_2 owner, d1_2 subject) {
        this.mode = 2;
        this.source = owner;
        this.argument = subject;
    }

    /**
     * Mode 5 keeps the event data in `argument` and the text in `source`, the reverse of modes 3,
     * 4 and 6. `a` reads the values back to match.
     */
    public EventQueryTask(r3.r_2.a_2 eventData, String text) {
        this.mode = 5;
        this.argument = eventData;
        this.source = text;
    }

    public EventQueryTask(r3.r_2.a_2 eventData, p5.r_2 sizeInfo) {
        this.mode = 4;
        this.source = eventData;
        this.argument = sizeInfo;
    }

    public EventQueryTask(r3.r_2.a_2 eventData, z0_2 value) {
        this.mode = 3;
        this.source = eventData;
        this.argument = value;
    }

    public EventQueryTask(r3.r_2.a_2 eventData, r4.r_2 value) {
        this.mode = 6;
        this.source = eventData;
        this.argument = value;
    }

    @Override
    public void a(Object object) {
        switch (this.mode) {
            case 3: {
                r3.r_2.a_2 eventData = (r3.r_2.a_2) this.source;
                z0_2 value = (z0_2) this.argument;
                ((r3.r_2) object).j();
                return;
            }
            case 4: {
                r3.r_2.a_2 eventData = (r3.r_2.a_2) this.source;
                p5.r_2 sizeInfo = (p5.r_2) this.argument;
                r3.r_2 listener = (r3.r_2) object;
                // The listener receives `k0` before `D`.
                listener.k0();
                int primary = sizeInfo.r;
                listener.D();
                return;
            }
            case 5: {
                r3.r_2.a_2 eventData = (r3.r_2.a_2) this.argument;
                String text = (String) this.source;
                ((r3.r_2) object).L();
                return;
            }
            default: {
                r3.r_2.a_2 eventData = (r3.r_2.a_2) this.source;
                r4.r_2 value = (r4.r_2) this.argument;
                ((r3.r_2) object).f();
                return;
            }
        }
    }

    @Override
    public Object apply_2(Object object) {
        switch (this.mode) {
            case 0: {
                String sql = (String) this.source;
                Object[] bindArgs = (Object[]) this.argument;
                ((f1.a_2) object).h0(sql, bindArgs);
                return null;
            }
            default: {
                m3.m_2 store = (m3.m_2) this.source;
                h3.h_2 transportContext = (h3.h_2) this.argument;
                SQLiteDatabase database = (SQLiteDatabase) object;
                e3.a_2 storeDefault = m3.m_2.v_3;
                Objects.requireNonNull(store);
                ArrayList events = new ArrayList<>();
                // With no context id, no events are queried, so `events` stays empty and the
                // metadata step runs over an empty list.
                Long contextId = store.t(database, transportContext);
                int i = 0;
                if (contextId != null) {
                    // The final query argument caps the row count at `store.u.c()`. Each row goes
                    // to the `k3.b_2` handler, which holds the same `events` list.
                    m3.m_2.I(database.query("events",
                            new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding",
                                    "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null,
                            null, String.valueOf(store.u.c())), new k3.b_2(store, events, transportContext));
                }
                HashMap metadata = new HashMap<>();
                // Builds a comma-separated id list, so events with ids 4 and 7 give "event_id IN
                // (4,7)". With no events the text is "event_id IN ()".
                StringBuilder builder = new StringBuilder("event_id IN (");
                for (; i < events.size(); i++) {
                    builder.append(((m3.h_2) events.get(i)).b());
                    if (i < events.size() - 1) {
                        builder.append(',');
                    }
                }
                StringBuilder selection = builder.append(')');
                m3.m_2.I(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                        selection.toString(), null, null, null, null), new f3.b_2(metadata));
                ListIterator iterator = events.listIterator();
                while (iterator.hasNext()) {
                    m3.h_2 storedEvent = (m3.h_2) iterator.next();
                    // Events with no metadata entry are left in the list unchanged.
                    if (!metadata.containsKey(storedEvent.b())) {
                        continue;
                    }
                    // Each name/value pair from `a` and `b` is added to a builder derived from the
                    // stored event. The rebuilt event then replaces the original with the same id
                    // and context.
                    h3.e_2.a_2 eventBuilder = storedEvent.a().i();
                    for (m3.m_2.c_2 entry : (Set<m3.m_2.c_2>) metadata.get(storedEvent.b())) {
                        eventBuilder.a(entry.a, entry.b);
                    }
                    long eventId = storedEvent.b();
                    h3.h_2 eventContext = storedEvent.c();
                    h3.e_2 rebuilt = eventBuilder.b();
                    // `ListIterator.set` replaces the element just returned by `next`, so the list
                    // is updated in place while the iteration continues.
                    iterator.set(new m3.b_2(eventId, eventContext, rebuilt));
                }
                return events;
            }
        }
    }

    @Override
    public void h(Object object, o5.k_2 keys) {
        r3.q_2 owner = (r3.q_2) this.source;
        d1_2 subject = (d1_2) this.argument;
        r3.r_2 listener = (r3.r_2) object;
        SparseArray<r3.r_2.a_2> known = owner.v;
        // Sized to the key count, because exactly one value is appended per key.
        SparseArray selected = new SparseArray<>(keys.c());
        for (int i = 0; i < keys.c(); i++) {
            int key = keys.b(i);
            r3.r_2.a_2 value = known.get(key);
            // Every key must exist in the owner's `v` array; a missing key throws
            // NullPointerException and stops the loop.
            Objects.requireNonNull(value);
            selected.append(key, value);
        }
        listener.l();
    }
}
