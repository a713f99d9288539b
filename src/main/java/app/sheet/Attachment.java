package app.sheet;

// Something attached to a target (type only).
public class Attachment {
}
