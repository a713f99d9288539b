package app.sheet;

// A BiMapper chosen by a selector.
public interface SelectorMapper extends BiMapper {
}
