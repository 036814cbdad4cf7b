/*
 * Mutable holder of seven public int index, count and page fields, all starting at zero.
 */
package app.component;

public final class ValueHolder {
    public int endIndex;
    public int minCount;
    public int maxCount;

    public int startIndex;
    public int pageOffset;
    public int pageCount;

    public int pageSize;

    public ValueHolder() {

    }
}
