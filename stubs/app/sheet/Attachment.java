// Stand-in for a Compose UI attached node under the app's name: something attached to a target (type only).
package app.sheet;

public class Attachment {
}
