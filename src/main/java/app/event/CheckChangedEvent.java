package app.event;

/**
 * Posted when a row's check box is ticked or cleared, so the selection count can follow.
 */
public class CheckChangedEvent {
}
