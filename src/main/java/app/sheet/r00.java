package app.sheet;

// Empty context (shrunk name, kept as the code names it).
public class r00 {
    public static final r00 j = new r00();
}
