/*
 * Declares a single query, isEnabled, for implementers to answer.
 */
package toggle;

public interface Switchable {
    boolean isEnabled();
}
