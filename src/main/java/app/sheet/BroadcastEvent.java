package app.sheet;

// An event delivered by a broadcast (type only).
public class BroadcastEvent {
}
