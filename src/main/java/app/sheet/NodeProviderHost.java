package app.sheet;

// The host of an accessibility node provider (type only).
public class NodeProviderHost {
}
