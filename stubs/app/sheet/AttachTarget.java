// Stand-in for a Compose UI node attach target under the app's name: a target that attachments can be attached to.
package app.sheet;

public interface AttachTarget {
    void attach(Attachment attachment);
}
