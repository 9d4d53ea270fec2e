/*
 * Mutable box for one long value, starting at 0 unless a value is given.
 */
package app.style;

public final class LongHolder {
    public long value;

    public LongHolder() {
        value = 0;
    }

    public LongHolder(long value) {
        this.value = value;
    }
}
