package app.sheet;

// Something that takes values (type only).
public interface ValueConsumer {
}
