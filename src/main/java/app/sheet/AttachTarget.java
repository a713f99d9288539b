package app.sheet;

// A target that attachments can be attached to.
public interface AttachTarget {
    void attach(Attachment attachment);
}
