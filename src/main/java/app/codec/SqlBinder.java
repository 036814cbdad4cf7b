/*
 * Implements the `f1.c_2` statement-binding calls in one of two ways chosen by `mode`. Mode 0
 * records each value in a List at position index − 1, while any other mode forwards it to the
 * matching bind method of an SQLiteProgram, which takes 1-based indexes. The only constructor here
 * sets mode 1 with an SQLiteProgram target. `close` closes that program and does nothing in list
 * mode.
 */
package app.codec;

import android.database.sqlite.SQLiteProgram;

import java.util.List;

public class SqlBinder implements f1.c_2 {
    // 0 collects bound values into a list, any other value binds to an SQLiteProgram.
    public final int mode;
    /**
     * Holds a List in mode 0 and an SQLiteProgram otherwise. Each method casts it according to
     * `mode`.
     */
    public Object target;

    public SqlBinder(SQLiteProgram sQLiteProgram) {
        this.mode = 1;
        this.target = sQLiteProgram;
    }

    /**
     * The 1-based index is turned into a list position, and nulls pad the list so that `set`
     * cannot go out of range. On an empty list, `setValue(3, x)` adds three nulls and then puts x
     * at position 2.
     */
    public void setValue(int index, Object object) {
        if (--index >= ((List) this.target).size()) {
            int size = ((List) this.target).size();
            while (size <= index) {
                ((List) this.target).add(null);
                ++size;
            }
        }
        ((List) this.target).set(index, object);
    }

    @Override
    public void B(int index) {
        switch (this.mode) {
            case 0:
                this.setValue(index, null);
                return;
            default:
                ((SQLiteProgram) this.target).bindNull(index);
                return;
        }
    }

    @Override
    public void G(int index, double d) {
        switch (this.mode) {
            case 0:
                // The primitive is boxed to a Double before it is stored. `b0` likewise stores a
                // Long.
                this.setValue(index, d);
                return;
            default:
                ((SQLiteProgram) this.target).bindDouble(index, d);
                return;
        }
    }

    @Override
    public void b0(int index, long value) {
        switch (this.mode) {
            case 0:
                this.setValue(index, value);
                return;
            default:
                ((SQLiteProgram) this.target).bindLong(index, value);
                return;
        }
    }

    @Override
    public void close() {
        switch (this.mode) {
            case 0:
                return;
            default:
                ((SQLiteProgram) this.target).close();
                return;
        }
    }

    @Override
    public void q(int index, String value) {
        switch (this.mode) {
            case 0:
                this.setValue(index, value);
                return;
            default:
                ((SQLiteProgram) this.target).bindString(index, value);
                return;
        }
    }

    @Override
    public void q0(int index, byte[] byArray) {
        switch (this.mode) {
            case 0:
                this.setValue(index, byArray);
                return;
            default:
                ((SQLiteProgram) this.target).bindBlob(index, byArray);
                return;
        }
    }
}
