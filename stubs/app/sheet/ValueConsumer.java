// Stand-in for a Compose value consumer under the app's name: something that takes values (type only).
package app.sheet;

public interface ValueConsumer {
}
