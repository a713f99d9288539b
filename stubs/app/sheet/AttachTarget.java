package app.sheet;

// Stand-in for a Compose UI node attach target under the app's name: a target that attachments can be attached to.
public interface AttachTarget {
    void attach(Attachment attachment);
}
