package app.sheet;

// The content of a package part (type only).
public class PartContent {
}
