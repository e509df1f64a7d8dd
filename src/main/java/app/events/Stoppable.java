/*
 * Single-method contract for objects that can be told to stop.
 */
package app.events;

public interface Stoppable {
    void stop();
}
