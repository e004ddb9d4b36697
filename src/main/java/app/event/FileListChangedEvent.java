package app.event;

/**
 * Posted when files or folders were added, renamed or deleted: the lists scan again.
 */
public class FileListChangedEvent {
}
