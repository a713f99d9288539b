package app.sheet;

// Owner of an ItemList2 (type only).
public class Owner2 {
}
